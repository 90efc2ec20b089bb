/*
 * Read-only model of the login answer, with the user's fields nested under data and exposed only
 * through getters.
 */
package com.di.loc_app.bean;

/**
 * Answer of user/login.
 */
public class BeanUser {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int signin;
        private String username;
        private String imgsrc;
        private int role;

        public int getId() {
            return id;
        }

        public int getSignin() {
            return signin;
        }

        public String getUsername() {
            return username;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public int getRole() {
            return role;
        }
    }
}
