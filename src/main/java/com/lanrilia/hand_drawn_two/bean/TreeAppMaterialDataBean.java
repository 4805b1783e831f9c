/*
 * Groups a list of JsonAllBean materials under one scene's id and name as a Serializable holder.
 * The list is stored and returned as given, never copied, so changes to it show through every
 * reference. Serializing the bean also requires the stored list to be a serializable
 * implementation.
 */
package com.lanrilia.hand_drawn_two.bean;

import java.io.Serializable;
import java.util.List;

public class TreeAppMaterialDataBean implements Serializable {
    private int scenesId;
    private String scenesName;
    private List<JsonAllBean> list;

    public TreeAppMaterialDataBean() {
    }

    public TreeAppMaterialDataBean(int scenesId, String scenesName, List<JsonAllBean> list) {
        this.scenesId = scenesId;
        this.scenesName = scenesName;
        this.list = list;
    }



    public int getScenesId() {
        return scenesId;
    }

    public void setScenesId(int scenesId) {
        this.scenesId = scenesId;
    }

    public String getScenesName() {
        return scenesName;
    }

    public void setScenesName(String scenesName) {
        this.scenesName = scenesName;
    }



    public List<JsonAllBean> getList() {
        return list;
    }

    public void setList(List<JsonAllBean> list) {
        this.list = list;
    }
}
