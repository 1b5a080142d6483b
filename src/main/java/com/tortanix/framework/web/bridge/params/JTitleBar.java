package com.tortanix.framework.web.bridge.params;

import java.util.List;

/**
 * A page's title bar: whether it shows (visible 1), its theme (0 default, 1 transparent over the
 * page), title, window type and the icons it offers. An icon shows only when given with
 * visible 1.
 */
public class JTitleBar {

    /**
     * An icon of the bar: shown when visible is 1; onClick is script run in the page; title
     * replaces the item's text when set.
     */
    public static class IconEntity {
        public int visible;
        public String title;
        public String onClick;

        public boolean getVisible() {
            return visible == 1;
        }
    }

    /**
     * The back icon.
     */
    public static class BackIconEntity extends IconEntity {
    }

    public int visible = 1;
    public int theme;
    public String title;
    public int winType;
    public BackIconEntity backIcon;
    public IconEntity homeIcon;
    public IconEntity msgIcon;
    public IconEntity ygjIcon;
    public IconEntity reportIcon;
    public IconEntity editIcon;
    public JShare shareIcon;
    public List<Object> moreIcon;

    public boolean getVisible() {
        return visible == 1;
    }

    private static boolean shows(IconEntity icon) {
        return icon != null && icon.getVisible();
    }

    public boolean getHomeIcon() {
        return shows(homeIcon);
    }

    public boolean getMsgIcon() {
        return shows(msgIcon);
    }

    public boolean getYgjIcon() {
        return shows(ygjIcon);
    }

    public boolean getReportIcon() {
        return shows(reportIcon);
    }

    public boolean getEditIcon() {
        return shows(editIcon);
    }

    public boolean getShareIcon() {
        return shareIcon != null && shareIcon.getVisible();
    }
}
