/*
 * A RelativeLayout that puts a bar of four filter tabs (sort, brand, category, other) above its
 * first child and shows the chosen picker in a dimmed overlay below the bar. Clicking a tab
 * creates or reuses that picker, loads it with the shared FilteConditions and animates the overlay
 * in. A picker reports its choice through onInteraction, which writes the choice into the
 * conditions, hides the overlay and passes the conditions to the registered listener. Brand and
 * category data sit in static fields shared by every instance. They are fetched again when
 * missing, when brands are empty, or when older than five minutes.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.SimpleAnimationListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.ConditionBrandCategoryResult;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

/**
 * 商品筛选组件
 */
public class FilteProductBar extends RelativeLayout implements OnInteractionListener {

    /**
     * The four pickers are created on the first click of their tab and reused afterwards, so each
     * keeps its own view state between openings.
     */
    private SortProductPicker mSortProductPicker = null;    //排序组件
    private OtherFilteConditionPicker mOtherConditionPicker = null; //其他筛选组件
    private ProductBrandPicker mProductBrandPicker = null;  //品牌筛选组件
    private ProductCategoryPicker mProductCategoryPicker = null; //类目筛选组件
    /**
     * Holds the tab whose picker is open, or null when none is open. The hide-animation listener,
     * switchTabStatus and onInteraction all rely on it.
     */
    private View currentTabAnchor = null; //当前选择的tab
    private FilteConditions mConditions = null;  //筛选条件
    private LoadingDialog mLoading = null;  //加载对话框

    /**
     * Each tab view must hold an ImageView tagged with this value and a TextView tagged with
     * LABEL_TAG, because initTabView looks them up by tag.
     */
    private final String ICON_TAG = "ICON_TAG";
    private final String LABEL_TAG = "LABEL_TAG";

    /**
     * Created in onFinishInflate, so clickTab, hideContentView and isShowin assume inflation has
     * finished.
     */
    private FrameLayout mLayoutContainer;

    private Animation showAnimation, hideAnimation;
    private Animation hideAlphaAnimation, showAlphaAnimation;

    private OnInteractionListener<FilteConditions> onInteractionListener;

    //静态属性
    private static ConditionBrandCategoryResult mDataSource = null;//品牌类目数据
    /**
     * Time in milliseconds of the last successful fetch; 0 means never fetched, so the age check
     * always passes.
     */
    private static long mDataExpiration = 0;//数据获取时间
    /**
     * Assigned after initView has run, so initView uses getContext() instead of this field.
     */
    private Context mContext;


    public FilteProductBar(Context context) {
        this(context, null);
    }

    public FilteProductBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilteProductBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        mContext = context;
    }

    /** 初始化 */
    private void initView() {
        mConditions = new FilteConditions();

        mLoading = new LoadingDialog(getContext());
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.setText("加载筛选条件中...");

        // 300000 ms is five minutes. If the data was fetched at 10:00, a bar built at 10:06
        // fetches again, while one built at 10:04 reuses the cache. This fetch passes false, so no
        // loading dialog is shown.
        if (mDataSource == null || mDataSource.isBrandEmpty() || System.currentTimeMillis() - mDataExpiration > 300000) {
            requestData(false);
        }

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_top_in);
        showAnimation.setDuration(200);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_top_out);
        hideAnimation.setDuration(200);

        // One listener serves both hide animations. The overlay is hidden and emptied only after
        // an animation ends, so the picker stays visible while it slides out. If a tab was opened
        // meanwhile, the end is ignored.
        SimpleAnimationListener listener = new SimpleAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (currentTabAnchor != null) {
                    return;
                }
                mLayoutContainer.setVisibility(GONE);
                mLayoutContainer.removeAllViews();
            }
        };
        hideAnimation.setAnimationListener(listener);

        hideAlphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_zero);
        hideAlphaAnimation.setDuration(200);
        hideAlphaAnimation.setAnimationListener(listener);

        showAlphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_one);
        showAlphaAnimation.setDuration(200);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must declare at least one child, because contentView is used without a null
        // check below.
        View contentView = getChildAt(0);

        // The bar gets the id tag_id so that the content and the overlay can both be placed BELOW
        // it.
        View view = inflate(getContext(), R.layout.filte_product_bar_layout, null);
        view.setId(R.id.tag_id);
        LayoutParams params = new LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_TOP);
        addView(view, params);
        ButterKnife.inject(this, view);

        params = (LayoutParams) contentView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(-1, -2);
        }
        params.addRule(RelativeLayout.BELOW, R.id.tag_id);

        // The overlay fills the space under the bar with translucent black and stays hidden until
        // a tab opens a picker.
        mLayoutContainer = new FrameLayout(getContext());
        params = new LayoutParams(-1, -1);
        params.addRule(RelativeLayout.BELOW, R.id.tag_id);
        mLayoutContainer.setBackgroundColor(0x4f000000);
        mLayoutContainer.setVisibility(GONE);
        addView(mLayoutContainer, params);

        // A tap on the dimmed area outside the picker closes it, the same way a second tap on the
        // open tab does.
        mLayoutContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideContentView();
            }
        });
    }

    /** 请求数据 */
    private void requestData(boolean isAnim) {
        // isAnim only decides whether the loading dialog appears; the dialog is dismissed in both
        // callbacks either way.
        if (isAnim) {
            mLoading.show();
        }

        ProductHttpManager.getFilteProductCondition(new ResultCallback<ConditionBrandCategoryResult>() {

            @Override
            public void onSuccess(ConditionBrandCategoryResult data) {
                mLoading.dismiss();
                // A null result keeps the previous cache and timestamp, so an older data set is
                // still used.
                if (data != null) {
                    mDataSource = data;
                    mDataExpiration = System.currentTimeMillis();
                }
            }

            @Override
            public void onError(String msg) {
                mLoading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /** 点击tab */
    @OnClick({R.id.sort_button, R.id.brand_button, R.id.category_button, R.id.sale_status_button})
    public void clickTab(View anchor) {
        View contentView = null;

        int tabIcon = 0;

        switch (anchor.getId()) {
        case R.id.sort_button:
            if (mSortProductPicker == null) {
                mSortProductPicker = new SortProductPicker(getContext(), this);
            }
            mSortProductPicker.setCurrent(mConditions.Sort, mConditions.SortType);//更新当前排序
            contentView = mSortProductPicker;
            tabIcon = R.drawable.manage_product_red_sort_icon;
            UmentEventUtil.onEvent(mContext,"SPGL_sort_click");
            break;
        case R.id.brand_button:
            // If the data is missing, checkData starts a fetch and the tab does not open; the user
            // has to tap again after the data arrives.
            if (checkData(0)) {
                if (mProductBrandPicker == null) {
                    mProductBrandPicker = new ProductBrandPicker(getContext(), this);
                    // bindData runs only when the picker is created, so a later refresh of
                    // mDataSource does not reach a picker that already exists.
                    mProductBrandPicker.bindData(mDataSource.Brands);
                }
                mProductBrandPicker.selectedIds(mConditions.getBrandIds());//更新品牌
                contentView = mProductBrandPicker;
                tabIcon = R.drawable.manage_product_red_brand_icon;
                UmentEventUtil.onEvent(mContext,"SPGL_brand_click");
            } else {
                return;
            }
            break;
        case R.id.category_button:
            if (checkData(1)) {
                if (mProductCategoryPicker == null) {
                    mProductCategoryPicker = new ProductCategoryPicker(getContext(), this);
                    mProductCategoryPicker.bindData(mDataSource.Categorys);
                }
                mProductCategoryPicker.selectedIds(mConditions.getCategoryIds());//更新类目
                contentView = mProductCategoryPicker;
                tabIcon = R.drawable.manage_product_red_category_icon;
                UmentEventUtil.onEvent(mContext,"SPGL_category_click");
            } else {
                return;
            }
            break;
        case R.id.sale_status_button:
            if (mOtherConditionPicker == null) {
                mOtherConditionPicker = new OtherFilteConditionPicker(getContext(), this);
            }
            mOtherConditionPicker.setCurrentData(new OtherFilteConditionPicker.MoreFilterEntity(mConditions.TabType, mConditions.IsPreSale, mConditions.IsPSP, mConditions.IsNew, mConditions.IsViolateRule));
            contentView = mOtherConditionPicker;
            tabIcon = R.drawable.manage_product_red_up_arrow_icon;
            UmentEventUtil.onEvent(mContext,"SPGL_more_click");
            break;
        default:
            return;
        }

        // There are three cases. Tapping the open tab closes the overlay. Tapping another tab
        // while open swaps the content without a slide. Tapping while closed fades the overlay in
        // and slides the picker down.
        if (isShowin()) {
            if (currentTabAnchor == anchor) {
                hideContentView();
            } else {
                // Restores the old tab's look and clears currentTabAnchor before the new anchor is
                // stored.
                switchTabStatus();

                mLayoutContainer.removeAllViews();
                mLayoutContainer.addView(contentView);

                // The anchor is set before the animation is cleared, so if the hide listener runs
                // it returns early and does not hide or empty the overlay.
                currentTabAnchor = anchor;
                mLayoutContainer.clearAnimation();
                initTabView(anchor, true, tabIcon);
            }
        } else {
            mLayoutContainer.setVisibility(VISIBLE);
            mLayoutContainer.startAnimation(showAlphaAnimation);

            mLayoutContainer.addView(contentView);
            contentView.startAnimation(showAnimation);

            currentTabAnchor = anchor;
            initTabView(anchor, true, tabIcon);
        }
    }

    /** 隐藏内容 */
    public void hideContentView() {

        // The picker slides out, and the overlay is emptied only when that animation ends. Until
        // then isShowin stays true, so a tab tapped during the slide-out takes the swap path in
        // clickTab.
        View view = mLayoutContainer.getChildAt(0);
        if (view != null) {
            view.startAnimation(hideAnimation);
        }

        if (isShowin()) {
            mLayoutContainer.startAnimation(hideAlphaAnimation);
        }

        // Clearing currentTabAnchor here is what lets the hide listener hide and empty the overlay
        // when the animation ends.
        switchTabStatus();
    }

    /** 是否显示 */
    public boolean isShowin() {
        // Returns true while the overlay still has a child, even if it is hidden, because children
        // are removed only at the end of the hide animation.
        return mLayoutContainer.getChildCount() > 0 || mLayoutContainer.isShown();
    }

    /**
     * 切换tab选择状态
     */
    public void switchTabStatus() {
        // After a picker closes, its tab stays red if its condition is set and turns gray
        // otherwise. For example, a set ascending sort shows the red ascending icon.
        if (currentTabAnchor != null) {
            switch (currentTabAnchor.getId()) {
            case R.id.sort_button:
                boolean isChecked = mConditions.isSortChecked();
                initTabView(currentTabAnchor, isChecked, !isChecked ? R.drawable.manage_product_gray_sort_icon : (
                                                                                                                   mConditions.isSortAsc() ? R.drawable.manage_product_red_sort_asc_icon : R.drawable.manage_product_red_sort_desc_icon));
                break;
            case R.id.brand_button:
                isChecked = mConditions.isBrandChecked();
                initTabView(currentTabAnchor, isChecked, !isChecked ? R.drawable.manage_product_gray_brand_icon : R.drawable.manage_product_red_brand_icon);
                break;
            case R.id.category_button:
                isChecked = mConditions.isCategoryChecked();
                initTabView(currentTabAnchor, isChecked, !isChecked ? R.drawable.manage_product_gray_category_icon : R.drawable.manage_product_red_category_icon);
                break;
            case R.id.sale_status_button:
                isChecked = mConditions.isOtherChecked();
                initTabView(currentTabAnchor, isChecked, !isChecked ? R.drawable.manage_product_gray_down_arrow_icon : R.drawable.manage_product_red_down_arrow_icon);
                break;
            }
        }

        currentTabAnchor = null;
    }

    /** 设置tab的状态视图 */
    private void initTabView(View anchor, boolean isCheck, @DrawableRes int drawable) {
        TextView labelView = (TextView) anchor.findViewWithTag(LABEL_TAG);
        // c9 colors a checked label and c6 an unchecked one; the icon is applied as the
        // ImageView's background.
        labelView.setTextColor(getResources().getColor(isCheck ? R.color.c9 : R.color.c6));

        ImageView iconView = (ImageView) anchor.findViewWithTag(ICON_TAG);
        iconView.setBackgroundResource(drawable);
    }

    @Override
    public void onInteraction(Object o) {

        // The type of o depends on the open tab: SortEntity for sort, a List of ids for brand or
        // category, and MoreFilterEntity for the other tab. A different type throws
        // ClassCastException. This must run before hideContentView, which clears the anchor.
        if (currentTabAnchor != null) {
            switch (currentTabAnchor.getId()) {
            case R.id.sort_button:
                SortProductPicker.SortEntity sortEntity = (SortProductPicker.SortEntity) o;
                mConditions.Sort = sortEntity.sortSubject;
                mConditions.SortType = sortEntity.sortType;
                break;
            case R.id.brand_button:
                mConditions.setBrandIds((List) o);
                break;
            case R.id.category_button:
                mConditions.setCategoryIds((List) o);
                break;
            case R.id.sale_status_button:
                OtherFilteConditionPicker.MoreFilterEntity moreEntity = (OtherFilteConditionPicker.MoreFilterEntity) o;
                mConditions.TabType = moreEntity.saleType;
                mConditions.IsPreSale = moreEntity.preSaleProperty;
                mConditions.IsNew = moreEntity.newProductProperty;
                mConditions.IsPSP = moreEntity.pspProperty;
                mConditions.IsViolateRule = moreEntity.IsViolateRule;
                break;
            }
        }

        hideContentView();

        // The listener gets the same conditions object the bar keeps changing, and it is called
        // even when no tab was open.
        if (onInteractionListener != null) {
            onInteractionListener.onInteraction(mConditions);
        }
    }

    /** 检查数据(type:0品牌，1类目) */
    public boolean checkData(int type) {
        boolean checked = true;
        if (mDataSource == null || (type == 0 ? mDataSource.isBrandEmpty() : (type == 1 ? mDataSource.isCategoryEmpty() : true))) {
            requestData(true);
            checked = false;
        }

        return checked;
    }

    /**
     * Returns the live object the bar mutates, not a copy.
     */
    public FilteConditions getFilteProductParams() {
        return mConditions;
    }

    public void setOnInteractionListener(OnInteractionListener<FilteConditions> onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }
}
