/*
 * Runs an outing-request form: the user picks a start and an end date-time, the screen derives the
 * working hours between them, and the confirm button posts the form with a status chosen from the
 * stored role. onCreate binds the views, attaches listeners, then starts two POST requests whose
 * callbacks fill shared state: bean_time_shang_xia holds four work-period boundaries and names
 * holds a staff list. Text watchers on both time fields call getAllHours, which combines getDays
 * and getHours with those boundaries and writes the result to etShiChang; tvConfirm later sends
 * that displayed text. A Constant.msg_select_name_after event, handled by onEventMainThread,
 * completes a choice from the name popup.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.adapter.Adapter_Select_name;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.bean.Response_Names;
import com.di.loc_app.bean.Response_Shang_Xia_Ban_Time;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.DateTimePickDialogUtil;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.TimesUtils;
import com.di.loc_app.util.UIUtils;
import com.di.loc_app.view.CustomPopupWindow;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外出页面
 */
public class AtyWaiChu extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.et_time_qing_jia)
    EditText etTimeQingJia;
    @Bind(R.id.iv_time_qing_jia)
    ImageView ivTimeQingJia;
    @Bind(R.id.et_time_jie_shu)
    EditText etTimeJieShu;
    @Bind(R.id.iv_time_stop)
    ImageView ivTimeStop;
    @Bind(R.id.et_shi_chang)
    EditText etShiChang;
    @Bind(R.id.et_yuan_yin)
    EditText etYuanYin;
    @Bind(R.id.et_di_dian)
    EditText etDiDian;
    @Bind(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Built anew by etAnPai each time the picker opens and set to null by exe_after_select; both
     * initPopup_rv and exe_after_select dereference it, so they must run while a popup built by
     * etAnPai exists.
     */
    private CustomPopupWindow customPopupWindow;
    private RecyclerView rvSelectName;
    private Adapter_Select_name adapterSelectName;
    /**
     * Null until Call_back_get_names parses a response; initPopup_rv and exe_after_select read it
     * without a check, so the name picker only works after that request has completed.
     */
    private List<Response_Names.DataBean> names;
    /**
     * Username of the entry picked in the popup; stays "" until exe_after_select runs.
     */
    private String current_an_pai_username = "";
    /**
     * Four work-period boundaries from the server, each parsed as float hours; null until
     * Call_back_get_time accepts a response, and getAllHours returns "" while it is null.
     */
    private Response_Shang_Xia_Ban_Time.DataBean bean_time_shang_xia;
    /**
     * Last duration text produced by getAllHours from either watcher.
     */
    private String allHours;


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg eventMsg) {
        // The event carries the chosen list position as a decimal string. It indexes names, and
        // the popup must still be open because exe_after_select dismisses it.
        switch (eventMsg.sign) {
            case Constant.msg_select_name_after: // adapter选择完安排人员后通知activity界面显示
                exe_after_select(Integer.parseInt(eventMsg.msg));
                break;
        }
    }

    /**
     * ButterKnife.bind must follow setContentView, because initView and initClick use the bound
     * fields; the requests go out last, after every field their callbacks touch has been bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_wai_chu);
        ButterKnife.bind(this);
        initView();
        initClick();
        init_call_net();
    }

    /**
     * 请求网络
     */
    private void init_call_net() {
        // The two requests are independent and their callbacks may arrive in either order; each
        // callback fills only its own field.
        get_shang_xia_ban_time();
        get_names();
    }

    private void initView() {
        tvTitle.setText("外出申请");
        ivTitleLeft.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        ivTitleLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Each tap hands the start field to a new DateTimePickDialogUtil; the watchers added below
        // recompute the duration whenever that field's text changes.
        etTimeQingJia.setOnClickListener(new View.OnClickListener() { // 请假开始时间选择
            @Override
            public void onClick(View v) {
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
                        AtyWaiChu.this, "");
                dateTimePicKDialog.dateTimePicKDialog(etTimeQingJia);
            }
        });

        etTimeJieShu.setOnClickListener(new View.OnClickListener() { // 请假结束时间选择
            @Override
            public void onClick(View v) {
                DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(
                        AtyWaiChu.this, "");
                dateTimePicKDialog1.dateTimePicKDialog(etTimeJieShu);
            }
        });
        // Recomputes the duration on every end-time change. An empty start or end clears
        // etShiChang, and identical start and end text shows an error and clears it. Otherwise
        // getAllHours fills it, and the result may itself be "", for example before the work-time
        // response has arrived.
        etTimeJieShu.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etTimeQingJia.getText().toString().equals("")) {
                    if (!etTimeJieShu.getText().toString().equals("")) {
                        if (etTimeQingJia.getText().toString()
                                .equals(etTimeJieShu.getText().toString())) {
                            Toast.makeText(AtyWaiChu.this, "输入请假时间有误！",
                                    Toast.LENGTH_SHORT).show();
                            etShiChang.setText("");
                        } else {
                            // 计算时间
                            allHours = getAllHours();
                            etShiChang.setText(allHours);
                        }

                    } else {
                        etShiChang.setText("");
                    }
                } else {
                    etShiChang.setText("");
                }
            }
        });
        etTimeQingJia.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the end-time watcher, this one leaves the duration unchanged when a field
                // is empty.
                if (!etTimeQingJia.getText().toString().equals("")) {
                    if (!etTimeJieShu.getText().toString().equals("")) {
                        if (etTimeQingJia.getText().toString()
                                .equals(etTimeJieShu.getText().toString())) {
                            Toast.makeText(AtyWaiChu.this, "输入请假时间有误！",
                                    Toast.LENGTH_SHORT).show();
                            etShiChang.setText("");
                        } else {
                            // 计算时间
                            allHours = getAllHours();
                            etShiChang.setText(allHours);
                            LogUtils.e("TAG111", "allHours == "
                                    + allHours);

                        }
                    }
                }

            }
        });
    }

    /**
     * Dispatches by view id for the listeners registered with this; the start and end fields use
     * their own anonymous listeners instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.tv_confirm:
                tvConfirm();
                break;

            case R.id.et_an_pai:
                etAnPai();
                break;
        }
    }

    /**
     * Opens a centred popup 200 dp wide that dims the background to alpha 0.5 and closes on an
     * outside tap, then fills its list. The popup must exist before initPopup_rv runs, because
     * that method looks the list up inside it.
     */
    private void etAnPai() {
        Toast.makeText(AtyWaiChu.this, "选择安排人！", Toast.LENGTH_SHORT).show();
        customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(AtyWaiChu.this)
                .setContentView(R.layout.pop_list_names)
                .setwidth(UIUtils.dp2px(200))
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackGroudAlpha(AtyWaiChu.this, 0.5f)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder()
                .showAtLocation(R.layout.aty_qing_jia, Gravity.CENTER, 0, 0);
        initPopup_rv();
    }

    /**
     * 初始化popup中rv
     */
    private void initPopup_rv() {
        // Logs every loaded name; names must already be non-null here.
        for (int i = 0; i < names.size(); i++) {
            LogUtils.e(names.get(i).getName());
        }
        // The RecyclerView is taken from the popup's content, so a fresh vertical list with a new
        // adapter over names is attached each time the popup opens.
        rvSelectName = (RecyclerView) customPopupWindow.getItemView(R.id.rv_select_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectName.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapterSelectName = new Adapter_Select_name(AtyWaiChu.this, R.layout.item_name, names);
        rvSelectName.setAdapter(adapterSelectName);
        adapterSelectName.notifyDataSetChanged();

    }

    public void exe_after_select(int position) {
        customPopupWindow.dismiss();
        customPopupWindow = null;
        // position must lie within names; for example, position 2 stores the username of the third
        // entry.
        current_an_pai_username = names.get(position).getUsername();
    }

    /**
     * 获取上下班时间
     */
    private void get_shang_xia_ban_time() {
        // POST with no parameters; its only effect is on bean_time_shang_xia, set in
        // Call_back_get_time.
        OkHttpUtils
                .post()
                .url(NetConfig.url_get_shang_xia_ban_time)
                .build()
                .execute(new Call_back_get_time());
    }

    /**
     * 回调
     */
    private class Call_back_get_time extends StringCallback {

        /**
         * Failure is only logged. This request is sent only from onCreate, so bean_time_shang_xia
         * stays null and no duration appears for the life of this activity instance.
         */
        @Override
        public void onError(Call call, Exception e, int i) {
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int i) {
            LogUtils.e("请求上下班时间的获取 = " + response);
            ProgressDialogUtils.dismissProgressDialog();
            // Only a response that UIUtils.pan_duan_response accepts is parsed; otherwise
            // bean_time_shang_xia stays null and getAllHours keeps returning "".
            boolean response_status = UIUtils.pan_duan_response(response, AtyWaiChu.this);
            if (response_status) {
                Gson gson = new Gson();
                Response_Shang_Xia_Ban_Time response_shang_xia_ban_time = gson
                        .fromJson(response, Response_Shang_Xia_Ban_Time.class);
                bean_time_shang_xia = response_shang_xia_ban_time.getData();
            }
        }
    }

    /**
     * 获取人员名单
     */
    private void get_names() {
        // Sends status and role as form fields; the reply is handled by Call_back_get_names.
        OkHttpUtils
                .post()
                .url(NetConfig.url_get_names)
                .addParams("status", "1")
                .addParams("role", "3,4,5")
                .build()
                .execute(new Call_back_get_names());
    }

    /**
     * 回调
     */
    private class Call_back_get_names extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int i) {
            // Only logs, so names stays null and the name picker cannot be filled.
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int i) {
            LogUtils.e("请求人员姓名的返回 = " + response);
            // The reply is wrapped as the value of a "data" key, so a body such as [{...},{...}]
            // becomes {"data":[{...},{...}]} and Gson can read the array through
            // Response_Names.getData(). Unlike the other two callbacks, this one does not pass the
            // body through pan_duan_response first.
            String response_1 = "{\"data\":" + response + "}";
            ProgressDialogUtils.dismissProgressDialog();
            Gson gson = new Gson();
            Response_Names response_names = gson
                    .fromJson(response_1, Response_Names.class);
            names = response_names.getData();
        }
    }

    /**
     * 确认提交
     */
    private void tvConfirm() {
        // Checks the end time before the start time; both failures show the same message. An empty
        // duration or one not above 0 is stopped here. The duration goes out as displayed, i.e. what
        // getAllHours last wrote, such as "4.0".
        if (!etTimeJieShu.getText().toString().equals("")) { // 结束时间不为空
            if (!etTimeQingJia.getText().toString().equals("")) { // 请假时间不为空
                // The empty check must come first, because parseFloat cannot read "". For example,
                // with boundaries 9, 12, 13 and 18, a start at 19:00 and an end at 21:00 on the
                // same day gives "0.0" if getDays gives 0, and that value is refused here.
                if (etShiChang.getText().toString().equals("") || Float.parseFloat(etShiChang.getText().toString()) <= 0) {
                    Toast.makeText(AtyWaiChu.this, "请假时间间隔太短了！", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog shown here is closed on both paths of Call_back.
                    ProgressDialogUtils.showProgressDialog(AtyWaiChu.this, "请等待...");
                    OkHttpUtils
                            .post()
                            .url(NetConfig.url_wai_chu)
                            .addParams("username",
                                    SPUtils.getInstance(AtyWaiChu.this)
                                            .getString("sp_user_name", ""))
                            .addParams("begintime", etTimeQingJia
                                    .getText().toString())
                            .addParams("endtime", etTimeJieShu
                                    .getText().toString())
                            .addParams("waichuhours", etShiChang
                                    .getText().toString())
                            .addParams("waichucause",
                                    etYuanYin.getText().toString())
                            .addParams("note",
                                    etBeiZhu.getText().toString())
                            .addParams("waichuplace", etDiDian.getText().toString())
                            .addParams("status", getStatus())
                            .build()
                            .execute(new Call_back());
                }

            } else { // 请假时间为空
                Toast.makeText(AtyWaiChu.this, "请假时间不能为空！", Toast.LENGTH_SHORT).show();
            }

        } else { // 结束时间为空
            Toast.makeText(AtyWaiChu.this, "请假时间不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 回调
     */
    private class Call_back extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int i) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("错误返回 = " + e);
            Toast.makeText(AtyWaiChu.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int i) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回数据是：" + response);
            // Success is announced only when pan_duan_response accepts the body; the form fields
            // are left as entered in every case.
            boolean response_status = UIUtils.pan_duan_response(response, AtyWaiChu.this);
            if (response_status) {
                Toast.makeText(AtyWaiChu.this, "操作成功！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 根据角色获取提交时的状态
     */
    private String getStatus() {
        // Maps the stored "sp_role" value to a submit status: "1" gives "2", "2" gives "3", and
        // "3" gives "4" or "5" by day count. Any other value, including the "" default, matches no
        // case and returns "".
        String temp = "";
        String role = SPUtils.getInstance(AtyWaiChu.this).getString("sp_role", "");
        switch (role) {
            case "1":
                temp = "2";
                break;
            case "2":
                temp = "3";
                break;
            case "3":
                // 按相差天数区分
                String time_start = etTimeQingJia.getText().toString();
                String time_stop = etTimeJieShu.getText().toString();
                int days = getDays(time_start, time_stop);
                // A range that getDays counts as at least one day gives "4". A shorter range gives
                // "5", and so does a reversed one, where getDays returns -1 after showing its
                // toast.
                if (days >= 1) {
                    temp = "4";
                } else {
                    temp = "5";
                }
                break;
        }
        return temp;
    }

    /**
     * 获取总时长
     */
    private String getAllHours() {
        // Needs bean_time_shang_xia, which is set only after the work-time request succeeds; until
        // then there is no duration. The result is a float turned into text, e.g. "4.0", or
        // "" when the end precedes the start.
        String time_start = etTimeQingJia.getText().toString();
        String time_stop = etTimeJieShu.getText().toString();
        if (bean_time_shang_xia == null) {
            return "";
        }
        // temp22 is the length of one working day, the morning period plus the afternoon period:
        // boundaries 9, 12, 13 and 18 give 3 + 5 = 8 hours. Each whole day counted by getDays adds
        // that much.
        float temp22 = Float.parseFloat(bean_time_shang_xia.getTime2())
                - Float.parseFloat(bean_time_shang_xia.getTime1())
                + Float.parseFloat(bean_time_shang_xia.getTime4())
                - Float.parseFloat(bean_time_shang_xia.getTime3()); // 时长
        // A reversed range makes getDays show its toast and return -1, which ends the calculation
        // here with "".
        int days = getDays(time_start, time_stop);
        if (days < 0) {
            return "";
        }
        Long time_s_long = TimesUtils.getLongTime(time_start);
        Long time_stop_long = TimesUtils.getLongTime(time_stop);
        float time_start_HH_float = Float.parseFloat(TimesUtils.get_HH(time_s_long)); // 小时的float值
        float time_stop_HH_float = Float.parseFloat(TimesUtils.get_HH(time_stop_long)); // 小时的float值
        String time_start_mm = TimesUtils.get_mm(time_s_long); // 分钟数字
        String time_stop_mm = TimesUtils.get_mm(time_stop_long); // 分钟数字
        float time_start_mm_float = Float.parseFloat(time_start_mm);
        float time_stop_mm_float = Float.parseFloat(time_stop_mm);
        // 开始时间按半小时向下取整
        float f_start = time_start_HH_float;
        // Start minutes move to the half hour only when they are above 30: 9:15 and 9:30 become
        // 9.0, while 9:45 becomes 9.5.
        if (time_start_mm_float != 0) {
            if (time_start_mm_float / 60f > 0.5) {
                time_start_mm_float = 0.5f;
            } else {
                time_start_mm_float = 0;
            }
            f_start = f_start + time_start_mm_float;
        } else {
            f_start = f_start + time_start_mm_float;
        }
        // 结束时间按半小时向上取整
        float f_stop = time_stop_HH_float;
        // End minutes from 1 to 30 add 0.5 and those from 31 to 59 add a whole hour, so 17:20
        // becomes 17.5 and 17:40 becomes 18.0. 23:45 gives 24.0, which is still inside getHours'
        // range of 0 to 24.
        if (time_stop_mm_float != 0) {
            if (time_stop_mm_float / 60f > 0.5) {
                time_stop_mm_float = 1.0f;
            } else {
                time_stop_mm_float = 0.5f;
            }
            f_stop = f_stop + time_stop_mm_float;
        } else {
            f_stop = f_stop + time_stop_mm_float;
        }

        LogUtils.e("f_start ----------" + f_start + "----f_stop--" + f_stop);

        DecimalFormat df = new DecimalFormat("#.00");
        df.format(f_start);
        // 开始和结束的时刻（一天中的分钟数）：哪个在前决定是否跨过零点
        float time_start_of_day = time_start_HH_float * 60 + Float.parseFloat(time_start_mm);
        float time_stop_of_day = time_stop_HH_float * 60 + Float.parseFloat(time_stop_mm);
        // Worked case with boundaries 9, 12, 13 and 18: a start at 09:00 and an end at 15:00 with
        // 0 days gives 15 − 9 − (13 − 12) = 5, returned as "5.0".
        if (time_start_of_day < time_stop_of_day) { // 开始时刻早于结束时刻
            // 计算出总时间 = 时长 * 日期相差的天数 + 相差的小时
            float hours = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                    Float.parseFloat(bean_time_shang_xia.getTime2()),
                    Float.parseFloat(bean_time_shang_xia.getTime3()),
                    Float.parseFloat(bean_time_shang_xia.getTime4()),
                    f_start, f_stop);
            return (hours + (days * temp22)) + ""; // 可能是几天
        } else if (time_start_of_day == time_stop_of_day) { // 是同一个时刻
            // At the same clock time, only whole days count: 2 days × 8 gives "16.0".
            return (days * temp22) + "";
        } else {
            if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                Toast.makeText(AtyWaiChu.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                return "";
            } else {
                // 跨过零点：从零点到结束时间，加上从开始时间到零点，只计上班时段
                float hours1 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                        Float.parseFloat(bean_time_shang_xia.getTime2()),
                        Float.parseFloat(bean_time_shang_xia.getTime3()),
                        Float.parseFloat(bean_time_shang_xia.getTime4()),
                        0, f_stop);
                float hours2 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                        Float.parseFloat(bean_time_shang_xia.getTime2()),
                        Float.parseFloat(bean_time_shang_xia.getTime3()),
                        Float.parseFloat(bean_time_shang_xia.getTime4()),
                        f_start, 24);
                String allHours = (hours1 + hours2 + days * temp22) + "";
                return allHours;

            }
        }
    }

    /**
     * 求两个日期之间的天数
     *
     * @param time_start 开始时间
     * @param time_stop  结束时间
     * @return 天数，结束早于开始时为-1
     */
    private int getDays(String time_start, String time_stop) {

        int days;
        // Both texts are converted by TimesUtils.getLongTime and compared; the day count itself
        // comes from TimesUtils.getDays, which receives the end time first. A reversed range is
        // reported by the toast here, and callers only see the -1.
        Long time_s_long = TimesUtils.getLongTime(time_start);
        Long time_stop_long = TimesUtils.getLongTime(time_stop);
        if (time_stop_long - time_s_long < 0) {
            Toast.makeText(AtyWaiChu.this, "时间选择错误！", Toast.LENGTH_SHORT)
                    .show();
            return -1;
        } else {
            days = TimesUtils.getDays(time_stop_long, time_s_long); //天数
            LogUtils.e("天数是 == " + days);
        }
        return days;
    }

    /**
     * 计算start到stop之间落在上班时段[time1, time2]和[time3, time4]内的小时数，非法输入返回-1
     *
     * @param time1 上午上班时间
     * @param time2 上午下班时间
     * @param time3 下午上班时间
     * @param time4 下午下班时间
     * @param start 开始时间
     * @param stop  结束时间
     */
    private float getHours(float time1, float time2, float time3,
                           float time4, float start, float stop) {
        // hours starts at -1, and that value is returned, after a toast, when start or stop lies
        // outside 0 to 24 or start is after stop. A start equal to stop passes these checks and
        // yields 0.
        float hours = -1;
        if (start < 0 || start > 24) {
            Toast.makeText(AtyWaiChu.this, "开始时间不合法，必须在0到24之间",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (stop < 0 || stop > 24) {
                Toast.makeText(AtyWaiChu.this, "结束时间不合法，必须在0到24之间",
                        Toast.LENGTH_SHORT).show();
            } else {
                if (start > stop) {
                    Toast.makeText(AtyWaiChu.this,
                            "'开始时间不能大于或等于结束时间'", Toast.LENGTH_SHORT).show();
                } else {
                    // The branches assume time1 ≤ time2 ≤ time3 ≤ time4 and place start in one of
                    // five zones: before the morning period, in it, in the break, in the afternoon
                    // period, or after time4. The break time3 − time2 is subtracted whenever the
                    // span crosses it. For example, with 9, 12, 13 and 18, start 10.5 and stop 14
                    // fall in the morning branch: 14 − 10.5 − 1 = 2.5.
                    if (start <= time1) {
                        if (stop <= time1) {
                            hours = 0;
                        } else if (stop <= time2) {
                            hours = stop - time1;
                        } else if (stop <= time3) {
                            hours = time2 - time1;
                        } else if (stop <= time4) {
                            hours = stop - time1 - (time3 - time2);
                        } else {
                            hours = (time4 - time1) - (time3 - time2);
                        }
                    } else if (start > time1 && start <= time2) {
                        if (stop <= time2) {
                            hours = stop - start;
                        } else if (stop <= time3) {
                            hours = time2 - start;
                        } else if (stop <= time4) {
                            hours = stop - start - (time3 - time2);
                        } else {
                            hours = (time4 - start) - (time3 - time2);
                        }

                    } else if (start > time2 && start <= time3) {
                        if (stop <= time3) {
                            hours = 0;
                        } else if (stop <= time4) {
                            hours = stop - time3;
                        } else {
                            hours = time4 - time3;
                        }
                    } else if (start > time3 && start <= time4) {
                        if (stop <= time4) {
                            hours = stop - start;
                        } else {
                            hours = time4 - start;
                        }

                    } else {
                        // A start after time4 leaves no part of the span inside a work period.
                        hours = 0;
                    }
                }
            }
        }
        return hours;
    }
}
