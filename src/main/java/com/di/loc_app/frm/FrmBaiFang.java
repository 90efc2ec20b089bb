/*
 * Shows a paged list of visits for the stored user in a pull-to-refresh list, and the title bar's
 * right icon opens AtyFaBu. The first time the fragment becomes visible, it builds an empty
 * adapter, requests page 1 and installs the refresh and load-more listeners. Each request posts
 * the user id and currentPage to the list URL. The reply handler reads currentPage to decide
 * whether to replace the rows (page 1) or append to them. A msg_refresh event resets to page 1 and
 * reloads.
 */
package com.di.loc_app.frm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.adapter.Adapter_Bai_Fang_List;
import com.di.loc_app.aty.AtyFaBu;
import com.di.loc_app.base.BaseFragmentVP;
import com.di.loc_app.bean.Bean_Bai_Fang_Response;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.UIUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
    拜访列表
*/
public class FrmBaiFang extends BaseFragmentVP implements View.OnClickListener {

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
        @Bind(R.id.rv)
        XRecyclerView rv;
        private View view;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(EventMsg event) {
                // Resetting currentPage to 1 before reloading makes the reply replace the whole
                // list rather than append.
                switch (event.sign) {
                        case Constant.msg_refresh:
                                currentPage = 1;
                                init_refresh_data();

                                break;
                }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                view = UIUtils.getXmlView(mContext, R.layout.frm_bai_fang);
                ButterKnife.bind(this, view);
                EventBus.getDefault().register(this);
                tvTitle.setText("拜访");
                initView();
                initClick();
                return view;
        }


        private void initView() {
                ivTitleRight.setVisibility(View.VISIBLE);
                ivTitleLeft.setVisibility(View.GONE);
                ivTitleRight.setImageResource(R.mipmap.icon_jia);
        }

        private void initClick() {
                ivTitleRight.setOnClickListener(this);
                ivTitleLeft.setOnClickListener(this);
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // A request still in flight can answer after this point, when rv is null; the
                // callback checks for that.
                ButterKnife.unbind(this);
                EventBus.getDefault().unregister(this);
        }


        @Override
        protected void onFragmentVisibleChange(boolean isVisible) {

        }

        /**
         * initRV runs before the first request so that the adapter exists when the reply arrives.
         */
        @Override
        protected void onFragmentFirstVisible() {
                initRV();
                init_refresh_data();
                set_refresh();
        }

        private void set_refresh() {
                rv.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                                currentPage = 1;
                                init_refresh_data();
                                // This completes the refresh indicator before the reply; the
                                // page-1 reply calls refreshComplete again.
                                rv.refreshComplete();

                        }

                        @Override
                        public void onLoadMore() {
                                // currentPage is advanced before sending, so after page 1 a
                                // load-more asks for page 2 and the reply appends. If that request
                                // fails, the counter stays at 2 and the next load-more asks for
                                // page 3.
                                currentPage++;
                                init_refresh_data();
                        }
                });
        }


        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.iv_title_right:
                                Toast.makeText(mContext, "搜索", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(mContext, AtyFaBu.class));
                                break;
                }
        }


        private Adapter_Bai_Fang_List adapter;

        private void initRV() {
                // Starts empty; rows arrive only through adapter.refresh and adapter.add in the
                // reply handler.
                List<Bean_Bai_Fang_Response.DataBean> list_data = new ArrayList<>();
                LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
                rv.setLayoutManager(layoutManage);
                layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
                adapter = new Adapter_Bai_Fang_List(mContext, R.layout.item_bai_fang_rv, list_data);
                rv.setAdapter(adapter);
                rv.setItemAnimator(null);
        }

        /**
         * Shared by request and reply: the reply is handled by the value this field holds when it
         * arrives, not by the page that was sent.
         */
        private int currentPage = 1;

        private void init_refresh_data() {
                OkHttpUtils
                    .post()
                    .url(NetConfig.url_bai_fang_list)
                    .addParams("userid", SPUtils.getInstance(mContext).getString(Constant.sp_id_User, ""))
                    .addParams("page", currentPage + "")
                    .build()
                    .execute(new Callback_bai_fang_list());
        }

        private class Callback_bai_fang_list extends StringCallback {

                @Override
                public void onError(Call call, Exception e, int id) {
                        // A failure only shows a message: currentPage is not rolled back and
                        // neither refresh nor load-more completion is signalled.
                        UIUtils.call_net_error(mContext, "错误返回：" + e);

                }

                @Override
                public void onResponse(String response, int id) {
                        LogUtils.e("Callback_bai_fang_list", "list返回 = " + response);
                        // Only a body that pan_duan_response accepts is parsed; a rejected body
                        // leaves the list unchanged.
                        boolean isResponseOk = UIUtils.pan_duan_response(response, mContext);
                        if (isResponseOk) {

                                //如果有网. 有数据才更新
                                Gson gson = new Gson();

                                Bean_Bai_Fang_Response response_bai_fang_list = gson.fromJson(response, Bean_Bai_Fang_Response.class);


                                List<Bean_Bai_Fang_Response.DataBean> data = response_bai_fang_list.getData();
                                // A page-1 reply replaces all rows through adapter.refresh; this
                                // is skipped if the view has already been unbound.
                                if (currentPage == 1) {
                                        LogUtils.e("执行下拉刷新成功");
                                        if (adapter != null && rv != null) {
                                                adapter.refresh(data);
                                                rv.refreshComplete();
                                        }
                                } else if (rv != null) {
                                        if (data.size() > 0) {
                                                LogUtils.e("执行上拉加载成功");
                                                adapter.add(data);
                                                rv.loadMoreComplete();
                                        } else if (data.size() == 0) {
                                                LogUtils.e("执行上拉加载 --- 没有更多数据！");
                                                rv.setNoMore(true);
                                        }
                                }


                        }
                }
        }
}
