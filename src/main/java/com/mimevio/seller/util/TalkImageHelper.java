/*
 * Tests whether a chat message string wraps an image URI in [img]…[/img] tags, and computes the
 * upload size for an image. Large images are scaled so that their shorter side equals a limit
 * while the aspect ratio is kept. The result is returned as a small immutable width/height holder.
 */
package com.mimevio.seller.util;

/**
 * 图片消息辅助类
 * 
 */
@Deprecated
public class TalkImageHelper {
    // 图片url内容前缀
    public static final String IMAGE_CONTENT_URI_PREFIX = "[img]";
    // 图片url内容后缀
    public static final String IMAGE_CONTENT_URI_POSTFIX = "[/img]";

    /**
     * 检查图片uri字符创是否符合规定 [img]aaaaaa[/img]
     * 
     * @param uri
     * @return ture 符合
     */
    public static boolean isImageUriBeContent(String uri) {
        boolean bol = false;
        // "[img]x[/img]" returns true. Null, or text that is missing either tag, returns false.
        if (uri != null && uri.startsWith(IMAGE_CONTENT_URI_PREFIX)
                && uri.endsWith(IMAGE_CONTENT_URI_POSTFIX)) {
            bol = true;
        }
        return bol;
    }

    /**
     * 获取缩放后的图片尺寸
     * 
     * 若最短边小于单边的最大像素必保持原缩放比，若大于，则缩放为最短边+单边最大像素
     * 
     * @param width
     *            原图宽
     * @param height
     *            原图高
     * @param sideLen
     *            单边的最大像素
     * @return
     */
    public static ImageSize getZoomInSizeUpload(double width, double height,
            int sideLen) {
        // The image is scaled only when both sides exceed sideLen. For example, 2000x1000 with
        // sideLen 800 gives width 2000*(800/1000)=1600 and height 800. Because width is a double,
        // the ratio uses floating-point division. The final int casts truncate the values.
        if (Math.min(width, height) > sideLen) {
            if (height > width) {
                height = height * (sideLen / width);
                width = sideLen;
            } else {
                width = width * (sideLen / height);
                height = sideLen;
            }
        }
        return new ImageSize((int) width, (int) height);
    }

    /**
     * 图片大小数据类
     * 
     * 
     */
    public static class ImageSize {
        private int mWidth;
        private int mHeight;

        public ImageSize(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }
}
