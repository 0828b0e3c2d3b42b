/*
 * Response holding a code, a message and the user's bank cards. Each card has read-only server
 * fields plus two client-side flags with setters, which a list can toggle per card without a new
 * request.
 */
package com.lc.advertising.http.response;

import java.util.List;

/**
 * 银行卡列表
 */
public class CardListBean {
    private int code;
    private String message;
    private List<BankBean> bank;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    public static class BankBean {
        private int id;
        private String cardname;
        private String cardnum;// 掩码后的卡号
        private String ycardnum;// 完整卡号
        private String card_people;
        private String mobile;
        // 本地标记：提现选中、删除选中
        private boolean grop;
        private boolean delete;

        public int getId() {
            return id;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardnum() {
            return cardnum;
        }

        public String getYcardnum() {
            return ycardnum;
        }

        public String getCard_people() {
            return card_people;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isGrop() {
            return grop;
        }

        /**
         * setGrop and setDelete are the only setters in the class, so the server fields stay as
         * parsed.
         */
        public void setGrop(boolean grop) {
            this.grop = grop;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }
}
