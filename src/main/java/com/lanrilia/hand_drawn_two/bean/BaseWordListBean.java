package com.lanrilia.hand_drawn_two.bean;

import java.util.List;

/**
 * Reply of the course list calls: the materials (or scenes) of one scene abbreviation.
 */
public class BaseWordListBean {
    private String code;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
