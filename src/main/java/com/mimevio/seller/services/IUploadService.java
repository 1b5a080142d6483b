/*
 * Declares an upload service, managed as an IService, whose two doUpload overloads send form
 * parameters with either one bitmap or a list of bitmaps to an action URL. Results come back
 * through a single-result listener or a multi-result listener.
 */
package com.mimevio.seller.services;

import android.graphics.Bitmap;

import com.tortanix.framework.service.IService;

import java.util.List;
import java.util.Map;

public interface IUploadService extends IService {

    public void doUpload(String actionUrl, Map<String, String> params, Bitmap bitmap, OnSingleListener onSingleListener);

    public void doUpload(String actionUrl, Map<String, String> params, List<Bitmap> bitmaps, onMultipleListener onMultipleListener);

    interface onMultipleListener{
        public void onSuccess(List<String> urls);
        public void onFailure(List<Bitmap> bitmaps, List<String> urls);
        public void onHasRunning(boolean hintsWhenRunning);
    }

    interface OnSingleListener {
        public void onCompleted(String result);
    }

}
