/*
 * Binds LongNoteCoverView's three fields through ButterKnife. Each is looked up by id as a
 * required view and cast to its field type: the cover ImageView, the hint RelativeLayout and the
 * switch ImageView. reset sets all three back to null without touching the views.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNoteCoverView$$ViewInjector<T extends LongNoteCoverView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the field name in the message.
    view = finder.findRequiredView(source, R.id.iv_long_note_cover_img, "field 'converImg'");
    target.converImg = (ImageView) finder.castView(view, R.id.iv_long_note_cover_img, "field 'converImg'");
    view = finder.findRequiredView(source, R.id.ll_long_note_cover_hint_layout, "field 'hintLayout'");
    target.hintLayout = (RelativeLayout) finder.castView(view, R.id.ll_long_note_cover_hint_layout, "field 'hintLayout'");
    view = finder.findRequiredView(source, R.id.iv_long_note_cover_switch, "field 'switchConver'");
    target.switchConver = (ImageView) finder.castView(view, R.id.iv_long_note_cover_switch, "field 'switchConver'");
  }

  @Override public void reset(T target) {
    target.converImg = null;
    target.hintLayout = null;
    target.switchConver = null;
  }
}
