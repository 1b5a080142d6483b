// Stand-in for ShareSDK's Platform: a share target that checks the content and reports the share to its listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    /** Action code reported for a share. */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** Whether the platform can be shared to; the stand-in's platforms always can. */
    public boolean isValid() {
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shares {@code params} and reports on the main thread: onComplete with the shared fields, or
     * onError when the content its share type needs is missing (a web page needs a url, an image
     * an image url or path).
     */
    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        String missing = null;
        int type = params.getShareType() == 0 ? (TextUtils.isEmpty(params.getUrl()) ? SHARE_TEXT : SHARE_WEBPAGE) : params.getShareType();
        if (type == SHARE_WEBPAGE && TextUtils.isEmpty(params.getUrl())) {
            missing = "url";
        } else if (type == SHARE_IMAGE && TextUtils.isEmpty(params.getImageUrl()) && TextUtils.isEmpty(params.getImagePath())) {
            missing = "image";
        } else if (type == SHARE_TEXT && TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
            missing = "text";
        }
        final String error = missing;
        final HashMap<String, Object> res = new HashMap<>();
        res.put("platform", getName());
        res.put("shareType", type);
        res.put("title", params.getTitle());
        res.put("text", params.getText());
        res.put("url", params.getUrl());
        res.put("imageUrl", params.getImageUrl());
        res.put("imagePath", params.getImagePath());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (error != null) {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("share content lacks " + error));
                } else {
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
