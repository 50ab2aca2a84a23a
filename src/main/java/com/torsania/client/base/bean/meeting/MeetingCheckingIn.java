/*
 * Holds two string values, re and time, in a Serializable bean; each getter returns its field as
 * stored, so a value never set comes back null.
 */
package com.torsania.client.base.bean.meeting;

import java.io.Serializable;

public class MeetingCheckingIn implements Serializable {

    private static final long serialVersionUID = 271138401351988454L;
    private String re;
    private String time;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
