/*
 * Binds the rating score label and the five star images of a RatingBarView from a source view, and
 * clears them again. inject looks up each view by id, casts it to its widget type and stores it in
 * the matching field of the target; reset nulls those same fields so the target no longer holds
 * the views.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RatingBarView$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.view.RatingBarView> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so binding stops with an error at the first id missing from source;
   * the quoted string names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rating_score, "field 'ratingScore'");
    target.ratingScore = (TextView) finder.castView(view, R.id.rating_score, "field 'ratingScore'");
    view = finder.findRequiredView(source, R.id.star_img1, "field 'starImg1'");
    target.starImg1 = (ImageView) finder.castView(view, R.id.star_img1, "field 'starImg1'");
    view = finder.findRequiredView(source, R.id.star_img2, "field 'starImg2'");
    target.starImg2 = (ImageView) finder.castView(view, R.id.star_img2, "field 'starImg2'");
    view = finder.findRequiredView(source, R.id.star_img3, "field 'starImg3'");
    target.starImg3 = (ImageView) finder.castView(view, R.id.star_img3, "field 'starImg3'");
    view = finder.findRequiredView(source, R.id.star_img4, "field 'starImg4'");
    target.starImg4 = (ImageView) finder.castView(view, R.id.star_img4, "field 'starImg4'");
    view = finder.findRequiredView(source, R.id.star_img5, "field 'starImg5'");
    target.starImg5 = (ImageView) finder.castView(view, R.id.star_img5, "field 'starImg5'");
  }

  /**
   * Nulls exactly the six fields that inject filled; calling inject again rebinds them.
   */
  @Override public void reset(T target) {
    target.ratingScore = null;
    target.starImg1 = null;
    target.starImg2 = null;
    target.starImg3 = null;
    target.starImg4 = null;
    target.starImg5 = null;
  }
}
