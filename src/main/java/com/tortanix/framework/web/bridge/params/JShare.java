/*
 * Share request fields: text, an image by URL or Base64, a link, per-channel strings, hidden
 * entries, theme and style.
 */
package com.tortanix.framework.web.bridge.params;

import java.util.List;

public class JShare {
    public String type;
    public String title;
    public String content;
    public String imgUrl;
    public String imageBase64;
    public String linkUrl;
    public int visible;
    public String moment;
    public String sina;
    public List<String> hide;
    public int theme;
    public int style;
    /**
     * Only the value 1 counts as visible; 0 or any other value gives false.
     */
    public boolean getVisible() {
        return visible == 1;
    }
}
