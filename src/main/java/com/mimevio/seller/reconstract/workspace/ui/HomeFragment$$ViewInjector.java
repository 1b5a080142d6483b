/*
 * Connects HomeFragment's view fields and click handlers to the views of an inflated layout, and
 * clears those fields again. inject finds each required view by resource id through the Finder,
 * casts it to the field's type and stores it on the target. Some ids instead, or also, get a
 * debounced click listener that calls a method on the target. reset nulls every field that inject
 * assigned, and is reached through ButterKnife.reset, which HomeFragment calls in onDestroyView.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Lives in the same package as HomeFragment so it can write the fragment's package-private fields
 * directly. The bound on T lets one injector serve HomeFragment and any subclass of it.
 */
public class HomeFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.workspace.ui.HomeFragment>
        implements ButterKnife.Injector<T> {

    /**
     * source is the root view handed to ButterKnife.inject, and the Finder resolves ids against
     * it. Each lookup is required, so an id missing from the layout stops injection with an error
     * that carries the quoted description. That means later fields stay unset. target is final so
     * the listener classes below can capture it and call back into the fragment.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings only label error messages for a missing view or a failed cast;
        // they do not affect binding.
        view = finder.findRequiredView(source, R.id.HomeHeadBar, "field 'homeHeadBar'");
        target.homeHeadBar = finder.castView(view, R.id.HomeHeadBar, "field 'homeHeadBar'");
        view = finder.findRequiredView(source, R.id.msg_arrive_view, "field 'msgArriveView'");
        target.msgArriveView = finder.castView(view, R.id.msg_arrive_view, "field 'msgArriveView'");
        view = finder.findRequiredView(source, R.id.tv_trading_volume_price,
                "field 'tvTradingVolumePrice'");
        target.tvTradingVolumePrice =
                finder.castView(view, R.id.tv_trading_volume_price, "field 'tvTradingVolumePrice'");
        view = finder.findRequiredView(source, R.id.tv_trading_volume_quantity,
                "field 'tvTradingVolumeQuantity'");
        target.tvTradingVolumeQuantity = finder.castView(view, R.id.tv_trading_volume_quantity,
                "field 'tvTradingVolumeQuantity'");
        view = finder.findRequiredView(source, R.id.gv_handle_remind, "field 'handleRemindView'");
        target.handleRemindView =
                finder.castView(view, R.id.gv_handle_remind, "field 'handleRemindView'");
        view = finder.findRequiredView(source, R.id.news_label_view, "field 'newsLabelView'");
        target.newsLabelView = finder.castView(view, R.id.news_label_view, "field 'newsLabelView'");
        view = finder.findRequiredView(source, R.id.gv_shortcut, "field 'shortcutView'");
        target.shortcutView = finder.castView(view, R.id.gv_shortcut, "field 'shortcutView'");
        view = finder.findRequiredView(source, R.id.tv_dsr_score, "field 'tvDsrScore'");
        target.tvDsrScore = finder.castView(view, R.id.tv_dsr_score, "field 'tvDsrScore'");
        view = finder.findRequiredView(source, R.id.tv_delivery_score, "field 'tvDeliveryScore'");
        target.tvDeliveryScore =
                finder.castView(view, R.id.tv_delivery_score, "field 'tvDeliveryScore'");
        view = finder.findRequiredView(source, R.id.tv_service_score, "field 'tvServiceScore'");
        target.tvServiceScore =
                finder.castView(view, R.id.tv_service_score, "field 'tvServiceScore'");
        view = finder.findRequiredView(source, R.id.tv_rating_score, "field 'tvRatingScore'");
        target.tvRatingScore = finder.castView(view, R.id.tv_rating_score, "field 'tvRatingScore'");
        // This id serves both a field and a click method, so its description names both uses. A
        // missing view is then reported for both at once.
        view = finder.findRequiredView(source, R.id.trade_graph_view,
                "field 'tradeGraphView' and method 'openTradingPage'");
        // castView uses the same view that the click listener is attached to right after, so the
        // field and the click target are one object.
        target.tradeGraphView = finder.castView(view, R.id.trade_graph_view, "field 'tradeGraphView'");
        // DebouncingOnClickListener ignores further clicks until the previous one has been
        // handled. Quick repeated taps therefore open the trading page once rather than several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTradingPage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pull_to_refresh_view, "field 'refreshView'");
        target.refreshView =
                finder.castView(view, R.id.pull_to_refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.exception_monitor_view,
                "field 'businessExceptionView'");
        target.businessExceptionView = finder.castView(view, R.id.exception_monitor_view,
                "field 'businessExceptionView'");
        view = finder.findRequiredView(source, R.id.exception_expend_label,
                "field 'exceptionExpendLabel'");
        target.exceptionExpendLabel = finder.castView(view, R.id.exception_expend_label,
                "field 'exceptionExpendLabel'");
        view = finder.findRequiredView(source, R.id.exception_arrow_view, "field 'exceptionArrowView'");
        target.exceptionArrowView =
                finder.castView(view, R.id.exception_arrow_view, "field 'exceptionArrowView'");
        view = finder.findRequiredView(source, R.id.exception_expend_layout,
                "field 'exceptionExpendLayout'");
        // No castView here because the field is declared as plain View, so the found view is
        // stored as is.
        target.exceptionExpendLayout = view;
        view = finder.findRequiredView(source, R.id.exception_monitor_layout,
                "field 'exceptionMonitorLayout'");
        // Same as above: exceptionMonitorLayout is typed View, so no cast is needed.
        target.exceptionMonitorLayout = view;
        view = finder.findRequiredView(source, R.id.mine_manage_name_view, "field 'mineManageNameView'");
        target.mineManageNameView =
                finder.castView(view, R.id.mine_manage_name_view, "field 'mineManageNameView'");
        view = finder.findRequiredView(source, R.id.mine_manage_layout, "field 'mineManageLayout'");
        target.mineManageLayout =
                finder.castView(view, R.id.mine_manage_layout, "field 'mineManageLayout'");
        view = finder.findRequiredView(source, R.id.resident_monitor_view, "field 'residentMonitorView'");
        target.residentMonitorView = finder.castView(view, R.id.resident_monitor_view,
                "field 'residentMonitorView'");
        view = finder.findRequiredView(source, R.id.psp_status_icon_view, "field 'pspStatusIconView'");
        target.pspStatusIconView =
                finder.castView(view, R.id.psp_status_icon_view, "field 'pspStatusIconView'");
        view = finder.findRequiredView(source, R.id.psp_status_text_view, "field 'pspStatusTextView'");
        target.pspStatusTextView =
                finder.castView(view, R.id.psp_status_text_view, "field 'pspStatusTextView'");
        view = finder.findRequiredView(source, R.id.psp_operation_view, "field 'pspOperationView'");
        target.pspOperationView =
                finder.castView(view, R.id.psp_operation_view, "field 'pspOperationView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout =
                finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // From here on the ids have no field at all. Each view is looked up only to attach a
        // listener, but the lookup is still required, so a missing layout id fails injection.
        view = finder.findRequiredView(source, R.id.trading_volume_price_layout,
                "method 'openOrderPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openOrderPage(p0);
            }
        });
        // Both sales layouts forward to openOrderPage with the clicked view. That method tells
        // them apart by the view's id to log a different event.
        view = finder.findRequiredView(source, R.id.trading_volume_quantity_layout,
                "method 'openOrderPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openOrderPage(p0);
            }
        });
        // openNewsPage takes no argument, so the clicked view p0 is dropped.
        view = finder.findRequiredView(source, R.id.news_layout, "method 'openNewsPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNewsPage();
            }
        });
        // openDsrPage also takes no argument; only the click itself matters.
        view = finder.findRequiredView(source, R.id.dsr_layout, "method 'openDsrPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDsrPage();
            }
        });
        // openPspDetail reads the fragment's stored business model at click time, not at injection
        // time.
        view = finder.findRequiredView(source, R.id.open_psp_detail, "method 'openPspDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPspDetail();
            }
        });
        // Both tip icons share tradingVolumeTip, which chooses the tip text by the id of the view
        // passed in.
        view = finder.findRequiredView(source, R.id.trading_volume_tip, "method 'tradingVolumeTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradingVolumeTip(p0);
            }
        });
        // Second tip icon, forwarding to the same method as the one above.
        view = finder.findRequiredView(source, R.id.trading_quantity_tip, "method 'tradingVolumeTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradingVolumeTip(p0);
            }
        });
    }

    /**
     * Only fields are cleared; the listeners set in inject stay on the views, and no view lookup
     * happens. The order matches the order of assignment in inject.
     */
    @Override public void reset(T target) {
        target.homeHeadBar = null;
        target.msgArriveView = null;
        target.tvTradingVolumePrice = null;
        target.tvTradingVolumeQuantity = null;
        target.handleRemindView = null;
        target.newsLabelView = null;
        target.shortcutView = null;
        target.tvDsrScore = null;
        target.tvDeliveryScore = null;
        target.tvServiceScore = null;
        target.tvRatingScore = null;
        target.tradeGraphView = null;
        target.refreshView = null;
        target.businessExceptionView = null;
        target.exceptionExpendLabel = null;
        target.exceptionArrowView = null;
        target.exceptionExpendLayout = null;
        target.exceptionMonitorLayout = null;
        target.mineManageNameView = null;
        target.mineManageLayout = null;
        target.residentMonitorView = null;
        target.pspStatusIconView = null;
        target.pspStatusTextView = null;
        target.pspOperationView = null;
        target.loadingLayout = null;
    }
}
