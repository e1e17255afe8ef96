/*
 * Adds vip_type, userid and status to BaseResult, all kept as Strings with plain getters and
 * setters, so a caller that needs an int, as C.loginUid is, must parse them.
 */
package com.lansanex.yx.bean.httpresult;

public class LoginResult extends BaseResult{
    private String vip_type;
    private String userid;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
