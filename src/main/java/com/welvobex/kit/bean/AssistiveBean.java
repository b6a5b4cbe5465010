/*
 * Serializable holder of two int ids, one for an image and one for a title, each read and written
 * through plain getters and setters.
 */
package com.welvobex.kit.bean;

import java.io.Serializable;

public class AssistiveBean implements Serializable{

    private int image_id;
    private int title_id;

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public int getTitle_id() {
        return title_id;
    }

    public void setTitle_id(int title_id) {
        this.title_id = title_id;
    }
}
