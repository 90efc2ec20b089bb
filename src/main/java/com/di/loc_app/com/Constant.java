/*
 * Holds shared keys and codes: strings prefixed sp_ used as SPUtils keys (as FrmBaiFang does with
 * sp_id_User), request and EventBus message codes, and location settings.
 */
package com.di.loc_app.com;

public class Constant {


        public static String sp_uuid = "sp_uuid";

        public static final String sp_user_name = "sp_user_name";
        public static final String sp_pwd = "sp_pwd";
        public static String sp_head_pic = "sp_head_pic";
        public static String sp_nick = "sp_nick";
        //拍照
        public static final int REQUEST_CODE_TAKE_PHOTO = 111;
        /**
         * Message codes are matched by value alone in subscriber switches, so each one must stay
         * distinct from the others on the same bus. FrmBaiFang reloads on msg_refresh (114).
         */
        public static final int msg_update_headpic_name = 112;
        public static final int msg_da_ka = 113;
        public static final int msg_refresh = 114;
        public static final int msg_select_name_after = 115;

        /**
         * EventMsg signs for location updates; Aty_loc_Custom reacts only to loc_msg_simple (1).
         */
        public static final int loc_msg = 0;
        public static final int loc_msg_simple = 1;

        //定位参数
        public static final int time_interval = 50000;

        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
        public static final String radius = "radius";
        public static String sp_loc_address = "sp_loc_address";
        public static String sp_id_User = "sp_id_User";
        public static String sp_state_qian_dao = "sp_state_qian_dao";
        //传递图片的地址给大图浏览
        public static String intent_img_address = "intent_img_address";
        //通过图片api拿到的图片地址
        public static final String sp_img_src = "sp_img_src";
        public static final String sp_role = "sp_role";


}
