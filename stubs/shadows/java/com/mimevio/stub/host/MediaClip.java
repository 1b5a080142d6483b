// What the device's media framework reads from a video clip (MP4/3GP): its length, picture size and frames, read with jcodec.
package com.mimevio.stub.host;

import android.graphics.Bitmap;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A clip named by a file path, a {@code file://} URI or an http(s) URL (fetched once, through the JVM's
 * proxy settings, so a URL the stub serves is read from the stub). Opening fails with an IOException
 * when the source is missing or is no clip with a video track.
 */
final class MediaClip {

    final File file;
    final long millis;
    final int width;
    final int height;
    final int frames;

    private MediaClip(File file, long millis, int width, int height, int frames) {
        this.file = file;
        this.millis = millis;
        this.width = width;
        this.height = height;
        this.frames = frames;
    }

    static MediaClip open(String source) throws IOException {
        if (source == null) {
            throw new FileNotFoundException("no clip");
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return read(fetch(source));
        }
        return read(new File(source.startsWith("file://") ? android.net.Uri.parse(source).getPath() : source));
    }

    /** The clip of a local file. */
    static MediaClip read(File file) throws IOException {
        if (!file.isFile() || file.length() == 0) {
            throw new FileNotFoundException("no clip at " + file);
        }
        try (SeekableByteChannel in = NIOUtils.readableChannel(file)) {
            DemuxerTrack track = MP4Demuxer.createMP4Demuxer(in).getVideoTrack();
            DemuxerTrackMeta meta = track == null ? null : track.getMeta();
            if (meta == null || meta.getVideoCodecMeta() == null) {
                throw new IOException("no video track in " + file);
            }
            Size size = meta.getVideoCodecMeta().getSize();
            return new MediaClip(file, Math.round(meta.getTotalDuration() * 1000), size.getWidth(), size.getHeight(),
                    meta.getTotalFrames());
        } catch (RuntimeException e) {
            throw new IOException("not a clip: " + file, e);
        }
    }

    /**
     * The frame shown at this time (microseconds; negative is the first frame), as an ARGB bitmap of the
     * clip's size; a plain black frame of that size when the clip's codec can't be decoded here.
     */
    Bitmap frame(long timeUs) {
        double second = timeUs < 0 ? 0 : Math.min(timeUs / 1e6, Math.max(0, millis / 1000.0 - 0.001));
        try (SeekableByteChannel in = NIOUtils.readableChannel(file)) {
            Picture picture = FrameGrab.createFrameGrab(in).seekToSecondPrecise(second).getNativeFrame();
            if (picture != null) {
                return bitmap(picture);
            }
        } catch (Exception | LinkageError e) {
            // not decodable here: a plain frame below
        }
        Bitmap plain = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        plain.eraseColor(0xFF000000);
        return plain;
    }

    /** The picture's visible part, turned to RGB. */
    private static Bitmap bitmap(Picture picture) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        int w = picture.getCroppedWidth();
        int h = picture.getCroppedHeight();
        byte[] data = rgb.getPlaneData(0);
        int[] colors = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = ((y + picture.getStartY()) * picture.getWidth() + x + picture.getStartX()) * 3;
                colors[y * w + x] = 0xFF000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
            }
        }
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The bytes a URL serves, in a file of their own. */
    private static File fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (c.getResponseCode() != 200) {
                throw new FileNotFoundException(url + ": HTTP " + c.getResponseCode());
            }
            File copy = File.createTempFile("clip", ".mp4");
            copy.deleteOnExit();
            try (InputStream in = c.getInputStream()) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return copy;
        } finally {
            c.disconnect();
        }
    }
}
