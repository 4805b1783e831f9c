package com.lanrilia.hand_drawn_two.bean;

/**
 * A collected material; the collect list shows its cover from path.
 */
public class BaseTextCollectBean {
    private String path;

    public String getPath() {
        return path;
    }
}
