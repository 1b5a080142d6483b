/*
 * Pairs a tab's type number with its display name; the defaults are -1 and null.
 */
package com.mimevio.seller.reconstract.login.view;

public class TabEntity {
    public int type = -1;
    public String tabName = null;

    public TabEntity(int type, String name) {
        this.type = type;
        tabName = name;
    }
}
