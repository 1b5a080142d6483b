/*
 * Binds the thirteen views of a return-address row into a GeneralViewHolder and clears them again.
 * inject looks up each view by its id in the source, casts it to the field's declared type and
 * assigns it. reset sets every one of those fields back to null. Adding, renaming or retyping a
 * holder field means changing both the holder's @InjectView declaration and the matching pair of
 * lines here.
 */
package com.mimevio.seller.reconstract.address_manager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * ButterKnife finds this injector by the holder's class name followed by $$ViewInjector, so
 * renaming the holder or this class breaks ButterKnife.inject for it.
 */
public class ManagerSalesReturnAdapter$GeneralViewHolder$$ViewInjector<T extends ManagerSalesReturnAdapter.GeneralViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is whatever was passed to ButterKnife.inject. The holder passes the row view, so every
   * id is searched within that row only.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field text is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'recipientName'");
    // castView converts the view to the target field's type, so a layout widget of some other
    // class fails here rather than later during binding.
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
    view = finder.findRequiredView(source, R.id.cb_default_address, "field 'cbDefaultAddress'");
    target.cbDefaultAddress = finder.castView(view, R.id.cb_default_address, "field 'cbDefaultAddress'");
    view = finder.findRequiredView(source, R.id.ll_selected_default_item, "field 'llSelectedDefaultItem'");
    target.llSelectedDefaultItem = finder.castView(view, R.id.ll_selected_default_item, "field 'llSelectedDefaultItem'");
    view = finder.findRequiredView(source, R.id.recipient_layout, "field 'recipientLayout'");
    target.recipientLayout = finder.castView(view, R.id.recipient_layout, "field 'recipientLayout'");
  }

  /**
   * After reset the holder no longer refers to the row's views, so any later binding through it
   * would hit null fields.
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
