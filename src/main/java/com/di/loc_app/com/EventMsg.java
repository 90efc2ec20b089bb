/*
 * Event posted on EventBus: an int sign that selects the handling branch, and a text payload.
 */
package com.di.loc_app.com;

public class EventMsg {
        public int sign = -1;
        public String msg;

        public EventMsg(int sign, String msg) {
                this.sign = sign;
                this.msg = msg;
        }
}
