// Host stand-in for the device's MediaMetadataRetriever (native media_jni), which this host lacks.
package com.mimevio.stub.host;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Map;

/**
 * Answers for the clip the app names (a file, a {@code file://} or content URI, a URL the stub serves, an
 * open file): its duration, width, height and frames are read from the clip itself ({@link MediaClip}). A
 * source that is no readable clip is refused with IllegalArgumentException, as the device refuses it.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowClipRetriever {

    private MediaClip clip;

    @Implementation
    protected void setDataSource(String path) {
        open(path);
    }

    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        open(uri);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("null uri");
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                setDataSource(fd.getFileDescriptor(), 0, Long.MAX_VALUE);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            open(uri.toString());
        }
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd) {
        setDataSource(fd, 0, Long.MAX_VALUE);
    }

    /** An open file: the clip is the part of it read from offset on. */
    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        try {
            File copy = File.createTempFile("clip", ".mp4");
            copy.deleteOnExit();
            FileChannel in = new FileInputStream(fd).getChannel();
            try (FileChannel out = new FileOutputStream(copy).getChannel()) {
                in.transferTo(offset, Math.min(length, in.size() - offset), out);
            }
            clip = MediaClip.read(copy);
        } catch (IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + e.getMessage(), e);
        }
    }

    private void open(String source) {
        try {
            clip = MediaClip.open(source);
        } catch (IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected String nativeExtractMetadata(int key) {
        if (clip == null) {
            return null;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(clip.millis);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return String.valueOf(clip.width);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return String.valueOf(clip.height);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return "0";
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return "yes";
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT:
                return String.valueOf(clip.frames);
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                return "video/mp4";
            default:
                return null;
        }
    }

    /**
     * Every getFrameAtTime and getScaledFrameAtTime comes here: the clip's own size when width is -1, else
     * scaled, keeping its shape, to fit width x height.
     */
    @Implementation
    protected Bitmap _getFrameAtTime(long timeUs, int option, int width, int height,
            MediaMetadataRetriever.BitmapParams params) {
        if (clip == null) {
            return null;
        }
        Bitmap frame = clip.frame(timeUs);
        if (width > 0 && height > 0) {
            double scale = Math.min(width / (double) frame.getWidth(), height / (double) frame.getHeight());
            frame = Bitmap.createScaledBitmap(frame, Math.max(1, (int) Math.round(frame.getWidth() * scale)),
                    Math.max(1, (int) Math.round(frame.getHeight() * scale)), true);
        }
        return frame;
    }

    @Implementation
    protected void release() {
        clip = null;
    }
}
