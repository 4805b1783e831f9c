package com.lanrilia.hand_drawn_two.bean;

/**
 * Reply of the drawing submit and resubmit calls: code "200" or a message such as "余额不足".
 */
public class DataStrBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
