/*
 * Plain holder carrying one mutable string, set in the constructor or setter and read back
 * unchanged.
 */
package com.torsania.client.receiver;

public class LoginEvent {

    private String tiaozhuan;

    public LoginEvent(String tiaozhuan) {
        this.tiaozhuan = tiaozhuan;
    }

    public String getTiaozhuan() {
        return tiaozhuan;
    }

    public void setTiaozhuan(String tiaozhuan) {
        this.tiaozhuan = tiaozhuan;
    }
}
