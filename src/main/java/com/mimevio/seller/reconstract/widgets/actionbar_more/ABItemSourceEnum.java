/*
 * Lists the items the action bar's more menu can show, each with a numeric code, a label and an
 * icon resource, and looks an item up by its code.
 */
package com.mimevio.seller.reconstract.widgets.actionbar_more;

import com.mimevio.seller.R;

/**
 * ActionBar更多按钮显示的内容
 *
 */
public enum ABItemSourceEnum {
    UNKNOW(0, "", 0),
    MSG(1, "消息", R.drawable.icon_common_message_letter_white_34x34),
    HOME(2, "首页", R.drawable.icon_home_white),
    YGJ(3, "洋管家", R.drawable.icon_hourse_keeper_white),
    SHARE(4, "分享", R.drawable.icon_share_white_34x34),
    REPORT(5, "举报", R.drawable.icon_exclamation_mark_34x34_white),
    EDIT(6, "编辑", R.drawable.edit_diary_icon),
    SEARCH(7, "搜索", R.drawable.icon_search_white_34x34),
    JYH(8, "聚洋货", R.drawable.icon_home_white),
    SHARE_HOME(9, "分享", R.drawable.icon_share_white_34x34),
    /**
     * Shares code 9 with SHARE_HOME, which is declared first, so getByCode(9) returns SHARE_HOME.
     */
    CARD(9, "名片", R.drawable.card_white)
    ;

    private final int code;
    /**
     * Mutable: setText changes the label for every user of the constant.
     */
    private String text;
    private final int icon;

    ABItemSourceEnum(int code, String text, int icon) {
        this.code = code;
        this.text = text;
        this.icon = icon;
    }

    public static ABItemSourceEnum getByCode(final int code) {
        for (ABItemSourceEnum abise : values()) {
            if (abise.getCode() == code) {
                return abise;
            }
        }
        // Codes with no match, such as 42, fall back to UNKNOW.
        return UNKNOW;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }
}
