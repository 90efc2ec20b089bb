/*
 * Shows a form where the user picks a start and end date-time, sees the working hours between
 * them, chooses an arranging person from a popup list, types a reason and submits. onCreate binds
 * the views and wires clicks and two text watchers. It then fires two asynchronous POSTs: one
 * fills bean_time_shang_xia with the four work-day bounds, the other fills names. Whenever either
 * time field changes, getAllHours multiplies the whole days from getDays by the daily work span,
 * adds the partial-day overlap from getHours and writes the result into etShiChang. A name picked
 * in the popup arrives through EventBus in onEventMainThread, and tvConfirm validates the fields
 * and posts them with a status derived from the stored role.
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调休申请
 */
public class AtyTiaoXiu extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.et_an_pai)
    EditText etAnPai;
    @Bind(R.id.iv_an_pai)
    ImageView ivAnPai;
    @Bind(R.id.et_yuan_yin)
    EditText etYuanYin;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created anew on each etAnPai click; exe_after_select dismisses it and sets it back to null,
     * so a selection is handled only while a popup built here is showing.
     */
    private CustomPopupWindow customPopupWindow;
    private Adapter_Select_name adapterSelectName;
    /**
     * Starts empty and is replaced by a new list when the names response arrives; the row index
     * carried by the picker event points into this list.
     */
    private List<Response_Names.DataBean> names = new ArrayList<>();
    // 选择的安排人的用户名
    private String current_an_pai_username = "";
    /**
     * Taken from the current popup's layout in initPopup_rv and replaced each time a popup is
     * built.
     */
    private RecyclerView rvSelectName;
    // 上下班时间
    private Response_Shang_Xia_Ban_Time.DataBean bean_time_shang_xia;
    // 所有时长
    private String allHours;

    /**
     * Runs on the main thread, so the handler can touch views directly. Only the picker's event is handled;
     * its msg carries the clicked row index as decimal text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMsg event_sign) {
        if (event_sign.sign == Constant.msg_select_name_after) {// 表示popup弹框中，item明细被选择的结果的EventBus。
            // 选择 安排人
            // The index points into names, so the names list must be loaded and the popup still
            // open when this event arrives.
            exe_after_select(Integer.parseInt(event_sign.msg));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_tiao_xiu);
        // Must run before initView and initClick, because both use the bound fields, which are
        // null until this call.
        ButterKnife.bind(this);
        initView();
        initClick();

        // Both requests run asynchronously. Until their responses arrive, bean_time_shang_xia stays
        // null and names empty, so getAllHours gives no duration and the popup lists no one.
        init_call_net();
    }

    private void init_call_net() {
        //获得上下班信息
        get_shang_xia_ban_time();

        //获得人员姓名
        get_names();
    }

    private void initView() {
        tvTitle.setText("调休申请");
        ivTitleLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Every click goes through onClick, which dispatches on the view id. The two watchers keep
     * etShiChang in step with the time fields.
     */
    private void initClick() {
        etAnPai.setOnClickListener(this);
        ivTitleLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etTimeJieShu.setOnClickListener(this);
        etTimeQingJia.setOnClickListener(this);
        ivTimeStop.setOnClickListener(this);
        ivTimeQingJia.setOnClickListener(this);
        ivAnPai.setOnClickListener(this);

        // 结束时间
        etTimeJieShu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When either time is empty or the two are equal, this watcher clears the
                // duration. The start-time watcher below leaves the duration untouched when a time
                // is empty.
                if (etTimeQingJia.getText().toString().equals("") || etTimeJieShu.getText().toString().equals("")) {
                    etShiChang.setText("");
                } else if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                    Toast.makeText(AtyTiaoXiu.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                    etShiChang.setText("");
                } else {
                    // The result is kept in the allHours field as well as shown. getAllHours gives
                    // an empty string when the work hours are not loaded or the stop is before the
                    // start.
                    allHours = getAllHours();
                    etShiChang.setText(allHours);
                }
            }
        });

        // 开始时间
        etTimeQingJia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etTimeQingJia.getText().toString().equals("") || etTimeJieShu.getText().toString().equals("")) {

                } else if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                    Toast.makeText(AtyTiaoXiu.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                    etShiChang.setText("");
                } else {
                    // Same calculation as the end-time watcher, so the duration follows whichever
                    // field changed last.
                    allHours = getAllHours();
                    etShiChang.setText(allHours);
                    LogUtils.e("TAG111", "allHours == " + allHours);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A text field and the icon beside it share one case, so tapping either opens the same
        // picker or popup.
        switch (v.getId()) {
            // 安排人
            case R.id.et_an_pai:
            case R.id.iv_an_pai:
                etAnPai();
                break;
            // 提交
            case R.id.tv_confirm:
                tvConfirm();
                break;
            // 结束时间
            case R.id.et_time_jie_shu:
            case R.id.iv_time_stop:
                // The picker receives the end-time field itself, and any text set on it fires the
                // watcher above, which recomputes the duration.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, "");
                dateTimePicKDialog.dateTimePicKDialog(etTimeJieShu);
                break;
            // 请假时间
            case R.id.et_time_qing_jia:
            case R.id.iv_time_qing_jia:
                DateTimePickDialogUtil dateTimePicKDialogQingJia = new DateTimePickDialogUtil(this, "");
                dateTimePicKDialogQingJia.dateTimePicKDialog(etTimeQingJia);
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * 安排人 点击事件
     */
    private void etAnPai() {
        Toast.makeText(this, "选择安排人！", Toast.LENGTH_SHORT).show();
        // Each click builds and shows a new popup and overwrites the previous reference.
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
        // Must follow the builder call, because it reads the list view out of the popup just
        // assigned.
        initPopup_rv();
    }

    /**
     * 初始化PopupWindow中 RecycleView
     */
    private void initPopup_rv() {
        // Only logs each loaded name. An empty list here means the names request has not answered
        // yet or has failed.
        for (int i = 0; i < names.size(); i++) {
            LogUtils.e(names.get(i).getName());
        }
        // 设置popup弹框 popupwindow
        rvSelectName = (RecyclerView) customPopupWindow.getItemView(R.id.rv_select_name);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);    //新建一个线性布局管理器
        rvSelectName.setLayoutManager(linearLayoutManager);                         //将创建的布局管理器设置到RecyclerView中
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);           //设置为垂直布局，这也是默认的
        // The adapter gets the names list as it is now. A later response assigns a new list to the
        // field, which only a newly opened popup will show.
        adapterSelectName = new Adapter_Select_name(this, R.layout.item_name, names);
        rvSelectName.setAdapter(adapterSelectName);
        adapterSelectName.notifyDataSetChanged();
    }

    /**
     * 选择了 安排人 之后
     */
    public void exe_after_select(int position) {
        customPopupWindow.dismiss();
        customPopupWindow = null;
        // The username is kept for the manager parameter on submit, while the field shows the
        // display name. position must be within names, or List.get throws.
        current_an_pai_username = names.get(position).getUsername();
        etAnPai.setText(names.get(position).getName());
    }

    /**
     * 获得 上下班时间
     */
    private void get_shang_xia_ban_time() {
        // Sends no parameters; Call_back_get_time handles the answer.
        OkHttpUtils.post().url(NetConfig.url_get_shang_xia_ban_time).build().execute(new Call_back_get_time());
    }

    /**
     * onError only logs and leaves bean_time_shang_xia null. The request is sent only from
     * onCreate, so durations then stay empty for the rest of this screen.
     */
    private class Call_back_get_time extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("请求上下班时间的获取 = " + response);

            ProgressDialogUtils.dismissProgressDialog();
            // The body is parsed only when UIUtils.pan_duan_response accepts it; otherwise the
            // field keeps its previous value, which is null at first.
            boolean b = UIUtils.pan_duan_response(response, AtyTiaoXiu.this);
            if (b) {
                Gson gson = new Gson();
                Response_Shang_Xia_Ban_Time response_shang_xia_ban_time = gson.fromJson(response, Response_Shang_Xia_Ban_Time.class);
                bean_time_shang_xia = response_shang_xia_ban_time.getData();

            }
        }
    }


    /**
     * 获得人员姓名
     */
    private void get_names() {
        // Sends fixed filter values, status 1 and role list 3,4,5, as form parameters;
        // Call_back_get_names handles the answer.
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

            // The response is a bare JSON list, so it is wrapped as the value of a data key to fit
            // Response_Names, whose getData returns that list. For example, [{...}] becomes
            // {"data":[{...}]}.
            String s = "{" + "\"data\":" + response + "}";
            ProgressDialogUtils.dismissProgressDialog();
            Gson gson = new Gson();
            Response_Names response_names;
            response_names = gson.fromJson(s, Response_Names.class);
            // Unlike the work-hours callback, no pan_duan_response check is made, and whatever
            // list Gson parses replaces names.
            names = response_names.getData();
        }
    }

    /**
     * 提交
     */
    private void tvConfirm() {
        // The checks run in order, and only the first one that fails is reported: both times, then
        // a positive duration, then the arranging person, then the reason.
        if (etTimeJieShu.getText().toString().equals("") || etTimeQingJia.getText().toString().equals("")) {
            Toast.makeText(this, "请假时间不能为空！", Toast.LENGTH_SHORT).show();
        } else if (etShiChang.getText().toString().equals("") || Float.parseFloat(etShiChang.getText().toString()) <= 0) {
            Toast.makeText(this, "请假时间间隔太短了！", Toast.LENGTH_SHORT).show();
        } else if (etAnPai.getText().toString().equals("")) {
            Toast.makeText(this, "请选择工作安排人！", Toast.LENGTH_SHORT).show();
        } else if (!etYuanYin.getText().toString().equals("") && !etAnPai.getText().toString().equals("")) {
            // The dialog is dismissed in both Call_back paths.
            ProgressDialogUtils.showProgressDialog(this, "请等待...");
            // The times and the duration go as shown in their fields, and manager is the username
            // picked in the popup. username comes from the stored sp_user_name preference.
            OkHttpUtils.post().url(NetConfig.url_tiao_xiu)
                    .addParams("username", SPUtils.getInstance(this).getString("sp_user_name", ""))
                    .addParams("begintime", etTimeQingJia.getText().toString())
                    .addParams("endtime", etTimeJieShu.getText().toString())
                    .addParams("tiaoxiuhours", etShiChang.getText().toString())
                    .addParams("tiaoxiucause", etYuanYin.getText().toString())
                    .addParams("status", getStatus())
                    .addParams("manager", current_an_pai_username)
                    .build()
                    .execute(new Call_back());
        } else {
            Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 按角色获得提交的 status，角色 3 时按天数区分
     */
    private String getStatus() {
        // Roles 1 and 2 map to the fixed statuses 2 and 3. Role 3 gives 4 when getDays counts at
        // least one day and 5 otherwise, and any other role sends an empty status.
        String temp = "";
        switch (SPUtils.getInstance(this).getString("sp_role", "")) {
            case "1":
                temp = "2";
                break;
            case "2":
                temp = "3";
                break;
            case "3":
                String start = etTimeQingJia.getText().toString();
                String stop = etTimeJieShu.getText().toString();
                // When the stop is before the start, getDays shows its own message and returns -1,
                // which falls to status 5.
                int days = getDays(start, stop);
                if (days >= 1) {
                    temp = "4";
                } else {
                    temp = "5";
                }
                break;
            default:
                break;
        }
        return temp;
    }


    /**
     * 计算 总时间
     *
     * @return 单位为小时
     */
    private String getAllHours() {
        // Returns a float number of hours as text, or an empty string when the work hours are
        // missing or getDays gives -1.
        String allHours = "";
        // Without the work hours (their request failed or has not returned) there is no duration.
        if (bean_time_shang_xia == null) {
            return allHours;
        }
        String start = etTimeQingJia.getText().toString();
        String stop = etTimeJieShu.getText().toString();

        // Working hours of one full day, the morning span plus the afternoon span; for bounds 8,
        // 12, 13 and 17 that is 4 + 4 = 8.
        float times_shiChang = Float.parseFloat(bean_time_shang_xia.getTime2()) - Float.parseFloat(bean_time_shang_xia.getTime1()) + Float.parseFloat(bean_time_shang_xia.getTime4()) - Float.parseFloat(bean_time_shang_xia.getTime3());
        int days = getDays(start, stop);
        LogUtils.e("111111", days + "");
        if (days < 0) {
            return allHours;
        } else {
            Long longStart = TimesUtils.getLongTime(start);
            Long longStop = TimesUtils.getLongTime(stop);
            float start_HH = Float.parseFloat(TimesUtils.get_HH(longStart));
            float stop_HH = Float.parseFloat(TimesUtils.get_HH(longStop));
            String start_mm = TimesUtils.get_mm(longStart);
            String stop_mm = TimesUtils.get_mm(longStop);
            LogUtils.e("start_HHmm =====" + start_HH + "--" + start_mm);
            LogUtils.e("stop_HHmm ----------" + stop_HH + "--" + stop_mm);

            // Minutes are rounded to half hours, with the start rounded down and the stop rounded
            // up. 9:20 gives 9.0 and 9:45 gives 9.5; a stop of 16:10 gives 16.5 and 16:40 gives
            // 17.0. Exactly 30 minutes is not above the threshold, so 9:30 gives 9.0 and 16:30
            // gives 16.5.
            float f_start = Float.parseFloat(start_mm);
            float f_stop = Float.parseFloat(stop_mm);
            if (f_start != 0) {
                if (((f_start / 60) > 0.5)) {
                    f_start = 0.5f;
                } else {
                    f_start = 0;
                }
                f_start = f_start + start_HH;
            } else {
                f_start = f_start + start_HH;
            }
            if (f_stop != 0) {
                if (((f_stop / 60) > 0.5)) {
                    f_stop = 1f;
                } else {
                    f_stop = 0.5f;
                }
                f_stop = f_stop + stop_HH;
            } else {
                f_stop = f_stop + stop_HH;
            }
            LogUtils.e("f_start ----------" + f_start + "----f_stop--" + f_stop);

            DecimalFormat df = new DecimalFormat("#.00");
            df.format(f_start);

            // 开始和结束的时刻（一天中的分钟数）：哪个在前决定是否跨过零点
            float start_of_day = start_HH * 60 + Float.parseFloat(start_mm);
            float stop_of_day = stop_HH * 60 + Float.parseFloat(stop_mm);
            // Same-day order: whole days times the daily span, plus the overlap of f_start to
            // f_stop with the work periods. With bounds 8, 12, 13 and 17, days 0, start 9:20 and
            // stop 16:40, getHours(..., 9.0, 17.0) gives 17 - 9 - 1 = 7, so the text is 7.0.
            if (start_of_day < stop_of_day) { // 开始时刻早于结束时刻
                float hours = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), f_start, f_stop);
                float allKaoQinTime = days * times_shiChang + hours;
                allHours = "" + allKaoQinTime;
            } else if (start_of_day == stop_of_day) { // 开始和结束时刻相同
                allHours = "" + days * times_shiChang;
            } else {
                if (etTimeQingJia.getText().toString().equals(etTimeJieShu.getText().toString())) {
                    Toast.makeText(this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                    return allHours;
                } else {
                    // The span crosses midnight: hours1 counts the work hours from midnight up to
                    // the stop time, and hours2 from the start time to midnight. Both are added to
                    // the whole days.
                    float hours1 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), 0, f_stop);

                    float hours2 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), f_start, 24);
                    // For example, with bounds 8, 12, 13 and 17, start 15:00 and stop 10:00:
                    // hours1 = getHours(..., 0, 10) = 10 - 8 = 2 and hours2 = getHours(..., 15,
                    // 24) = 17 - 15 = 2, so the text is 4 plus days times 8.
                    allHours = "" + (hours1 + hours2 + days * times_shiChang);
                }
            }
        }
        return allHours;
    }

    /**
     * 获得 天数
     *
     * @param start 开始日期
     * @param stop  结束日期
     * @return 时间差
     */
    private int getDays(String start, String stop) {
        // Returns -1 after showing a message when the stop parses to an earlier instant than the
        // start. Otherwise the day count comes from TimesUtils.getDays, which takes the stop
        // first.
        Long longStart;
        Long longStop;
        int days = -1;
        longStart = TimesUtils.getLongTime(start);
        longStop = TimesUtils.getLongTime(stop);
        if ((longStop - longStart) < 0) {
            Toast.makeText(this, "时间选择错误！", Toast.LENGTH_SHORT).show();
            days = -1;
        } else {
            //获取两个日期之间的天数差多少天
            days = TimesUtils.getDays(longStop, longStart);
            LogUtils.e("天数是 == " + days);
        }
        return days;
    }

    /**
     * 计算 时间差
     *
     * @param start 开始时刻
     * @param stop  结束时刻
     * @return 时间差
     */
    private float getHours(float earlyStart, float earlyStop, float afternoonStart, float afternoonStop, float start, float stop) {
        // 计算消耗的工作时长
        float hours = -1;
        // Returns the hours between start and stop that fall inside the morning period earlyStart
        // to earlyStop and the afternoon period afternoonStart to afternoonStop, all as hours of
        // the day. On invalid input it shows a message and keeps -1.
        if (start < 0 || start > 24) {
            Toast.makeText(this, "开始时间不合法，必须在0至24之间", Toast.LENGTH_SHORT).show();
        } else if (stop < 0 || stop > 24) {
            Toast.makeText(this, "结束时间不合法，必须在0至24之间", Toast.LENGTH_SHORT).show();
        } else if (start > stop) {
            Toast.makeText(this, "'开始时间不能大于或等于结束时间'", Toast.LENGTH_SHORT).show();
        } else if (start <= earlyStart) {
//             1、开始时间在最早时间之前:
//            1.1、结束时间小于等于最早时间,
//            1.2、结束时间在大于最早时间、小于等于早上结束时间
//            1.3、在早上结束时间和下午开始时间之间
//            1.4、在下午开始时间和最晚时间之间
//            1.5、在最晚时间之后
            if (stop <= earlyStart) {
                hours = 0;
            } else if (stop <= earlyStop) {
                hours = stop - earlyStart;
            } else if (stop <= afternoonStart) {
                hours = earlyStop - earlyStart;
            } else if (stop <= afternoonStop) {
                // The span covers the lunch gap, so the gap is taken off; with 8, 12, 13 and 17
                // and a stop of 15 that is 15 - 8 - 1 = 6.
                hours = stop - earlyStart - (afternoonStart - earlyStop);
            } else {
                hours = afternoonStop - earlyStart - (afternoonStart - earlyStop);
            }
        } else if (start <= earlyStop) {
//             2、开始时间在最早时间和早上结束时间之间
//            2.1、结束时间小于等于早上结束时间
//            2.2、在早上结束时间和下午开始时间之间
//            2.3、在下午开始时间和最晚时间之间
//            2.4、在最晚时间之后
            if (stop <= earlyStop) {
                hours = stop - start;
            } else if (stop <= afternoonStart) {
                // The stop lands in the lunch gap, so only the rest of the morning counts; a start
                // of 10 and a stop of 12.5 give 12 - 10 = 2.
                hours = earlyStop - start;
            } else if (stop <= afternoonStop) {
                hours = stop - start - (afternoonStart - earlyStop);
            } else {
                hours = afternoonStop - start - (afternoonStart - earlyStop);
            }
        } else if (start <= afternoonStart) {
//             3、开始时间在早上结束时间和下午开始时间之间
            if (stop <= afternoonStart) {
                // Start and stop both fall inside the lunch gap, so no hours are counted.
                hours = 0;
            } else if (stop <= afternoonStop) {
                hours = stop - afternoonStart;
            } else {
                hours = afternoonStop - afternoonStart;
            }
        } else if (start <= afternoonStop) {
//             4、开始时间在下午开始时间和最晚时间之间
            if (stop <= afternoonStop) {
                hours = stop - start;
            } else {
                hours = afternoonStop - start;
            }
        } else {
            // 开始时间在最晚时间之后
            hours = 0;
        }
        // Callers add this value to the whole-day hours as it is, including the -1 of the invalid
        // cases.
        return hours;
    }

    /**
     * 调休请求
     */
    private class Call_back extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Clears the dialog shown by tvConfirm before the failure is reported.
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("错误返回 = " + e);
            Toast.makeText(AtyTiaoXiu.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回数据是：" + response);
            // Success is reported only when pan_duan_response accepts the body, and the form is
            // left as filled in either case.
            boolean b = UIUtils.pan_duan_response(response, AtyTiaoXiu.this);
            if (b) {
                Toast.makeText(AtyTiaoXiu.this, "操作成功！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
