package com.torsania.client.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Registered in the session; no code reads or writes it yet, so it holds only its key.
 */
@Entity
public class MessageDeleteHis {
    @Id
    private Long id;

    public MessageDeleteHis(Long id) {
        this.id = id;
    }

    public MessageDeleteHis() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
