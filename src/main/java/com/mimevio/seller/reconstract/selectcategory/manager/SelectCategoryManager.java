/*
 * Builds the category list from the filterKinds.json asset when constructed. Injection supplies
 * Resources first, then initData parses the file as a JSON array of CategoryDataItem. Any failure,
 * including an empty file, is logged or skipped and leaves the list as it was, which is empty on
 * construction. Callers get the list object itself, so flag changes on its items are seen by every
 * holder.
 */
package com.mimevio.seller.reconstract.selectcategory.manager;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.util.JsonUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.FileHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择品类
 */
public class SelectCategoryManager {
    @Inject
    Resources mResources;

    private ArrayList<CategoryDataItem> categoryDataItemList = new ArrayList<CategoryDataItem>();


    public SelectCategoryManager() {
        // Injection has to run before initData, because initData reads mResources.
        App.get().inject(this);
        initData();
    }

    /**
     * 初始化品类数据
     */
    public void initData() {
        try {
            InputStream is = mResources.getAssets().open("filterKinds.json");
            String allKindsJson = FileHelper.readText(is);

            if (allKindsJson != null && !TextUtils.isEmpty(allKindsJson)) {
                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(allKindsJson).getAsJsonArray();
                List<CategoryDataItem> tempData = JsonUtil.fromJsonToList(jsonArray, CategoryDataItem.class);
                // A second initData call swaps in a new list object, and anything holding the old
                // one, such as an adapter, keeps showing the old one.
                categoryDataItemList = (ArrayList<CategoryDataItem>) tempData;
            }

        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    public ArrayList<CategoryDataItem> getCategoryDataItemList() {
        return categoryDataItemList;
    }
}
