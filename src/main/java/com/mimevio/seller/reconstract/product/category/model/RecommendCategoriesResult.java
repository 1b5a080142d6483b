/*
 * Response wrapper whose Result holds recommended categories and the full category list. The
 * getters return a new empty list when a list is missing, so callers can iterate without null
 * checks, while the setters store the given list as it is.
 */
package com.mimevio.seller.reconstract.product.category.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class RecommendCategoriesResult extends BaseResult<RecommendCategoriesResult.Data>{

    public static class Data{
        private List<CategoryBean> RecommendCategories;
        private List<CategoryBean> Categories;

        public List<CategoryBean> getRecommendCategories() {
            return RecommendCategories == null ? new ArrayList<CategoryBean>() : RecommendCategories;
        }

        public List<CategoryBean> getCategories() {
            return Categories == null ? new ArrayList<CategoryBean>() : Categories;
        }

        public void setRecommendCategories(List<CategoryBean> recommendCategories) {
            RecommendCategories = recommendCategories;
        }

        public void setCategories(List<CategoryBean> categories) {
            Categories = categories;
        }
    }
}
