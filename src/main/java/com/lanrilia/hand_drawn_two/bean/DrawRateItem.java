package com.lanrilia.hand_drawn_two.bean;

/**
 * One cell of the ratio grid: its label, the ratio sent as "resolution" (e.g. "3:4") and whether
 * it is selected.
 */
public class DrawRateItem {
    private String text;
    private String rate;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
