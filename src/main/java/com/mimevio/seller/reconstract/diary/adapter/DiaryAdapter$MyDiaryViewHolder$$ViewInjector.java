/*
 * Fills the nine view fields of a DiaryAdapter.MyDiaryViewHolder from a layout through
 * ButterKnife's Finder. For each field, inject looks up the view by its id as a required view and
 * casts it to the field's type. reset sets the same nine fields back to null.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.DiaryPictureView;

public class DiaryAdapter$MyDiaryViewHolder$$ViewInjector<T extends DiaryAdapter.MyDiaryViewHolder> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView fails, naming the quoted field, when the id is not in source,
   * so the item layout must contain all nine ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for each lookup. Each field is assigned right after its own lookup, so a
    // pair's two ids must match.
    view = finder.findRequiredView(source, R.id.ll_item_mine_diary_time, "field 'diaryTime_LL'");
    target.diaryTime_LL = finder.castView(view, R.id.ll_item_mine_diary_time, "field 'diaryTime_LL'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_publish_day, "field 'publishDay_TV'");
    target.publishDay_TV = finder.castView(view, R.id.tv_item_mine_diary_publish_day, "field 'publishDay_TV'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_publish_month, "field 'publishMonth_TV'");
    target.publishMonth_TV = finder.castView(view, R.id.tv_item_mine_diary_publish_month, "field 'publishMonth_TV'");
    view = finder.findRequiredView(source, R.id.dpv_item_mine_diary_pics, "field 'diaryPics_DPV'");
    target.diaryPics_DPV = finder.castView(view, R.id.dpv_item_mine_diary_pics, "field 'diaryPics_DPV'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_content, "field 'diaryContent_TV'");
    target.diaryContent_TV = finder.castView(view, R.id.tv_item_mine_diary_content, "field 'diaryContent_TV'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_comment_count, "field 'commentCount_TV'");
    target.commentCount_TV = finder.castView(view, R.id.tv_item_mine_diary_comment_count, "field 'commentCount_TV'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_favor_count, "field 'favorCount_TV'");
    target.favorCount_TV = finder.castView(view, R.id.tv_item_mine_diary_favor_count, "field 'favorCount_TV'");
    view = finder.findRequiredView(source, R.id.tv_item_mine_diary_pic_count, "field 'diaryPicCount_TV'");
    target.diaryPicCount_TV = finder.castView(view, R.id.tv_item_mine_diary_pic_count, "field 'diaryPicCount_TV'");
    // dateLine is an ImageView in the holder, so the cast is to ImageView here.
    view = finder.findRequiredView(source, R.id.date_line, "field 'dateLine'");
    target.dateLine = finder.castView(view, R.id.date_line, "field 'dateLine'");
  }

  /**
   * Clears the same fields that inject sets, releasing the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.diaryTime_LL = null;
    target.publishDay_TV = null;
    target.publishMonth_TV = null;
    target.diaryPics_DPV = null;
    target.diaryContent_TV = null;
    target.commentCount_TV = null;
    target.favorCount_TV = null;
    target.diaryPicCount_TV = null;
    target.dateLine = null;
  }
}
