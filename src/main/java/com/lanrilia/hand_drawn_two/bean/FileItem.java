/*
 * Describes one gallery file. Only the path has a getter, and compareTo sets the order whenever a
 * list of these is sorted.
 */
package com.lanrilia.hand_drawn_two.bean;

/**
 * A gallery file found by FileCardFragment. Sorting puts the most recently modified first.
 */
public class FileItem implements Comparable<FileItem> {
    private String name;
    private boolean file;
    private String path;
    private long fileSize;
    private long lastModifyTime;
    private int duration;
    private boolean data;
    private boolean checked;

    public void setName(String name) {
        this.name = name;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(FileItem other) {
        // The arguments are swapped to sort in descending order. With this item at 1000 ms and
        // other at 2000 ms, Long.compare(2000, 1000) returns 1, so the newer file sorts first.
        // Long.compare also avoids the overflow a subtraction cast to int could produce.
        return Long.compare(other.lastModifyTime, lastModifyTime);
    }
}
