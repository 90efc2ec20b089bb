/*
 * Runs the first step of registering a user or resetting a password, chosen by the "type" extra.
 * "0" shows the name row and the registration title; any other value hides the row. The user
 * enters a phone number, requests a verification code, then submits the phone and the code. Both
 * calls are form POSTs through OkHttpUtils, and their JSON replies carry an rtncode. A "200" reply
 * to the verification hands tel, type and name to Aty_Regist_2 and closes this screen; a "500"
 * reply shows the server's msg.
 */
package com.di.loc_app.aty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.CountDownTimerUtils;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.UIUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Aty_Regist extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitleCenter;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_00)
    TextView tv00;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.v_00)
    View v00;
    @Bind(R.id.tv_get_Code)
    TextView tvGetCode;
    @Bind(R.id.et_key)
    EditText etKey;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_33)
    TextView tv33;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.v_55)
    View v55;
    /**
     * Set once in initView from the launching intent, then read again by the confirm check and
     * when starting the next step.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_regist);
        ButterKnife.bind(this);
        initView();
        initClick();

    }

    /**
     * All three clickable views share this activity as their listener, so onClick dispatches on
     * the view id.
     */
    private void initClick() {
        tvConfirm.setOnClickListener(this);
        ivTitleLeft.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The name is required only in registration mode (type "0"); phone and code are
                // required in both modes. For example, type "1" with an empty name but a filled
                // phone and code passes on to tv_confirm.
                if ((type.equals("0")&&etName.getText().toString().equals(""))||etPhone.getText().toString().equals("")||etKey.getText().toString().equals("")){
                    Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
                    break;
                }
                tv_confirm();
                break;


            case R.id.tv_get_Code:
                tvGetCode();
                break;

            case R.id.iv_title_left:
                finish();
                break;

        }
    }

    /**
     * Checks length only, and an empty field and a wrong length get different toasts. A
     * 10-character entry is rejected, while any 11-character entry is sent whatever its
     * characters.
     */
    private void tvGetCode() {
        if (etPhone.getText().toString().length() == 0) {
            Toast.makeText(this, "输入手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (etPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "输入手机号有误", Toast.LENGTH_SHORT).show();
        } else {
            exe_get_code();
        }
    }

    /**
     * Sends the phone as the tel form field; CallBack_Get_Yan_Zheng_Ma handles the reply.
     */
    private void exe_get_code() {
        OkHttpUtils
                .post()
                .url(NetConfig.url_get_yan_zheng)
                .addParams("tel", etPhone.getText().toString())
                .build()
                .execute(new CallBack_Get_Yan_Zheng_Ma());
    }

    private void initView() {
        // The launching intent must supply type, because equals is called on it directly here and
        // again in onClick.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            tvTitleCenter.setText("注册用户");
            tv33.setVisibility(View.VISIBLE);
            v55.setVisibility(View.VISIBLE);
            etName.setVisibility(View.VISIBLE);
        } else {
            tvTitleCenter.setText("修改密码");
            tv33.setVisibility(View.GONE);
            v55.setVisibility(View.GONE);
            etName.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the phone as tel and the entered code as uuid; Call_back decides from the reply
     * whether to move on.
     */
    private void tv_confirm() {
        OkHttpUtils
                .post()
                .url(NetConfig.url_verify_yan_zheng_ma)
                .addParams("tel", etPhone.getText().toString())
                .addParams("uuid", etKey.getText().toString())
                .build()
                .execute(new Call_back());
    }

    /**
     * Handles the verification reply. The body is parsed as a JSON object, and its rtncode string
     * picks the branch. Codes other than 500 and 200 change nothing visible.
     */
    private class Call_back extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("TAG", "e = " + e);
            Toast.makeText(Aty_Regist.this, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("TAG", "response = " + response);
            // An empty body gets its own toast and is never handed to the JSON parser.
            if (response.equals("")) {
                Toast.makeText(Aty_Regist.this, "返回数据为空", Toast.LENGTH_SHORT).show();
            } else {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response);
                String rtncode = jsonObject.get("rtncode").getAsString();
                if (rtncode.equals("500")) {
                    String msg = jsonObject.get("msg").getAsString();
                    Toast.makeText(Aty_Regist.this, msg, Toast.LENGTH_SHORT).show();
                } else if (rtncode.equals("200")) {
                    // tel, type and name go to the second step, which uses them to choose its
                    // endpoint and fill its request. finish removes this screen so that going back
                    // does not return to it.
                    Intent intent = new Intent(Aty_Regist.this, Aty_Regist_2.class);
                    intent.putExtra("tel", etPhone.getText().toString());
                    intent.putExtra("type", type);
                    intent.putExtra("name", etName.getText().toString());
                    startActivity(intent);
                    finish();
                }
            }
        }
    }


    /**
     * Handles the reply to the send-code request; onError only reports the exception through
     * UIUtils.
     */
    private class CallBack_Get_Yan_Zheng_Ma extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e("CallBack_Get_Yan_Zheng_Ma", "获取验证码的返回 e " + e);
            UIUtils.call_net_error(Aty_Regist.this, "错误返回："+e);
        }

        @Override
        public void onResponse(String response, int id) {
            // The 30000 ms countdown on tvGetCode, ticking every 1000 ms (30 ticks), starts before
            // the body is examined. It therefore runs after any successful HTTP reply, whether
            // rtncode is 200 or 500, and never after onError.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 30000, 1000, Aty_Regist.this);
            mCountDownTimerUtils.start();
            LogUtils.e("CallBack_Get_Yan_Zheng_Ma", "获取验证码的返回 response"+response);
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = (JsonObject) parser.parse(response);
            String rtncode = jsonObject.get("rtncode").getAsString();
            if (rtncode.equals("500")) {
                String msg = jsonObject.get("msg").getAsString();
                Toast.makeText(Aty_Regist.this, msg, Toast.LENGTH_SHORT).show();
            } else if (rtncode.equals("200")) {
                String msg = jsonObject.get("msg").getAsString();
                Toast.makeText(Aty_Regist.this, msg, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
