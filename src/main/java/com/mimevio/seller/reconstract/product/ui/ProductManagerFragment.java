/*
 * Product management screen with a tab bar for the selling and warehouse lists, a search button
 * and a create button. The fragment registers itself as the tab bar's listener, and each tab click
 * replaces the child container with a new list fragment for that tab, held in currentFragment.
 * refresh and onActivityResult go to that fragment only when one exists. Search opens
 * ProductFilterActivity. Create plays a short shake animation and starts product creation only
 * when the animation ends.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SimpleAnimationListener;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.reconstract.product.manager.Action;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.view.CommodityTabBar;

public class ProductManagerFragment extends Fragment implements CommodityTabBar.OnClickTabListener {

    //每个Fragment 需要各自处理 OnActivityResult 结果

    @InjectView(R.id.commodity_tab_bar)
    CommodityTabBar commodityTabBar;

    /**
     * Null until the first onClickTab, so refresh and onActivityResult check it before use.
     */
    private ProductWarehouseFragment currentFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_product_manager_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        commodityTabBar.setOnClickTabListener(this);
        commodityTabBar.addTabView(
                new TabEntity(Action.SELLING_TAB, "销售中"),
                new TabEntity(Action.WAREHOUSE_TAB, "仓库中")
                );
    }

    /**
     * Passing null keeps the list's current filter params and only reloads.
     */
    public void refresh() {
        if (currentFragment != null){
            currentFragment.refresh(null);
        }
    }

    @Override
    public void onClickTab(int tabType) {

        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();

        currentFragment = ProductWarehouseFragment.instance(tabType);
        fragmentTransaction.replace(R.id.container, currentFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.search_product_button)
    public void searchProduct() {
        ProductFilterActivity.open(getActivity());
    }

    @OnClick(R.id.create_product_button)
    public void createProduct(View view) {
        final TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new CycleInterpolator(1));
        animation.setDuration(70);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ProductUtils.createProduct(getActivity());
            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null)
            currentFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
