/*
 * Lets the user pick a category from a three-level tree. First-level categories are groups and
 * second-level ones are children in the left ExpandableListView, third-level ones appear in the
 * right ListView, and a search bar shows matches in a separate filter list. onCreate loads the
 * tree from a passed live theme or through CategoryController, then preselects the category passed
 * in the intent. Clicks record the current ids and the chosen category in CategoryIndex, and
 * finishSelected returns the choice under PRODUCT_CATEGORY. Callers start it with open, which uses
 * startActivityForResult.
 */
package com.mimevio.seller.reconstract.product.category.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.product.category.adapter.CategoryAdapter;
import com.mimevio.seller.reconstract.product.category.adapter.CategoryExpandableAdapter;
import com.mimevio.seller.reconstract.product.category.adapter.FilterCategoryAdapter;
import com.mimevio.seller.reconstract.product.category.manager.CategoryController;
import com.mimevio.seller.reconstract.product.category.manager.CategoryIndex;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.model.CategoryModel;
import com.mimevio.seller.reconstract.product.view.LiveThemeLabelView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SearchView;

import java.util.List;

/**
 * 类目选择
 */
public class ProductCategoryActivity extends BaseActivity implements SearchView.SearchListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Extra key for both the category passed in and the category handed back.
     */
    public static final String PRODUCT_CATEGORY = "PRODUCT_CATEGORY";
    /**
     * Request code that open passes to startActivityForResult, so the caller can recognise the
     * result.
     */
    public static final int PRODUCT_CATEGORY_CODE = 254;

    @InjectView(R.id.selected_expandableListView)
    ExpandableListView expandableListView;// 左侧类目展开控件
    @InjectView(R.id.selected_ListView)
    ListView rightListView;// 右侧类目控件
    @InjectView(R.id.filter_category_bar)
    SearchView filterCategoryBar;// 过滤搜索组件
    @InjectView(R.id.filter_list_view)
    ListView filterListView;// 过滤数据控件
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;// 数据加载页面
    @InjectView(R.id.btnFinish)
    public TextView btnFinish;
    @InjectView(R.id.liveThemeLabelView)
    LiveThemeLabelView liveThemeLabelView;
    /**
     * Category to preselect; when it is null, nothing is preselected.
     */
    private CategoryBean categoryBean;

    private CategoryController controller;

    private CategoryExpandableAdapter expandableAdapter = null;
    private CategoryAdapter rightCategoryAdapter;
    private FilterCategoryAdapter filterCategoryAdapter = null;

    /**
     * Optional theme read from "LIVE_THEME"; when it has categories, they replace the server list.
     */
    private ActivityTheme mLiveTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_layout);
        // Must run before initView, which uses the injected views.
        ButterKnife.inject(this);
        controller = new CategoryController();
        // Runs before initView because initView binds mLiveTheme to the label view.
        initParams();
        initView();
        // A theme with categories takes the place of the server request. This path also calls
        // initSelectState, so the passed-in category is preselected.
        if (mLiveTheme != null && !mLiveTheme.isCategoryEmpty()) {
            // Links the parent nodes so that expandGroup can work out group and child positions
            // from them.
            List<CategoryBean> categorys = CategoryModel.structuralData(mLiveTheme.CategoryList);
            expandableAdapter.setCategorys(categorys);
            controller.setSourceList(categorys);
            initSelectState();
        } else {
            requestData();
        }
    }

    private void initParams() {
        // Yields null when the extra was not supplied.
        categoryBean = (CategoryBean) getIntent().getSerializableExtra(PRODUCT_CATEGORY);
        mLiveTheme = (ActivityTheme) getIntent().getSerializableExtra("LIVE_THEME");
    }

    private void initView() {
        // mLiveTheme may be null at this point.
        liveThemeLabelView.bindData(mLiveTheme);
        expandableAdapter = new CategoryExpandableAdapter(this);
        expandableListView.setAdapter(expandableAdapter);
        rightCategoryAdapter = new CategoryAdapter(this);
        rightListView.setAdapter(rightCategoryAdapter);

        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupExpandListener(this);
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                //折叠二级分类，如果当前类目按钮不存在，刷新index的seconid为-1,
                if(categoryIndexController != null) {
                    if (categoryIndexController.getCategory() != null) {
                        categoryIndexController.setSecondCategoryId(categoryIndexController.getTempSecondCategoryId());
                    } else {
                        categoryIndexController.setSecondCategoryId(-1);
                    }
                }
                if(rightCategoryAdapter != null) {
                    // The right list holds the third levels of the collapsed group, so it is
                    // emptied.
                    rightCategoryAdapter.clear();
                }
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking a third-level row makes it the chosen category and records its id as the
                // third id.
                CategoryBean categoryEntity = (CategoryBean) rightCategoryAdapter.getItem(position);
                categoryIndexController.setCategory(categoryEntity, btnFinish);
                categoryIndexController.setThirdCategoryId(categoryEntity.CategoryId);
            }
        });

        filterCategoryAdapter = new FilterCategoryAdapter(this);
        filterListView.setAdapter(filterCategoryAdapter);
        filterCategoryBar.setSearchListener(this);
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
                CategoryBean data = (CategoryBean) filterCategoryAdapter.getItem(position);
                // After the key is cleared, expandGroup with true opens the match's group and
                // records the selection, and the filter list is then hidden again.
                filterCategoryBar.clearFilterKey();
                expandGroup(data, true);
                filterListView.setVisibility(View.GONE);
            }
        });
        // Created last because it needs both adapters built above; the listeners registered
        // earlier call it, so they must not fire before this line.
        categoryIndexController = new CategoryIndex(expandableAdapter, rightCategoryAdapter);
    }

    private void requestData() {
        // onLoadLocal fills the adapter from the controller's list, while onLoadServer refills it
        // only when isUpdate is true; both restore the preselection.
        controller.getAllCategorys(loadingLayout, new CategoryController.CategoryDataCallBack() {
            @Override
            public void onLoadLocal() {
                expandableAdapter.setCategorys(controller.getSourceList());
                initSelectState();
            }

            @Override
            public void onLoadServer(boolean isUpdate) {
                if (isUpdate) {
                    expandableAdapter.setCategorys(controller.getSourceList());
                }
                initSelectState();
            }
        });
    }

    /**
     * 初始化选中状态
     */
    public void initSelectState() {
        // Only third-level ids are compared, so a passed first- or second-level category is not
        // preselected; if several nodes match, the last one found wins.
        if (categoryBean != null) {
            CategoryBean categoryTmp = null;
            for (CategoryBean beanFirst : controller.getSourceList()) {
                for (CategoryBean beanSecond : beanFirst.getChildCategorys()) {
                    for (CategoryBean beanThird : beanSecond.getChildCategorys()) {
                        if (beanThird.CategoryId == categoryBean.CategoryId) {
                            categoryTmp = beanThird;
                        }
                    }
                }
            }
            if (categoryTmp != null) {
                expandGroup(categoryTmp, true);
            }
        }
    }

    /**
     * Tracks the first, second and third ids and the chosen category; it is created at the end of
     * initView.
     */
    private CategoryIndex categoryIndexController = null;

    // 左侧一级类目
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Records the first id and returns false, so the list still expands or collapses the group
        // itself.
        CategoryBean tempBean = expandableAdapter.getGroup(groupPosition);
        categoryIndexController.setFirstCategoryId(tempBean.CategoryId);
        return false;
    }

    // 左侧二级类目
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        CategoryBean secondLevel = expandableAdapter.getChild(groupPosition, childPosition);
        showThirdCategoryListView(secondLevel);
        // Returning true marks the click as handled.
        return true;
    }

    public void showThirdCategoryListView(CategoryBean secondLevel) {
        // Both branches record the second id; a child with no children of its own also becomes the
        // chosen category, with the third id set to -1.
        if (secondLevel.getChildCategorys().size() > 0) {
            categoryIndexController.setSecondCategoryId(secondLevel.CategoryId);
        } else {
            categoryIndexController.setSecondCategoryId(secondLevel.CategoryId);
            categoryIndexController.setThirdCategoryId(-1);
            categoryIndexController.setCategory(secondLevel, btnFinish);
        }
        rightCategoryAdapter.clear();
        // For a second level with no children this adds an empty list, so the right list stays
        // empty.
        rightCategoryAdapter.addList(secondLevel.getChildCategorys());
    }

    // 展开时先关闭其他项目
    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group, so at most one group stays open, then empties the right
        // list.
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; ++i) {
            if (groupPosition != i) {
                expandableListView.collapseGroup(i);
            }
        }
        if (rightCategoryAdapter != null) {
            rightCategoryAdapter.clear();
        }
    }

    // 过滤搜索实现
    @Override
    public void search(String filterKey) {
        // Each call first clears and hides the filter list, so an empty key leaves it hidden.
        filterCategoryAdapter.clear();
        filterListView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(filterKey)) {
            List<CategoryBean> filterList = controller.categorysFilter(filterKey);
            filterCategoryAdapter.addList(filterList);
            // The list is shown only when at least one category matches.
            if (filterCategoryAdapter.getCount() > 0 && filterListView.getVisibility() == View.GONE) {
                filterListView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 展开选中项目
    private void expandGroup(CategoryBean data, boolean isExpandGroup) {
        if (isExpandGroup) {
            int groupPosition;
            int childPosition;
            // Depth is read from the parent links: no parent means a group, a parent without a
            // grandparent means a child, and a grandparent without a further parent means a third
            // level, whose own parent row is selected. A lookup that returns -1 is clamped to 0,
            // so group 0 opens.
            if (data.parentCategory == null) {
                groupPosition = controller.getSourceList().indexOf(data);
                groupPosition = groupPosition > 0 ? groupPosition : 0;
                expandableListView.expandGroup(groupPosition);
            } else if (data.parentCategory.parentCategory == null) {
                groupPosition = controller.getSourceList().indexOf(data.parentCategory);
                childPosition = data.parentCategory.getChildCategorys().indexOf(data);
                groupPosition = groupPosition > 0 ? groupPosition : 0;
                childPosition = childPosition > 0 ? childPosition : 0;
                expandableListView.expandGroup(groupPosition);
                expandableListView.setSelectedChild(groupPosition, childPosition, true);
            } else if (data.parentCategory.parentCategory.parentCategory == null) {
                groupPosition = controller.getSourceList()
                        .indexOf(data.parentCategory.parentCategory);
                childPosition = data.parentCategory.parentCategory.getChildCategorys().indexOf(
                        data.parentCategory);
                groupPosition = groupPosition > 0 ? groupPosition : 0;
                childPosition = childPosition > 0 ? childPosition : 0;
                expandableListView.expandGroup(groupPosition);
                expandableListView.setSelectedChild(groupPosition, childPosition, true);
            }
            // Makes the third-level list visible.
            rightListView.setVisibility(View.VISIBLE);
        }

        // 无子类目时直接选中，否则按该类目重建索引并清空选中
        if(data.getChildCategorys().isEmpty()) {
            // setCategory runs first, and then the temp ids are read back into the current ids.
            categoryIndexController.setCategory(data, btnFinish);
            categoryIndexController.setFirstCategoryId(
                    categoryIndexController.getTempFirstCategoryId());
            categoryIndexController.setSecondCategoryId(
                    categoryIndexController.getTempSecondCategoryId());
            categoryIndexController.setThirdCategoryId(
                    categoryIndexController.getTempThirdCategoryId());
        }else{
            // buildIndex derives the ids from data, each is written back through its setter, and
            // null is then set as the chosen category.
            categoryIndexController.buildIndex(data);
            categoryIndexController.setFirstCategoryId(categoryIndexController.getFirstCategoryId());
            categoryIndexController.setSecondCategoryId(categoryIndexController.getSecondCategoryId());
            categoryIndexController.setThirdCategoryId(categoryIndexController.getThirdCategoryId());
            categoryIndexController.setCategory(null, btnFinish);
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard of the search bar's edit view after the back handling.
        LiveUtils.hideSoftInput(this, filterCategoryBar.getContentEditView());
    }

    @OnClick(R.id.btnFinish)
    public void finishSelected() {
        // Does nothing while no category is chosen.
        if (categoryIndexController.getCategory() != null) {
            setResult(categoryIndexController.getCategory());
        }
    }

    /**
     * 界面返回
     */
    private void setResult(CategoryBean categoryBean) {
        Intent intent = getIntent();
        // buildCategoryResult is applied before the bean is stored. The launching intent is
        // reused, so its other extras, including LIVE_THEME, go back with the result.
        CategoryController.buildCategoryResult(categoryBean);
        intent.putExtra(PRODUCT_CATEGORY, categoryBean);
        LiveUtils.hideSoftInput(this, filterCategoryBar.getContentEditView());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * categoryBean may be null, and the theme extra is added only when the theme is not null.
     */
    public static void open(Activity activity, CategoryBean categoryBean,ActivityTheme theme) {
            Intent intent = new Intent(activity, ProductCategoryActivity.class);
            intent.putExtra(PRODUCT_CATEGORY, categoryBean);
            if(theme != null){
                intent.putExtra("LIVE_THEME",theme);
            }
            activity.startActivityForResult(intent, PRODUCT_CATEGORY_CODE);
    }
}
