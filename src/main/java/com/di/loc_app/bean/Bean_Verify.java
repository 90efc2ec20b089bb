/*
 * Read-only model of the published-version answer, with version, state, content and apksite
 * strings nested under data and readable only through getters.
 */
package com.di.loc_app.bean;

/**
 * Answer of user/findApk: the published version.
 */
public class Bean_Verify {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String state;
        private String content;
        private String apksite;

        public String getVersion() {
            return version;
        }

        public String getState() {
            return state;
        }

        public String getContent() {
            return content;
        }

        public String getApksite() {
            return apksite;
        }
    }
}
