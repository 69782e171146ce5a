/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType).
 * Only the members the app calls exist.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * The gallery shows pictures only.
     */
    public static int ofImage() {
        return 1;
    }
}
