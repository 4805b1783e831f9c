/*
 * A Serializable bean holding the fields of one material entry, including plan, price, scene, file
 * and display data, with a getter and setter for each. It has two one-argument constructors, each
 * setting a single field and leaving the rest at null or 0. There is no no-argument constructor,
 * so every instance starts from one of these two. The banner and episode adapters read its name,
 * cover and click volume for display.
 */
package com.lanrilia.hand_drawn_two.bean;

import java.io.Serializable;

public class JsonAllBean implements Serializable {
    private int planId;
    private int materialId;
    private String materialName;
    private String payBody;
    /**
     * Both prices are kept as text, and nothing here parses or checks them as numbers.
     */
    private String proposedPrice;
    private String actualPrice;
    private int scenesId;
    private String scenesName;
    private String scenesAbbreviation;
    private String appCode;
    private String materialType;
    /**
     * A long, so sizes beyond the int range fit.
     */
    private long materialSize;
    private String materialMd5;
    private String materialDescription;
    private String materialContent;
    private String materialCover;
    /**
     * Kept as text; the banner adapters concatenate it with a suffix, so a null value would show
     * as "null" followed by the suffix.
     */
    private String materialClickVolume;
    private String title;
    private String planDescription;
    private String content;
    /**
     * Defaults to 0 when never set.
     */
    private int parentId;

    private int sortNum;
    private String materialPreview;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Chosen for int arguments: new JsonAllBean(5) sets sortNum to 5 and leaves materialPreview
     * null.
     */
    public JsonAllBean(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Chosen for String arguments, including a bare null, since an int parameter cannot take null.
     */
    public JsonAllBean(String materialPreview) {
        this.materialPreview = materialPreview;
    }

    public String getMaterialPreview() {
        return materialPreview;
    }

    public void setMaterialPreview(String materialPreview) {
        this.materialPreview = materialPreview;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public String getScenesAbbreviation() {
        return scenesAbbreviation;
    }

    public void setScenesAbbreviation(String scenesAbbreviation) {
        this.scenesAbbreviation = scenesAbbreviation;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    /**
     * The banner adapters pass this value straight to Glide as the image source.
     */
    public String getMaterialCover() {
        return materialCover;
    }

    public void setMaterialCover(String materialCover) {
        this.materialCover = materialCover;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public void setMaterialClickVolume(String materialClickVolume) {
        this.materialClickVolume = materialClickVolume;
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public void setProposedPrice(String proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }


}
