/*
 * Shows a form with a date-time field, a reason field and a two-button radio group, and posts them
 * to NetConfig.url_bu_qian. onCreate sets the layout, binds the views through ButterKnife, and
 * then initView wires the listeners and selects type "1". onClick routes each click. The time icon
 * and the time field open a DateTimePickDialogUtil, the tv_login view submits through tvConfirm,
 * and the left title icon finishes the activity. tvConfirm sends the stored username, the time,
 * the reason, current_type and getStatus() as POST parameters, and shows a progress dialog.
 * Call_back dismisses that dialog on both success and error.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.DateTimePickDialogUtil;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.SimpleAlertDialogUtils;
import com.di.loc_app.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 申请补签
 */
public class AtyBuQian extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private because the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.rb_shang_ban)
    RadioButton rbShangBan;
    @Bind(R.id.rb_xia_ban)
    RadioButton rbXiaBan;
    @Bind(R.id.et_time_lou_qian)
    EditText etTimeLouQian;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_login)
    TextView tvConfirm;//确定按钮
    @Bind(R.id.aty_bu_qian)
    LinearLayout atyBuQian;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.iv_time_lou_qian)
    ImageView ivTimeLouQian;


    /**
     * initView sets this to "1", and the radio listener then keeps it at "1" or "2"; it is sent as
     * buqiantype.
     */
    private String current_type = "";//当前所选的类型，上班还是下班

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bu_qian);
        // This must follow setContentView so the views exist to bind; initView relies on every
        // field being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("申请补签");
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(this);
        ivTimeLouQian.setOnClickListener(this);
        etTimeLouQian.setOnClickListener(this);
        // The button is checked before the group listener is attached, so no toast fires, and
        // current_type is set by hand to match.
        rbShangBan.setChecked(true);
        current_type = "1";
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, leaves current_type as it
                // was.
                switch (checkedId) {
                    case R.id.rb_shang_ban:
                        Toast.makeText(AtyBuQian.this, "上班", Toast.LENGTH_SHORT).show();
                        current_type = "1";
                        break;
                    case R.id.rb_xia_ban:
                        Toast.makeText(AtyBuQian.this, "下班", Toast.LENGTH_SHORT).show();
                        current_type = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The icon and the field share one handler; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.iv_time_lou_qian:
            case R.id.et_time_lou_qian:
                etTimeLouQian();
                break;
            case R.id.tv_login:
                tvConfirm();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void etTimeLouQian() {
        // A new picker is built on every click and given etTimeLouQian as its target view.
        DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, "");
        dateTimePicKDialog.dateTimePicKDialog(etTimeLouQian);
    }

    private void ivCalender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout dateTimeLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.common_datetime, null);
        final DatePicker datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timer_picker);
        datePicker.setCalendarViewShown(false);
        builder.setView(dateTimeLayout);
        builder.setTitle("设置时间");
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer sb = new StringBuffer();
                sb.append(String.format("%d年%02d月%02d日",
                        datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()));
                sb.append(" ").append(String.format("%02d:%02d",
                        timePicker.getHour(),
                        timePicker.getMinute()));
                etTimeLouQian.setText(sb);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void tvConfirm() {
        // Only exact empty text blocks submission, so whitespace-only input passes, and the time
        // is sent as displayed text without any parsing.
        if (!etTimeLouQian.getText().toString().equals("") && !etContent.getText().toString().equals("")) {
            ProgressDialogUtils.showProgressDialog(this, "请等待...");
            // username is read through SPUtils under the key sp_user_name, with "" as the
            // fallback.
            OkHttpUtils.post().url(NetConfig.url_bu_qian)
                    .addParams("username", SPUtils.getInstance(this).getString("sp_user_name", ""))
                    .addParams("buqiantime", etTimeLouQian.getText().toString())
                    .addParams("buqiancause", etContent.getText().toString())
                    .addParams("buqiantype", current_type)
                    .addParams("status", getStatus())
                    .build()
                    .execute(new Call_back());
        } else {
            // When either field is empty, no request is sent and no progress dialog is shown.
            Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据当前登录角色返回提交时使用的状态
     */
    public String getStatus() {
        String temp = "";
        // Maps the stored sp_role as "1"→"2", "2"→"3" and "3"→"5"; any other role, including the
        // "" default, returns "", and that value is posted as is.
        switch (SPUtils.getInstance(this).getString("sp_role", "")) {
            case "1":
                temp = "2";
                break;
            case "2":
                temp = "3";
                break;
            case "3":
                temp = "5";
                break;
        }
        return temp;
    }


    /**
     * An inner class, so the callbacks can reach the activity's views and context.
     */
    private class Call_back extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog is dismissed before the toast so it does not stay open after a failed
            // request.
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回错误 = " + e);
            Toast.makeText(AtyBuQian.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回的补签 = " + response);
            // Success is decided by UIUtils.pan_duan_response from the raw text; the fields are
            // cleared only when the alert's positive action runs.
            if (UIUtils.pan_duan_response(response, AtyBuQian.this)) {
                SimpleAlertDialogUtils.getInstance().createAlertDialog(AtyBuQian.this, "提示", "操作成功！", new SimpleAlertDialogUtils.OnMyDialogClickListner() {
                    @Override
                    public void setPositive() {
                        etContent.setText("");
                        etTimeLouQian.setText("");
                    }
                });
            } else {
                // On failure the raw response is appended to the message, which shows the server's
                // reply to the user.
                Toast.makeText(AtyBuQian.this, "操作失败！" + response, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
