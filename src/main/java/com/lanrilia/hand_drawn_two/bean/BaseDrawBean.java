package com.lanrilia.hand_drawn_two.bean;

import java.util.List;

/**
 * One page of the user's drawing tasks, newest first.
 */
public class BaseDrawBean {
    private String code;
    private String msg;
    private List<Draw> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Draw> getData() {
        return data;
    }
}
