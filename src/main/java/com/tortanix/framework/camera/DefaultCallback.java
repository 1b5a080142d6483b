package com.tortanix.framework.camera;

import java.io.File;

/**
 * What EasyImage.handleActivityResult reports: the picked image's file, a cancel or an error,
 * with the source the user chose.
 */
public abstract class DefaultCallback {
    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source);

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source);

    public void onCanceled(EasyImage.ImageSource source) {
    }
}
