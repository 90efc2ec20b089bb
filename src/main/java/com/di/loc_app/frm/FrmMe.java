/*
 * Runs the profile tab: it binds its views, registers with EventBus, shows the stored avatar and
 * the cache size, and routes taps by view id. Changing the avatar runs showPop, then
 * PictureSelector, then onActivityResult, which fills selectList, then update_head, which uploads
 * the file with the user id. Callback_update stores the returned URL in prefs and posts an event,
 * and onEventMainThread reloads ivHead from prefs. selectList is the only state shared along that
 * path and stays null until a pick succeeds.
 */
package com.di.loc_app.frm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.aty.AtyFankui;
import com.di.loc_app.aty.AtyGuanYu;
import com.di.loc_app.aty.AtySplash;
import com.di.loc_app.base.BaseFragmentVP;
import com.di.loc_app.bean.Response_Update_Headpic_Name;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.com.MyApp;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.CleanMessageUtil;
import com.di.loc_app.util.GlideUtils;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.UIUtils;
import com.di.loc_app.view.CustomPopupWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab: shows the avatar and cache size, and handles avatar upload, cache clearing,
 * feedback, about and logout. A new avatar is not shown straight from the upload callback but
 * through EventBus code Constant.msg_update_headpic_name.
 */
public class FrmMe extends BaseFragmentVP implements View.OnClickListener {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.ll_nick)
    LinearLayout llNick;
    @Bind(R.id.ll_fan_kui)
    LinearLayout llFanKui;
    @Bind(R.id.ll_guan_yu)
    LinearLayout llGuanYu;
    @Bind(R.id.ll_clear_cache)
    LinearLayout llClearCache;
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
    @Bind(R.id.ll_head_pic)
    LinearLayout llHeadPic;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_guan_yu)
    TextView tvGuanYu;
    @Bind(R.id.tv_clear_cache)
    TextView tvClearCache;
    @Bind(R.id.tv_fan_kui)
    TextView tvFanKui;
    TextView tvGuanYuWoMen;
    private EditText etName;
    private CustomPopupWindow customPopupWindow;
    /**
     * Root of the inflated frm_me layout. onCreateView returns it.
     */
    private View view;
    /**
     * The bottom sheet currently on screen. closePopupWindow sets it back to null.
     */
    private PopupWindow pop;
    /**
     * Media returned by the picker. update_head iterates over it, so it must be filled before an
     * upload starts.
     */
    private List<LocalMedia> selectList;

    /**
     * This event is posted after a new avatar URL is saved. MAIN mode lets the handler touch ivHead;
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {
        // Only the avatar code is handled here; any other sign falls through to default and is
        // ignored.
        switch (event.sign) {
            case Constant.msg_update_headpic_name:
                LogUtils.e("11111111111111111111111");
                // The event's payload is an empty string, so the new URL is read back from prefs
                // instead.
                initshowInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = UIUtils.getXmlView(mContext, R.layout.frm_me);
        // Binding has to happen before the next line and before initView, because both use bound
        // fields.
        ButterKnife.bind(this, view);
        tvTitle.setText("我");
        // Paired with the unregister in onDestroyView; a second register without an unregister in
        // between would be rejected by EventBus.
        EventBus.getDefault().register(this);
        initView();
        initClick();
        return view;
    }

    private void initClick() {
        // Each listener sends its tap to onClick, which dispatches on the view id.
        ivHead.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        llNick.setOnClickListener(this);
        llHeadPic.setOnClickListener(this);
        llFanKui.setOnClickListener(this);
        llGuanYu.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
    }

    private void initView() {
        initshowInfo();

        // getTotalCacheSize can throw. In that case the label shows the plain string "0", since 0
        // + "" evaluates to "0".
        String totalCacheSize = "";
        try {
            totalCacheSize = CleanMessageUtil.getTotalCacheSize(mContext);
        } catch (Exception e) {
            totalCacheSize = 0 + "";
            e.printStackTrace();
        }
        tvClearCache.setText(totalCacheSize);
    }

    private void initshowInfo() {
        // Falls back to an empty string when no avatar URL has been saved yet.
        GlideUtils.display_circle(mContext, ivHead, SPUtils.getInstance(mContext).getString(Constant.sp_head_pic, ""));
    }

    @Override
    public void onDestroyView() {
        // Undoes what onCreateView set up. Without the unregister, the default EventBus would keep
        // this fragment and keep delivering avatar events after its views are gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Visibility changes need no work because all setup happens in onCreateView.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onClick(View v) {
        // Ids that have no case here are ignored.
        switch (v.getId()) {
            case R.id.iv_head://选择头像
                showPop();
                break;
            case R.id.ll_fan_kui:
                startActivity(new Intent(mContext, AtyFankui.class));
                break;
            case R.id.ll_guan_yu:
                startActivity(new Intent(mContext, AtyGuanYu.class));
                break;
            case R.id.ll_clear_cache:
                ll_clear_cache();
                break;
            case R.id.tv_exit:
                tv_exit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void ll_clear_cache() {
        Toast.makeText(mContext,"清理缓存",Toast.LENGTH_SHORT).show();
        // The size is measured again after clearing so the label shows what is left, with the same
        // "0" fallback if measuring fails.
        CleanMessageUtil.clearAllCache(mContext);
        String totalCacheSize = "";
        try {
            totalCacheSize = CleanMessageUtil.getTotalCacheSize(mContext);
        } catch (Exception e) {
            totalCacheSize = 0 + "";
            e.printStackTrace();
        }
        tvClearCache.setText(totalCacheSize);
        ProgressDialogUtils.dismissProgressDialog();
    }


    private void ll_nick() {
        customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.pop_update_name)
                .setwidth(UIUtils.dp2px(300))
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackGroudAlpha(getActivity(), 1f)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder()
                .showAtLocation(R.layout.frm_me, Gravity.CENTER, 0, 0);
        initPopup_after();
    }

    private void initPopup_after() {
        TextView tvSave = (TextView) customPopupWindow.getItemView(R.id.tv_save);// 保存
        etName = (EditText) customPopupWindow.getItemView(R.id.et_name);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.getText().toString().equals("")) {
                    Toast.makeText(mContext, "输入为空！", Toast.LENGTH_SHORT).show();
                } else {
                    customPopupWindow.dismiss();
                    update_head();
                }
            }
        });
    }

    /**
     * 退出登录
     */
    private void tv_exit() {
        // Stored app data is cleared first, before the splash screen starts.
        MyApp.clearCache();
        Intent intent = new Intent(mContext, AtySplash.class);
        startActivity(intent);
    }

    /**
     * 改变头像
     */
    private void update_head() {
        // The progress dialog must be dismissed on every way out: the early return below, onError
        // and onResponse.
        ProgressDialogUtils.showProgressDialog(mContext, "请等待...");
        PostFormBuilder builder = OkHttpUtils.post().url(NetConfig.url_update_head_pic);
        // Every picked item is added under the same form field "file". The album allows at most
        // one pick and the camera returns one, so normally one file part and the userid field are
        // sent.
        for (int i = 0; i < selectList.size(); i++) {
            LogUtils.e(selectList.get(i).getCompressPath() + "---------------------------------");
            File file = new File(selectList.get(i).getCompressPath());
            // If any file is missing, the whole upload is abandoned before the request is built,
            // so nothing is sent.
            if (!file.exists()) {
                ProgressDialogUtils.dismissProgressDialog();
                Toast.makeText(mContext, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
                return;
            }
            builder.addFile("file", selectList.get(i).getCompressPath(), file);
        }
        // The user id comes from prefs and is an empty string if none is stored.
        builder.addParams("userid", SPUtils.getInstance(mContext).getString(Constant.sp_id_User, ""))
                .build().execute(new Callback_update());

    }

    private class Callback_update extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure the error is only logged: the avatar and prefs stay unchanged and no
            // toast is shown.
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("错误返回 ：" + e);
        }

        @Override
        public void onResponse(String response, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("response ：" + response);
            // The avatar is changed only when UIUtils.pan_duan_response accepts the body.
            boolean isSuccess = UIUtils.pan_duan_response(response, mContext);
            if (isSuccess) {
                Gson gson = new Gson();
                Response_Update_Headpic_Name response_update_headpic_name = gson.fromJson(response, Response_Update_Headpic_Name.class);
                // data holds the new avatar URL, which is stored under sp_head_pic.
                String data = response_update_headpic_name.getData();
                // Saved before posting, because the subscriber reads the URL back from prefs.
                SPUtils.getInstance(mContext).save(Constant.sp_head_pic,data);
                // MAIN mode on the subscriber makes sure the handler runs on the main thread,
                // whatever thread this callback runs on.
                EventBus.getDefault().post(new EventMsg(Constant.msg_update_headpic_name, ""));
            }
        }
    }

    /**
     * 选择头像的弹框
     */
    private void showPop() {

        View bottomView = View.inflate(mContext, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        // Full width and content height.
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is needed for setOutsideTouchable to let a tap outside close the
        // window.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置背景透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
        //弹框关闭时恢复背景透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // The sheet is anchored to the activity's decor view, so it sits at the bottom of the
        // whole screen with no offset.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // One listener serves album, camera and cancel; every tap, cancel included, ends by
        // closing the sheet.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:
                        // Opens the album limited to one image, with compression at quality 70 and
                        // a grid three columns wide. The choice comes back through
                        // onActivityResult.
                        PictureSelector.create(FrmMe.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1).minSelectNum(0)
                                .compress(true)// 开启压缩
                                .cropCompressQuality(70)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // The camera uses the same request code as the album, so both share one
                        // result path, but compresses at quality 50.
                        PictureSelector.create(FrmMe.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)// 开启压缩
                                .cropCompressQuality(50)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }

                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
    }

    public void closePopupWindow() {
        // A sheet already closed by an outside tap fails isShowing and keeps its reference; the
        // next showPop replaces it anyway.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so selectList keeps whatever it held before.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = new ArrayList<>();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    // The upload starts right away, with no confirmation step.
                    update_head();
                    break;
            }
        }
    }
}
