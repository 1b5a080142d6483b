/*
 * ButterKnife injector for the adapter's ViewHolder. inject looks up four required child views by
 * id in the source view, casts each one to its field's type and stores it in the holder, and reset
 * nulls the same four fields. The string passed with each lookup names the field for the error
 * raised when a view is missing or has the wrong type.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ManageDynamicAdapter$ViewHolder$$ViewInjector<T extends ManageDynamicAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a row layout that lacks any of these
    // ids stops the binding here.
    view = finder.findRequiredView(source, R.id.dynamic_description, "field 'dynamicDescription'");
    target.dynamicDescription = finder.castView(view, R.id.dynamic_description, "field 'dynamicDescription'");
    view = finder.findRequiredView(source, R.id.dynamic_picture_view, "field 'dynamicPicture'");
    target.dynamicPicture = finder.castView(view, R.id.dynamic_picture_view, "field 'dynamicPicture'");
    view = finder.findRequiredView(source, R.id.dynamic_comment, "field 'dynamicComment'");
    target.dynamicComment = finder.castView(view, R.id.dynamic_comment, "field 'dynamicComment'");
    view = finder.findRequiredView(source, R.id.delete_dynamic_button, "field 'deleteDynamic'");
    target.deleteDynamic = finder.castView(view, R.id.delete_dynamic_button, "field 'deleteDynamic'");
  }

  /**
   * The counterpart to inject: it drops the view references so that the holder stops holding the
   * row's views.
   */
  @Override public void reset(T target) {
    target.dynamicDescription = null;
    target.dynamicPicture = null;
    target.dynamicComment = null;
    target.deleteDynamic = null;
  }
}
