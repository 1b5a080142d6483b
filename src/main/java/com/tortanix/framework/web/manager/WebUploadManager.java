/*
 * Bridges WebView file and image choosing with an image picker and a multipart upload. WebView
 * chooser requests keep their ValueCallback in static fields and start an activity; the activity's
 * result comes back through onImageChooserResult or parseFileChooser. A picked image is either
 * posted on the EventBus as a WebBusItem or compressed and uploaded by asyncUploadImage to the URL
 * held in the shared ChooseImage. setProgressDialog must be called before any upload, since
 * asyncUploadImage shows and cancels that dialog directly.
 */
package com.tortanix.framework.web.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.tortanix.framework.camera.DefaultCallback;
import com.tortanix.framework.camera.EasyImage;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.okhttp.OkNetCore;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.ImageUtil;
import com.tortanix.framework.utils.MessageUtil;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.model.ChooseImage;
import com.tortanix.framework.web.model.WebBusItem;
import com.tortanix.framework.web.model.WebContextItem;
import com.tortanix.framework.web.model.YmtSdkContext;
import com.tortanix.framework.widget.BaseDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class WebUploadManager {
    /**
     * Request code that onShowFileChooser passes to startActivityForResult.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Static, so one pending single-URI callback is shared by every caller; while it is non-null,
     * showImageChooser starts nothing.
     */
    public static ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback from onShowFileChooser, answered and cleared by parseFileChooser.
     */
    public static ValueCallback<Uri[]> uploadMessages;
    private static WebUploadManager instance = null;
    /**
     * The first call creates the instance and later calls return the same one; there is no
     * locking, so calls are expected from one thread.
     */
    public static WebUploadManager getInstance() {
        if(instance == null) {
            instance = new WebUploadManager();
        }

        return instance;
    }
    private BaseDialog progress;
    public void setProgressDialog(BaseDialog dialog) {
        progress = dialog;
    }
    /**
     * Hands the activity result to EasyImage. A picked file is uploaded through asyncUploadImage
     * with no progress text and no JS callback, and picker errors are ignored. Returns true
     * whatever the outcome.
     */
    public boolean onImageChooserResult(final Context context, int requestCode, int resultCode, Intent data) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, (Activity)context, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source) {

            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
                asyncUploadImage(imageFile.getPath());
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source) {
                // On a canceled camera capture, the file EasyImage reports as the last canceled
                // photo is deleted, if there is one.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        return true;
    }

    /**
     * 上传图片
     * @param path 本地图片地址
     * @param msg 上传过程提示消息
     * @param callBack 上传结果回调
     */
    public void uploadImage(String path, String msg, IJsCallBack callBack) {
        asyncUploadImage(path, msg, callBack);
    }

    /**
     * Chooses the route from the shared ChooseImage. In bridge mode, the picked path is posted on
     * the EventBus as a WebBusItem tagged with msgType, and nothing is uploaded here. Otherwise it
     * falls back to the direct-upload overload.
     */
    public void onImageChooserResult(final Context context,final int msgType, int requestCode, int resultCode, Intent data) {
        ChooseImage ci = YmtSdkContext.getInstance().getItem().getChooseImage();
        if(ci != null && ci.isBridge()) {
            EasyImage.handleActivityResult(requestCode, resultCode, data, (Activity)context, new DefaultCallback() {
                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source) {

                }

                @Override
                public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
                    EventBus.getDefault().post(new WebBusItem(msgType, imageFile.getPath()));
                }

                @Override
                public void onCanceled(EasyImage.ImageSource source) {
                    if (source == EasyImage.ImageSource.CAMERA) {
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                        if (photoFile != null) photoFile.delete();
                    }
                }
            });
            // Runs after every bridge result, including a cancel or an error, not only after a
            // successful pick.
            ci.reset();
        } else {
            // Goes through the singleton, which is this same object whenever this instance came
            // from getInstance.
            WebUploadManager.getInstance().onImageChooserResult(context, requestCode, resultCode, data);
        }
    }

    /**
     * A callback still pending from an earlier request is answered with null first, so that
     * request finishes before the new callback replaces it. The WebView's context must be an
     * Activity. If the chooser cannot start, the callback is dropped, a toast is shown, and false
     * is returned.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (uploadMessages != null) {
            uploadMessages.onReceiveValue(null);
            uploadMessages = null;
        }
        uploadMessages = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        Activity act = (Activity) webView.getContext();
        try
        {
            act.startActivityForResult(intent, REQUEST_SELECT_FILE);
        } catch (Exception e) {
            uploadMessages = null;
            Toast.makeText(act, "Cannot open file chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Same as onShowFileChooser.
     */
    public boolean showImagesChooser(WebView webView, ValueCallback<Uri[]> uploadMsgs, WebChromeClient.FileChooserParams fileChooserParams) {
        return onShowFileChooser(webView, uploadMsgs, fileChooserParams);
    }
    /**
     * Older single-URI path. It starts a GET_CONTENT image chooser on the shared activity, with
     * request code 7460, only when no earlier callback is pending; otherwise the request is
     * dropped without a reply.
     */
    public  void showImageChooser(ValueCallback<Uri> uploadMsg) {
        if(uploadMessage == null) {
            uploadMessage = uploadMsg;
            getActivity().startActivityForResult(createImageIntent(),7460);
        }
    }
    /**
     * Takes the activity from the shared YmtSdkItem, not from a WebView, so it must be set there
     * before showImageChooser runs or an upload fails.
     */
    private Activity getActivity() {
        Activity act = YmtSdkContext.getInstance().getItem().getActivity();
        return act;
    }
    /**
     * Turns the chooser result into URIs with WebView's own parser and delivers them once.
     * onShowFileChooser must have stored a callback first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void parseFileChooser(int resultCode,Intent intent){
        uploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode,intent));
        uploadMessages = null;
    }
    /**
     * Returns an empty string when the intent or its data is missing; otherwise getRealPath
     * re-saves the image to a local file.
     */
    private String getChooseFilePath(Intent intent) {
        return (intent == null || intent.getData() == null) ? "" : getRealPath(intent.getData());
    }
    public void asyncUploadImage(String sb) {
        asyncUploadImage(sb,"",null);
    }
    /**
     * Returns without doing anything when path is empty or ChooseImage has no upload URL. The
     * multipart body holds UserId and idCardPic, which is the compressed stream or, when
     * compression gives null, the raw file. On success, the raw response string goes to callBack;
     * on failure, a toast is shown.
     */
    public void asyncUploadImage(String sb,String msg,final IJsCallBack callBack) {
        final String path = sb;
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final ChooseImage ci = YmtSdkContext.getInstance().getItem().getChooseImage();
        if(ci == null || TextUtils.isEmpty(ci.getUrl())) {
            return;
        }

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        File file = new File(path);
        try {
            // Two passes: first from the file path, then again on the resulting stream with 500.
            InputStream is = ImageUtil.compressImage(path);
            is = ImageUtil.compressImage(is,500);
            // Put after both compression calls, so if either throws the map stays empty and the
            // upload is still sent.
            paramsMap.put("UserId", ci.getUserId());
            if(is == null) {
                paramsMap.put("idCardPic", file);
            } else {
                paramsMap.put("idCardPic", is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progress.show();
        // Kept in a field so the progress callback can read it; a second upload started before the
        // first finishes replaces the text for both.
        message = msg;
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("User-Agent", WebContextItem.getInstance().getUserAgent());
        Headers header = OkNetCore.newInstance().getHeader(headerMap);
        OkNetCore.newInstance().upload(ci.getUrl(), header, paramsMap, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The cast expects the callback to deliver the body as a String.
                String resp = (String) data;
                if(callBack != null) {
                    callBack.onCallBack(resp);
                }
                progress.cancel();
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                progress.cancel();
                MessageUtil.shortToast(getActivity(),"上传失败。");
            }

            @Override
            public void onProgress(float fProgress, long total) {
                super.onProgress(fProgress, total);
                // Example: message "Uploading {0}" with fProgress 42.5 shows "Uploading 42.5%".
                if (!TextUtils.isEmpty(message)) {
                    // keep the "{0}" template so every update shows the current progress
                    progress.setText(message.replace("{0}", fProgress + "%"));
                } else {
                    // Without a message, a fixed prefix is followed by the percentage.
                    progress.setText("已处理" + fProgress + "%");
                }

                // Closes the dialog at 100 percent, before onSuccess arrives; onSuccess cancels it
                // again.
                if (fProgress >= 100) {
                    progress.cancel();
                }
            }
        }, null);
    }
    private String message;
    /**
     * Decodes the content URI to a Bitmap, deletes the temp folder under external storage, and
     * saves the bitmap as a JPEG. It then reloads that file through ImageLoader at a size computed
     * from the original width, height and 800, and saves it again. Returns the second path, the
     * first path if a later step throws, or "" if decoding fails.
     */
    private String getRealPath(Uri originalUri) {
        String realPath = "";
        Activity act = YmtSdkContext.getInstance().getItem().getActivity();
        ContentResolver resolver = act.getContentResolver();
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ymt/tmp/";
            File dir = new File(path);
            // Earlier temporary images are removed, so a path returned by a previous call no
            // longer points to a file.
            if (dir.exists()) {
                FileUtil.deleteFile(dir);
            }
            realPath = ImageUtil.saveImage(bitmap, path, System.currentTimeMillis() + ".jpg");
            ImageSize imageSize = ImageUtil.getZoomInSizeUpload(bitmap.getWidth(), bitmap.getHeight(), 800);
            bitmap = ImageLoader.getInstance().loadImageSync("file://" + realPath, imageSize);
            realPath = ImageUtil.saveImage(bitmap, path, System.currentTimeMillis() + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycles whichever bitmap the variable holds last, also after an exception.
            if (bitmap != null) {
                if (!bitmap.isRecycled())
                    bitmap.recycle();
            }
        }
        return realPath;
    }
    /**
     * Opens a system chooser over openable images of any image type.
     */
    private Intent createImageIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        return Intent.createChooser(i, "选择图片");
    }
}
