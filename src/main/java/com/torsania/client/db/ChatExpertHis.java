package com.torsania.client.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChatExpertHis {
    @Id
    private Long id;
    private String expertid;
    private String orderid;

    private String message;
    private String orderMessage;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    @Generated(hash = 1308610022)
    public ChatExpertHis(Long id, String expertid, String orderid, String message,
            String orderMessage) {
        this.id = id;
        this.expertid = expertid;
        this.orderid = orderid;
        this.message = message;
        this.orderMessage = orderMessage;
    }

    @Generated(hash = 2021305094)
    public ChatExpertHis() {
    }



    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getExpertid() {
        return this.expertid;
    }
    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }
    public String getMessage() {
        return this.message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
