/*
 * Detail response for one message; its nested DmessageBean holds only content, unlike the list
 * item of the same name in MeassageBean, which also has id and title.
 */
package com.lc.advertising.http.response;

/**
 * 单条消息详情
 */
public class MessageBean {
    private int code;
    private String message;
    private DmessageBean dmessage;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DmessageBean getDmessage() {
        return dmessage;
    }

    public static class DmessageBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
