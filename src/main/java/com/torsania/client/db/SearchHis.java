package com.torsania.client.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search keyword. state tells which search screen it belongs to ("3" 官文, "4" 案件, "8" 订单,
 * "10" 邮寄记录 ...), so each screen lists only its own history.
 */
@Entity
public class SearchHis {
    @Id
    private Long id;
    private String name;
    private String state;

    public SearchHis(Long id, String name, String state) {
        this.id = id;
        this.name = name;
        this.state = state;
    }

    public SearchHis() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getState() {
        return this.state;
    }
    public void setState(String state) {
        this.state = state;
    }
}
