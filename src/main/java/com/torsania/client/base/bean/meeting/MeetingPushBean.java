/*
 * Maps the JSON of an IM custom notification down to its chat list through two nested wrapper
 * types. Readers walk pushPayload, then extras, then data.
 */
package com.torsania.client.base.bean.meeting;

import java.util.List;

/**
 * IM custom notification of a meeting chat; the new messages are in pushPayload.extras.data.
 */
public class MeetingPushBean {
    /**
     * No getter here creates defaults, so pushPayload, extras and data must each be null-checked
     * before the list is read.
     */
    private PushPayload pushPayload;

    public PushPayload getPushPayload() {
        return pushPayload;
    }

    public void setPushPayload(PushPayload pushPayload) {
        this.pushPayload = pushPayload;
    }

    public static class PushPayload {
        private Extras extras;

        public Extras getExtras() {
            return extras;
        }

        public void setExtras(Extras extras) {
            this.extras = extras;
        }
    }

    public static class Extras {
        /**
         * Holds zero or more new messages. An empty list and a null list both mean nothing to add.
         */
        private List<MeetingChat> data;

        public List<MeetingChat> getData() {
            return data;
        }

        public void setData(List<MeetingChat> data) {
            this.data = data;
        }
    }
}
