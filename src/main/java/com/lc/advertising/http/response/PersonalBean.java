/*
 * Holds the personal-centre reply: a status code and message, the member's profile and a count of
 * finished orders. No setter or constructor assigns the fields, so each stays at its default (0 or
 * null) unless it is filled reflectively from the reply.
 */
package com.lc.advertising.http.response;

/**
 * 个人中心：司机信息和完成订单数
 */
public class PersonalBean {
    private int code;
    private String message;
    /**
     * Null when the reply carries no member object, so check it before reading any profile field.
     */
    private MemberBean member;
    private int ordernum;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public static class MemberBean {
        private String nickname;
        private String mobile;
        private String dheadimg;
        private String car_number;
        private String is_renzheng;// 0未认证 1审核中 2已审核 3驳回

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDheadimg() {
            return dheadimg;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getIs_renzheng() {
            return is_renzheng;
        }
    }
}
