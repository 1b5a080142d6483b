/*
 * Binds each view field of a DraftAdapter.ViewHolder to the matching view id inside one inflated
 * draft row, and clears those fields again. inject looks up each id with findRequiredView and then
 * casts the result to the field's type. The quoted field description lets the finder name the
 * field when a required view is missing. reset sets the same nine fields back to null.
 * DraftAdapter.ViewHolder runs inject through ButterKnife.inject in its constructor, so every
 * field is set before setData is called.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DraftAdapter$ViewHolder$$ViewInjector<T extends DraftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines does one lookup and one cast, and each pair writes a different field. The
   * order of the pairs has no effect, but adding a field to the holder needs a matching pair here
   * and a line in reset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.cover_layout, "field 'coverLayout'");
    target.coverLayout = finder.castView(view, R.id.cover_layout, "field 'coverLayout'");
    view = (View) finder.findRequiredView(source, R.id.normal_tv_desc, "field 'normalTvDesc'");
    target.normalTvDesc = finder.castView(view, R.id.normal_tv_desc, "field 'normalTvDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.spc_tv_desc, "field 'spcTvDesc'");
    target.spcTvDesc = finder.castView(view, R.id.spc_tv_desc, "field 'spcTvDesc'");
    view = (View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'");
  }

  /**
   * Drops every view reference that inject set, so the holder no longer points at the row's views.
   */
  @Override public void reset(T target) {
    target.ivCover = null;
    target.tvCount = null;
    target.coverLayout = null;
    target.normalTvDesc = null;
    target.tvTitle = null;
    target.spcTvDesc = null;
    target.contentLayout = null;
    target.tvTime = null;
    target.ivVideo = null;
  }
}
