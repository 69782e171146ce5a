/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia).
 * Only the members the app calls exist. The stand-in neither compresses nor crops, so
 * isCompressed() and isCut() are always false (their paths null) and getPath() is the file to use.
 */
package com.luck.picture.lib.entity;

/**
 * One picture: getPath() is a file path (for picked pictures, a copy in the app's cache directory)
 * or, for previews, whatever path or URL was set.
 */
public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
