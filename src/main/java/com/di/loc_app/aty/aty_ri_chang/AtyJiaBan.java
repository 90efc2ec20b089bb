/*
 * Runs a form screen that collects a type from rg, start and stop times from date-time pickers, a
 * duration, free-text fields and a person picked from a popup list, then posts them to
 * NetConfig.url_jia_ban_bei_an. onCreate binds the views, wires the listeners and starts two
 * requests: one for the work-day boundaries kept in bean_time_shang_xia and one for the name list
 * kept in names. When both time fields hold different text, getAllHours turns them into working
 * hours through getDays and getHours and writes the result to etShiChang. The picker closes when
 * an EventBus event carries the chosen index to exe_after_select. tvConfirm checks the fields,
 * derives status from the stored role and the day count, and Call_back reports the outcome.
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
 * onClick handles the back icon, the confirm button and etAnPai. The two time fields and rg use
 * their own listeners, set up in initClick.
 */
public class AtyJiaBan extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills each of these fields from aty_jia_ban, and the binder's
     * unbind sets them back to null. None of them can be used before onCreate has bound them.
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
    @Bind(R.id.rb_zi_shen_qing)
    RadioButton rbZiShenQing;
    @Bind(R.id.rb_bu_tian)
    RadioButton rbBuTian;
    @Bind(R.id.rb_shang_ji_an_pai)
    RadioButton rbShangJiAnPai;
    @Bind(R.id.rb_qi_ta)
    RadioButton rbQiTa;
    @Bind(R.id.rg)
    MyRadioGroup rg;
    @Bind(R.id.iv_time_start)
    ImageView ivTimeStart;
    @Bind(R.id.et_time_stop)
    EditText etTimeStop;
    @Bind(R.id.et_shi_chang)
    EditText etShiChang;
    @Bind(R.id.et_yuan_yin)
    EditText etYuanYin;
    @Bind(R.id.et_yu_qi)
    EditText etYuQi;
    @Bind(R.id.et_an_pai)
    EditText etAnPai;
    @Bind(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.et_time_start)
    EditText etTimeStart;


    /**
     * "-1" means no type has been chosen yet, and tvConfirm stops at its first check until rg's
     * listener sets "0" to "3". That value is sent as jiabantype.
     */
    private String current_type = "-1";//0-自申请；1-补填；2-上级安排；3-其他；
    /**
     * Holds the popup only between etAnPai, which creates and shows it, and exe_after_select,
     * which dismisses it and sets the field back to null.
     */
    private CustomPopupWindow customPopupWindow;
    /**
     * Username of the last person picked. exe_after_select sets it together with the display name
     * shown in etAnPai.
     */
    private String current_an_pai_username = "";
    private RecyclerView rvSelectName;
    private Adapter_Select_name adapterSelectName;
    /**
     * Set by Call_back_get_names. initPopup_rv and exe_after_select index into it, so the picker
     * lists no one until that response has arrived.
     */
    private List<Response_Names.DataBean> names = new ArrayList<>();
    /**
     * Work-day boundaries time1..time4, each parsed as float hours. This stays null until
     * Call_back_get_time stores a response, and getAllHours gives no duration until then.
     */
    private Response_Shang_Xia_Ban_Time.DataBean bean_time_shang_xia;
    /**
     * Last duration string from getAllHours, written to etShiChang by the time-field watchers.
     */
    private String allHours;

    /**
     * EventBus delivers this on the main thread, so exe_after_select can dismiss the popup and set
     * text on the views directly.
     */
    @Override
    //选人结束的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {
        // This event marks the end of name selection. msg carries the chosen index into names as a
        // decimal string, and parseInt throws on anything else.
        if (event.sign == Constant.msg_select_name_after) {
            exe_after_select(Integer.parseInt(event.msg));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. initView
        // and initClick then rely on the bound fields being non-null.
        setContentView(R.layout.aty_jia_ban);
        ButterKnife.bind(this);
        initView();
        initClick();
        // Both requests are asynchronous, so the duration and the name picker only have data once
        // their responses arrive.
        init_call_net();
    }

    private void init_call_net() {
        // The two requests are independent and may complete in either order.
        get_shang_xia_ban_time();
        get_names();
    }

    private void initView() {
        tvTitle.setText("加班备案");
        // The left icon acts as a back button: onClick finishes the activity when it is tapped.
        ivTitleLeft.setVisibility(View.VISIBLE);

    }

    private void initClick() {
        etAnPai.setOnClickListener(this);
        ivTitleLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        //开始时间
        etTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker is built on each tap and handed etTimeStart. The watchers below
                // recompute the duration whenever this field's text changes.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(AtyJiaBan.this, "");
                dateTimePicKDialog.dateTimePicKDialog(etTimeStart);
            }
        });
        //结束时间
        etTimeStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(AtyJiaBan.this, "");
                dateTimePicKDialog.dateTimePicKDialog(etTimeStop);
            }
        });

        // Recomputes the duration on each change of the stop time. Identical start and stop text
        // gets a toast and clears etShiChang, different text runs getAllHours, and an empty field
        // on either side clears etShiChang.
        etTimeStop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etTimeStart.getText().toString().equals("") && !etTimeStop.getText().toString().equals("")) {
                    if (etTimeStart.getText().toString().equals(etTimeStop.getText().toString())) {
                        Toast.makeText(AtyJiaBan.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                        etShiChang.setText("");
                    } else {
                        // getAllHours returns "" when the work times have not arrived or when the
                        // stop is before the start, so etShiChang is cleared in those cases too.
                        allHours = getAllHours();
                        etShiChang.setText(allHours);
                    }

                } else {
                    etShiChang.setText("");
                }
            }
        });
        //开始时间
        etTimeStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same comparison as the stop watcher, so the duration follows whichever time
                // field was changed last.
                if (!etTimeStart.getText().toString().equals("") && !etTimeStop.getText().toString().equals("")) {
                    if (etTimeStart.getText().toString().equals(etTimeStop.getText().toString())) {
                        Toast.makeText(AtyJiaBan.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                        etShiChang.setText("");
                    } else {
                        allHours = getAllHours();
                        etShiChang.setText(allHours);
                        LogUtils.e("TAG111", "allHours == " + allHours);
                    }
                }
            }
        });
        /**
         * 相应类型选择的改变
         */
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to the type string sent as jiabantype. An id outside these four
                // cases leaves current_type unchanged.
                switch (checkedId) {
                    case R.id.rb_zi_shen_qing:
                        Toast.makeText(AtyJiaBan.this, "自申请", Toast.LENGTH_SHORT).show();
                        current_type = "0";
                        break;
                    case R.id.rb_bu_tian:
                        Toast.makeText(AtyJiaBan.this, "补填", Toast.LENGTH_SHORT).show();
                        current_type = "1";
                        break;
                    case R.id.rb_shang_ji_an_pai:
                        Toast.makeText(AtyJiaBan.this, "上级安排", Toast.LENGTH_SHORT).show();
                        current_type = "2";
                        break;
                    case R.id.rb_qi_ta:
                        Toast.makeText(AtyJiaBan.this, "其它", Toast.LENGTH_SHORT).show();
                        current_type = "3";
                        break;
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the three views registered in initClick reach this switch.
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
     * 选择安排人员
     */
    private void etAnPai() {
        Toast.makeText(AtyJiaBan.this, "选择安排人！", Toast.LENGTH_SHORT).show();
        // The popup is built and shown first, and initPopup_rv runs after it because getItemView
        // reads from customPopupWindow. Each tap builds a new popup and replaces the reference.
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

    private void initPopup_rv() {
        // Only logs each name; the list itself is not changed here.
        for (int i = 0; i < names.size(); i++) {
            LogUtils.e(names.get(i).getName());
        }
        // The list view is taken from the popup's content. The adapter holds the names list object
        // that exists at this moment, so a list that Call_back_get_names assigns later does not
        // reach a popup that is already built.
        rvSelectName = (RecyclerView) customPopupWindow.getItemView(R.id.rv_select_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectName.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapterSelectName = new Adapter_Select_name(this, R.layout.item_name, names);
        rvSelectName.setAdapter(adapterSelectName);
        adapterSelectName.notifyDataSetChanged();
    }

    /**
     * 选人之后，pop消失
     *
     * @param position 选中人员的位置
     */
    public void exe_after_select(int position) {
        // Expects the popup opened by etAnPai to still be set, and position to be a valid index
        // into names; names.get throws for an index out of range.
        customPopupWindow.dismiss();
        customPopupWindow = null;
        // The username is stored, while the display name goes into etAnPai. tvConfirm checks
        // etAnPai and sends its text as manager.
        current_an_pai_username = names.get(position).getUsername();
        etAnPai.setText(names.get(position).getName());
    }


    /**
     * 获取上下班时间
     */
    private void get_shang_xia_ban_time() {
        // Posts with no parameters. Call_back_get_time stores the boundaries only when
        // pan_duan_response accepts the reply.
        OkHttpUtils
                .post()
                .url(NetConfig.url_get_shang_xia_ban_time)
                .build()
                .execute(new Call_back_get_time());
    }

    /**
     * 获取所有人的名字
     */
    private void get_names() {
        // Asks for entries with status 1 and roles 3, 4 and 5, sent as one comma-separated value.
        // Call_back_get_names parses the reply into names.
        OkHttpUtils
                .post()
                .url(NetConfig.url_get_names)
                .addParams("status", "1")
                .addParams("role", "3,4,5")
                .build()
                .execute(new Call_back_get_names());
    }

    /**
     * Checks run in order and only the first failure is toasted: type, both times, a duration that
     * is empty or not above 0, an empty picker, then reason or picker empty. The progress dialog
     * shown on submit is dismissed in Call_back on both error and response.
     */
    private void tvConfirm() {
        // Because || short-circuits, etShiChang is tested for empty before Float.parseFloat sees
        // it. The value is normally a float printed by getAllHours, such as "4.5", and non-numeric
        // text would throw NumberFormatException at that check.
        if (current_type.equals("-1")) {
            Toast.makeText(this, "请选择请假类型！", Toast.LENGTH_SHORT).show();
        } else if (etTimeStop.getText().toString().equals("") || etTimeStart.getText().toString().equals("")) {
            Toast.makeText(this, "请假时间不能为空！", Toast.LENGTH_SHORT).show();
        } else if (etShiChang.getText().toString().equals("") || Float.parseFloat(etShiChang.getText().toString()) <= 0) {
            Toast.makeText(this, "请假时间间隔太短了！", Toast.LENGTH_SHORT).show();
        } else if (etAnPai.getText().toString().equals("")) {
            Toast.makeText(this, "请选择工作安排人！", Toast.LENGTH_SHORT).show();
        } else if (etYuanYin.getText().toString().equals("") || etAnPai.getText().toString().equals("")) {
            Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialogUtils.showProgressDialog(AtyJiaBan.this, "请等待...");
            // username comes from the stored sp_user_name, status from getStatus, and manager is
            // the display name in etAnPai. The other parameters are the raw texts of the fields.
            OkHttpUtils
                    .post()
                    .url(NetConfig.url_jia_ban_bei_an)
                    .addParams("username", SPUtils.getInstance(this).getString("sp_user_name", ""))
                    .addParams("begintime", etTimeStart.getText().toString())
                    .addParams("endtime", etTimeStop.getText().toString())
                    .addParams("jiabantype", current_type)
                    .addParams("jiabanhours", etShiChang.getText().toString())
                    .addParams("jiabancause", etYuanYin.getText().toString())
                    .addParams("predict", etYuQi.getText().toString())
                    .addParams("note", etBeiZhu.getText().toString())
                    .addParams("status", getStatus())
                    .addParams("manager", etAnPai.getText().toString())
                    .build()
                    .execute(new Call_back());
        }
    }

    /**
     * 根据角色和加班的时间决定审核流程走到哪？
     */
    private String getStatus() {
        // Maps sp_role to the status sent with the request. Role "1" gives "2", role "2" gives
        // "3", and role "3" gives "4" for a span that getDays counts as at least one day,
        // otherwise "5". Any other role, including an unset one read as "", gives an empty string.
        String sp_role = SPUtils.getInstance(this).getString("sp_role", "");
        String temp = "";
        switch (sp_role) {
            case "1":
                temp = "2";
                break;
            case "2":
                temp = "3";
                break;
            case "3":
                String strTime1 = etTimeStart.getText().toString();
                String strTime2 = etTimeStop.getText().toString();

                // getDays returns -1 and shows a toast when the stop precedes the start, and that
                // case falls through to "5".
                int days = getDays(strTime1, strTime2);
                if (days >= 1) {
                    temp = "4";
                } else {
                    temp = "5";
                }
                break;
        }
        return temp;
    }


    private class Call_back extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("错误返回 = " + e);
            Toast.makeText(AtyJiaBan.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("返回数据是：" + response);
            // The success toast appears only when pan_duan_response returns true for the reply.
            boolean b = UIUtils.pan_duan_response(response, AtyJiaBan.this);
            if (b) {
                Toast.makeText(AtyJiaBan.this, "操作成功！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private class Call_back_get_names extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e("错误返回 = " + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("请求人员姓名的返回 = " + response);
            // The raw body is placed under a data key so that Gson can map it onto Response_Names
            // and read it back through getData. A body that is not valid JSON makes fromJson throw
            // here.
            String s = "{\"data\":" + response + "}";
            ProgressDialogUtils.dismissProgressDialog();
            Gson gson = new Gson();
            Response_Names response_names = gson.fromJson(s, Response_Names.class);
            // names is replaced with a new list object. On error it keeps its previous value,
            // which is an empty list at first.
            names = response_names.getData();
        }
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
            // The reply is parsed only when pan_duan_response accepts it. Otherwise
            // bean_time_shang_xia keeps its previous value, and while it is null getAllHours keeps
            // returning "".
            boolean b = UIUtils.pan_duan_response(response, AtyJiaBan.this);
            if (b) {
                Gson gson = new Gson();
                Response_Shang_Xia_Ban_Time response_shang_xia_ban_time = gson.fromJson(response, Response_Shang_Xia_Ban_Time.class);
                bean_time_shang_xia = response_shang_xia_ban_time.getData();
            }
        }
    }


    /**
     * 相差的总小时数
     */
    private String getAllHours() {
        // Converts the two time texts into working hours. getDays counts whole days, the times of
        // day are rounded to half hours, getHours measures their overlap with the two work
        // periods, and each counted day adds one full work day. It returns "" when there are no
        // work times or when the stop precedes the start.
        String s;
        // Without the work times (their request failed or has not returned) there is no duration.
        if (bean_time_shang_xia == null) {
            return "";
        }
        String strTime1 = etTimeStart.getText().toString();
        String strTime2 = etTimeStop.getText().toString();

        // Length of one full work day, (time2 - time1) + (time4 - time3). With boundaries 9, 12,
        // 13, 18 this is 3 + 5 = 8 hours.
        float times_shiChang = (Float.parseFloat(bean_time_shang_xia.getTime2())
                - Float.parseFloat(bean_time_shang_xia.getTime1()))
                + (Float.parseFloat(bean_time_shang_xia.getTime4())
                - Float.parseFloat(bean_time_shang_xia.getTime3()));

        int days = getDays(strTime1, strTime2);
        LogUtils.e("111111", days + "");
        // A value of -1 from getDays means the stop is before the start, and getDays has already
        // shown a toast for it.
        if (days < 0) {
            s = "";
        } else {
            Long longTime1 = TimesUtils.getLongTime(strTime1);
            Long longTime2 = TimesUtils.getLongTime(strTime2);
            float start_HH = Float.parseFloat(TimesUtils.get_HH(longTime1));
            float stop_HH = Float.parseFloat(TimesUtils.get_HH(longTime2));
            String start_mm = TimesUtils.get_mm(longTime1);
            String stop_mm = TimesUtils.get_mm(longTime2);
            LogUtils.e("start_HHmm =====" + start_HH + "--" + start_mm);
            LogUtils.e("stop_HHmm ----------" + stop_HH + "--" + stop_mm);
            float f_start = Float.parseFloat(start_mm);
            float f_stop = Float.parseFloat(stop_mm);
            // Start minutes round down to a half hour: above 30 minutes adds .5, and 1 to 30
            // minutes adds nothing. So 10:40 becomes 10.5 and 10:20 or 10:30 becomes 10.
            if (f_start != 0) {
                if (f_start / 60 > 0.5) {
                    f_start = 0.5f;
                } else {
                    f_start = 0f;
                }
                f_start = start_HH + f_start;
            } else {
                f_start = start_HH + f_start;
            }
            // Stop minutes round up to a half hour: 1 to 30 minutes adds .5, and above 30 minutes
            // adds a full hour. So 15:20 becomes 15.5, 15:40 becomes 16, and 23:40 becomes 24,
            // which is the upper limit getHours accepts.
            if (f_stop != 0) {
                if (f_stop / 60 > 0.5) {
                    f_stop = 1f;
                } else {
                    f_stop = 0.5f;
                }
                f_stop = stop_HH + f_stop;
            } else {
                f_stop = stop_HH + f_stop;
            }

            LogUtils.e("f_start ----------" + f_start + "----f_stop--" + f_stop);
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(f_start);
            // 开始和结束的时刻（一天中的分钟数）：哪个在前决定是否跨过零点
            float start_of_day = start_HH * 60 + Float.parseFloat(start_mm);
            float stop_of_day = stop_HH * 60 + Float.parseFloat(stop_mm);
            // First case, the start's time of day comes before the stop's.
            // The partial-day hours plus one full day per counted day. Both terms are float, so
            // the sum is computed before the "" concatenation. With boundaries 9, 12, 13, 18,
            // start 10:00 and stop 15:20 on the same day (days 0), this gives 15.5 - 10 - 1 = 4.5.
            if (start_of_day < stop_of_day) {
                float hours = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), f_start, f_stop);
                s = hours + times_shiChang * days + "";
            } else if (start_of_day == stop_of_day) {
                // Both ends have the same time of day, so only the whole counted days contribute,
                // days * times_shiChang.
                s = times_shiChang * days + "";
            } else if (etTimeStart.getText().toString().equals(etTimeStop.getText().toString())) {
                Toast.makeText(AtyJiaBan.this, "输入请假时间有误！", Toast.LENGTH_SHORT).show();
                s = "";
            } else {
                // The start's time of day is later, so the span crosses midnight. The stop side
                // counts from 0 to f_stop, and the start side from f_start to 24. With boundaries
                // 9, 12, 13, 18, start 16:00 and stop 10:20 the next day, this gives 1.5 + 2 = 3.5,
                // plus days * times_shiChang.
                float hours1 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), 0, f_stop);
                // Together with hours1 this splits the span at midnight, so each getHours call
                // gets start <= stop within 0 to 24.
                float hours2 = getHours(Float.parseFloat(bean_time_shang_xia.getTime1()), Float.parseFloat(bean_time_shang_xia.getTime2()), Float.parseFloat(bean_time_shang_xia.getTime3()), Float.parseFloat(bean_time_shang_xia.getTime4()), f_start, 24);

                s = (hours1 + hours2 + days * times_shiChang) + "";
            }
        }
        return s;
    }

    /**
     * 获取时间大的天数
     *
     * @param strTime1 开始时间
     * @param strTime2 结束时间
     * @return 天数
     */
    private int getDays(String strTime1, String strTime2) {
        // Returns -1 with a toast when the parsed stop time is earlier than the start. Otherwise
        // TimesUtils.getDays receives the later time first, and equal times are passed on to it as
        // well.
        Long longTime1 = TimesUtils.getLongTime(strTime1);
        Long longTime2 = TimesUtils.getLongTime(strTime2);
        int days = -1;
        if (longTime2 - longTime1 < 0) {
            Toast.makeText(AtyJiaBan.this, "时间选择错误！", Toast.LENGTH_SHORT).show();
        } else {
            days = TimesUtils.getDays(longTime2, longTime1);
            LogUtils.e("天数是 == " + days);
        }
        return days;
    }

    /**
     * 各个时间点，中间隔了多少小时？
     */
    private float getHours(float time1, float time2, float time3, float time4, float start, float stop) {
        // Measures how much of the interval start to stop, in hours of one day, falls inside the
        // periods time1 to time2 and time3 to time4, taking time1 <= time2 <= time3 <= time4.
        // Input outside 0 to 24, or a start after the stop, shows a toast and returns -1, and
        // equal start and stop give 0.
        float result = -1;
        float time1_time2_shiChang = time2 - time1;
        if (start < 0 || start > 24) {
            Toast.makeText(AtyJiaBan.this, "开始时间不合法，必须在0至24之间", Toast.LENGTH_SHORT).show();
        } else if (stop < 0 || stop > 24) {
            Toast.makeText(AtyJiaBan.this, "结束时间不合法，必须在0至24之间", Toast.LENGTH_SHORT).show();
        } else if (start > stop) {
            Toast.makeText(AtyJiaBan.this, "'开始时间不能大于或等于结束时间'", Toast.LENGTH_SHORT).show();
        } else if (start <= time1) {
            if (stop <= time1) {
                result = 0;
            } else if (stop <= time2) {
                result = stop - time1;
            } else if (stop <= time3) {
                result = time1_time2_shiChang;
            } else if (stop <= time4) {
                result = stop - time1 - (time3 - time2);
            } else {
                result = time4 - time1 - (time3 - time2);
            }
        } else if (start <= time2) {
            if (stop <= time2) {
                result = stop - start;
            } else if (stop <= time3) {
                result = time2 - start;
            } else if (stop <= time4) {
                result = stop - start - (time3 - time2);
            } else {
                result = time4 - start - (time3 - time2);
            }
        } else if (start <= time3) {
            if (stop <= time3) {
                result = 0;
            } else if (stop <= time4) {
                result = stop - time3;
            } else {
                result = time4 - time3;
            }
        } else if (start <= time4) {
            if (stop <= time4) {
                result = stop - start;
            } else {
                result = time4 - start;
            }
        } else {
            // Start after time4, so nothing overlaps either period.
            result = 0;
        }
        return result;
    }


}
