/*
 * Records the category picked in a three-level selector as one id per level, with -1 meaning that
 * level is not set. Two sets are kept: committed ids, set through the setters or buildIndex, and
 * temporary ids, recomputed from the current CategoryBean each time they are read. Each setter
 * passes this object to an adapter so it can refresh: the first and second levels go to the
 * expandable adapter and the third to the list adapter. setCategory also enables the finish button
 * only while a category is chosen.
 */
package com.mimevio.seller.reconstract.product.category.manager;

import android.view.View;

import com.mimevio.seller.reconstract.product.category.adapter.CategoryAdapter;
import com.mimevio.seller.reconstract.product.category.adapter.CategoryExpandableAdapter;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.io.Serializable;

/**
 * 经典类目记录类
 */
public class CategoryIndex implements Serializable
{
    /**
     * Committed ids, which the adapters read through the getters once a setter calls them back.
     */
    private int mFirstCategoryId = -1;
    private int mSecondCategoryId = -1;
    private int mThirdCategoryId = -1;

    /**
     * Derived from mCategory by buildEntityIndex; they can be stale between calls, which is why
     * each getter rebuilds them first.
     */
    private int tempFirstCategoryId = -1;
    private int tempSecondCategoryId = -1;
    private int tempThirdCategoryId = -1;
    private CategoryBean mCategory = null;
    /**
     * Button whose enabled state follows whether mCategory is set; when it is null nothing is
     * toggled.
     */
    private View btnFinish = null;

    private CategoryExpandableAdapter mCategoryExpandableAdapter = null;
    private CategoryAdapter mCategoryAdapter = null;
    /**
     * Routes each level's change to the adapter that shows it; that adapter must be non-null when
     * its setter is called.
     */
    private ICategoryType iCategoryType = new ICategoryType()
    {
        @Override
        public void onFirstCategory(CategoryIndex categoryIndex)
        {
            mCategoryExpandableAdapter.onFirstCategory(categoryIndex);
        }

        @Override
        public void onSecondCategory(CategoryIndex categoryIndex)
        {
            mCategoryExpandableAdapter.onSecondCategory(categoryIndex);
        }

        @Override
        public void onThirdCategory(CategoryIndex categoryIndex)
        {
            mCategoryAdapter.onThirdCategory(categoryIndex);
        }
    };

    public CategoryIndex(CategoryExpandableAdapter categoryExpandableAdapter, CategoryAdapter categoryAdapter)
    {
        this.mCategoryExpandableAdapter = categoryExpandableAdapter;
        this.mCategoryAdapter = categoryAdapter;
    }

    public int getFirstCategoryId()
    {
        return mFirstCategoryId;
    }

    public void setFirstCategoryId(int mFirstCategoryId)
    {
        // The id is assigned before the callback so the adapter reads the new value from this
        // object.
        this.mFirstCategoryId = mFirstCategoryId;
        if (iCategoryType != null)
            iCategoryType.onFirstCategory(this);
    }

    public int getSecondCategoryId()
    {
        return mSecondCategoryId;
    }

    public void setSecondCategoryId(int mSecondCategoryId)
    {
        this.mSecondCategoryId = mSecondCategoryId;
        if (iCategoryType != null)
            iCategoryType.onSecondCategory(this);
    }

    public int getThirdCategoryId()
    {
        return mThirdCategoryId;
    }

    public void setThirdCategoryId(int mThirdCategoryId)
    {
        this.mThirdCategoryId = mThirdCategoryId;
        if (iCategoryType != null)
            iCategoryType.onThirdCategory(this);
    }

    public CategoryBean getCategory()
    {
        return mCategory;
    }

    public void setCategory(CategoryBean category, View btnFinish)
    {
        this.mCategory = category;
        // The button is stored before btnFinishChanged so that the new reference is the one
        // toggled.
        this.btnFinish = btnFinish;
        buildEntityIndex(mCategory);
        btnFinishChanged();
    }

    public int getTempFirstCategoryId()
    {
        buildEntityIndex(mCategory);
        return tempFirstCategoryId;
    }

    public int getTempSecondCategoryId()
    {
        buildEntityIndex(mCategory);
        return tempSecondCategoryId;
    }

    public int getTempThirdCategoryId()
    {
        buildEntityIndex(mCategory);
        return tempThirdCategoryId;
    }

    /**
     * Depth is read from parent links: a node with no parent is level one, a node whose parent has
     * no parent is level two, and a node whose grandparent has no parent is level three. For C
     * under B under root A the ids become A, B, C. A node four or more levels deep matches no
     * branch and leaves the previous ids in place.
     */
    private void buildEntityIndex(CategoryBean data)
    {
        if (data != null)
        {
            if (data.parentCategory == null)
            {
                //一级类目
                tempFirstCategoryId = data.CategoryId;
                tempSecondCategoryId = -1;
                tempThirdCategoryId = -1;
            } else if (data.parentCategory.parentCategory == null)
            {
                //装配一级和二级id
                tempFirstCategoryId = data.parentCategory.CategoryId;
                tempSecondCategoryId = data.CategoryId;
                tempThirdCategoryId = -1;
            } else if (data.parentCategory.parentCategory.parentCategory == null)
            {
                //装配一级二级三级的id
                tempFirstCategoryId = data.parentCategory.parentCategory.CategoryId;
                tempSecondCategoryId = data.parentCategory.CategoryId;
                tempThirdCategoryId = data.CategoryId;
            }
        } else
        {
            tempFirstCategoryId = -1;
            tempSecondCategoryId = -1;
            tempThirdCategoryId = -1;
        }
    }

    /**
     * Uses the same depth rule as buildEntityIndex but writes the committed ids, and unlike the
     * setters it triggers no adapter callback.
     */
    public void buildIndex(CategoryBean data)
    {
        if (data != null)
        {
            if (data.parentCategory == null)
            {
                //一级类目
                mFirstCategoryId = data.CategoryId;
                mSecondCategoryId = -1;
                mThirdCategoryId = -1;
            }else if (data.parentCategory.parentCategory == null)
            {
                //装配一级和二级id
                mFirstCategoryId = data.parentCategory.CategoryId;
                mSecondCategoryId = data.CategoryId;
                mThirdCategoryId = -1;
            } else if (data.parentCategory.parentCategory.parentCategory == null)
            {
                //装配一级二级三级的id
                mFirstCategoryId = data.parentCategory.parentCategory.CategoryId;
                mSecondCategoryId = data.parentCategory.CategoryId;
                mThirdCategoryId = data.CategoryId;
            }
        } else
        {
            mFirstCategoryId = -1;
            mSecondCategoryId = -1;
            mThirdCategoryId = -1;
        }
    }

    /**
     * Returns true only when a button is attached and a category is set; without a button it
     * returns false even if a category is chosen.
     */
    public boolean btnFinishChanged()
    {
        if (btnFinish != null)
        {
            btnFinish.setEnabled(mCategory != null);
            return mCategory != null;
        }

        return false;
    }

    public void reset()
    {
        // The committed ids are cleared without callbacks, and setCategory(null, ...) then resets
        // the temporary ids and disables the kept button.
        mFirstCategoryId = -1;
        mSecondCategoryId = -1;
        mThirdCategoryId = -1;
        setCategory(null, btnFinish);
    }
}
