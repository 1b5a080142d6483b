/*
 * Shows saved diary drafts in a list, one inflated row per Diary. getView reuses recycled rows
 * through the ViewHolder kept in the row's tag and hands the Diary at that position to setData.
 * setData picks which views to show from the note type, fills the picture count and save time, and
 * loads the cover image. setList and remove change the backing list and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ListCheck;
import com.mimevio.seller.reconstract.diary.model.Diary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DraftAdapter extends BaseAdapter {

    public Context context;
    /**
     * After setList this is the caller's own list object, not a copy, so remove also takes the
     * entry out of the caller's list.
     */
    public List<Diary> diaryList;

    public DraftAdapter(Context context) {
        this.context = context;
        diaryList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing rather than failing.
        return diaryList == null ? 0 : diaryList.size();
    }

    @Override
    public Diary getItem(int position) {
        return diaryList == null ? null : diaryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder copy = null;

        // A new row is inflated only when there is no recycled view; the holder is stored as the
        // tag so later calls can reuse it without looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.draft_item_layout, parent, false);
            copy = new ViewHolder(convertView);
            convertView.setTag(copy);
        } else {
            copy = (ViewHolder) convertView.getTag();
        }
        // setData sets every shown field again, because a recycled row still holds the previous
        // draft's values.
        copy.setData(getItem(position));
        return convertView;
    }

    public void setList(List<Diary> diaryList) {
        // The list is replaced only when ListCheck.noEmpty accepts it; otherwise the old rows stay
        // on screen and no redraw happens.
        if (ListCheck.noEmpty(diaryList)) {
            this.diaryList = diaryList;
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // The index is removed only while it is below the size, so a stale index past the end is
        // ignored instead of throwing.
        if (ListCheck.noEmpty(diaryList) && diaryList.size() > position) {
            diaryList.remove(position);
            notifyDataSetChanged();
        }
    }


    static class ViewHolder {
        @InjectView(R.id.iv_cover)
        ImageView ivCover;
        @InjectView(R.id.tv_count)
        TextView tvCount;
        @InjectView(R.id.cover_layout)
        FrameLayout coverLayout;
        @InjectView(R.id.normal_tv_desc)
        TextView normalTvDesc;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.spc_tv_desc)
        TextView spcTvDesc;
        @InjectView(R.id.content_layout)
        LinearLayout contentLayout;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.iv_video)
        ImageView ivVideo;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Uses INVISIBLE rather than GONE, so the hidden views still take up their space and the
         * row height stays the same across note types.
         */
        public void setData(Diary data) {
            tvTime.setText(formatTime(data.saveTime));
            // Types 1 and 4 show NoteInfo.Content in the plain text view, and type 4 also shows
            // the video icon. Type 3 shows the topic title and sub content in contentLayout. Any
            // other type changes no visibility, so it keeps whatever the recycled row last showed.
            switch (data.NoteType) {
                case 1:
                    contentLayout.setVisibility(View.INVISIBLE);
                    normalTvDesc.setVisibility(View.VISIBLE);
                    normalTvDesc.setText(data.NoteInfo.Content);
                    ivVideo.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    contentLayout.setVisibility(View.VISIBLE);
                    normalTvDesc.setVisibility(View.INVISIBLE);
                    tvTitle.setText(data.SpecialTopicInfo.Title);
                    spcTvDesc.setText(data.getSubContent());
                    ivVideo.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    ivVideo.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.INVISIBLE);
                    normalTvDesc.setVisibility(View.VISIBLE);
                    normalTvDesc.setText(data.NoteInfo.Content);
                    break;
                default:
                    break;
            }
            // The count badge appears only for a positive picture count. For example, 3 pictures
            // show "3", and 0 pictures hide the badge.
            if (data.getPicCount()> 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(String.valueOf(data.getPicCount()));
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
            YMTImageLoader.displayImage(DiaryUtils.getFullPath(data.getDraftCover()), ivCover, null);
        }

    }

    /**
     * Formats a millisecond timestamp as month, day, hour and minute with Chinese literal
     * characters. It builds a new SimpleDateFormat on each call, so no formatter is shared between
     * calls.
     */
    private static String formatTime(long timeStamp) {
        String pattern = "MM月dd日 HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(timeStamp));
    }
}
