/*
 * Holds an icon resource id, a title and a description for one help item, all set by the
 * constructor.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class MarketHelpEntity {

    public int iconId;
    public String desc;
    public String title;

    public MarketHelpEntity(int iconId, String title, String desc) {
        this.iconId = iconId;
        this.title = title;
        this.desc = desc;
    }
}
