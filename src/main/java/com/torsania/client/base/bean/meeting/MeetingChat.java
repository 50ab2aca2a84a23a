/*
 * Holds one chat message of a meeting: message id, sender ids, display name and picture, text, and
 * record time. Push notifications deliver it in lists, and it is Serializable, so it can also
 * travel in a Bundle or an Intent.
 */
package com.torsania.client.base.bean.meeting;

import java.io.Serializable;

/**
 * 会议聊天消息. sid is the sender's user id, accid its IM account; recorddate is epoch seconds
 * as text.
 */
public class MeetingChat implements Serializable {
    /**
     * Fixed, so serialized instances still read back after compatible edits to the class. Changing
     * it makes old serialized data unreadable.
     */
    private static final long serialVersionUID = 3725493084625618401L;

    private String id;
    private String sid;
    private String accid;
    private String name;
    private String pic;
    /**
     * Plain text as received. Nothing here trims it or limits its length.
     */
    private String content;
    /**
     * Seconds as text. Parse and multiply by 1000 for Java time, so "90" becomes 90000 ms.
     */
    private String recorddate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecorddate() {
        return recorddate;
    }

    public void setRecorddate(String recorddate) {
        this.recorddate = recorddate;
    }
}
