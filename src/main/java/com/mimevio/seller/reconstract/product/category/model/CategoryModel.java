/*
 * Wraps the category response, whose Result carries the category list and a token. getSourceData
 * returns the list as parsed, while getTreeData first links the parents in that same list and then
 * returns it; both return a new empty list when Result or its list is null.
 */
package com.mimevio.seller.reconstract.product.category.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :类目实体
 */
public class CategoryModel extends BaseResult<CategoryModel.Data> {

    public class Data {
        private List<CategoryBean> CategoryList;
        public String CategoryToken;
    }

    public List<CategoryBean> getSourceData(){
        return Result != null && Result.CategoryList != null ? Result.CategoryList : new ArrayList<CategoryBean>();
    }

    public List<CategoryBean> getTreeData(){
        List<CategoryBean> tmp;
        if(Result != null && Result.CategoryList != null){
            structuralData(Result.CategoryList);
            tmp = Result.CategoryList;
        }else{
            tmp = new ArrayList<>();
        }
        return tmp;
    }

    /**
     * Sets parentCategory in place on the second and third levels only, leaving deeper nodes
     * untouched, and returns the same list so calls can be chained.
     */
    public static List<CategoryBean> structuralData(List<CategoryBean> examplesList) {
        for (CategoryBean root : examplesList) {
            for (CategoryBean child : root.getChildCategorys()) {
                child.parentCategory = root;
                for (CategoryBean subChild : child.getChildCategorys()) {
                    subChild.parentCategory = child;
                }
            }
        }
        return examplesList;
    }
}
