package com.welvobex.kit.receiver;

import java.io.Serializable;

/**
 * One cell of the float ball menu. Serializable, since the list travels in the broadcast.
 */
public class AssistantTouchData implements Serializable {

    private String title;
    private String anchor;
    private int imageResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
