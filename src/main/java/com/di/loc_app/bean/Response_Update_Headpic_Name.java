package com.di.loc_app.bean;

/**
 * Answer of couple/uploadhead: the new picture's URL.
 */
public class Response_Update_Headpic_Name {
    private String data;

    public String getData() {
        return data;
    }
}
