package com.lanrilia.hand_drawn_two.bean;

/**
 * One cell of the style grid: name, the id sent as "style", its icon resource and whether it is
 * selected.
 */
public class DrawStyleItem {
    private String styleName;
    private String styleId;
    private int styleIcon;
    private boolean select;

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public int getStyleIcon() {
        return styleIcon;
    }

    public void setStyleIcon(int styleIcon) {
        this.styleIcon = styleIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
