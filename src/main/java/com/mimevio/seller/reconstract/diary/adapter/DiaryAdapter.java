/*
 * Shows the user's diary entries as timeline rows. Each row shows a date block only for the day's
 * first entry, then the text, the comment and favourite counts, and a picture count when there are
 * more than three pictures. It also shows a connector line picked by row position and only the
 * first picture. getView reuses the holder stored in the row's tag or inflates item_mine_diary and
 * builds a new one. The holder keeps the bound entry, so a row click opens that entry's detail by
 * NoteId and NoteVersion.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.diary.view.DiaryPictureView;

import java.util.ArrayList;

public class DiaryAdapter extends BasicAdapter<MineDiaryDataResult.DiaryItemEntity> {

    public DiaryAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyDiaryViewHolder holder;
        // The MyDiaryViewHolder constructor tags every row it builds, so a reused view always
        // carries its holder.
        if(convertView != null) {
            holder = (MyDiaryViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.item_mine_diary, null);
            holder = new MyDiaryViewHolder(convertView);
        }

        MineDiaryDataResult.DiaryItemEntity diaryDataItem = getItem(position);
        // Must run on every bind: the click listener was built once per view and reads the
        // holder's diary only when clicked.
        holder.setDiary(diaryDataItem);
        bindDiaryData(position, holder, diaryDataItem);

        return convertView;
    }

    private void bindDiaryData(int position, MyDiaryViewHolder holder,
                               MineDiaryDataResult.DiaryItemEntity diaryDataItem) {


        if(diaryDataItem.isFirstDiaryToday) {
            holder.diaryTime_LL.setVisibility(View.VISIBLE);
            DiaryUtils.setDiaryTime(holder.publishMonth_TV, holder.publishDay_TV,
                    diaryDataItem.AddTime);
        } else {
            // INVISIBLE rather than GONE keeps the date block's space in the layout for entries
            // that are not first of their day.
            holder.diaryTime_LL.setVisibility(View.INVISIBLE);
        }

        holder.diaryContent_TV.setText(diaryDataItem.Content);
        holder.commentCount_TV.setText(String.valueOf(diaryDataItem.CommentNum));
        holder.favorCount_TV.setText(String.valueOf(diaryDataItem.CollectionNum));

        // Four or more pictures shows a label such as "5张图"; three or fewer, or no list, hides the
        // label and frees its space.
        if(diaryDataItem.Pics != null && diaryDataItem.Pics.size() > 3) {
            holder.diaryPicCount_TV.setVisibility(View.VISIBLE);
            holder.diaryPicCount_TV.setText(diaryDataItem.Pics.size() + "张图");
        } else {
            holder.diaryPicCount_TV.setVisibility(View.GONE);
        }

        // Picks the connector image from the row's place. For example, with 5 rows, a first-of-day
        // row at position 2 gets gray_line_two, a later entry at position 3 gets gray_line_three,
        // and position 4 gets gray_line_four whatever its flag.
        if(diaryDataItem.isFirstDiaryToday && position == 0) {
            holder.dateLine.setImageResource(R.drawable.gray_line_one);
        } else if(diaryDataItem.isFirstDiaryToday && position > 0 && position < getCount() - 1) {
            holder.dateLine.setImageResource(R.drawable.gray_line_two);
        }else if(!diaryDataItem.isFirstDiaryToday && position > 0 && position < getCount() - 1) {
            holder.dateLine.setImageResource(R.drawable.gray_line_three);
        } else if(position == getCount() - 1) {
            holder.dateLine.setImageResource(R.drawable.gray_line_four);
        }

        // Only the first picture is passed on. A diary without pictures passes an empty list.
        ArrayList<String> picData = new ArrayList<>();
        if(diaryDataItem.Pics != null && !diaryDataItem.Pics.isEmpty()) {
            picData.add(diaryDataItem.Pics.get(0));
        }
        holder.diaryPics_DPV.setDiaryPics(picData);

    }

    /**
     * Non-static inner class so the click listener can use the adapter's mContext.
     */
    public class MyDiaryViewHolder {
        @InjectView(R.id.ll_item_mine_diary_time) LinearLayout diaryTime_LL;
        @InjectView(R.id.tv_item_mine_diary_publish_day) TextView publishDay_TV;
        @InjectView(R.id.tv_item_mine_diary_publish_month) TextView publishMonth_TV;
        @InjectView(R.id.dpv_item_mine_diary_pics) DiaryPictureView diaryPics_DPV;
        @InjectView(R.id.tv_item_mine_diary_content) TextView diaryContent_TV;
        @InjectView(R.id.tv_item_mine_diary_comment_count) TextView commentCount_TV;
        @InjectView(R.id.tv_item_mine_diary_favor_count) TextView favorCount_TV;
        @InjectView(R.id.tv_item_mine_diary_pic_count) TextView diaryPicCount_TV;
        @InjectView(R.id.date_line) ImageView dateLine;

        /**
         * The entry currently bound to this row; it changes on each getView, and the click
         * listener reads it at click time.
         */
        private MineDiaryDataResult.DiaryItemEntity diary;

        public void setDiary(MineDiaryDataResult.DiaryItemEntity diaryItemEntity) {
            diary = diaryItemEntity;
        }

        public MyDiaryViewHolder(View convertView) {
            // Fills the @InjectView fields through the generated injector; the tag is then set so
            // getView can find this holder later.
            ButterKnife.inject(this, convertView);
            convertView.setTag(this);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads diary through the holder when clicked, so a reused row opens the entry
                    // it shows now, not the one it first showed.
                    DiaryUtils.openDiaryDetail(mContext, MyDiaryViewHolder.this.diary.NoteId,
                            MyDiaryViewHolder.this.diary.NoteVersion);
                }
            });
        }

    }
}
