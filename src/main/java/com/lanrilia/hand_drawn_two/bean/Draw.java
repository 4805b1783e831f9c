/*
 * Carries one drawing task, filled by Gson from a task-list reply and passed between screens as a
 * Parcelable.
 */
package com.lanrilia.hand_drawn_two.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One drawing task. taskParamInput is a JSON string array [prompt, style, resolution]; taskStatus
 * 0-2 in progress, 3 done (imageUrl set), 4 retrying, -1/5/6 failed. Parcelable: it travels to
 * WorkDetailActivity as "KEY_DRAW_DATA".
 */
public class Draw implements Parcelable {
    private String taskCode;
    private int taskStatus;
    private String imageUrl;
    private String taskParamInput;

    public Draw() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, int, string,
     * string. Reordering either side shifts every later value onto the wrong field.
     */
    protected Draw(Parcel in) {
        taskCode = in.readString();
        taskStatus = in.readInt();
        imageUrl = in.readString();
        taskParamInput = in.readString();
    }

    /**
     * Lets Android rebuild Draw objects, and arrays of them, from a Parcel when the extra is read
     * back.
     */
    public static final Creator<Draw> CREATOR = new Creator<Draw>() {
        @Override
        public Draw createFromParcel(Parcel in) {
            return new Draw(in);
        }

        @Override
        public Draw[] newArray(int size) {
            return new Draw[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskCode);
        dest.writeInt(taskStatus);
        dest.writeString(imageUrl);
        dest.writeString(taskParamInput);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * The only setter, so taskStatus is the one field that can change after parsing.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTaskParamInput() {
        return taskParamInput;
    }
}
