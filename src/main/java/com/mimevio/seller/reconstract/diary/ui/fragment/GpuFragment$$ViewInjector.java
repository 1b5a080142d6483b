/*
 * Binds the four views of GpuFragment's layout to its fields by resource id and casts each to the
 * field's type. Any missing id makes findRequiredView fail, and the quoted text names the field in
 * that error. The reset method clears the same four fields when the view is torn down.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.TouchFrame;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class GpuFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.fragment.GpuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gpu, "field 'ivGpu'");
    target.ivGpu = (GPUImageView) finder.castView(view, R.id.iv_gpu, "field 'ivGpu'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.drawable_overlay, "field 'drawableOverlay'");
    target.drawableOverlay = (TouchFrame) finder.castView(view, R.id.drawable_overlay, "field 'drawableOverlay'");
    view = finder.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    target.tagContainer = (FrameLayout) finder.castView(view, R.id.tag_container, "field 'tagContainer'");
  }

  /**
   * GpuFragment.onDestroyView calls this through ButterKnife.reset, so afterwards mainContent is
   * null; the fragment's asynchronous image callback tests for that null to tell that its view is
   * gone.
   */
  @Override public void reset(T target) {
    target.ivGpu = null;
    target.mainContent = null;
    target.drawableOverlay = null;
    target.tagContainer = null;
  }
}
