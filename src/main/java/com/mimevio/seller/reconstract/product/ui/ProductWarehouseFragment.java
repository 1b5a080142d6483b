/*
 * Shows one of two sets of warehouse tabs, picked by the type stored in its arguments, and puts a
 * product list for the selected tab into a child container. Filling the tab bar clicks the current
 * tab, which installs a new ProductListFactory child. That child reports counts back through the
 * interaction listener, which rewrites the tab titles. Refresh requests and activity results go to
 * whichever child was installed last.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.reconstract.product.manager.Action;
import com.mimevio.seller.reconstract.product.manager.ObtainProductParams;
import com.mimevio.seller.reconstract.product.manager.ProductCounter;
import com.mimevio.seller.reconstract.product.view.ProductWarehouseTabBar;

import java.util.HashMap;

/**
 * 仓库tab标签{@link ProductWarehouseTabBar}
 */

public class ProductWarehouseFragment extends Fragment implements ProductWarehouseTabBar.OnClickTabListener{
    public static final String TYPE_DATA = "TYPE_DATA";
    @InjectView(R.id.warehouse_tab_bar)
    ProductWarehouseTabBar warehouseTabBar;
    private ProductListFactory currentFragment = null;
    private int mTabType = 0;
    public ProductWarehouseFragment(){}
    /**
     * Build the fragment through this method so that initParam finds TYPE_DATA. The bare
     * constructor leaves no arguments, and the system restores these arguments when it recreates
     * the fragment.
     */
    public static ProductWarehouseFragment instance(int type){
        ProductWarehouseFragment fragment = new ProductWarehouseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_DATA,type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_warehouse_layout,container,false);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        initView();
    }

    private void initParam() {
        mTabType = getArguments().getInt(TYPE_DATA);
    }

    private void initView() {
        // Set the listener before addTabView, because adding tabs clicks the current tab at once.
        // If it were set later, no child list would be created and currentFragment would stay null
        // when refresh is called.
        warehouseTabBar.setOnClickTabListener(this);
        if (mTabType == Action.SELLING_TAB){
            warehouseTabBar.addTabView(new TabEntity(Action.SPOT_SELL_TAB,"现货销售"),
                    new TabEntity(Action.LIVING_TAB,"正在直播"),new TabEntity(Action.FBX_TAB,"FBX商品"));

        }else {
            warehouseTabBar.addTabView(new TabEntity(Action.ALL_TAB,"全部"),
                    new TabEntity(Action.WAITING_PUTAWAY_TAB,"待上架"),new TabEntity(Action.SOLT_OUT_TAB,"已售罄"));
        }
    }

    public void refresh(ObtainProductParams params){
        if (params == null){
            params = new ObtainProductParams();
        }
        // Any StoreType from the caller is overwritten with this fragment's tab type. A tab must
        // already have been selected so that currentFragment exists.
        params.StoreType = mTabType;
        currentFragment.refresh(params);
    }

    @Override
    public void onClickTab(TabEntity tab) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Every click builds a fresh list for this warehouse type and the clicked tab type, and it
        // replaces the previous child.
        currentFragment =  ProductListFactory.instance(mTabType,tab.type,mOnInteractionListener);
        fragmentTransaction.replace(R.id.container,currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * This field is declared after onClickTab but is initialised during construction, so it is
     * already set when the first tab click passes it on.
     */
    private OnInteractionListener<ProductCounter> mOnInteractionListener = new OnInteractionListener<ProductCounter>() {
        @Override
        public void onInteraction(ProductCounter productCounter) {
            initTabCount(productCounter.toMap());
        }
    };

    /**
     * 更新tab数量
     * @param datas
     */
    private void initTabCount(HashMap<Integer,Integer> datas) {
        if(datas != null){
            for (int i=0;i<warehouseTabBar.getChildCount();i++){
                View childView = warehouseTabBar.getChildAt(i);
                // In the tab layout the title view is a RadioButton, which is a TextView, so this
                // cast holds. The tag is the TabEntity stored when the tab was built. For a tab
                // named 全部 with a count of 5, the text becomes 全部(5).
                TextView tabView = (TextView) childView.findViewById(R.id.title_view);
                TabEntity tabData = (TabEntity) childView.getTag();
                tabView.setText(tabData.tabName+ "(" + String.valueOf(datas.get(tabData.type)) + ")");

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach only the list currently shown; before any tab is chosen they are dropped.
        if (currentFragment != null){
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
