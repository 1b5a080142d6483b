package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Binds the tag list, the custom tag input and the delete button, and the six buttons' clicks.
 */
public class EditTagActivity$$ViewInjector<T extends EditTagActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'tagsView'");
    target.tagsView = (TextView) finder.castView(view, R.id.tv_tags, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.btn_tag_brand, "method 'pickBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pickBrand();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tag_country, "method 'pickCountry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pickCountry();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tag_category, "method 'pickCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pickCategory();
        }
      });
    view = finder.findRequiredView(source, R.id.et_custom_tag, "field 'customInput'");
    target.customInput = (EditText) finder.castView(view, R.id.et_custom_tag, "field 'customInput'");
    view = finder.findRequiredView(source, R.id.btn_tag_add, "method 'addCustomTag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addCustomTag();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tag_done, "method 'done'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.done();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tag_delete, "field 'deleteView' and method 'deleteTag'");
    target.deleteView = (Button) finder.castView(view, R.id.btn_tag_delete, "field 'deleteView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteTag();
        }
      });
  }

  @Override public void reset(T target) {
    target.tagsView = null;
    target.customInput = null;
    target.deleteView = null;
  }
}
