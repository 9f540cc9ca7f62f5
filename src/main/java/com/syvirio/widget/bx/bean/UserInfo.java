/*
 * Stores one user's profile, session and membership values, all as strings, through getters and
 * setters that assign and return fields directly with no parsing or validation. Flags, counts and
 * times therefore arrive as text, so callers must compare or convert them themselves. Every field
 * is null until its setter runs.
 */
package com.syvirio.widget.bx.bean;

public class UserInfo {


    private String user_sn;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String email;
    /**
     * A count kept as a String; convert it before doing arithmetic, and expect null when it was
     * never set.
     */
    private String jewel_nums;
    private String source;
    private String source_uni_code;
    /**
     * Held like any other field; nothing here clears or refreshes it, so an old value stays until
     * setToken is called again.
     */
    private String token;
    private String login_time;
    private String devicne_number;
    private String createtime;
    private String updatetime;
    /**
     * is_vip, is_newuser and is_visitor are strings rather than booleans, so any test on them is a
     * text comparison.
     */
    private String is_vip;
    private String is_newuser;
    /**
     * Kept as raw text; any date comparison needs parsing elsewhere.
     */
    private String vip_expire_at;
    private String is_visitor;

    /**
     * Getters and setters below follow the field names exactly, underscores and spelling included.
     */
    public String getCreatetime() {
        return createtime;
    }

    public String getDevicne_number() {
        return devicne_number;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIs_newuser() {
        return is_newuser;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIs_visitor() {
        return is_visitor;
    }

    public String getJewel_nums() {
        return jewel_nums;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public String getSource_uni_code() {
        return source_uni_code;
    }

    public String getToken() {
        return token;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUser_sn() {
        return user_sn;
    }

    public String getVip_expire_at() {
        return vip_expire_at;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDevicne_number(String devicne_number) {
        this.devicne_number = devicne_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIs_newuser(String is_newuser) {
        this.is_newuser = is_newuser;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_visitor(String is_visitor) {
        this.is_visitor = is_visitor;
    }

    public void setJewel_nums(String jewel_nums) {
        this.jewel_nums = jewel_nums;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_uni_code(String source_uni_code) {
        this.source_uni_code = source_uni_code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser_sn(String user_sn) {
        this.user_sn = user_sn;
    }

    public void setVip_expire_at(String vip_expire_at) {
        this.vip_expire_at = vip_expire_at;
    }
}
