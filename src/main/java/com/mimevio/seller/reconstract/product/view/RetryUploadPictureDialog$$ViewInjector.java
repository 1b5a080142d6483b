/*
 * Binds the listView field of a RetryUploadPictureDialog to the view with that id under the given
 * source, failing if the id is absent. reset clears the field again.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RetryUploadPictureDialog$$ViewInjector<T extends com.mimevio.seller.reconstract.product.view.RetryUploadPictureDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
