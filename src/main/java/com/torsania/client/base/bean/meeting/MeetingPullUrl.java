/*
 * Groups five MeetingLiveUrl entries in a Serializable bean whose getters never return null. Each
 * getter creates an empty MeetingLiveUrl and stores it when its field is unset, so callers can
 * chain calls such as getLhd() without a null check.
 */
package com.torsania.client.base.bean.meeting;

import java.io.Serializable;

public class MeetingPullUrl implements Serializable {

    private static final long serialVersionUID = 6132022368367749505L;

    private MeetingLiveUrl original;
    private MeetingLiveUrl lud;
    private MeetingLiveUrl lhd;
    private MeetingLiveUrl lsd;
    private MeetingLiveUrl lld;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Reading has a side effect: after this call the field is no longer null. setOriginal(null)
     * clears it again, and the next read creates a fresh empty instance. The other four getters
     * follow the same rule.
     */
    public MeetingLiveUrl getOriginal() {
        if (original == null) {
            original = new MeetingLiveUrl();
        }
        return original;
    }

    public void setOriginal(MeetingLiveUrl original) {
        this.original = original;
    }

    public MeetingLiveUrl getLud() {
        if (lud == null) {
            lud = new MeetingLiveUrl();
        }
        return lud;
    }

    public void setLud(MeetingLiveUrl lud) {
        this.lud = lud;
    }

    public MeetingLiveUrl getLhd() {
        if (lhd == null) {
            lhd = new MeetingLiveUrl();
        }
        return lhd;
    }

    public void setLhd(MeetingLiveUrl lhd) {
        this.lhd = lhd;
    }

    public MeetingLiveUrl getLsd() {
        if (lsd == null) {
            lsd = new MeetingLiveUrl();
        }
        return lsd;
    }

    public void setLsd(MeetingLiveUrl lsd) {
        this.lsd = lsd;
    }

    public MeetingLiveUrl getLld() {
        if (lld == null) {
            lld = new MeetingLiveUrl();
        }
        return lld;
    }

    public void setLld(MeetingLiveUrl lld) {
        this.lld = lld;
    }

}
