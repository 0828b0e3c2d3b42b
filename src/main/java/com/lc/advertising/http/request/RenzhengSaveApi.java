/*
 * Describes the renzheng_save request: one uid, a numeric daili_id, and text and picture fields.
 * Each of the twelve setters stores its value and returns this, so a caller can chain them all in
 * any order. Fields never set keep their defaults.
 */
package com.lc.advertising.http.request;

import com.hjq.http.config.IRequestApi;

public class RenzhengSaveApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mobile/index/renzheng_save";
    }

    private String uid;
    /**
     * daili_id is a long, so if setDaili_id is never called it stays 0 rather than null. Every
     * other field here is a String that stays null instead.
     */
    private long daili_id;
    private String name;
    private String car_number;
    private String car_info;
    private String city;
    /**
     * The picture fields and xing_zheng hold strings, not files. Only UpdateImageApi carries a
     * File, so these fields hold text rather than image data.
     */
    private String zheng_pic;
    private String drive_pic;
    private String fan_pic;
    private String gang_pic;
    private String xing_zheng;// 行驶证
    private String yun_ypic;

    public RenzhengSaveApi setDaili_id(long daili_id) {
        this.daili_id = daili_id;
        return this;
    }

    public RenzhengSaveApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public RenzhengSaveApi setName(String name) {
        this.name = name;
        return this;
    }

    public RenzhengSaveApi setCar_number(String car_number) {
        this.car_number = car_number;
        return this;
    }

    public RenzhengSaveApi setCar_info(String car_info) {
        this.car_info = car_info;
        return this;
    }

    public RenzhengSaveApi setCity(String city) {
        this.city = city;
        return this;
    }

    public RenzhengSaveApi setZheng_pic(String zheng_pic) {
        this.zheng_pic = zheng_pic;
        return this;
    }

    public RenzhengSaveApi setDrive_pic(String drive_pic) {
        this.drive_pic = drive_pic;
        return this;
    }

    public RenzhengSaveApi setFan_pic(String fan_pic) {
        this.fan_pic = fan_pic;
        return this;
    }

    public RenzhengSaveApi setGang_pic(String gang_pic) {
        this.gang_pic = gang_pic;
        return this;
    }

    public RenzhengSaveApi setXing_zheng(String xing_zheng) {
        this.xing_zheng = xing_zheng;
        return this;
    }

    public RenzhengSaveApi setYun_ypic(String yun_ypic) {
        this.yun_ypic = yun_ypic;
        return this;
    }
}
