/*
 * Binds the views of one product row to a RecommendedProductMangerAdapter.ViewHolder and wires
 * their clicks. inject looks up each view by resource id and casts it into the matching holder
 * field. For button views it also attaches a debounced listener that calls the holder's cancelBtn,
 * downBtn or topBtn. Four cancel views share cancelBtn, two views share downBtn and two share
 * topBtn, so each action has one handler whichever row line is visible. reset clears every field
 * that inject sets.
 */
package com.mimevio.seller.reconstract.product.recommended_product.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class RecommendedProductMangerAdapter$ViewHolder$$ViewInjector<T extends RecommendedProductMangerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * source is the row view given to ButterKnife.inject; each description string is what
	 * ButterKnife reports when that view is missing or has the wrong type.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
    	// findRequiredView fails if the layout lacks this id, so every id used here must exist in
    	// the row layout; castView then assigns it as the field's declared type.
    	view = finder.findRequiredView(source, com.mimevio.seller.R.id.productBaseView, "field 'productView'");
      	target.productView = finder.castView(view, com.mimevio.seller.R.id.productBaseView, "field 'productView'");
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvFirstCancel, "field 'tvFirstCancel' and method 'cancelBtn'");
      	target.tvFirstCancel = finder.castView(view, com.mimevio.seller.R.id.tvFirstCancel, "field 'tvFirstCancel'");
      	// The listener captures target, so a click always reaches the holder this row was injected
      	// into; DebouncingOnClickListener ignores further clicks until it re-enables itself, so a
      	// quick double tap calls cancelBtn once.
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.cancelBtn();
      		}
      	});
      	// downBtn reads the item after the holder's position, so this button only makes sense on a
      	// row that has a successor.
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvFirstDownBtn, "field 'tvFirstDownBtn' and method 'downBtn'");
      	target.tvFirstDownBtn = finder.castView(view, com.mimevio.seller.R.id.tvFirstDownBtn, "field 'tvFirstDownBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.downBtn();
      		}
      	});
      	// A second cancel view, routed to the same cancelBtn as tvFirstCancel.
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvFirstCancelBtn, "field 'tvFirstCancelBtn' and method 'cancelBtn'");
      	target.tvFirstCancelBtn = finder.castView(view, com.mimevio.seller.R.id.tvFirstCancelBtn, "field 'tvFirstCancelBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.cancelBtn();
      		}
      	});
      	// The line containers get no listener; the adapter only toggles their visibility to choose
      	// which button set shows.
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.llFirstLine, "field 'llFirstLine'");
      	target.llFirstLine = finder.castView(view, com.mimevio.seller.R.id.llFirstLine, "field 'llFirstLine'");
      	// The top buttons on the second and third lines both go to topBtn, which reads the item
      	// before the holder's position.
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvSecondTopBtn, "field 'tvSecondTopBtn' and method 'topBtn'");
      	target.tvSecondTopBtn = finder.castView(view, com.mimevio.seller.R.id.tvSecondTopBtn, "field 'tvSecondTopBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.topBtn();
      		}
      	});
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvSecondDownBtn, "field 'tvSecondDownBtn' and method 'downBtn'");
      	target.tvSecondDownBtn = finder.castView(view, com.mimevio.seller.R.id.tvSecondDownBtn, "field 'tvSecondDownBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.downBtn();
      		}
      	});
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvSecondCancelBtn, "field 'tvSecondCancelBtn' and method 'cancelBtn'");
      	target.tvSecondCancelBtn = finder.castView(view, com.mimevio.seller.R.id.tvSecondCancelBtn, "field 'tvSecondCancelBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.cancelBtn();
      		}
      	});
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.llSecondLine, "field 'llSecondLine'");
      	target.llSecondLine = finder.castView(view, com.mimevio.seller.R.id.llSecondLine, "field 'llSecondLine'");
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvThirdTopBtn, "field 'tvThirdTopBtn' and method 'topBtn'");
      	target.tvThirdTopBtn = finder.castView(view, com.mimevio.seller.R.id.tvThirdTopBtn, "field 'tvThirdTopBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.topBtn();
      		}
      	});
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.tvThirdCancelBtn, "field 'tvThirdCancelBtn' and method 'cancelBtn'");
      	target.tvThirdCancelBtn = finder.castView(view, com.mimevio.seller.R.id.tvThirdCancelBtn, "field 'tvThirdCancelBtn'");
      	view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      		@Override public void doClick(View p0) {
        		target.cancelBtn();
      		}
      	});
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.llThirdLine, "field 'llThirdLine'");
      	target.llThirdLine = finder.castView(view, com.mimevio.seller.R.id.llThirdLine, "field 'llThirdLine'");
      	view = finder.findRequiredView(source, com.mimevio.seller.R.id.manager_view, "field 'managerView'");
      	target.managerView = finder.castView(view, com.mimevio.seller.R.id.manager_view, "field 'managerView'");
    }

  	/**
  	 * Nulls exactly the thirteen fields that inject assigns; the click listeners stay attached to
  	 * the views and still hold target.
  	 */
  	@Override public void reset(T target) {
    	target.productView = null;
    	target.tvFirstCancel = null;
    	target.tvFirstDownBtn = null;
    	target.tvFirstCancelBtn = null;
    	target.llFirstLine = null;
    	target.tvSecondTopBtn = null;
    	target.tvSecondDownBtn = null;
    	target.tvSecondCancelBtn = null;
    	target.llSecondLine = null;
    	target.tvThirdTopBtn = null;
    	target.tvThirdCancelBtn = null;
    	target.llThirdLine = null;
    	target.managerView = null;
    }
}
