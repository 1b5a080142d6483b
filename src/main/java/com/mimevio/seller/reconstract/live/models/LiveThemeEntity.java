/*
 * Serializable live theme with id, name, description, URL, category text and category list. It
 * also has a local isSelected flag that starts false.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.io.Serializable;
import java.util.List;

/***
 * 直播主题
 */

public class LiveThemeEntity implements Serializable {

    public int ThemeId;
    public String ThemeName;
    public String CategoryText;
    public String ThemeUrl;
    public String ThemeDesc;
    public List<CategoryBean> CategoryList;
    public boolean isSelected = false;

}
