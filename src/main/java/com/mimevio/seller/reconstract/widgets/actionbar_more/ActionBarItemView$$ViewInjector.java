/*
 * Binds the icon, label and message count views of one more-menu item from its layout to the
 * item's fields; reset sets all three back to null.
 */
package com.mimevio.seller.reconstract.widgets.actionbar_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;

public class ActionBarItemView$$ViewInjector<T extends ActionBarItemView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails when its id is missing, so the item layout must hold all
		// three views.
		view = finder.findRequiredView(source, R.id.iv_ab_more_item_icon, "field 'itemIcon_IV'");
		target.itemIcon_IV = finder.castView(view, R.id.iv_ab_more_item_icon, "field 'itemIcon_IV'");
		view = finder.findRequiredView(source, R.id.tv_ab_more_item_tip, "field 'itemTip_TV'");
		target.itemTip_TV = finder.castView(view, R.id.tv_ab_more_item_tip, "field 'itemTip_TV'");
		view = finder.findRequiredView(source, R.id.cv_ab_more_item_msg_count, "field 'msgCount_CV'");
		target.msgCount_CV = finder.castView(view, R.id.cv_ab_more_item_msg_count, "field 'msgCount_CV'");
	}

	@Override
	public void reset(T target) {
		// After reset the item's bind methods cannot be used until injection runs again.
		target.itemIcon_IV = null;
		target.itemTip_TV = null;
		target.msgCount_CV = null;
	}
}
