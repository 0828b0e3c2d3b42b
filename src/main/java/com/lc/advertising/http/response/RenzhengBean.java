/*
 * Verification reply with a status, the driver's submitted documents in ListBean and the agent
 * list as DaiLi entries. No setters exist, so the fields are filled from outside, and absent
 * values read as null or 0.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 认证资料（未提交时 list 为 null）和代理商列表
 */
public class RenzhengBean {
    private int code;
    private String message;
    private ListBean list;
    /**
     * May be null or empty; a caller that shows a choice of agents must handle both cases.
     */
    private List<DaiLi> daili;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ListBean getList() {
        return list;
    }

    public List<DaiLi> getDaili() {
        return daili;
    }

    public static class ListBean {
        private String is_renzheng;
        /**
         * A long like DaiLi.id, so the stored agent can be matched against the daili list by
         * comparing ids; an absent value reads as 0.
         */
        private long daili_id;
        private String name;
        private String car_number;
        private String car_info;
        private String city;
        private String zheng_pic;
        private String fan_pic;
        private String drive_pic;
        private String xing_zheng;// 行驶证
        private String gang_pic;
        private String yun_ypic;

        public String getIs_renzheng() {
            return is_renzheng;
        }

        public long getDaili_id() {
            return daili_id;
        }

        public String getName() {
            return name;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getCar_info() {
            return car_info;
        }

        public String getCity() {
            return city;
        }

        public String getZheng_pic() {
            return zheng_pic;
        }

        public String getFan_pic() {
            return fan_pic;
        }

        public String getDrive_pic() {
            return drive_pic;
        }

        public String getXing_zheng() {
            return xing_zheng;
        }

        public String getGang_pic() {
            return gang_pic;
        }

        public String getYun_ypic() {
            return yun_ypic;
        }
    }

    /**
     * 代理商
     */
    public static class DaiLi {
        private long id;
        private String nickname;

        /**
         * Unlike the other beans, DaiLi has a public constructor, so entries can also be built in
         * code and not only read from a reply.
         */
        public DaiLi(long id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
