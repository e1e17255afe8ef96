/*
 * A mutable holder for sign-up fields, which each register step fills through a setter. Every
 * value is a string, height and birthday included, so any format checks happen where the values
 * are set. Only icon_url and himg_id start with a value; every other field stays null until its
 * setter runs.
 */
package com.lansanex.yx.bean;

/**
 * Sign-up data gathered over the register steps and sent as the JSON body of user/register4;
 * the field names are its keys. icon_url is the local path of the chosen avatar, himg_id the id
 * of its upload; both are "" until an avatar is chosen and uploaded.
 */
public class Register {
    /**
     * phone and password keep exactly what was passed in, as plain strings.
     */
    private String phone;
    private String password;
    private String icon_url = "";
    private String himg_id = "";
    private String nickname;
    private String reference_phone;
    private String sex;
    private String birthday;
    private String place_origin;
    private String education;
    private String industry;
    private String region;
    private String height;
    private String figure;
    private String hobby;
    private String autograph;
    private String gpsaddr;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * This takes the local path of the avatar, not the upload id; the id goes through setHimg_id.
     */
    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHimg_id() {
        return himg_id;
    }

    /**
     * These two fields are set by separate calls, so a caller that sets one must also set the
     * other to keep them matching.
     */
    public void setHimg_id(String himg_id) {
        this.himg_id = himg_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReference_phone() {
        return reference_phone;
    }

    public void setReference_phone(String reference_phone) {
        this.reference_phone = reference_phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPlace_origin() {
        return place_origin;
    }

    public void setPlace_origin(String place_origin) {
        this.place_origin = place_origin;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * No getter is defined for gpsaddr, so other code cannot read it back from this object through
     * a method.
     */
    public void setGpsaddr(String gpsaddr) {
        this.gpsaddr = gpsaddr;
    }
}
