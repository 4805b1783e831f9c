package com.lanrilia.hand_drawn_two.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of materials. Serializable: VideoActivity receives it as the "video" Intent extra.
 */
public class BaseBean implements Serializable {
    private List<JsonAllBean> data;

    public List<JsonAllBean> getData() {
        return data;
    }

    public void setData(List<JsonAllBean> data) {
        this.data = data;
    }
}
