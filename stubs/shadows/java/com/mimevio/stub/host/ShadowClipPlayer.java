// Host stand-in for the device's MediaPlayer (native media_jni): Robolectric's simulated player, told each clip's length by the clip itself.
package com.mimevio.stub.host;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's player plays (prepares, starts, seeks, completes) only the sources it was told about.
 * This one reads the clip the app names, a file, a {@code file://} URI or a URL the stub serves
 * ({@link MediaClip}), and plays it for its own duration; a source that is no readable clip fails in
 * setDataSource with IOException, which the app's players report as a playback error.
 */
@Implements(MediaPlayer.class)
public class ShadowClipPlayer extends ShadowMediaPlayer {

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

    /** Tells the simulated player the clip's duration, or that the source can't be played. */
    private static void know(DataSource source, String clip) {
        if (getMediaInfo(source) != null) {
            return;
        }
        try {
            addMediaInfo(source, new MediaInfo((int) MediaClip.open(clip).millis, 0));
        } catch (IOException e) {
            addException(source, e);
        }
    }
}
