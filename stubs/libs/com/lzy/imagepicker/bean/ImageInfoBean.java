// Stand-in for lzy imagepicker's ImageInfoBean: one picked image's file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageInfoBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
