/*
 * Binds the six child views of a LongNoteProductView (delete button, product image, name, price,
 * country name and flag) to its fields by ID, and clears them in reset, as a ButterKnife.Injector.
 * Each field is filled in two steps: findRequiredView locates the view in source and castView
 * converts it to the field's declared type. The quoted field name is used in the failure message.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNoteProductView$$ViewInjector<T extends LongNoteProductView> implements
		ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
        view = (View) finder.findRequiredView(source, R.id.btn_long_note_list_delete, "field 'delete'");
        target.delete = (ImageView) finder.castView(view, R.id.btn_long_note_list_delete, "field 'delete'");
        view = (View) finder.findRequiredView(source, R.id.iv_long_note_product_pic, "field 'pic'");
        target.pic = (ImageView) finder.castView(view, R.id.iv_long_note_product_pic, "field 'pic'");
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_product_name, "field 'productName'");
        target.productName = (TextView) finder.castView(view, R.id.tv_long_note_product_name, "field 'productName'");
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_price, "field 'productPrice'");
        target.productPrice = (TextView) finder.castView(view, R.id.tv_long_note_price, "field 'productPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_country_name, "field 'productCountry'");
        target.productCountry = (TextView) finder.castView(view, R.id.tv_long_note_country_name, "field 'productCountry'");
		// The flag view is cast to ImageView, matching the type of the flag field.
		view = (View) finder.findRequiredView(source, R.id.fciv_long_note_country_flag, "field 'flag'");
        target.flag = (ImageView) finder.castView(view, R.id.fciv_long_note_country_flag, "field 'flag'");
	}

	@Override
	public void reset(T target) {
		// reset nulls the same six fields that inject sets, so no view reference outlives the
		// unbinding.
		target.delete = null;
		target.pic = null;
		target.productName = null;
		target.productPrice = null;
		target.productCountry = null;
		target.flag = null;
	}

}
