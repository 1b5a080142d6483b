// Stand-in for Aliyun crop SDK's AliyunCropCreator: its cropper does no transcoding and writes the video it was given to the output path.
package com.aliyun.crop;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunCropCreator {

    /** Error reported when the input cannot be read or the output cannot be written. */
    static final int ERROR_IO = -20003;

    public static AliyunICrop getCropInstance(Context context) {
        return new CopyCrop();
    }

    private static class CopyCrop implements AliyunICrop {
        private CropCallback callback;
        private CropParam param;
        private volatile boolean cancelled;

        public void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        public void setCropParam(CropParam param) {
            this.param = param;
        }

        public int startCrop() {
            if (param == null || param.getVideoPath() == null || param.getOutputPath() == null) {
                return -1;
            }
            cancelled = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    copy();
                }
            }, "crop").start();
            return 0;
        }

        private void copy() {
            File in = new File(param.getVideoPath());
            File out = new File(param.getOutputPath());
            long total = Math.max(1, in.length());
            long done = 0;
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[256 * 1024];
                int n;
                while ((n = is.read(buf)) > 0) {
                    if (cancelled) {
                        break;
                    }
                    os.write(buf, 0, n);
                    done += n;
                    if (callback != null) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(ERROR_IO);
                }
                return;
            }
            if (cancelled) {
                out.delete();
                if (callback != null) {
                    callback.onCancelComplete();
                }
            } else if (callback != null) {
                callback.onComplete(out.length());
            }
        }

        public long getVideoDuration(String path) throws Exception {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(path);
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return d == null ? 0 : Long.parseLong(d);
            } finally {
                r.release();
            }
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
