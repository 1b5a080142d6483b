// Host stand-in for the device's media store (Android's MediaStore provider, authority "media"), which this host lacks.
package com.mimevio.stub.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The device's package manager answers the media store's authority with {@link Pictures}, so every
 * MediaStore call of every run reaches it; all else is Robolectric's own package manager. Robolectric
 * would otherwise register its own media store (FakeMediaProvider, empty until the app inserts) under that
 * authority first: surefire's argLine turns it off (-Drobolectric.installFakeMediaProvider=false).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class ShadowMediaStore extends ShadowApplicationPackageManager {

    /** The system property naming the folder whose pictures and videos the device's media library holds. */
    public static final String PROPERTY = "stub.media.dir";

    @Implementation
    @Override
    protected ProviderInfo resolveContentProvider(String name, int flags) {
        if (!MediaStore.AUTHORITY.equals(name)) {
            return super.resolveContentProvider(name, flags);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.name = Pictures.class.getName();
        info.packageName = "com.android.providers.media";
        info.exported = true;
        // The media store is an app of its own, not this one.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = Process.myUid() + 1;
        return info;
    }

    /**
     * The pictures (files BitmapFactory can read) and videos (clips {@link MediaClip} can read) of the
     * folder named by {@link #PROPERTY}, each with its size, type and dimensions (a video also with its
     * length) and its file's time as the time it was added. An image or video query runs as SQL over
     * them, so the callers' selections, sort orders and page limits hold; without a sort order the newest
     * come first. Other media (audio) are none.
     */
    public static final class Pictures extends ContentProvider {
        private static final String[] COLUMNS = {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION};
        private static final String[] VIDEO_COLUMNS = {
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " _size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
                    + " orientation INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " _size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, duration INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean images = uri.getPathSegments().contains("images");
            if (!images && !uri.getPathSegments().contains("video")) {
                return new MatrixCursor(projection == null ? new String[0] : projection);
            }
            String table = images ? "images" : "video";
            db.delete(table, null, null);
            for (File file : files()) {
                ContentValues row = images ? pictureRow(file) : videoRow(file);
                if (row == null) {
                    continue;
                }
                String name = file.getName();
                long seconds = file.lastModified() / 1000;
                row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                row.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                row.put(MediaStore.MediaColumns.SIZE, file.length());
                row.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
                row.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
                row.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
                row.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(file.getParent().toLowerCase().hashCode()));
                row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
                db.insert(table, null, row);
            }
            try (Cursor rows = db.query(table, projection == null ? (images ? COLUMNS : VIDEO_COLUMNS) : projection,
                    selection, args, null, null, sortOrder == null ? MediaStore.MediaColumns.DATE_ADDED + " DESC" : sortOrder)) {
                MatrixCursor copy = new MatrixCursor(rows.getColumnNames(), rows.getCount());
                while (rows.moveToNext()) {
                    Object[] row = new Object[rows.getColumnCount()];
                    for (int c = 0; c < row.length; c++) {
                        switch (rows.getType(c)) {
                            case Cursor.FIELD_TYPE_NULL:
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                row[c] = rows.getLong(c);
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                row[c] = rows.getDouble(c);
                                break;
                            default:
                                row[c] = rows.getString(c);
                        }
                    }
                    copy.addRow(row);
                }
                return copy;
            }
        }

        /** A picture's own columns (type, dimensions), or null when the file is no picture. */
        private static ContentValues pictureRow(File file) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outWidth <= 0) {
                return null;
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.MIME_TYPE, bounds.outMimeType);
            row.put(MediaStore.Images.Media.WIDTH, bounds.outWidth);
            row.put(MediaStore.Images.Media.HEIGHT, bounds.outHeight);
            row.put(MediaStore.Images.Media.ORIENTATION, 0);
            return row;
        }

        /** A video's own columns (length, dimensions), read from the clip, or null when the file is no clip. */
        private static ContentValues videoRow(File file) {
            MediaClip clip;
            try {
                clip = MediaClip.read(file);
            } catch (IOException e) {
                return null;
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.MIME_TYPE, file.getName().toLowerCase().endsWith(".3gp") ? "video/3gpp" : "video/mp4");
            row.put(MediaStore.Video.Media.WIDTH, clip.width);
            row.put(MediaStore.Video.Media.HEIGHT, clip.height);
            row.put(MediaStore.Video.Media.DURATION, clip.millis);
            return row;
        }

        /** The folder's files, oldest first (so the newest has the highest id). */
        private static List<File> files() {
            String dir = System.getProperty(PROPERTY);
            File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
            List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
            list.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
            return list;
        }

        /** The files scanned in (MediaStore.scanFile), each under the id one more than its index. */
        private final List<String> scanned = new ArrayList<>();

        /**
         * MediaStore.scanFile (which the platform runs on a camera intent's file:// output) calls "scan_file"
         * with the file's path; the answer carries the store's own Uri for that file.
         */
        @Override
        public synchronized Bundle call(String method, String arg, Bundle extras) {
            if (!MediaStore.SCAN_FILE_CALL.equals(method) || arg == null) {
                return null;
            }
            if (!scanned.contains(arg)) {
                scanned.add(arg);
            }
            Bundle answer = new Bundle();
            answer.putParcelable(Intent.EXTRA_STREAM,
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL, scanned.indexOf(arg) + 1));
            return answer;
        }

        /** A scanned file's Uri opens that file, so what a camera writes to the Uri lands in it. */
        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<String> path = uri.getPathSegments();
            int id = path.size() == 3 && "file".equals(path.get(1)) && path.get(2).matches("\\d{1,9}") ? Integer.parseInt(path.get(2)) : 0;
            if (id < 1 || id > scanned.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(scanned.get(id - 1)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPathSegments().contains("images") ? "vnd.android.cursor.dir/image" : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
