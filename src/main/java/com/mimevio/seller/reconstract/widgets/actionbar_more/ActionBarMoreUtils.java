/*
 * Builds the ordered list of more-menu items for each kind of screen. Every method returns a new
 * ArrayList, so callers may change it without affecting others. getWebList derives the list from a
 * web page's title bar settings, keeping a fixed order whichever flags are set.
 */
package com.mimevio.seller.reconstract.widgets.actionbar_more;

import com.tortanix.framework.web.bridge.params.JTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActionBarMoreUtils {

    /**
     * Gives MSG then YGJ, the same items as getCommunityList.
     */
    public static List<ABItemSourceEnum> getChannelList() {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        channelItemList.add(ABItemSourceEnum.MSG);
        channelItemList.add(ABItemSourceEnum.YGJ);
        return channelItemList;
    }

    /**
     * Gives MSG, HOME, SHARE; getTopicCombineList adds YGJ before SHARE.
     */
    public static List<ABItemSourceEnum> getLiveDetailItemList() {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        channelItemList.add(ABItemSourceEnum.MSG);
        channelItemList.add(ABItemSourceEnum.HOME);
        channelItemList.add(ABItemSourceEnum.SHARE);
        return channelItemList;
    }

    public static List<ABItemSourceEnum> getTopicCombineList() {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        channelItemList.add(ABItemSourceEnum.MSG);
        channelItemList.add(ABItemSourceEnum.HOME);
        channelItemList.add(ABItemSourceEnum.YGJ);
        channelItemList.add(ABItemSourceEnum.SHARE);
        return channelItemList;
    }

    /**
     * Swaps SHARE for SEARCH compared with the live detail list.
     */
    public static List<ABItemSourceEnum> getCategoryList() {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        channelItemList.add(ABItemSourceEnum.MSG);
        channelItemList.add(ABItemSourceEnum.HOME);
        channelItemList.add(ABItemSourceEnum.SEARCH);
        return channelItemList;
    }

    public static List<ABItemSourceEnum> getCommunityList() {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        channelItemList.add(ABItemSourceEnum.MSG);
        channelItemList.add(ABItemSourceEnum.YGJ);
        return channelItemList;
    }

    /**
     * params must not be null. Items appear in the fixed order MSG, HOME, YGJ, SHARE, JYH, REPORT,
     * EDIT, each included only when its flag is set; with only the home and share flags set, the
     * result is HOME, SHARE.
     */
    public static List<ABItemSourceEnum> getWebList(JTitleBar params) {
        List<ABItemSourceEnum> channelItemList = new ArrayList<>();
        if (params.getMsgIcon()) {
            channelItemList.add(ABItemSourceEnum.MSG);
        }
        if (params.getHomeIcon()) {
            // The shared HOME constant keeps its own text; the web page's menu shows a custom
            // title from its homeIcon (ActionBarMoreView's tabHome).
            channelItemList.add(ABItemSourceEnum.HOME);
        }
        if (params.getYgjIcon()) {
            channelItemList.add(ABItemSourceEnum.YGJ);
        }
        if (params.getShareIcon()) {
            channelItemList.add(ABItemSourceEnum.SHARE);
        }
        // A single JYH item is added when moreIcon is non-null and non-empty, however many entries
        // it holds.
        if (params.moreIcon != null && params.moreIcon.size() > 0) {
            channelItemList.add(ABItemSourceEnum.JYH);
        }
        if (params.getReportIcon()) {
            channelItemList.add(ABItemSourceEnum.REPORT);
        }
        if (params.getEditIcon()) {
            channelItemList.add(ABItemSourceEnum.EDIT);
        }
        return channelItemList;
    }
}
