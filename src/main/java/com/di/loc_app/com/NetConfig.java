/*
 * Builds every server endpoint as a static string from a base address plus a relative path. The
 * base can be overridden with the loc_app.address system property. The face-check URL alone is
 * built on a second base, loc_app.address_face.
 */
package com.di.loc_app.com;

public class NetConfig {

        // settings: -Dloc_app.address=... and -Dloc_app.address_face=... point the app at another server
        private static String address = System.getProperty("loc_app.address", "http://203.0.113.10:8800/Leave/");

        public static String address_loc_face = System.getProperty("loc_app.address_face", "https://203.0.113.10:8899/FaceCheck/");


        /**
         * These concatenations run once when NetConfig initialises, so any property override must
         * be set before the class is first used. Later changes to address_loc_face do not reach
         * url_verify_face. The paths have no leading slash, so a base must end in one: a base
         * ending in /Leave/ gives url_login = base + "user/login".
         */
        public static String url_loc_upload = address + "gather/add";
        public static String url_da_ka_xia_ban = address + "gather/finish";
        public static String url_regist = address + "user/add";
        public static String url_update = address + "user/updatePwd";
        public static String url_get_yan_zheng = address + "user/finpwd";
        public static String url_verify_yan_zheng_ma = address + "user/verify";
        public static String url_verify_version = address + "user/findApk";

        public static String url_fan_kui = address + "couple/add";
        /** 拜访 */

        public static String url_bai_fang_upload = address + "callon/upload";
        public static String url_update_head_pic = address + "couple/uploadhead";
        public static String url_bai_fang_list = address + "callon/findlist";

        public static String url_login = address + "user/login";
        public static String url_bu_qian = address + "manage/insBuqian";
        public static String url_qian_dao = address + "card/sbqd";
        public static String url_qian_tui = address + "card/xbqt";
        /**
         * Only this endpoint uses the face-check base, which defaults to HTTPS on its own port.
         */
        public static String url_verify_face = address_loc_face +"Newface/FaceCheck";
        public static String url_get_names = address +"user/findUser";
        public static String url_get_shang_xia_ban_time = address +"echarts/findWorkTime";
        public static String url_qing_jia = address +"manage/insQingjia";
        public static String url_tiao_xiu = address + "manage/insTiaoxiu";
        public static String url_jia_ban_bei_an = address + "manage/insJiaban";
        public static String url_wai_chu = address + "manage/insWaichu";







}
