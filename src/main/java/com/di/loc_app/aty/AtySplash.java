/*
 * Runs the app's startup sequence: a network check, an animation on the root layout, a permission
 * request, a version check against the server, then either the login screen or an update download
 * and install. Each step starts from the callback of the one before, so when offline nothing past
 * the network check is started here. The version response is kept in bean_verify, which the update
 * dialog and the download read later. pBar is shared between the dialog's positive button and
 * DownloadTask. A finished download is handed to the system installer, and this process is then
 * killed.
 */
package com.di.loc_app.aty;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.bean.Bean_Verify;
import com.di.loc_app.com.MyApp;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.NetUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.UIUtils;
import com.di.loc_app.util.util_update.CommonProgressDialog;
import com.di.loc_app.util.util_update.SimpleAlertUpdate;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Call;

public class AtySplash extends BaseActivity {


    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.activity_splash)
    RelativeLayout activitySplash;//布局 启动背景图

    /**
     * Filled by a successful version response; showNoticeDialog and the download read it, so they
     * depend on Callback_verify.onResponse having run first.
     */
    private Bean_Verify.DataBean bean_verify;

    /**
     * Created in the update dialog's positive handler before the DownloadTask starts, because
     * DownloadTask shows, updates and dismisses it.
     */
    private CommonProgressDialog pBar;//版本更新进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_splash);
        ButterKnife.bind(this);
        // Without a connection the animation, and with it every later startup step, is not started
        // from here.
        if (NetUtils.isConn(this)) exe_anima_alpha();
        else {
            NetUtils.setNetworkMethod(this);
            Toast.makeText(this, "没有网络！", Toast.LENGTH_SHORT).show();
        }

    }

    private void exe_anima_alpha() {
        //xml文件
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha_anim);
        // The permission request is chained to onAnimationEnd, so it starts only once this
        // animation has finished.
        activitySplash.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 请求 权限
                exe_request_permission();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 申请存储、定位、相机、录音和拨打电话权限
     */
    private void exe_request_permission() {
        // A full or a partial grant both continue to the version check. noPermission does not; on
        // a permanent refusal (quick is true) it sends the user to the app's permission settings
        // page.
        XXPermissions.with(this)
                // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .constantRequest()
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)     //读写SD卡权限 ,和定位权限组
                .permission(Manifest.permission.CAMERA)   //访问摄像头权限
                .permission(Manifest.permission.RECORD_AUDIO) // 录音
                .permission(Manifest.permission.CALL_PHONE) // 拨打电话
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            // 同意授予全部请求的权限
                            exe_version_verify();//版本验证
                        } else {
                            // 部分权限未正常授予
                            Toast.makeText(AtySplash.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            exe_version_verify();//版本验证
                        }

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            Toast.makeText(AtySplash.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            XXPermissions.gotoPermissionSettings(AtySplash.this);
                        } else {
                            Toast.makeText(AtySplash.this, "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 版本 验证
     */
    private void exe_version_verify() {
        // The request carries no parameters. Its error path still continues to login, so a failed
        // check does not block startup.
        ProgressDialogUtils.showProgressDialog(this, "请等待...");
        OkHttpUtils.post()
                .url(NetConfig.url_verify_version)
                .build()
                .execute(new Callback_verify());
    }

    private class Callback_verify extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            UIUtils.call_net_error(AtySplash.this, "错误返回：" + e);
            exe_startActivity();
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("Callback_verify", "验证版本的返回 response" + response);
            // When pan_duan_response returns false, nothing more happens here: the dialog is
            // already dismissed and no next screen is started.
            if (UIUtils.pan_duan_response(response, AtySplash.this)) {
                Gson gson = new Gson();
                Bean_Verify beanVerify = gson.fromJson(response, Bean_Verify.class);
                // The installed version code is compared with the server version parsed as an
                // integer. With installed 5, a server value of "5" or "4" continues to login,
                // while "6" shows the update dialog. The state value, also parsed as an integer,
                // is passed on to SimpleAlertUpdate.
                bean_verify = beanVerify.getData();

                //判断版本强制更新
                if (UIUtils.packageCode(AtySplash.this) >= Integer.parseInt(bean_verify.getVersion())) {
                    //不更新
                    Toast.makeText(AtySplash.this, "版本可用", Toast.LENGTH_SHORT).show();
                    exe_startActivity();

                } else {
                    // 弹出更新
                    showNoticeDialog(Integer.parseInt(bean_verify.getState()));
                }
            }
        }
    }

    private void showNoticeDialog(int state) {
        // The dialog's positive button starts the download and its negative button continues to
        // login.
        SimpleAlertUpdate.getInstance().createAlertDialog(AtySplash.this, state,
                "版本更新",
                bean_verify.getContent(), new SimpleAlertUpdate.OnMyDialogClickListner() {

                    @Override
                    public void setPositive() {
                        Toast.makeText(AtySplash.this, "升级操作！", Toast.LENGTH_SHORT).show();
                        // pBar has to exist before execute, because AsyncTask runs onPreExecute,
                        // which shows pBar, as part of execute. The bar starts indeterminate and
                        // switches to a 0..100 scale when the first progress value arrives.
                        pBar = new CommonProgressDialog(AtySplash.this);
                        pBar.setCanceledOnTouchOutside(false);
                        pBar.setTitle("正在下载");
                        View view = LayoutInflater.from(AtySplash.this).inflate(R.layout.title_dialog, null);
                        pBar.setCustomTitle(view);
                        pBar.setMessage("正在下载");
                        pBar.setIndeterminate(true);
                        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pBar.setCancelable(true);
                        final DownloadTask downloadTask = new DownloadTask(AtySplash.this);
                        downloadTask.execute(bean_verify.getApksite());

                        // Cancelling the dialog (Back works, touching outside does not) cancels
                        // the task, which stops the copy loop at its next read. The task then ends
                        // in onCancelled rather than onPostExecute, so no install is attempted.
                        pBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                downloadTask.cancel(true);
                            }
                        });
                    }

                    @Override
                    public void setNegative() {
                        exe_startActivity();
                    }
                });
    }

    private void exe_startActivity() {
        // The saved user name and password, or empty strings when none are saved, are always
        // passed as extras so AtyLogin can prefill its fields. finish keeps the splash off the
        // back stack.
        Intent intent = new Intent(this, AtyLogin.class);
        String userName = SPUtils.getInstance(this).getString("sp_user_name", "");
        String pwd = SPUtils.getInstance(this).getString("sp_pwd", "");
        intent.putExtra("sp_user_name",userName);
        intent.putExtra("sp_pwd",pwd);
        startActivity(intent);
        finish();
    }

    /**
     * 更新
     */
    private void update() {
        // Opens the file "loc" in external storage, the same path DownloadTask writes to, with the
        // package-archive type. From Android 7.0 a file URI may not be exposed to another app, so
        // a FileProvider content URI is used, with the authority package name + ".fileprovider"
        // and a read grant. Older versions use a plain file URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(
                    FileProvider.getUriForFile(MyApp.context.getApplicationContext(), MyApp.context.getApplicationContext().getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "loc")),
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "loc")), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        // 启动安装后结束本进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Downloads the URL given as the first argument into external storage file "loc" off the main
     * thread and reports percentage progress to pBar. It returns null on success or an error text,
     * and onPostExecute uses that to choose between installing and showing a toast. A partial wake
     * lock is held from onPreExecute until onPostExecute or onCancelled.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // 下载的文件保存路径
                File save_path = null;
                // Without mounted external storage nothing is downloaded, and the returned text
                // ends up in the toast. The parent directory is created only when both the file
                // and its parent are missing.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 注意这个权限问题！
                    save_path = new File(Environment.getExternalStorageDirectory(), "loc");

                    if (!save_path.exists() && !save_path.getParentFile().exists()) {
                        save_path.getParentFile().mkdirs();
                    }
                } else {
                    return "sd卡未挂载";
                }
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(save_path);

                // Copies in 4096-byte chunks. total is a long, so total * 100 cannot overflow for
                // large files: with 2048 of 8192 bytes read, progress is 2048 * 100 / 8192 = 25.
                // When the length is -1 or 0, no progress is published and the bar stays
                // indeterminate.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        // On cancel this returns null; the finally block still closes the output
                        // and disconnects.
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O failure, becomes the returned
                // text, so onPostExecute shows it instead of installing.
                System.out.println(e.toString());
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            // AsyncTask calls only one of onCancelled and onPostExecute, so the lock is released
            // exactly once. Showing pBar here makes it visible before any bytes are read.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            pBar.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Progress values arrive only when the length is known, so the first call turns the
            // bar from indeterminate into a 0..100 scale.
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            pBar.setIndeterminate(false);
            pBar.setMax(100);
            pBar.setProgress(progress[0]);
        }

        @Override
        protected void onCancelled() {
            mWakeLock.release();
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            pBar.dismiss();
            // Any non-null result is appended to the toast text, whether it is an HTTP status,
            // "sd卡未挂载" or an exception text. A null result means the file was written, and the
            // install starts.
            if (result != null)
                Toast.makeText(context, "您未打开SD卡权限" + result,
                        Toast.LENGTH_LONG).show();
            else {
                update();
            }
        }
    }
}
