/*
 * Collects a leave request and posts it to NetConfig.url_qing_jia. The request holds a leave type
 * from the radio group, start and end date-times from picker dialogs, a reason, and an arranged
 * person picked from a popup list. On create the activity binds its views, wires its listeners and
 * fires two requests, whose callbacks fill bean_time_shang_xia (the four standard work times) and
 * names, which the later steps read. Each change to either time field runs getAllHours, which
 * combines getDays, minute rounding and getHours to write a working-hour duration into etShiChang.
 * tvConfirm checks the fields in a fixed order before sending, and getStatus picks the status
 * parameter from the stored role.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.di.loc_app.view.MyRadioGroup;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请请假
 */
public class AtyQingJia extends BaseActivity implements View.OnClickListener {

    /**
     * Each bound field is assigned by ButterKnife.bind in onCreate and must not be used before
     * that call.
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
    @Bind(R.id.rb_shi_jia)
    RadioButton rbShiJia;
    @Bind(R.id.rb_bing_jia)
    RadioButton rbBingJia;
    @Bind(R.id.rb_hun_jia)
    RadioButton rbHunJia;
    @Bind(R.id.rb_sang_jia)
    RadioButton rbSangJia;
    @Bind(R.id.rb_gong_jia)
    RadioButton rbGongJia;
    @Bind(R.id.rb_gong_shang)
    RadioButton rbGongShang;
    @Bind(R.id.rb_chan_jia)
    RadioButton rbChanJia;
    @Bind(R.id.rb_hu_li)
    RadioButton rbHuLi;
    @Bind(R.id.rb_qi_ta)
    RadioButton rbQiTa;
    @Bind(R.id.rg)
    MyRadioGroup rg;
    @Bind(R.id.et_time_qing_jia)
    EditText etTimeQingJia;
    @Bind(R.id.et_time_jie_shu)
    EditText etTimeJieShu;
    @Bind(R.id.et_shi_chang)
    EditText etShiChang;
    @Bind(R.id.et_yuan_yin)
    EditText etYuanYin;
    @Bind(R.id.et_an_pai)
    EditText etAnPai;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.iv_time_qing_jia)
    ImageView ivTimeQingJia;
    @Bind(R.id.iv_time_stop)
    ImageView ivTimeStop;
    @Bind(R.id.iv_an_pai)
    ImageView ivAnPai;

    /**
     * Only Call_back_get_names fills this list. The popup list and exe_after_select both read it,
     * so the popup lists no one until that response has arrived.
     */
    private List<Response_Names.DataBean> names = new ArrayList<>();
    /**
     * Holds the leave type code sent as qingjiatype. The radio listener maps the nine buttons to
     * "0" through "8". It stays "-1" until a button is checked, and tvConfirm refuses to send
     * while it is "-1".
     */
    private String current_type = "-1";
    /**
     * Sent as the manager parameter and set only in exe_after_select. It holds the username, while
     * etAnPai shows the display name.
     */
    private String current_an_pai_username = ""; //当前被安排用户名
    private RecyclerView rvSelectName;
    private Adapter_Select_name adapterSelectName;
    /**
     * Rebuilt on every tap of the arranged-person field or its icon. exe_after_select dismisses it
     * and sets it to null.
     */
    private CustomPopupWindow customPopupWindow;
    /**
     * Stays null until Call_back_get_time parses an accepted reply. getHours treats its four
     * values, parsed as floats, as hours of the day ordered time1 ≤ time2 ≤ time3 ≤ time4.
     */
    private Response_Shang_Xia_Ban_Time.DataBean bean_time_shang_xia;
    /**
     * Holds the last duration string written to etShiChang by either text watcher.
     */
    private String allHours;


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {
        // The event carries the picked list position as a decimal string. That position indexes
        // names, the same list handed to the popup adapter.
        if (event.sign == Constant.msg_select_name_after) {
            exe_after_select(Integer.parseInt(event.msg));
        }
    }

    /**
     * bind must run before initView and initClick, because both touch the bound views. The network
     * requests start last, after the listeners are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_qing_jia);
        ButterKnife.bind(this);

        initView();
        initClick();
        init_call_net();
    }

    /**
     * The two requests run independently and may complete in either order. Until the times reply
     * arrives, durations stay blank. Until the names reply arrives, the popup list is empty.
     */
    private void init_call_net() {
        get_shang_xia_ban_time();
        get_names();
    }

    private void initView() {
        tvTitle.setText("请假申请");
        ivTitleLeft.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        etAnPai.setOnClickListener(this);
        ivTitleLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etTimeJieShu.setOnClickListener(this);
        etTimeQingJia.setOnClickListener(this);
        ivTimeStop.setOnClickListener(this);
        ivTimeQingJia.setOnClickListener(this);
        ivAnPai.setOnClickListener(this);
        //结束时间设置之后执行计算时长
        etTimeJieShu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears the duration when either field is empty and rejects identical start and end
            // strings with a toast. Otherwise it recomputes the duration through getAllHours.
            @Override
            public void afterTextChanged(Editable s) {
                if (etTimeQingJia.getText().toString().equals("") || etTimeJieShu.getText().toString().equals("")) {
                    etShiChang.setText("");
                } else {
                    if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                        Toast.makeText(AtyQingJia.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                        etShiChang.setText("");
                    } else {
                        allHours = getAllHours();
                        etShiChang.setText(allHours);
                        LogUtils.e("TAG111", "allHours == " + allHours);
                    }
                }
            }
        });

        etTimeQingJia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Unlike the end-time watcher, an empty field here leaves the old duration text in
            // place.
            @Override
            public void afterTextChanged(Editable s) {
                if (etTimeQingJia.getText().toString().equals("") || etTimeJieShu.getText().toString().equals("")) {
                    //nothing to do
                } else {
                    if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                        Toast.makeText(AtyQingJia.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                        etShiChang.setText("");
                    } else {
                        allHours = getAllHours();
                        etShiChang.setText(allHours);
                        LogUtils.e("TAG111", "allHours == " + allHours);
                    }
                }
            }
        });

        // The checked id picks the type code. An id outside the switch leaves current_type
        // unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_shi_jia: //事假
                        Toast.makeText(AtyQingJia.this, "事假", Toast.LENGTH_SHORT).show();
                        current_type = "0";
                        break;
                    case R.id.rb_bing_jia: //病假
                        Toast.makeText(AtyQingJia.this, "病假", Toast.LENGTH_SHORT).show();
                        current_type = "1";
                        break;
                    case R.id.rb_hun_jia: //婚假
                        Toast.makeText(AtyQingJia.this, "婚假", Toast.LENGTH_SHORT).show();
                        current_type = "2";
                        break;
                    case R.id.rb_sang_jia: //丧假
                        Toast.makeText(AtyQingJia.this, "丧假", Toast.LENGTH_SHORT).show();
                        current_type = "3";
                        break;
                    case R.id.rb_gong_jia: //公假
                        Toast.makeText(AtyQingJia.this, "公假", Toast.LENGTH_SHORT).show();
                        current_type = "4";
                        break;
                    case R.id.rb_gong_shang: //工伤
                        Toast.makeText(AtyQingJia.this, "工伤", Toast.LENGTH_SHORT).show();
                        current_type = "5";
                        break;
                    case R.id.rb_chan_jia: //产假
                        Toast.makeText(AtyQingJia.this, "产假", Toast.LENGTH_SHORT).show();
                        current_type = "6";
                        break;
                    case R.id.rb_hu_li: //护理
                        Toast.makeText(AtyQingJia.this, "护理", Toast.LENGTH_SHORT).show();
                        current_type = "7";
                        break;
                    case R.id.rb_qi_ta: //其他
                        Toast.makeText(AtyQingJia.this, "其它", Toast.LENGTH_SHORT).show();
                        current_type = "8";
                        break;
                }
            }
        });
    }

    /**
     * The text field and its icon trigger the same action, so their ids share a case. Each picker
     * dialog is given the EditText it fills, and filling that field fires the field's watcher.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.et_time_qing_jia: //请假时间
            case R.id.iv_time_qing_jia: //请假时间
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, "");
                dateTimePicKDialog.dateTimePicKDialog(etTimeQingJia);
                break;
            case R.id.et_time_jie_shu: //结束时间
            case R.id.iv_time_stop: //结束时间
                DateTimePickDialogUtil stopDateTimePicKDialog = new DateTimePickDialogUtil(this, "");
                stopDateTimePicKDialog.dateTimePicKDialog(etTimeJieShu);
                break;
            case R.id.tv_confirm: //确认
                tvConfirm();
                break;
            case R.id.et_an_pai: //安排人
            case R.id.iv_an_pai: //安排人
                etAnPai();
                break;
        }
    }

    /**
     * 弹出安排人姓名
     */
    private void etAnPai() {
        Toast.makeText(this, "选择安排人！", Toast.LENGTH_SHORT).show();
        // A new popup is built on every tap and stored in customPopupWindow. initPopup_rv reads
        // that field next, so the popup must be built first.
        customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_list_names)
                .setwidth(UIUtils.dp2px(200))
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackGroudAlpha(this, 0.5f)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder()
                .showAtLocation(R.layout.aty_qing_jia, Gravity.CENTER, 0, 0);
        initPopup_rv();
    }

    /**
     * 弹出框内RecyclerView适配器
     */
    private void initPopup_rv() {
        for (int i = 0; i < names.size(); i++) {
            LogUtils.e(names.get(i).getName());
        }
        // The RecyclerView lives inside the popup's content view, so it is found through the popup
        // and not through the activity.
        rvSelectName = (RecyclerView) customPopupWindow.getItemView(R.id.rv_select_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectName.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given names itself, so a position sent with that event maps straight back
        // into names.
        adapterSelectName = new Adapter_Select_name(this, R.layout.item_name, names);
        rvSelectName.setAdapter(adapterSelectName);
        adapterSelectName.notifyDataSetChanged();
    }

    /**
     * 选择人员姓名后执行操作
     *
     * @param position
     */
    public void exe_after_select(int position) {
        // Closes and drops the popup, then keeps the picked person's username for the request and
        // shows their name in the field. The position must lie inside names; an out-of-range index
        // makes List.get throw.
        customPopupWindow.dismiss();
        customPopupWindow = null;
        current_an_pai_username = names.get(position).getUsername();
        etAnPai.setText(names.get(position).getName());
    }

    /**
     * 获取标准上下班时间
     */
    private void get_shang_xia_ban_time() {
        OkHttpUtils.post().url(NetConfig.url_get_shang_xia_ban_time)
                .build().execute(new Call_back_get_time());
    }

    private class Call_back_get_time extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("请求上下班时间的获取 = " + response);
            ProgressDialogUtils.dismissProgressDialog();
            // The reply is parsed only when UIUtils.pan_duan_response returns true. Otherwise
            // bean_time_shang_xia keeps its earlier value.
            boolean b = UIUtils.pan_duan_response(response, AtyQingJia.this);
            if (b) {
                Gson gson = new Gson();
                Response_Shang_Xia_Ban_Time response_shang_xia_ban_time = gson.fromJson(response, Response_Shang_Xia_Ban_Time.class);
                bean_time_shang_xia = response_shang_xia_ban_time.getData();
            }
        }
    }

    /**
     * 获取人员姓名
     */
    private void get_names() {
        OkHttpUtils.post().url(NetConfig.url_get_names)
                .addParams("status", "1")
                .addParams("role", "3,4,5")
                .build().execute(new Call_back_get_names());
    }

    private class Call_back_get_names extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("请求人员姓名的返回 = " + response);

            // Wraps the raw reply as the value of a data key so that it parses into
            // Response_Names, whose getData returns the list. For example, a reply [a,b] becomes
            // {"data":[a,b]}.
            String s = "{\"data\":" + response + "}";
            ProgressDialogUtils.dismissProgressDialog();
            Gson gson = new Gson();
            Response_Names response_names = gson.fromJson(s, Response_Names.class);
            // Replaces the list object instead of filling the old one. An adapter built earlier
            // keeps the old list, so only popups opened after this point show the new names.
            names = response_names.getData();
        }
    }

    /**
     * 确认
     */
    private void tvConfirm() {
        // The checks run in order and stop at the first failure: type, both times, a positive
        // duration, arranged person, then reason. The duration check parses etShiChang as a float,
        // so it relies on that field holding either "" or a number.
        if (current_type.equals("-1")) {
            Toast.makeText(this, "请选择请假类型！", Toast.LENGTH_SHORT).show();
        } else if (etTimeJieShu.getText().toString().equals("") || etTimeQingJia.getText().toString().equals("")) {
            Toast.makeText(this, "请假时间不能为空！", Toast.LENGTH_SHORT).show();
        } else if (etShiChang.getText().toString().equals("") || Float.parseFloat(etShiChang.getText().toString()) <= 0) {
            Toast.makeText(this, "请假时间间隔太短了！", Toast.LENGTH_SHORT).show();
        } else if (etAnPai.getText().toString().equals("")) {
            Toast.makeText(this, "请选择工作安排人！", Toast.LENGTH_SHORT).show();
        } else if (etYuanYin.getText().toString().equals("") || etAnPai.getText().toString().equals("")) {
            Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // Both branches of Call_back close the progress dialog shown here.
            ProgressDialogUtils.showProgressDialog(this, "请等待...");
            // username comes from the shared-preferences key sp_user_name and defaults to "".
            // status comes from getStatus, and manager is the username stored by exe_after_select,
            // not the displayed name.
            OkHttpUtils.post().url(NetConfig.url_qing_jia)
                    .addParams("username", SPUtils.getInstance(this).getString("sp_user_name", ""))
                    .addParams("begintime", etTimeQingJia.getText().toString())
                    .addParams("endtime", etTimeJieShu.getText().toString())
                    .addParams("qingjiatype", current_type)
                    .addParams("qingjiahours", etShiChang.getText().toString())
                    .addParams("qingjiacause", etYuanYin.getText().toString())
                    .addParams("status", getStatus())
                    .addParams("manager", current_an_pai_username)
                    .build().execute(new Call_back());
        }
    }

    /**
     * 根据当前角色返回不同状态
     *
     * @return
     */
    private String getStatus() {
        // Maps the stored sp_role to a status code: "1" gives "2", "2" gives "3", and "3" gives
        // "4" or "5" depending on whether getDays reports at least one day. A reversed range makes
        // getDays return -1, which falls to "5". Any other role, including a missing one, leaves
        // temp as "".
        String temp = "";
        switch (SPUtils.getInstance(AtyQingJia.this).getString("sp_role", "")) {
            case "1":
                temp = "2";
                break;
            case "2":
                temp = "3";
                break;
            case "3":
                String start = etTimeQingJia.getText().toString();
                String stop = etTimeJieShu.getText().toString();
                int days = getDays(start, stop);
                if (days >= 1) { //大于等于一天
                    temp = "4";
                } else { //不够一天
                    temp = "5";
                }
                break;
        }
        return temp;
    }

    /**
     * Handles the submit reply. Both outcomes close the progress dialog. A successful reply is
     * only passed to pan_duan_response, and the form stays open.
     */
    private class Call_back extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("错误返回 = " + e);
            Toast.makeText(AtyQingJia.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回数据是：" + response);
            UIUtils.pan_duan_response(response, AtyQingJia.this);
        }
    }

    /**
     * 获取请假总时长
     *
     * @return
     */
    private String getAllHours() {
        // Without the working hours (their request failed or has not returned) there is no
        // duration.
        if (bean_time_shang_xia == null) {
            return "";
        }
        String start = etTimeQingJia.getText().toString();
        String stop = etTimeJieShu.getText().toString();
        LogUtils.e("start", start);
        LogUtils.e("stop", stop);

        // Gives the working hours in one full day as the morning span plus the afternoon span.
        // With time1 to time4 equal to 9, 12, 13 and 18, this is 3 + 5 = 8.
        float times_shiChang = Float.parseFloat(bean_time_shang_xia.getTime2()) - Float.parseFloat(bean_time_shang_xia.getTime1())
                + Float.parseFloat(bean_time_shang_xia.getTime4()) - Float.parseFloat(bean_time_shang_xia.getTime3());

        int days = getDays(start, stop);
        LogUtils.e("111111", "" + days);
        // A -1 here means the end lies before the start; getDays has already shown its toast.
        if (days < 0) { //天数小于0
            return "";
        } else { //天数不小于0
            Long longStart = TimesUtils.getLongTime(start);
            Long longStop = TimesUtils.getLongTime(stop);

            float start_HH = Float.parseFloat(TimesUtils.get_HH(longStart));
            float stop_HH = Float.parseFloat(TimesUtils.get_HH(longStop));

            String start_mm = TimesUtils.get_mm(longStart);
            String stop_mm = TimesUtils.get_mm(longStop);

            LogUtils.e("start_HHmm =====" + start_HH + "--" + start_mm);
            LogUtils.e("stop_HHmm ----------" + stop_HH + "--" + stop_mm);

            // Rounds the minutes to half hours. For the start, more than 30 minutes counts as 0.5
            // and 1 to 30 minutes count as 0. For the end, more than 30 minutes counts as a whole
            // hour and 1 to 30 minutes count as 0.5. For example, a 9:40 start gives 9.5, a 9:30
            // start gives 9.0, a 17:10 end gives 17.5 and a 17:45 end gives 18.0.
            float f_start = Float.parseFloat(start_mm);
            float f_stop = Float.parseFloat(stop_mm);

            if (f_start != 0) { //起始时间不为零分
                if ((f_start / 60) > 0.5) { //分钟在30分到60分之间
                    f_start = 0.5f;
                } else { //分钟在0到30分之间
                    f_start = 0f;
                }
                f_start += start_HH;
            } else { //开始时间就是整点
                f_start += start_HH;
            }

            if (f_stop != 0) { //结束时间不为零分
                if ((f_stop / 60) > 0.5) { //分钟在30分到60分之间
                    f_stop = 1f;
                } else { //分钟在0到30分之间
                    f_stop = 0.5f;
                }
                f_stop += stop_HH;
            } else { //结束时间就是整点
                f_stop += stop_HH;
            }
            LogUtils.e("f_start ----------" + f_start + "----f_stop--" + f_stop);

            DecimalFormat df = new DecimalFormat("#.00");
            String format = df.format(f_start);

            // 开始和结束的时刻（一天中的分钟数）：哪个在前决定是否跨过零点
            float start_of_day = start_HH * 60 + Float.parseFloat(start_mm);
            float stop_of_day = stop_HH * 60 + Float.parseFloat(stop_mm);
            // The unrounded minute of the day decides the case: start earlier than end on the
            // clock, the same clock time at both ends, or an end clock time earlier than the
            // start, meaning the range passes midnight.
            if (start_of_day < stop_of_day) { //开始时刻早于结束时刻
                LogUtils.e("111111111111111111111111111111111111111111111111111111111");
                float hours = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                        Float.parseFloat(bean_time_shang_xia.getTime2()),
                        Float.parseFloat(bean_time_shang_xia.getTime3()),
                        Float.parseFloat(bean_time_shang_xia.getTime4()),
                        f_start, f_stop);
                // Example with work times 9, 12, 13, 18 and days = 0: 9:40 to 17:10 rounds to 9.5
                // and 17.5, getHours gives 17.5 - 9.5 - 1 = 7, and the method returns "7.0".
                return (days * times_shiChang + hours) + "";
            } else if (start_of_day == stop_of_day) { //开始时刻等于结束时刻
                LogUtils.e("22222222222222222222222222222222222222222222222222222222222");
                // When both ends have the same clock time, only whole days count, so the rounded
                // values are not used here.
                return (days * times_shiChang) + "";
            } else { //开始时刻晚于结束时刻，跨过了零点
                if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                    Toast.makeText(AtyQingJia.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                    return "";
                } else {
                    // Counts the work hours from midnight to f_stop, then from f_start to midnight,
                    // and adds the whole days on top.
                    float hours_fronts = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                            Float.parseFloat(bean_time_shang_xia.getTime2()),
                            Float.parseFloat(bean_time_shang_xia.getTime3()),
                            Float.parseFloat(bean_time_shang_xia.getTime4()),
                            0, f_stop); //从零点到结束时间的工作时间
                    // Example with work times 9, 12, 13, 18: 16:00 to 10:00 on a later day gives
                    // getHours(0, 10) = 1 and getHours(16, 24) = 2. That makes 3 hours, plus days
                    // times the daily working hours.
                    float hours_end = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()),
                            Float.parseFloat(bean_time_shang_xia.getTime2()),
                            Float.parseFloat(bean_time_shang_xia.getTime3()),
                            Float.parseFloat(bean_time_shang_xia.getTime4()),
                            f_start, 24); //从开始时间到零点的工作时间
                    LogUtils.e("TAG112","33333333333333333333333333333333333333333333333333  "+hours_fronts + hours_end+days * times_shiChang);
                    return (hours_fronts + hours_end+days * times_shiChang) + "";
                }
            }
        }
    }

    /**
     * 获得天数
     *
     * @param start
     * @param stop
     * @return
     */
    private int getDays(String start, String stop) {
        // TimesUtils.getLongTime turns each string into a long timestamp. An end earlier than the
        // start shows a toast and yields -1, which getAllHours turns into an empty duration. Note
        // that TimesUtils.getDays receives stop before start.
        Long longStart = TimesUtils.getLongTime(start);
        Long longStop = TimesUtils.getLongTime(stop);
        int days;
        if ((longStop - longStart) < 0) {
            Toast.makeText(this, "时间选择错误！", Toast.LENGTH_SHORT).show();
            days = -1;
        } else {
            days = TimesUtils.getDays(longStop, longStart);
            LogUtils.e("天数是 == " + days);
        }
        return days;
    }

    /**
     * 获取时长
     *
     * @param time1 标准上班时间
     * @param time2 标准中午休息时间
     * @param time3 标准中午上班时间
     * @param time4 标准下班时间
     * @param start 开始时间
     * @param stop  结束时间
     * @return
     */
    private float getHours(float time1, float time2, float time3, float time4, float start, float stop) {
        // Counts the working hours between start and stop, both given as hours of the day from 0
        // to 24. It skips the break from time2 to time3 and anything outside time1 to time4.
        // Out-of-range or reversed input shows a toast and returns -1. A start equal to stop is
        // allowed and gives 0 in every branch.
        float hours;
        if (start < 0 || start > 24) {
            Toast.makeText(this, "开始时间不合法，必须在0到24之间", Toast.LENGTH_SHORT).show();
            hours = -1;
        } else if (stop < 0 || stop > 24) {
            Toast.makeText(this, "结束时间不合法，必须在0到24之间", Toast.LENGTH_SHORT).show();
            hours = -1;
        } else if (start > stop) {
            Toast.makeText(this, "'开始时间不能大于或等于结束时间'", Toast.LENGTH_SHORT).show();
            hours = -1;
        } else {
            // A start at or before time1 counts from time1, so early hours add nothing.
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
                    hours = time4 - time1 - (time3 - time2);
                }
            } else if (start <= time2) { //上午上班时间内开始
                if (stop <= time2) {
                    hours = stop - start;
                } else if (stop <= time3) { //stop在中午休息时间内
                    hours = time2 - start;
                } else if (stop <= time4) { //stop在下午上班时间内
                    hours = stop - start - (time3 - time2); //扣除中午休息时长
                } else { //stop晚于标准下班时间
                    hours = time4 - start - (time3 - time2);
                }
            } else if (start <= time3) {
                if (stop <= time3) {
                    hours = 0;
                } else if (stop <= time4) {
                    hours = stop - time3;
                } else {
                    hours = time4 - time3;
                }
            } else if (start <= time4) {
                if (stop <= time4) {
                    hours = stop - start;
                } else {
                    hours = time4 - start;
                }
            } else {
                hours = 0;
            }
        }
        return hours;
    }
}
