/*
 * Binds CommentProductDetailHeader's annotated fields to views found by id in source and wires
 * click listeners to its handler methods. inject looks up each id as a required view, casts it to
 * the field's type and stores it on target; four ids also get a DebouncingOnClickListener that
 * calls a target method, so quick repeated taps are ignored. reset clears the bound fields again.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.YmtGridView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class CommentProductDetailHeader$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.view.CommentProductDetailHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string when the id is absent from the inflated
    // layout, so every id here must exist in it.
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImg' and method 'browsePictures'");
    // castView casts to the field's type and fails with the description when the view is of
    // another type.
    target.productImg = finder.castView(view, R.id.product_image, "field 'productImg'");
    // Tapping the product image calls browsePictures; the local view variable is reused for each
    // later lookup, so the listener must be set before view is reassigned.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.browsePictures();
        }
      });
    view = finder.findRequiredView(source, R.id.product_desc, "field 'productDesc'");
    target.productDesc = finder.castView(view, R.id.product_desc, "field 'productDesc'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.product_count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.product_style, "field 'productStyle'");
    target.productStyle = finder.castView(view, R.id.product_style, "field 'productStyle'");
    view = finder.findRequiredView(source, R.id.new_gust_price, "field 'newGustPrice'");
    target.newGustPrice = finder.castView(view, R.id.new_gust_price, "field 'newGustPrice'");
    view = finder.findRequiredView(source, R.id.vip_price, "field 'vipPrice'");
    target.vipPrice = finder.castView(view, R.id.vip_price, "field 'vipPrice'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.product_tax_ship_tag, "field 'taxShipTag'");
    target.taxShipTag = finder.castView(view, R.id.product_tax_ship_tag, "field 'taxShipTag'");
    // The reply-all text is both bound and clickable; its handler checks the send status itself.
    view = finder.findRequiredView(source, R.id.replay_all_message, "field 'replayAll' and method 'replayAll'");
    target.replayAll = finder.castView(view, R.id.replay_all_message, "field 'replayAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.replayAll();
        }
      });
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content, "field 'contentLayout'");
    // Clicking the show-pictures label toggles the picture grid through clickshowPicList.
    view = finder.findRequiredView(source, R.id.show_product_pic_List, "field 'showProductPic' and method 'clickshowPicList'");
    target.showProductPic = finder.castView(view, R.id.show_product_pic_List, "field 'showProductPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickshowPicList();
        }
      });
    view = finder.findRequiredView(source, R.id.product_pics_lists, "field 'picGridView'");
    target.picGridView = finder.castView(view, R.id.product_pics_lists, "field 'picGridView'");
    // product_description has no field, only a click handler that opens the product detail.
    view = finder.findRequiredView(source, R.id.product_description, "method 'showProductDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showProductDetail();
        }
      });
  }

  /**
   * Nulls each of the fourteen view fields set by inject; no views are looked up here.
   */
  @Override public void reset(T target) {
    target.productImg = null;
    target.productDesc = null;
    target.productCount = null;
    target.productStyle = null;
    target.newGustPrice = null;
    target.vipPrice = null;
    target.productPrice = null;
    target.commentCount = null;
    target.taxShipTag = null;
    target.replayAll = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.showProductPic = null;
    target.picGridView = null;
  }
}
