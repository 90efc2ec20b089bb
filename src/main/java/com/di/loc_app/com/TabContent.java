/*
 * Supplies the four bottom tabs as parallel arrays of titles, normal icons, highlighted icons and
 * fragment classes, matched by index.
 */
package com.di.loc_app.com;

import com.di.loc_app.R;
import com.di.loc_app.frm.FrmBaiFang;
import com.di.loc_app.frm.FrmKaoQin;
import com.di.loc_app.frm.FrmMe;
import com.di.loc_app.frm.FrmRiChang;

public class TabContent {

        public static String[] getTabsTxt() {
                // Each call builds a new array, so a caller may change it without affecting other
                // callers.
                String[] tabs = {"考勤", "拜访", "日常", "我的"};
                return tabs;
        }

        public static int[] getTabsImg() {
                // All four arrays must keep the same length and order: index 0 is 考勤 with
                // FrmKaoQin. Indexes 1 and 2 use the same icon.
                int[] ids = {
                        R.mipmap.icon_kao_qin,
                        R.mipmap.icon_bai_fang,
                        R.mipmap.icon_bai_fang,
                        R.mipmap.icon_me,
                };
                return ids;
        }

        public static int[] getTabsImgLight() {
                int[] ids = {
                        R.mipmap.icon_kaoq_qin_press,
                        R.mipmap.icon_bai_fang_press,
                        R.mipmap.icon_bai_fang_press,
                        R.mipmap.icon_me_press
                };
                return ids;
        }

        public static Class[] getFragments() {
                Class[] clas = {
                        FrmKaoQin.class,
                        FrmBaiFang.class,
                        FrmRiChang.class,
                        FrmMe.class
                };
                return clas;
        }


}
