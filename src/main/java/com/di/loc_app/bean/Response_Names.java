/*
 * Read-only model of the names list, where each entry holds a name, shown in the selection rows,
 * and a username.
 */
package com.di.loc_app.bean;

import java.util.List;

/**
 * Answer of user/findUser, wrapped as {"data": [...]}.
 */
public class Response_Names {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String username;

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }
    }
}
