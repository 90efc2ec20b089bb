package com.di.loc_app.bean;

/**
 * Answer of card/sbqd and card/xbqt.
 */
public class Response_QianDao {
    private Object data;

    public Object getData() {
        return data;
    }
}
