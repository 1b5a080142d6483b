/*
 * Holds the filter and paging state for the product management list. The constructor takes the
 * seller id from AccountService and starts with empty id lists, page 1 of 10, both sorts at 0 and
 * TabType -1. The is*Checked methods report which filter groups are active. reset clears the
 * filters but leaves the page index, page size, product name and seller id as they are.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.common.account.AccountService;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理筛选条件
 *
 */
public class FilteConditions {
    public boolean IsNew;// 是否新品

    public boolean IsPSP;// 是否正品特卖

    public boolean IsPreSale;// 是否预售

    public String ProductName;// 商品名称

    public boolean IsViolateRule;// 是否触犯规则

    private String SellerId;// 商家Id

    private List<Integer> CategoryIds;// 目录

    private List<String> BrandIds;// 品牌

    private int PageIndex;// 页码

    private int PageSize;// 页大小

    public int SortType;// 排序方式，0：默认，1：升序

    public int Sort;// 时间排序 0:默认

    public int TabType;// 状态筛选，-1：全部

    public FilteConditions() {
        SellerId = AccountService.getInstance().getUserId();
        CategoryIds = new ArrayList<Integer>();
        BrandIds = new ArrayList<String>();
        PageIndex = 1;
        PageSize = 10;
        SortType = 0;
        Sort = 0;
        TabType = -1;
    }

    /**
     * 是否有时间排序
     *
     */
    public boolean isSortChecked() {
        return Sort != 0;
    }

    /**
     * 是否正序，升序
     *
     */
    public boolean isSortAsc() {
        return SortType == 1;
    }

    /**
     * 是否选中目录
     *
     */
    public boolean isCategoryChecked() {
        return CategoryIds != null && CategoryIds.size() > 0;
    }

    /**
     * 是否选中品牌
     *
     */
    public boolean isBrandChecked() {
        return BrandIds != null && BrandIds.size() > 0;
    }

    /**
     * 是否选中其他
     *
     */
    public boolean isOtherChecked() {
        // The "other" group covers the tab and the four flags only; sorting and the id lists are
        // not part of it. For example, TabType 2 alone gives true.
        return TabType != -1 || IsPreSale || IsPSP || IsNew || IsViolateRule;
    }

    /**
     * Copies the ids into the list this object owns instead of keeping the caller's list; a null
     * argument just clears it. The owned list is never replaced.
     */
    public void setCategoryIds(List<Integer> categoryIds) {
        CategoryIds.clear();
        if (categoryIds != null)
            CategoryIds.addAll(categoryIds);
    }

    public void setBrandIds(List<String> brandIds) {
        BrandIds.clear();
        if (brandIds != null)
            BrandIds.addAll(brandIds);
    }

    /**
     * Returns the internal list itself, so changes made by the caller change the filter.
     */
    public List<Integer> getCategoryIds() {
        return CategoryIds;
    }

    public List<String> getBrandIds() {
        return BrandIds;
    }

    public boolean isFirstPage() {
        return PageIndex == 1;
    }

    /**
     * Pre-increment returns the new index: from page 1 it returns 2.
     */
    public int nextPage() {
        return ++PageIndex;
    }

    public void firstPage() {
        PageIndex = 1;
    }

    /**
     * PageIndex is not reset here; call firstPage separately to restart paging.
     */
    public void reset() {
        TabType = -1;
        IsPreSale = false;
        IsNew = false;
        IsPSP = false;
        IsViolateRule = false;
        Sort = 0;
        SortType = 0;
        CategoryIds.clear();
        BrandIds.clear();
    }

}
