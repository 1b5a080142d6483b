/*
 * Pairs an integer view type with a content string and returns them through getViewType and
 * getViewContent.
 */
package com.mimevio.seller.reconstract.product.manager;

public class ProductPictureTextItem  {

    int type;
    String content;

    public ProductPictureTextItem(int type, String content) {
        super();
        this.type = type;
        this.content = content;
    }

    public int getViewType() {
        return type;
    }

    public String getViewContent() {
        return content;
    }
}
