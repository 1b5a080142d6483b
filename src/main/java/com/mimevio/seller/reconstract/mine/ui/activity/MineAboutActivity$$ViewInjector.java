/*
 * Binds the views of a MineAboutActivity after its layout is inflated. For each id it looks the
 * view up through the finder, casts it to the field's type and assigns it to the target. For two
 * ids it also attaches debounced click listeners that call the target's help and explainClick
 * methods. reset clears the same fields again, so inject must run before the activity touches them
 * and reset after it stops using them.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Injector for MineAboutActivity and its subclasses; the generic bound lets the same binding serve
 * any T that inherits the annotated fields and click methods.
 */
public class MineAboutActivity$$ViewInjector<T extends MineAboutActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed long enough to
        // cast it and, for two ids, to attach a listener.
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // not in the inflated layout, so every id below must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // castView converts the found view to the declared field type, here the TopBar used as the
        // action bar.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.mine_avert, "field 'mineAvert'");
        target.mineAvert = finder.castView(view, R.id.mine_avert, "field 'mineAvert'");
        view = finder.findRequiredView(source, R.id.mine_time, "field 'mineTime'");
        target.mineTime = finder.castView(view, R.id.mine_time, "field 'mineTime'");
        view = finder.findRequiredView(source, R.id.mine_expritime, "field 'mineExpritime'");
        target.mineExpritime = finder.castView(view, R.id.mine_expritime, "field 'mineExpritime'");
        // The description names both the field and the method because this one view backs the
        // mineHelp field and also carries the help click handler.
        view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp' and method 'help'");
        target.mineHelp = finder.castView(view, R.id.mine_help, "field 'mineHelp'");
        // The debouncing listener lets only the first click of a rapid burst through, so a double
        // tap opens one tip instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on, so help can anchor its tip to the icon.
                target.help(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mine_sales_listview, "field 'mineSalesListview'");
        target.mineSalesListview = finder.castView(view, R.id.mine_sales_listview, "field 'mineSalesListview'");
        view = finder.findRequiredView(source, R.id.mine_sales_view, "field 'mineSalesView'");
        target.mineSalesView = finder.castView(view, R.id.mine_sales_view, "field 'mineSalesView'");
        view = finder.findRequiredView(source, R.id.no_sales_view, "field 'noSalesView'");
        target.noSalesView = finder.castView(view, R.id.no_sales_view, "field 'noSalesView'");
        view = finder.findRequiredView(source, R.id.mine_market_des, "field 'mineMarketDes'");
        target.mineMarketDes = finder.castView(view, R.id.mine_market_des, "field 'mineMarketDes'");
        view = finder.findRequiredView(source, R.id.often_sell_tb, "field 'oftenSellTb'");
        target.oftenSellTb = finder.castView(view, R.id.often_sell_tb, "field 'oftenSellTb'");
        view = finder.findRequiredView(source, R.id.often_shopping_listview, "field 'oftenShoppingListview'");
        target.oftenShoppingListview = finder.castView(view, R.id.often_shopping_listview, "field 'oftenShoppingListview'");
        view = finder.findRequiredView(source, R.id.mine_often_shopping_no_data, "field 'mineOftenShoppingNoData'");
        target.mineOftenShoppingNoData = finder.castView(view, R.id.mine_often_shopping_no_data, "field 'mineOftenShoppingNoData'");
        view = finder.findRequiredView(source, R.id.often_shopping_view, "field 'oftenShoppingView'");
        target.oftenShoppingView = finder.castView(view, R.id.often_shopping_view, "field 'oftenShoppingView'");
        view = finder.findRequiredView(source, R.id.often_shoping_spree_tb, "field 'oftenShopingSpreeTb'");
        target.oftenShopingSpreeTb = finder.castView(view, R.id.often_shoping_spree_tb, "field 'oftenShopingSpreeTb'");
        view = finder.findRequiredView(source, R.id.seller_name, "field 'sellerName'");
        target.sellerName = finder.castView(view, R.id.seller_name, "field 'sellerName'");
        view = finder.findRequiredView(source, R.id.reg_time, "field 'regTime'");
        target.regTime = finder.castView(view, R.id.reg_time, "field 'regTime'");
        view = finder.findRequiredView(source, R.id.seller_level, "field 'sellerLevel'");
        target.sellerLevel = finder.castView(view, R.id.seller_level, "field 'sellerLevel'");
        // This id has no field; the view is looked up only to attach the click handler, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.seller_level_explain, "method 'explainClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on, so explainClick can anchor its tip to it.
                target.explainClick(p0);
            }
        });
    }

    /**
     * Clears the fields injected above, but not the listeners, which stay attached to the views.
     */
    @Override
    public void reset(T target) {
        target.actionBar = null;
        target.mineAvert = null;
        target.mineTime = null;
        target.mineExpritime = null;
        target.mineHelp = null;
        target.mineSalesListview = null;
        target.mineSalesView = null;
        target.noSalesView = null;
        target.mineMarketDes = null;
        target.oftenSellTb = null;
        target.oftenShoppingListview = null;
        target.mineOftenShoppingNoData = null;
        target.oftenShoppingView = null;
        target.oftenShopingSpreeTb = null;
        target.sellerName = null;
        target.regTime = null;
        target.sellerLevel = null;
    }
}
