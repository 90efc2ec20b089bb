package com.di.loc_app.bean;

/**
 * Answer of echarts/findWorkTime: start of work, lunch, end of lunch, end of work, in hours.
 */
public class Response_Shang_Xia_Ban_Time {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String time1;
        private String time2;
        private String time3;
        private String time4;

        public String getTime1() {
            return time1;
        }

        public String getTime2() {
            return time2;
        }

        public String getTime3() {
            return time3;
        }

        public String getTime4() {
            return time4;
        }
    }
}
