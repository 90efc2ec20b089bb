/*
 * Finishes registration or a password change after the phone has been verified. initView reads
 * tel, type and name from the intent and shows the user name only when type is "0". On confirm, a
 * password that passes the length and match check is posted with tel and name. It goes to the
 * register URL for type "0" and to the update URL otherwise. A "200" reply opens AtyLogin with the
 * phone and the new password and closes this screen.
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
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.UIUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Aty_Regist_2 extends BaseActivity implements View.OnClickListener {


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
    @Bind(R.id.et_key)
    EditText etKey;
    @Bind(R.id.tv_001)
    TextView tv001;
    @Bind(R.id.et_key_confrim)
    EditText etKeyConfrim;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * tel, type and name are copied from the intent in initView and reused when the request is
     * built.
     */
    private String tel;
    private String type;
    private String name;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_regist_2);
        ButterKnife.bind(this);
        initView();
        initClick();
    }

    private void initClick() {
        ivTitleLeft.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initView() {
        tvTitleCenter.setText("设置密码");
        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        if (type.equals("0")) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText("用户名："+name);
        } else {
            tvName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_confirm:
                tvConfirm();
                break;


            case R.id.iv_title_left:
                finish();
                break;

        }
    }

    private void tvConfirm() {
        // Both rules share one toast. A password shorter than 6 characters fails even when the two
        // entries match: "abc12" typed twice is rejected, while "abc123" typed twice passes.
        if (etKey.getText().toString().length() < 6 || !etKey.getText().toString().equals(etKeyConfrim.getText().toString())) {
            Toast.makeText(this, "两次输入不一致", Toast.LENGTH_SHORT).show();
        } else {
            if (type.equals("0")) {
                exe_call_net(NetConfig.url_regist);
            } else {
                exe_call_net(NetConfig.url_update);
            }
        }
    }

    /**
     * The same three form fields go to either URL; name is sent in both modes, holding whatever
     * the first step passed.
     */
    private void exe_call_net(String url) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("tel", tel)
                .addParams("name", name)
                .addParams("password", etKey.getText().toString())
                .build()
                .execute(new CallBack_new());
    }

    private class CallBack_new extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            UIUtils.call_net_error(Aty_Regist_2.this, "错误返回：" + e);
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("CallBack_Confirm", "修改密码的返回response " + response);
            JsonParser parser = new JsonParser();
            // The reply must be a JSON object with a string rtncode. 500 shows msg and stays on
            // this screen, 200 shows msg and moves on, and other codes do nothing.
            JsonObject jsonObject = (JsonObject) parser.parse(response);
            String rtncode = jsonObject.get("rtncode").getAsString();
            if (rtncode.equals("500")) {
                String msg = jsonObject.get("msg").getAsString();
                Toast.makeText(Aty_Regist_2.this, msg, Toast.LENGTH_SHORT).show();
            } else if (rtncode.equals("200")) {
                String msg = jsonObject.get("msg").getAsString();
                Toast.makeText(Aty_Regist_2.this, msg, Toast.LENGTH_SHORT).show();
                // Hands the phone and the password to the login screen under the keys sp_user_name
                // and sp_pwd; finish then drops this step from the back stack.
                Intent intent = new Intent(Aty_Regist_2.this, AtyLogin.class);
                intent.putExtra("sp_user_name", tel);
                intent.putExtra("sp_pwd", etKey.getText().toString());
                startActivity(intent);
                finish();
            }

        }
    }
}
