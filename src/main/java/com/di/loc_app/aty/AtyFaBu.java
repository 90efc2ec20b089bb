/*
 * Screen for publishing a visit: the confirm button posts the typed customer, address and content
 * with the saved user id to NetConfig.url_bai_fang_upload. A progress dialog covers the request
 * and is dismissed on either outcome. When UIUtils.pan_duan_response accepts the answer, an
 * EventMsg tagged Constant.msg_refresh goes out on the default EventBus and the screen closes. On
 * a network error the screen stays open with the typed text kept.
 */
package com.di.loc_app.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

/**
 * 发布拜访: a new visit of a client.
 */
public class AtyFaBu extends BaseActivity implements View.OnClickListener {

    private EditText etCustomer;
    private EditText etAddress;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fa_bu);
        ((TextView) findViewById(R.id.tv_title)).setText("发布拜访");
        etCustomer = (EditText) findViewById(R.id.et_customer);
        etAddress = (EditText) findViewById(R.id.et_address);
        etContent = (EditText) findViewById(R.id.et_content);
        // The back arrow and the confirm text share this activity as listener, and onClick tells
        // them apart by view id.
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_confirm:
                tvConfirm();
                break;
        }
    }

    /**
     * All three fields are required, so any empty one stops here with a toast and nothing is sent.
     * Text made only of spaces passes, since it is not equal to the empty string.
     */
    private void tvConfirm() {
        if (etCustomer.getText().toString().equals("") || etAddress.getText().toString().equals("")
                || etContent.getText().toString().equals("")) {
            Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays up while the request runs, and each callback below dismisses it first.
        ProgressDialogUtils.showProgressDialog(this, "请等待...");
        // The user id is read from SPUtils under Constant.sp_id_User, with an empty default when
        // nothing is saved.
        OkHttpUtils.post().url(NetConfig.url_bai_fang_upload)
                .addParams("userid", SPUtils.getInstance(this).getString(Constant.sp_id_User, ""))
                .addParams("customer", etCustomer.getText().toString())
                .addParams("address", etAddress.getText().toString())
                .addParams("content", etContent.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ProgressDialogUtils.dismissProgressDialog();
                        UIUtils.call_net_error(AtyFaBu.this, "错误返回：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ProgressDialogUtils.dismissProgressDialog();
                        // Only an answer that pan_duan_response accepts counts as success.
                        // Otherwise the screen stays open and the dialog is already gone.
                        if (UIUtils.pan_duan_response(response, AtyFaBu.this)) {
                            Toast.makeText(AtyFaBu.this, "发布成功！", Toast.LENGTH_SHORT).show();
                            // The refresh message is posted for any subscriber before this screen
                            // closes.
                            EventBus.getDefault().post(new EventMsg(Constant.msg_refresh, ""));
                            finish();
                        }
                    }
                });
    }
}
