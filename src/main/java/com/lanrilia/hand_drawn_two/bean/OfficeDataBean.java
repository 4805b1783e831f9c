/*
 * Holds one entry of a course-list reply, decoded by Gson. A material entry fills the material
 * fields and a scene entry fills the scenes fields; whatever the reply omits stays null or 0.
 */
package com.lanrilia.hand_drawn_two.bean;

/**
 * One course material (or, in a scene list, one scene of the type). materialContent is the video
 * URL; questionLocationState marks the material playing (1) in PlayListActivity.
 */
public class OfficeDataBean {
    /**
     * An int, so an entry without an id parses as 0.
     */
    private int materialId;
    private String materialName;
    private String materialCover;
    private String materialContent;
    /**
     * Click, favourite and learn counts arrive as strings and are kept as text, so no number
     * parsing happens here.
     */
    private String materialClickVolume;
    private String materialFavourite;
    private String materialLearns;
    private String coursewareCover;
    private String scenesCourseware;
    private String scenesName;
    private String scenesAbbreviation;
    private String repoName;
    private String repoAmount;
    /**
     * The only field with a setter, so it is client-side state. It parses as 0 when the reply
     * omits it, and only a value of 1 marks the playing row.
     */
    private int questionLocationState;

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public String getMaterialFavourite() {
        return materialFavourite;
    }

    public String getMaterialLearns() {
        return materialLearns;
    }

    public String getCoursewareCover() {
        return coursewareCover;
    }

    public String getScenesCourseware() {
        return scenesCourseware;
    }

    public String getScenesName() {
        return scenesName;
    }

    public String getScenesAbbreviation() {
        return scenesAbbreviation;
    }

    public String getRepoName() {
        return repoName;
    }

    public String getRepoAmount() {
        return repoAmount;
    }

    public int getQuestionLocationState() {
        return questionLocationState;
    }

    public void setQuestionLocationState(int questionLocationState) {
        this.questionLocationState = questionLocationState;
    }
}
