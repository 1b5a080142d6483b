/*
 * Binds PhotoAlbumActivity's views and click handlers to its inflated layout. inject looks up each
 * view by id in source, casts it into the matching field on target, and attaches listeners that
 * forward to target's methods; reset clears those same fields. Every lookup is required, so inject
 * must run after the layout has been set.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PhotoAlbumActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing from source
    // or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_select_album, "field 'tv_select_album' and method 'showAlbumPop'");
    target.tv_select_album = (TextView) finder.castView(view, R.id.tv_select_album, "field 'tv_select_album'");
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so fast repeated taps do not each open the album picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showAlbumPop();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.album_gird, "field 'album_gird' and method 'choiceImage'");
    target.album_gird = (GridView) finder.castView(view, R.id.album_gird, "field 'album_gird'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.choiceImage(p0, p1, p2, p3);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'finishActivity'");
    target.iv_cancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finishActivity();
        }
      });
    // take_pic is only bound to its field; no listener is attached to it.
    view = (View) finder.findRequiredView(source, R.id.take_pic, "field 'take_pic'");
    target.take_pic = (ImageView) finder.castView(view, R.id.take_pic, "field 'take_pic'");
    view = (View) finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'goNext'");
    target.tvGo = (TextView) finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goNext();
        }
      });
  }

  /**
   * Nulls exactly the five fields that inject set, so any later code holding the target has to
   * check them before use.
   */
  @Override public void reset(T target) {
    target.tv_select_album = null;
    target.album_gird = null;
    target.iv_cancel = null;
    target.take_pic = null;
    target.tvGo = null;
  }
}
