/*
 * Shows a full-screen pager over a product's pictures. Callers pass the product and a starting
 * index as intent extras. onCreate reads both and builds the pager adapter with a tap listener,
 * then fills the one-based counter and the description and listens for page changes. Taps toggle
 * the close icon and description through showView and hideView, and isShow records which of the
 * two the last tap or page change chose.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.live.adapter.ImagePreviewAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class ProductImagePreviewActivity extends BaseActivity {
  /**
   * Callers put a Serializable Product under this key; onCreate casts it and calls getPictures
   * without a null check, so it must be present.
   */
  public static final String EXTRA_PRODUCT_ITEM = "EXTRA_PRODUCT_ITEM";
  /**
   * Zero-based picture index; an absent extra means 0.
   */
  public static final String EXTRA_PRODUCT_PICS_INDEX = "EXTRA_PRODUCT_PICS_INDEX";

  @InjectView(R.id.iv_close_img_preview)
  ImageView back_IV;

  @InjectView(R.id.tv_cur_pic_index)
  TextView picIndex_TV;

  @InjectView(R.id.dtv_img_preview_product_desc)
  ImageTextView mProductDesc_DTV;

  @InjectView(R.id.vp_product_imgs)
  ViewPager mPics_VP;

  ImagePreviewAdapter mAdapter = null;
  Product mProductInfo;
  int curPicIndex;
  /**
   * True pairs with the hidden state: SingleTouchListener flips it, then hides on true and shows
   * on false.
   */
  public boolean isShow = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_img_preview);
    // Injection needs the layout from setContentView already in place to find the views.
    ButterKnife.inject(this);

    mProductInfo = (Product) getIntent().getSerializableExtra(EXTRA_PRODUCT_ITEM);
    curPicIndex = getIntent().getIntExtra(EXTRA_PRODUCT_PICS_INDEX, 0);

    mAdapter = new ImagePreviewAdapter(this, mProductInfo.getPictures(), new SingleTouchListener());
    mPics_VP.setAdapter(mAdapter);
    // Set after the adapter so the index refers to its pages; index 2 opens the third picture.
    mPics_VP.setCurrentItem(curPicIndex);

    initViewData();
    initViewPager();
  }

  private void initViewData() {
    // The counter is one-based: index 2 of 5 pictures shows 3/5.
    picIndex_TV.setText((curPicIndex + 1) + "/" + mProductInfo.getPictures().size());

    mProductDesc_DTV.setImageTexts(mProductInfo.getWrappedTitles());
  }

  private void initViewPager() {
    mPics_VP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        picIndex_TV.setText((position + 1) + "/" + mProductInfo.getPictures().size());

        // Changing page always fades both views out and sets isShow back to its hidden state.
        hideView(back_IV);
        hideView(mProductDesc_DTV);
        isShow = true;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Above API 14 a 300 ms alpha fade is used and visibility is left as it is, so a faded view
   * keeps its space and touch handling; otherwise visibility changes at once.
   */
  private void showView(View view) {
    if (Build.VERSION.SDK_INT > 14)
      view.animate().alpha(1.0f).setDuration(300).start();
    else
      view.setVisibility(View.VISIBLE);
  }

  /**
   * Mirrors showView, fading to alpha 0 or setting INVISIBLE, which also keeps the layout space.
   */
  private void hideView(View view) {
    if (Build.VERSION.SDK_INT > 14)
      view.animate().alpha(0.0f).setDuration(300).start();
    else
      view.setVisibility(View.INVISIBLE);
  }

  /**
   * Reached through the injector's debounced listener on the close icon.
   */
  @OnClick(R.id.iv_close_img_preview)
  public void closeActivity() {
    finish();
  }

  /**
   * Given to the adapter in onCreate; as an inner class it reads and writes the activity's isShow
   * and views.
   */
  class SingleTouchListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      isShow = !isShow;
      if (isShow) {
        hideView(back_IV);
        hideView(mProductDesc_DTV);
      } else {
        showView(back_IV);
        showView(mProductDesc_DTV);
      }

    }
  }

}
