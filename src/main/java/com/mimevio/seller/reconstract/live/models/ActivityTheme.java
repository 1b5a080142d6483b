/*
 * Serializable theme template holding an id, a name, category text and the categories an activity
 * needs. isCategoryEmpty treats a null list the same as an empty one.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 活动主题模板
 */

public class ActivityTheme implements Serializable {
    public int ThemeId;
    public String ThemeName;
    public String CategoryText;

    public boolean isCategoryEmpty(){

        return CategoryList==null||CategoryList.isEmpty();
    }

    public ArrayList<CategoryBean> CategoryList;//活动所需类别
}
