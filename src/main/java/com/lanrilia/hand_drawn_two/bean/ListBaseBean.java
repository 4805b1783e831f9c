package com.lanrilia.hand_drawn_two.bean;

import java.util.List;

/**
 * Reply of getAppMemberPlan: the VIP plans (planId, title, payBody, prices, planDescription).
 */
public class ListBaseBean {
    private String code;
    private String msg;
    private List<JsonAllBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<JsonAllBean> getData() {
        return data;
    }
}
