/*
 * Binds the six views of a community notice row to CommunityNoticeAdapter.ViewHolder by resource
 * id, and clears them on reset. The header image and title use findOptionalView, so those two
 * fields stay null when the inflated layout lacks the ids. The date, content, product image and
 * product text are required and fail the inject if missing. castView still checks each view it
 * finds against the field's type.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class CommunityNoticeAdapter$ViewHolder$$ViewInjector<T extends CommunityNoticeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The null message is never shown, because an absent optional view is not an error.
    view = finder.findOptionalView(source, R.id.header_image_view, null);
    target.headerImageView = (FrameCircleImageView) finder.castView(view, R.id.header_image_view, "field 'headerImageView'");
    view = finder.findOptionalView(source, R.id.title_view, null);
    target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.dateView = (TextView) finder.castView(view, R.id.date_view, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = (TextView) finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.product_image_view, "field 'productImageView'");
    target.productImageView = (ImageView) finder.castView(view, R.id.product_image_view, "field 'productImageView'");
    view = finder.findRequiredView(source, R.id.product_content_view, "field 'productContentView'");
    target.productContentView = (TextView) finder.castView(view, R.id.product_content_view, "field 'productContentView'");
  }

  @Override public void reset(T target) {
    target.headerImageView = null;
    target.titleView = null;
    target.dateView = null;
    target.contentView = null;
    target.productImageView = null;
    target.productContentView = null;
  }
}
