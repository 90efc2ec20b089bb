/*
 * Screen for sending feedback: the confirm button posts the typed content with the saved user id
 * to NetConfig.url_fan_kui, and a progress dialog shows until the answer or an error arrives. The
 * screen closes only when UIUtils.pan_duan_response accepts the answer. On a network error,
 * UIUtils.call_net_error receives the exception text and the screen stays open with the text kept.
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
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 意见反馈.
 */
public class AtyFankui extends BaseActivity implements View.OnClickListener {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fan_kui);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        etContent = (EditText) findViewById(R.id.et_content);
        // The back arrow and the confirm text both go to onClick, which switches on the view id.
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

    private void tvConfirm() {
        // An empty field stops here with a toast. Text of only whitespace is not empty and is
        // sent.
        if (etContent.getText().toString().equals("")) {
            Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each callback below dismisses this dialog before doing anything else.
        ProgressDialogUtils.showProgressDialog(this, "请等待...");
        OkHttpUtils.post().url(NetConfig.url_fan_kui)
                .addParams("userid", SPUtils.getInstance(this).getString(Constant.sp_id_User, ""))
                .addParams("content", etContent.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ProgressDialogUtils.dismissProgressDialog();
                        UIUtils.call_net_error(AtyFankui.this, "错误返回：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ProgressDialogUtils.dismissProgressDialog();
                        // The success toast and finish happen only for an accepted answer. Unlike
                        // the visit screen, no refresh message is posted.
                        if (UIUtils.pan_duan_response(response, AtyFankui.this)) {
                            Toast.makeText(AtyFankui.this, "提交成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }
}
