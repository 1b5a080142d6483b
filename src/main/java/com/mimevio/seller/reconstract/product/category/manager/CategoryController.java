/*
 * Keeps the in-memory category tree that the picker and search read, filling it first from a JSON
 * cache in shared preferences and then from the server. getAllCategorys loads the cache
 * synchronously and reports onLoadLocal, then requests the server with the stored library token. A
 * non-empty reply replaces both the cache and the tree and reports onLoadServer(true). mSourceList
 * is the shared state that categorysFilter, getSourceList and getCategoryToken read. The static
 * helpers work on single CategoryBean nodes: they link, label, copy names into fields and unlink
 * them.
 */
package com.mimevio.seller.reconstract.product.category.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.product.category.CategoryRequest;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.model.CategoryModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目控制器
 */
public class CategoryController
{

    /**
     * Preference key holding the cached category list as JSON.
     */
    private final String PRODUCT_CATEGORYS = "PRODUCT_CATEGORYS";
    private final String CATEGORY_LIBRARY_TOKEN="SELLER_CATEGORY_LIBRARY_TOKEN";//商品类目库版本号
    /**
     * Top-level nodes of the current tree; setSourceList ignores null, so a caller cannot clear it
     * that way.
     */
    private List<CategoryBean> mSourceList = new ArrayList<>();

    public void setSourceList(List<CategoryBean> list)
    {
        if (list != null)
        {
            mSourceList = list;
        }
    }

    /**
     * 拉取所有类目
     */
    public void getAllCategorys(LoadingLayout loadingLayout, final CategoryDataCallBack dataCallBack)
    {
        // The cache is read first so the caller can show something before the network answers. The
        // order also matters because getCategoryToken sends an empty token unless this step has
        // already filled mSourceList.
        loadLocalCategorys(dataCallBack);
        loadServerCategorys(loadingLayout, dataCallBack);
    }

    /**
     * 加载网络类目
     */
    private void loadServerCategorys(LoadingLayout loadingLayout, final CategoryDataCallBack dataCallBack)
    {
        CategoryRequest.getAllProductCategory(loadingLayout,getCategoryToken(), new DataCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                CategoryModel model = (CategoryModel) data;

                // The token is saved before the emptiness check, so an empty reply still updates
                // it.
                getSharedUtil().set(CATEGORY_LIBRARY_TOKEN,model.Result.CategoryToken);

                List<CategoryBean> list = model.getSourceData();
                if (!list.isEmpty())
                {
                    // getSourceData is what gets cached, while getTreeData is kept in memory;
                    // loading from the cache passes the stored list through
                    // CategoryModel.structuralData instead.
                    cacheCategorys(list);
                    mSourceList = model.getTreeData();
                    dataCallBack.onLoadServer(true);
                } else
                {
                    // An empty reply leaves both the cache and mSourceList as they were.
                    dataCallBack.onLoadServer(false);
                }
            }

            @Override
            public void onFailed(String failMsg)
            {
                // Runs the base DataCallBack failure handling, then reports no server data; the
                // cache and the tree stay unchanged.
                super.onFailed(failMsg);
                dataCallBack.onLoadServer(false);
            }
        });
    }

    /**
     * 缓存类目数据
     */
    private void cacheCategorys(List<CategoryBean> brands)
    {
        // Overwrites the previously cached JSON as a whole.
        getSharedUtil().set(PRODUCT_CATEGORYS, JsonUtil.toJson(brands));
    }

    /**
     * 加载本地类目
     */
    private void loadLocalCategorys(final CategoryDataCallBack dataCallBack)
    {
        String categorysJson = getSharedUtil().getString(PRODUCT_CATEGORYS);
        // onLoadLocal fires only when the cache exists, parses and is non-empty; otherwise nothing
        // is reported and mSourceList is untouched.
        if (!TextUtils.isEmpty(categorysJson))
        {
            List<CategoryBean> categorys = fromJson(categorysJson);
            if (categorys != null && !categorys.isEmpty())
            {
                mSourceList = CategoryModel.structuralData(categorys);
                dataCallBack.onLoadLocal();
            }
        }
    }

    /**
     * 根据关键字去匹配需要显示的类目
     */
    public List<CategoryBean> categorysFilter(String key)
    {
        List<CategoryBean> categoryList = new ArrayList<>();
        // Walks at most three levels (top, child, grandchild), so deeper nodes are never matched.
        // The result keeps tree order, and a parent and its child can both appear; an empty
        // mSourceList gives an empty result.
        for (CategoryBean parentCategory : mSourceList)
        {
            addCategory2ResultCollection(key, parentCategory, categoryList);
            for (CategoryBean childCategory : parentCategory.getChildCategorys())
            {
                addCategory2ResultCollection(key, childCategory, categoryList);
                for (CategoryBean grandChildCategory : childCategory.getChildCategorys())
                {
                    addCategory2ResultCollection(key, grandChildCategory, categoryList);
                }
            }
        }
        sortCategorys(categoryList, key);

        return categoryList;
    }

    private void addCategory2ResultCollection(String key, CategoryBean category, List<CategoryBean> collection)
    {
        // Categories without a name are skipped.
        if (!TextUtils.isEmpty(category.CategoryName))
        {
            //如果包含关键字则加入返回集合
            String categoryName = category.CategoryName.trim().toLowerCase();
            String k = key.toLowerCase();
            // Matching works in both directions and ignores case, using the trimmed name. Key
            // "Shoe" matches "Running Shoes", and key "shoes sale" matches "Shoes". An empty key
            // is contained in every name, so it returns every named node; key must be non-null.
            if (categoryName.contains(k) || k.contains(categoryName))
            {
                collection.add(category);
            }
        }
    }

    private void sortCategorys(List<CategoryBean> categoryList, String key)
    {
    }

    private SharedUtil getSharedUtil()
    {
        // Both preference keys live in the "SELLER_CATEGORY_LIBRARY" file, and a new accessor is
        // obtained on each call.
        return SharedUtil.newInstance(MimevioApplication.instance(), "SELLER_CATEGORY_LIBRARY");
    }

    /**
     * Parses a JSON array into CategoryBean objects; any parse exception yields null instead of
     * being thrown, and loadLocalCategorys checks for that.
     */
    public List<CategoryBean> fromJson(String jsonString)
    {
        List categorys;
        try
        {
            Gson gson = new Gson();
            categorys = gson.fromJson(jsonString, new TypeToken<List<CategoryBean>>()
            {}.getType());
        } catch (Exception e)
        {
            return null;
        }
        return categorys;
    }

    public List<CategoryBean> getSourceList()
    {
        return mSourceList;
    }

    private String getCategoryToken(){
        String categoryToken=getSharedUtil().getString(CATEGORY_LIBRARY_TOKEN);
        // With no tree in memory an empty token is sent, even if a token is stored.
        if(mSourceList.isEmpty()){
            categoryToken="";
        }
        return categoryToken;
    }

    /**
     * 查找默认显示类目
     * 目前查找到的第一个叶子节点
     */
    public static CategoryBean getRecommendCategory(CategoryBean bean)
    {
        // Follows the first child down until a node has no children. For A whose first child is B,
        // whose first child C is a leaf, it returns C; bean must be non-null.
        return bean.getChildCategorys().isEmpty() ? bean : getRecommendCategory(bean.getChildCategorys().get(0));
    }


    /**
     * 为类目树中的子类目设置父类目引用
     */
    public static List<CategoryBean> structuralData(List<CategoryBean> list)
    {
        // Links are set only two levels down, and top-level nodes keep whatever parentCategory
        // they had. The same list is returned after being changed in place.
        for (CategoryBean parentCategory : list)
        {
            for (CategoryBean childCategory : parentCategory.getChildCategorys())
            {
                childCategory.parentCategory = parentCategory;
                for (CategoryBean grandChildCategory : childCategory.getChildCategorys())
                {
                    grandChildCategory.parentCategory = childCategory;
                }
            }
        }
        return list;
    }

    /**
     * 递归拼接类目文本
     */
    public static String getCategoryLabel(CategoryBean categoryBean)
    {
        // recursiveCategory joins names along first children only, so for A whose first child is
        // the leaf B the label is "A>B". One ">" is then trimmed from each end, which happens when
        // a name in the chain is empty: an empty root name gives ">B", which becomes "B".
        String label = recursiveCategory(categoryBean);
        if (label.endsWith(">"))
        {
            label = label.substring(0, label.length() - 1);
        }
        if (label.startsWith(">"))
        {
            label = label.substring(1, label.length());
        }
        return label;
    }

    private static String recursiveCategory(CategoryBean category)
    {
        String label = "";
        if (category == null)
        {
            return label;
        }

        label = category.CategoryName;

        if (!category.getChildCategorys().isEmpty())
        {
            label += ">" + recursiveCategory(category.getChildCategorys().get(0));
        }
        return label;
    }


    /**
     * 解除当前类目的树状结构关系(父类目及子类目)
     */
    public static void relieveTreeStruct(CategoryBean category)
    {
        if (category != null)
        {
            category.parentCategory = null;
            // Empties the list returned by getChildCategorys in place, so anything else holding
            // that list sees it empty.
            category.getChildCategorys().clear();
        }
    }

    /**
     * 从CategoryBean上拼接当前类目的从属关系
     */
    public static String categoryToString(CategoryBean category)
    {
        // Uses ">>" between parts, unlike the ">" in getCategoryLabel, and leaves out empty parts.
        // First "Clothing", an empty master and name "Shirts" give "Clothing>>Shirts".
        return category == null ? "" :
                new StringBuilder()
                        .append(TextUtils.isEmpty(category.FirstCategoryName) ? "" : category.FirstCategoryName + ">>")
                        .append(TextUtils.isEmpty(category.MasterCategoryName) ? "" : category.MasterCategoryName + ">>")
                        .append(TextUtils.isEmpty(category.CategoryName) ? "" : category.CategoryName)
                        .toString();
    }

    /**
     * 补全类目信息
     */
    public static void buildCategoryResult(CategoryBean category)
    {
        if (category != null)
        {
            // The parent links are read before relieveTreeStruct clears them; in the other order
            // nothing would be copied. For a top-level node nothing is copied, and the existing
            // Master and First fields stay as they were.
            if (category.parentCategory != null)
            {
                category.MasterCategoryName = category.parentCategory.CategoryName;
                if (category.parentCategory.parentCategory != null)
                {
                    category.FirstCategoryId = category.parentCategory.parentCategory.CategoryId;
                    category.FirstCategoryName = category.parentCategory.parentCategory.CategoryName;
                }
            }
            relieveTreeStruct(category);
        }
    }

    /**
     * 获取类目Entity在集合中的位置
     *
     * @return 没找着返回-1
     */
    public static int getIndex(List<CategoryBean> categorys, CategoryBean target)
    {
        if (categorys != null && !categorys.isEmpty())
        {
            for (int i = 0; i < categorys.size(); i++)
            {
                // Returns the first position whose CategoryId equals the target's; target must be
                // non-null when the list has entries.
                if (target.CategoryId == categorys.get(i).CategoryId){
                    return i;
                }
            }
            return -1;
        } else
        {
            return -1;
        }
    }

    /**
     * onLoadLocal fires at most once per getAllCategorys, and only for a usable cache.
     * onLoadServer fires once per server answer, with false for an empty reply or a failure.
     */
    public interface CategoryDataCallBack
    {
        /**
         * 加载本地
         */
        void onLoadLocal();

        /**
         * 加载服务器
         *
         * @param hasData 服务器是否有数据返回
         */
        void onLoadServer(boolean hasData);
    }
}
