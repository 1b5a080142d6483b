/*
 * A header that shows a live session's activity tag, its related brands and a product-kinds
 * dropdown. initViews inflates the layout and binds the two click rows. It then builds the popup
 * and pulls the brands text and category view out of it, so setLiveInfo can fill them later.
 * Tapping the kinds row shows the popup under the header and spins the arrow to 180 degrees, and
 * any dismissal runs the reverse spin. setIsSticky hides the tag row and divider in the pinned
 * copy of the header.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.LiveEntity;

/*
 *直播现场商品列表LiveInfo初始化组件
 * */

public class ProductListLiveInfoView extends LinearLayout {

  private static LiveEntity mLiveDataItem;
  private ImageView productKindsArrow_IV;
  private ImageView activtyTag_IV;
  private boolean isReplay;
  private View liveInfoDivider_VIEW;
  private LinearLayout activityTag_LL;

  /**
   * Each header has its own window, holding the brands and kinds its setLiveInfo fills.
   */
  PopupWindow popupWindow;
  private TextView relativeBrands_TV;
  private ProductCategoryView relativeKinds_PCV;
  /**
   * Both rotations are built on first use and reused after that.
   */
  Animation openRotateAnimation;
  Animation closeRotateAnimation;
  View popWindowView;

  private Context mContext;

  public ProductListLiveInfoView(Context context) {
    super(context);
    initViews(context);
  }

  public ProductListLiveInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  boolean isOpen = false;

  private void initViews(Context context) {
    mContext = context;
    // Inflated without a parent; addView below attaches it with explicit full-size params.
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_productlist_liveinfo, null);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Binds the click handlers inside contentView; the findById lookups below search the same
    // view.
    ButterKnife.inject(this, contentView);

    addView(contentView, lp);
    activityTag_LL = ButterKnife.findById(contentView, R.id.ll_productlist_liveinfo_activity_tag);
    activtyTag_IV = ButterKnife.findById(contentView, R.id.iv_productlist_liveinfo_activity_tag);
    productKindsArrow_IV = ButterKnife.findById(contentView, R.id.iv_productlist_productkinds_arrow);
    liveInfoDivider_VIEW = ButterKnife.findById(contentView, R.id.view_productlist_liveinfo_divider);

    // Must run before the two lookups below, which search popWindowView and would fail while it is
    // null.
    initPopWindow();
    relativeBrands_TV = ButterKnife.findById(popWindowView, R.id.tv_productlist_relative_brands);
    relativeKinds_PCV = ButterKnife.findById(popWindowView, R.id.pcv_productlist_relative_kinds);

  }

  public void setLiveInfo(LiveEntity liveDataItem) {
    // A null entity leaves every view as it was.
    if (liveDataItem != null) {
      // Without a picture, the tag image keeps whatever visibility the layout gives it.
      if (liveDataItem.ActivityPicture != null) {
        activtyTag_IV.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(liveDataItem.ActivityPicture, activtyTag_IV);
      }
      isReplay = liveDataItem.IsReplay;
      // Brands must be non-null, since join walks it; brands A and B read as A, B.
      relativeBrands_TV.setText(TextUtils.join(", ", liveDataItem.Brands));
      relativeKinds_PCV.setCategoryData(liveDataItem.CategoryList);
    }
  }

  public void setIsSticky(boolean isSticky) {
    // GONE frees the space of the tag row and divider, not just their pixels.
    activityTag_LL.setVisibility(isSticky ? View.GONE : VISIBLE);
    liveInfoDivider_VIEW.setVisibility(isSticky ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.ll_productlist_productkinds)
  public void showProductKindsPopWindow() {
    startOpenAnimation();
  }

  @OnClick(R.id.ll_productlist_liveinfo_summary)
  public void goToLiveSummary() {
  }

  public void initPopWindow() {
    popWindowView = LayoutInflater.from(mContext).inflate(R.layout.pw_productlist_category, null);
    popupWindow = new PopupWindow(popWindowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setAnimationStyle(R.style.popwin_anim_style);

    // Every dismissal, whatever causes it, turns the arrow back and clears isOpen.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        startCloseAnimation();
      }
    });
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(false);
  }

  private void startOpenAnimation() {
    isOpen = true;
    if (popupWindow != null) {
      // The popup drops down below the whole header view.
      popupWindow.showAsDropDown(this);
    }

    if (openRotateAnimation == null) {
      // Pivots on the arrow's centre; fillAfter holds it at 180 degrees after the 200 ms spin.
      openRotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      openRotateAnimation.setDuration(200);
      openRotateAnimation.setFillAfter(true);
    }

    productKindsArrow_IV.startAnimation(openRotateAnimation);

  }

  private void startCloseAnimation() {
    isOpen = false;

    if (closeRotateAnimation == null) {
      // Runs 180 to 360, so it starts where the open spin stopped and ends upright, the same pose
      // as 0.
      closeRotateAnimation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      closeRotateAnimation.setDuration(200);
      closeRotateAnimation.setFillAfter(true);
    }

    productKindsArrow_IV.startAnimation(closeRotateAnimation);
  }

}
