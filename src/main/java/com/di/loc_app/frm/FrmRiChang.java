/*
 * Daily-tasks page that builds its entry list when the view is created. For each label in entries,
 * it inflates an item row, sets the label, and on tap opens the activity class at the same index
 * in screens. The title bar's back arrow is hidden, and both visibility callbacks do nothing.
 */
package com.di.loc_app.frm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.aty.Aty_Loc_Service;
import com.di.loc_app.aty.aty_ri_chang.AtyBuQian;
import com.di.loc_app.aty.aty_ri_chang.AtyChiDao;
import com.di.loc_app.aty.aty_ri_chang.AtyJiaBan;
import com.di.loc_app.aty.aty_ri_chang.AtyQingJia;
import com.di.loc_app.aty.aty_ri_chang.AtyTiaoXiu;
import com.di.loc_app.aty.aty_ri_chang.AtyWaiChu;
import com.di.loc_app.aty.location.Aty_loc_Custom;
import com.di.loc_app.base.BaseFragmentVP;
import com.di.loc_app.util.UIUtils;

/**
 * 日常: one entry for each daily form and for the location screens.
 */
public class FrmRiChang extends BaseFragmentVP {

    /**
     * entries and screens are matched by index, so a new entry needs its screen class at the same
     * position in the second array.
     */
    private static final String[] entries = {"请假申请", "调休申请", "加班备案", "外出申请", "申请补签", "迟到处理", "定位服务", "自定义定位"};
    private static final Class[] screens = {AtyQingJia.class, AtyTiaoXiu.class, AtyJiaBan.class, AtyWaiChu.class,
            AtyBuQian.class, AtyChiDao.class, Aty_Loc_Service.class, Aty_loc_Custom.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.getXmlView(mContext, R.layout.frm_ri_chang);
        ((TextView) view.findViewById(R.id.tv_title)).setText("日常");
        view.findViewById(R.id.iv_title_left).setVisibility(View.GONE);
        LinearLayout llEntries = (LinearLayout) view.findViewById(R.id.ll_entries);
        // The loop counts entries, so screens must hold at least as many classes as there are
        // labels.
        for (int i = 0; i < entries.length; i++) {
            // Each row is inflated with the container as parent but not attached, so it takes the
            // container's layout params. It is added at the end of the loop.
            TextView entry = (TextView) inflater.inflate(R.layout.item_ri_chang, llEntries, false);
            entry.setText(entries[i]);
            // Kept in a final local so each listener opens its own row's class.
            final Class screen = screens[i];
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, screen));
                }
            });
            llEntries.addView(entry);
        }
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
