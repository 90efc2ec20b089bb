/*
 * Read-only model of one page of visits: a list under data whose entries hold the customer,
 * address, content and time strings that the visit list rows show.
 */
package com.di.loc_app.bean;

import java.util.List;

/**
 * Answer of callon/findlist: one page of the user's visits.
 */
public class Bean_Bai_Fang_Response {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String customer;
        private String address;
        private String content;
        private String time;

        public String getCustomer() {
            return customer;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
