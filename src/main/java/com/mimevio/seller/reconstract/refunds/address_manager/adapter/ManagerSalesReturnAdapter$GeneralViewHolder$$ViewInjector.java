/*
 * Binds the thirteen widget fields of ManagerSalesReturnAdapter.GeneralViewHolder to the views
 * with matching ids under source, and reset nulls them again. The holder's constructor runs inject
 * through ButterKnife.inject before setting itself as the row's tag. This lets
 * getGeneralAddressView use every field, including the checkbox and the three LinearLayout rows
 * that receive its click listeners.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

// Generated code from Butter Knife. Do not modify!
public class ManagerSalesReturnAdapter$GeneralViewHolder$$ViewInjector<T extends ManagerSalesReturnAdapter.GeneralViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required: a missing id fails the whole bind with the quoted field name. castView
   * fails when the found view is not the field's type, for example if et_edit were not a TextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'recipientName'");
    target.recipientName = finder.castView(view, R.id.recipient_name, "field 'recipientName'");
    view = finder.findRequiredView(source, R.id.recipient_phone, "field 'recipientPhone'");
    target.recipientPhone = finder.castView(view, R.id.recipient_phone, "field 'recipientPhone'");
    view = finder.findRequiredView(source, R.id.recipient_address, "field 'recipientAddress'");
    target.recipientAddress = finder.castView(view, R.id.recipient_address, "field 'recipientAddress'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.ll_delete_item, "field 'llDeleteItem'");
    target.llDeleteItem = finder.castView(view, R.id.ll_delete_item, "field 'llDeleteItem'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'etEdit'");
    target.etEdit = finder.castView(view, R.id.et_edit, "field 'etEdit'");
    view = finder.findRequiredView(source, R.id.ll_edit_item, "field 'llEditItem'");
    target.llEditItem = finder.castView(view, R.id.ll_edit_item, "field 'llEditItem'");
    view = finder.findRequiredView(source, R.id.tv_default_address, "field 'tvDefaultAddress'");
    target.tvDefaultAddress = finder.castView(view, R.id.tv_default_address, "field 'tvDefaultAddress'");
    // cb_default_address must resolve to a CheckBox, because the adapter calls setChecked and
    // setOnClickListener on this field.
    view = finder.findRequiredView(source, R.id.cb_default_address, "field 'cbDefaultAddress'");
    target.cbDefaultAddress = finder.castView(view, R.id.cb_default_address, "field 'cbDefaultAddress'");
    view = finder.findRequiredView(source, R.id.ll_selected_default_item, "field 'llSelectedDefaultItem'");
    target.llSelectedDefaultItem = finder.castView(view, R.id.ll_selected_default_item, "field 'llSelectedDefaultItem'");
    view = finder.findRequiredView(source, R.id.recipient_layout, "field 'recipientLayout'");
    target.recipientLayout = finder.castView(view, R.id.recipient_layout, "field 'recipientLayout'");
  }

  /**
   * Clears all thirteen references so the holder no longer points at the row's views; any field
   * read after reset is null.
   */
  @Override public void reset(T target) {
    target.recipientName = null;
    target.recipientPhone = null;
    target.recipientAddress = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.llDeleteItem = null;
    target.ivEdit = null;
    target.etEdit = null;
    target.llEditItem = null;
    target.tvDefaultAddress = null;
    target.cbDefaultAddress = null;
    target.llSelectedDefaultItem = null;
    target.recipientLayout = null;
  }
}
