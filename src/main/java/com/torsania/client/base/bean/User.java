/*
 * Holds the signed-in account's profile and credential strings as a plain mutable bean with no
 * logic of its own. Every field stays null until a setter or the JSON reader fills it.
 */
package com.torsania.client.base.bean;

/**
 * Logged-in user. Cached as JSON by UserCache, so every field has a getter and a setter.
 */
public class User {
    /**
     * Every field is a String, even type-like values such as userType, so callers compare text
     * rather than numbers. None has a default, so each getter returns null for a key the JSON
     * lacked.
     */
    private String id;
    private String username;
    private String nickname;
    /**
     * password has a getter and setter like every other field, so whatever string is set here is
     * written out with the rest of the cached JSON.
     */
    private String password;
    private String mobile;
    private String telephone;
    private String email;
    private String qq;
    private String photo;
    private String userType;
    /**
     * token, imAccid and imToken are only stored here. Nothing in this class checks or renews
     * them, so an old value stays until the matching setter replaces it.
     */
    private String token;
    private String imAccid;
    private String imToken;
    /**
     * kjLogin is kept as raw text like the others, and its accessors follow the same getX/setX
     * naming as the rest of the bean.
     */
    private String kjLogin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImAccid() {
        return imAccid;
    }

    public void setImAccid(String imAccid) {
        this.imAccid = imAccid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getKjLogin() {
        return kjLogin;
    }

    public void setKjLogin(String kjLogin) {
        this.kjLogin = kjLogin;
    }
}
