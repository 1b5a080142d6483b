/*
 * Carries the filter and paging state of a product list query and flattens it into string request
 * parameters. Each toMapParams call adds a fixed page size of 20 and the current user's seller id.
 */
package com.mimevio.seller.reconstract.product.manager;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObtainProductParams {

    public String ProductName;

    public List<Integer> CatalogStatusList;

    public boolean IsFbx;

    public boolean IsActivity;

    public String StockStart;

    public String StockEnd;

    public String PriceStart;

    public String PriceEnd;

    public int TabType;

    public int StoreType;

    /**
     * Pages count from 1: nextPager moves forward and reset goes back to the first page. For
     * example, after two nextPager calls the map holds PageIndex 3.
     */
    public int PageIndex = 1;

    public ObtainProductParams() {
    }

    public ObtainProductParams(int storeType, int tabType) {
        this.StoreType = storeType;
        this.TabType = tabType;
    }

    public Map<String, String> toMapParams() {
        // Unset string filters go in as null values, which HashMap accepts, so every key is
        // present on each call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ProductName", ProductName);
        params.put("CatalogStatusList", JsonUtil.toJson(CatalogStatusList));
        params.put("IsFbx", String.valueOf(IsFbx));
        params.put("IsActivity", String.valueOf(IsActivity));
        params.put("StockStart", StockStart);
        params.put("StockEnd", StockEnd);
        params.put("PriceStart", PriceStart);
        params.put("PriceEnd", PriceEnd);
        params.put("TabType", String.valueOf(TabType));
        params.put("StoreType", String.valueOf(StoreType));
        params.put("PageIndex", String.valueOf(PageIndex));
        params.put("PageSize", String.valueOf(20));
        params.put("SellerId", AccountService.getInstance().getUserId());

        return params;
    }

    public void nextPager() {
        this.PageIndex++;
    }

    public void reset() {
        this.PageIndex = 1;
    }
}
