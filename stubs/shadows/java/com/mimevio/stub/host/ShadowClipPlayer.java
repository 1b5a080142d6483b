// Host stand-in for the device's MediaPlayer (native media_jni): Robolectric's simulated player, told each clip's length and size by the clip itself.
package com.mimevio.stub.host;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's player plays (prepares, starts, seeks, completes) only the sources it was told about.
 * This one reads the clip the app names, a file path, a {@code file://} URI or a URL the stub serves
 * ({@link MediaClip}), and plays it for its own duration; once prepared it reports the clip's width and
 * height (and tells the size listener). A missing or empty local file is refused in setDataSource with
 * FileNotFoundException, as a device refuses it; any other source that is no readable clip fails when
 * preparing: prepare() throws IOException, prepareAsync() calls the error listener (MEDIA_ERROR_UNKNOWN,
 * MEDIA_ERROR_SYSTEM).
 */
@Implements(MediaPlayer.class)
public class ShadowClipPlayer extends ShadowMediaPlayer {

    /** The clip of the source set, null when the source is no clip. */
    private MediaClip clip;
    private int width;
    private int height;
    private MediaPlayer.OnVideoSizeChangedListener sizeListener;

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        know(DataSource.toDataSource(path), path);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(String uri, Map<String, String> headers) throws IOException {
        know(DataSource.toDataSource(uri, headers), uri);
        super.setDataSource(uri, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) throws IOException {
        know(DataSource.toDataSource(context, uri), uri == null ? null : uri.toString());
        super.setDataSource(context, uri);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        know(DataSource.toDataSource(context, uri, headers), uri == null ? null : uri.toString());
        super.setDataSource(context, uri, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
            throws IOException {
        know(DataSource.toDataSource(context, uri, headers, cookies), uri == null ? null : uri.toString());
        super.setDataSource(context, uri, headers, cookies);
    }

    @Implementation
    protected void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    @Implementation
    @Override
    protected void prepare() {
        if (clip == null && getState() == State.INITIALIZED) {
            setState(State.ERROR);
            throw ShadowClipPlayer.<RuntimeException>sneaky(new IOException("Prepare failed.: status=0x1"));
        }
        super.prepare();
        sized(clip);
        postEvent((mp, shadow) -> tellSize(mp));
    }

    @Implementation
    @Override
    protected void prepareAsync() {
        super.prepareAsync();
        MediaClip prepared = clip;
        postEvent((mp, shadow) -> {
            if (prepared == null) {
                invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_SYSTEM);
                return;
            }
            sized(prepared);
            tellSize(mp);
            invokePreparedListener();
        });
    }

    @Implementation
    @Override
    protected int getVideoWidth() {
        return width;
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
        return height;
    }

    private void sized(MediaClip prepared) {
        width = prepared == null ? 0 : prepared.width;
        height = prepared == null ? 0 : prepared.height;
    }

    private void tellSize(MediaPlayer mp) {
        if (sizeListener != null) {
            sizeListener.onVideoSizeChanged(mp, width, height);
        }
    }

    /**
     * Tells the simulated player the clip's duration; it never prepares on its own (preparation delay -1),
     * prepare and prepareAsync above do. A missing or empty local file is refused here.
     */
    private void know(DataSource source, String name) throws IOException {
        sized(null);
        try {
            clip = MediaClip.open(name);
        } catch (FileNotFoundException e) {
            if (name == null || !name.startsWith("http://") && !name.startsWith("https://")) {
                throw e;
            }
            clip = null;
        } catch (IOException e) {
            clip = null;
        }
        addMediaInfo(source, new MediaInfo(clip == null ? 0 : (int) clip.millis, -1));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> RuntimeException sneaky(Exception e) throws E {
        throw (E) e;
    }
}
