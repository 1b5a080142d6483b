/*
 * Holds one node of a category tree of up to three levels, parsed by Gson with its children read
 * from "ChildList" and linked upward through parentCategory once CategoryModel.structuralData has
 * run. toString builds a display path from those parent links, equals and hashCode go by
 * CategoryId alone, and isEmpty flags a blank placeholder.
 */
package com.mimevio.seller.reconstract.product.category.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品类
 */
public class CategoryBean implements Serializable {

    public int CategoryId; //产品绑定id
    public String CategoryName;//产品绑定名称

    public int FirstCategoryId;
    public String FirstCategoryName;
    public int MasterCategoryId;//主类目id
    public String MasterCategoryName;//主类目名称
    public String CategoryNameEn;//产品类目en名称
    public boolean SupportSizeTable;

    /**
     * Gson fills this from the "ChildList" key and may leave it null, so read it through
     * getChildCategorys.
     */
    @SerializedName("ChildList")
    private List<CategoryBean> childCategorys;

    /**
     * Set by CategoryModel.structuralData; while it is null, toString and the activity's depth
     * checks treat the node as top level.
     */
    public CategoryBean parentCategory;

    public CategoryBean(String name){
        this.CategoryName = name;
    }

    public List<CategoryBean> getChildCategorys() {
        // Creates and keeps an empty list, so callers never get null.
        if(childCategorys == null){
            childCategorys = new ArrayList<>();
        }
        return childCategorys;
    }

    @Override
    public String toString() {
        // Worked example: root A with children B and C gives "A>B/C"; B under A with children X
        // and Y gives "A>>B>X/Y"; X under B gives "A>>B>>X".
        String categoryFullName = CategoryName;
        if (parentCategory == null) {
            //一级目录
            categoryFullName = addSubCollection(categoryFullName);
        } else {
            categoryFullName = parentCategory.CategoryName + ">>" + categoryFullName;
            if (parentCategory.parentCategory == null) {
                if (!getChildCategorys().isEmpty()) {
                    categoryFullName = addSubCollection(categoryFullName);
                }
            } else {
                categoryFullName = parentCategory.parentCategory.CategoryName + ">>"
                        + categoryFullName;
            }
        }
        // Drops one trailing character, such as the final "/" left by addSubCollection.
        if (categoryFullName.endsWith(">>") || categoryFullName.endsWith("/")) {
            categoryFullName = categoryFullName.substring(0, categoryFullName.length() - 1);
        }
        return categoryFullName;
    }

    /**
     * Appends ">" and then each child name followed by "/", so "A" with children B and C becomes
     * "A>B/C/".
     */
    private String addSubCollection(String name) {
        String result = name;
        result += ">";
        for (CategoryBean item : getChildCategorys()) {
            result += item.CategoryName + "/";
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only CategoryId is compared, so the indexOf lookups in the activity match nodes by id
        // even when they are different objects.
        if (o instanceof CategoryBean && ((CategoryBean) o).CategoryId == this.CategoryId)
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal nodes hash alike.
        return CategoryId;
    }

    public boolean isEmpty() {
        // Blank only when the id is 0 and the name is null or empty.
        if (CategoryId == 0 && TextUtils.isEmpty(CategoryName)) {
            return true;
        }
        return false;
    }
}
