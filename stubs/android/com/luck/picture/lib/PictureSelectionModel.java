/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel).
 * Only the members the app calls exist: maxSelectNum and forResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * The gallery request being built by PictureSelector.create(activity).openGallery(type).
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private int maxSelectNum;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * At most this many pictures are returned by obtainMultipleResult (the system picker itself
     * cannot be limited; extra ones are dropped). 1 asks the picker for a single picture.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens the system picture picker; the answer arrives in the activity's onActivityResult with
     * this request code (resultCode RESULT_OK), to be read with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        PictureSelector.setPendingMaxSelectNum(maxSelectNum);
        activity.startActivityForResult(intent, requestCode);
    }
}
