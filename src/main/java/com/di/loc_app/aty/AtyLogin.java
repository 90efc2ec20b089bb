/*
 * Login screen: it fills the phone and password fields from launch extras, routes five clickable
 * views through one onClick switch, and on login posts the entered credentials to the login URL.
 * Call_back handles the reply: it dismisses the progress dialog and shows server messages. On code
 * "200" it stores the user's id, sign-in state, name, password, image path and role in SPUtils,
 * then opens MainActivity and finishes. The stored name and password are what AtySplash reads back
 * and passes in as extras on the next launch.
 */
package com.di.loc_app.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.bean.BeanUser;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AtyLogin extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_bg_login)
    ImageView ivBgLogin;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @Bind(R.id.et_key)
    EditText etKey;
    @Bind(R.id.iv_del_pwd)
    ImageView ivDelPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.btn_regist)
    TextView btnRegist;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private final int SDK_PERMISSION_REQUEST = 127;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login);
        // ButterKnife.bind must follow setContentView, since the binder looks up views in the
        // inflated layout. initView must follow bind because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String tel = intent.getStringExtra("sp_user_name");
        String key = intent.getStringExtra("sp_pwd");
        LogUtils.e("tel = " + tel);
        // AtySplash always puts both extras, defaulting to empty strings, so a launch from there
        // takes this branch even on first use. The else branch clears the fields when the activity
        // is started without them.
        if (tel != null && key != null) {
            etPhone.setText(tel);
            etKey.setText(key);
        }else{
            etPhone.setText("");
            etKey.setText("");
        }

        btnRegist.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivDelPhone.setOnClickListener(this);
        ivDelPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The register and forgot-password views open the same Aty_Regist screen and differ only
        // in the "type" extra, "0" versus "1".
        switch (v.getId()) {
            case R.id.tv_login:
                tvLogin();
                break;
            case R.id.iv_del_phone:
                etPhone.setText("");
                break;
            case R.id.iv_del_pwd:
                etKey.setText("");
                break;
            case R.id.btn_regist:
                Intent intent = new Intent(this,Aty_Regist.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                Intent intentForget = new Intent(this,Aty_Regist.class);
                intentForget.putExtra("type","1");
                startActivity(intentForget);
                break;
        }
    }

    private void tvLogin() {
        // The user name is saved before the request is sent, so it is kept even if login fails;
        // the password is saved only after a "200" response.
        SPUtils.getInstance(this).save("sp_user_name",etPhone.getText().toString());
        //请求网络   登陆获取 id
        ProgressDialogUtils.showProgressDialog(this,"请等待...");
        // Posts the fields username and password; the progress dialog shown above is dismissed in
        // both Call_back methods.
        OkHttpUtils.post()
                .url(NetConfig.url_login)
                .addParams("username",etPhone.getText().toString())
                .addParams("password",etKey.getText().toString())
                .build()
                .execute(new Call_back());
    }

    private class Call_back extends StringCallback{
        @Override
        public void onError(Call call, Exception e, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            Toast.makeText(AtyLogin.this, "登录失败！"+e, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("TAG","response = "+response);
            ProgressDialogUtils.dismissProgressDialog();
            // An empty body only raises a toast. Otherwise the body is cast to a JSON object and
            // rtncode is read as a string. Any code other than "500" or "200" leaves the screen
            // unchanged with no message.
            if(response.equals("")){
                Toast.makeText(AtyLogin.this, "返回数据为空", Toast.LENGTH_SHORT).show();
            }else{
                JsonParser parser = new JsonParser();
                JsonObject asJsonObject = (JsonObject) parser.parse(response);
                String rtncode = asJsonObject.get("rtncode").getAsString();
                if(rtncode.equals("500")){
                    String msg = asJsonObject.get("msg").getAsString();
                    Toast.makeText(AtyLogin.this, msg, Toast.LENGTH_SHORT).show();
                }else if(rtncode.equals("200")){
                    Gson gson = new Gson();
                    // Fields are turned into strings by appending "", so an id of 42 is stored as
                    // "42". The password is read from etKey when the response arrives, not when
                    // the request was sent.
                    BeanUser beanUser = gson.fromJson(response, BeanUser.class);
                    int userId = beanUser.getData().getId();
                    SPUtils.getInstance(getApplicationContext()).save(Constant.sp_id_User,userId+"");
                    SPUtils.getInstance(getApplicationContext()).save(Constant.sp_state_qian_dao,beanUser.getData().getSignin()+"");
                    SPUtils.getInstance(getApplicationContext()).save("sp_user_name",beanUser.getData().getUsername()+"");
                    SPUtils.getInstance(getApplicationContext()).save("sp_pwd",etKey.getText().toString());
                    SPUtils.getInstance(getApplicationContext()).save("sp_img_src",beanUser.getData().getImgsrc()+"");
                    SPUtils.getInstance(getApplicationContext()).save("sp_role",beanUser.getData().getRole()+"");
                    // finish removes the login screen so that Back from MainActivity does not
                    // return to it.
                    startActivity(new Intent(AtyLogin.this,MainActivity.class));
                    finish();
                }
            }
        }
    }


}
