package com.tortanix.framework.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image from the gallery or take one with the camera. openChooser starts
 * the choice; the activity hands its result to handleActivityResult, which saves the image as a
 * file in the configured folder and reports it to the callback.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public static final int REQ_SOURCE_CHOOSER = 0x3c21;

    private static final String PREFS = "easyimage";
    private static final String KEY_FOLDER = "folder_name";
    private static final String KEY_APP_DIR = "in_app_dir";
    private static final String KEY_COPY_PUBLIC = "copy_public";

    /**
     * Where picked images are kept, stored for the app.
     */
    public static class Configuration {
        private final SharedPreferences prefs;

        Configuration(Context context) {
            prefs = prefs(context);
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs.edit().putString(KEY_FOLDER, folderName).apply();
            return this;
        }

        /**
         * Keeps images in the app's own external files directory.
         */
        public Configuration saveInAppExternalFilesDir() {
            prefs.edit().putBoolean(KEY_APP_DIR, true).apply();
            return this;
        }

        public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
            prefs.edit().putBoolean(KEY_COPY_PUBLIC, copy).apply();
            return this;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void clearConfiguration(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static File folder(Context context) {
        SharedPreferences p = prefs(context);
        String name = p.getString(KEY_FOLDER, "EasyImage");
        File base = p.getBoolean(KEY_APP_DIR, false) ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : context.getCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Offers the gallery and the camera under title.
     */
    public static void openChooser(Activity activity, String title) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        activity.startActivityForResult(chooser, REQ_SOURCE_CHOOSER);
    }

    /**
     * Serves a result of openChooser (other request codes are ignored): a picked uri is copied to
     * a file, a camera picture (returned as bitmap) is saved to one.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
            DefaultCallback callback) {
        if (requestCode != REQ_SOURCE_CHOOSER) {
            return;
        }
        boolean fromCamera = data == null || data.getData() == null;
        ImageSource source = fromCamera ? ImageSource.CAMERA : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        try {
            File file = new File(folder(activity), System.currentTimeMillis() + ".jpg");
            if (!fromCamera) {
                copy(activity, data.getData(), file);
            } else {
                Object extra = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                if (!(extra instanceof Bitmap)) {
                    throw new IllegalStateException("no picture returned");
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 95, out);
                } finally {
                    out.close();
                }
            }
            callback.onImagePicked(file, source);
        } catch (Exception e) {
            callback.onImagePickerError(e, source);
        }
    }

    private static void copy(Context context, Uri uri, File target) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IllegalStateException("cannot open " + uri);
        }
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (Exception e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * The file a canceled camera capture left behind. A camera picture is written only once it is
     * taken, so a cancel leaves none: always null.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
