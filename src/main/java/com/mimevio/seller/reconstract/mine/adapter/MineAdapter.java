/*
 * Feeds one list with six kinds of rows: diary notes, a loading wheel, a typed empty state, a
 * finished footer, a grid of buyer shows and a show count line. Each row is a YMTAdapterDataItem
 * whose data object is cast according to the row's view type, so the stored data must match that
 * type. Rows with holders reuse convertView by reading the holder from the tag that each holder's
 * constructor sets. Diary rows also scan the whole list through getDiaryCount to choose their
 * date-line image.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.mine.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.mine.model.MineShowResult;
import com.mimevio.seller.reconstract.mine.utils.MineAdapterUtils;
import com.mimevio.seller.reconstract.mine.view.DiaryPictureView;
import com.mimevio.seller.reconstract.mine.view.MineAdapterEmptyView;
import com.mimevio.seller.reconstract.mine.view.MineHeaderView;
import com.mimevio.seller.reconstract.mine.view.YmtGridView;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends YMTBaseAdapter {

    // View types
    public static final int VIEW_TYPE_NOTE = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_EMPTY = 2;
    public static final int VIEW_TYPE_FINISHED = 3;
    public static final int VIEW_TYPE_SHOW = 4;
    public static final int VIEW_TYPE_SHOW_COUNT = 5;

    /**
     * Must equal the number of VIEW_TYPE values, 0 through 5, so each type gets its own recycling
     * pool.
     */
    private int TYPE_COUNT = 6;

    /**
     * Hold the data of the row bound most recently; each getNoteView or getShowView call
     * overwrites them, and they are reused unchanged when the list is empty.
     */
    MineDiaryDataResult.DiaryItemEntity diaryDataItem = null;
    List<MineShowResult.ShowResultEntity.NotesShowEntity> showEntitys = null;
    private ShowAdapter showAdapter;
    private Context mContext;

    public MineAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The note and show rows log a page event every time they are drawn, so the counts follow
        // redraws rather than rows.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_NOTE:
                UmentEventUtil.onEvent(mContext, "s_pg_note");
                return getNoteView(position, convertView);
            case VIEW_TYPE_LOADING:
                return getLoadingView(position, convertView);
            case VIEW_TYPE_EMPTY:
                return getEmptyView(position);
            case VIEW_TYPE_FINISHED:
                return getFinishLoadView(position, convertView);
            case VIEW_TYPE_SHOW:
                UmentEventUtil.onEvent(mContext, "s_pg_buyershow");
                return getShowView(position, convertView);
            case VIEW_TYPE_SHOW_COUNT:
                return getShowCountView(position, convertView);

        }
        // Reached only for a type outside 0 to 5; an empty TextView keeps the list from receiving
        // null.
        return new TextView(mContext);
    }

    private void bindShowData(MyShowViewHolder myShowViewHolder, List<MineShowResult.ShowResultEntity.NotesShowEntity> list) {
        myShowViewHolder.showGridview.setAdapter(showAdapter);
        showAdapter.setList(list);
    }


    /**
     * Fills one diary row: the date block, text, comment and favourite counts, a picture-count
     * badge, the date-line image and the first picture.
     */
    private void bindDiaryData(int position, MyDiaryViewHolder myDiaryViewHolder, MineDiaryDataResult.DiaryItemEntity diraryContentItem) {
        // set time
        if (diraryContentItem.isFirstDiaryToday) {
            myDiaryViewHolder.diaryTime_LL.setVisibility(View.VISIBLE);
            MineAdapterUtils.setDiaryTime(myDiaryViewHolder.publishMonth_TV, myDiaryViewHolder.publishDay_TV,
                    diraryContentItem.AddTime);
        } else {
            myDiaryViewHolder.diaryTime_LL.setVisibility(View.INVISIBLE);
        }

        // set diary content
        myDiaryViewHolder.diaryContent_TV.setText(diraryContentItem.Content);
        myDiaryViewHolder.commentCount_TV.setText(String.valueOf(diraryContentItem.CommentNum));
        myDiaryViewHolder.favorCount_TV.setText(String.valueOf(diraryContentItem.CollectionNum));

        // set diary pic count
        if (diraryContentItem.Pics != null && diraryContentItem.Pics.size() > 3) {
            myDiaryViewHolder.diaryPicCount_TV.setVisibility(View.VISIBLE);
            myDiaryViewHolder.diaryPicCount_TV.setText(diraryContentItem.Pics.size() + "张图");
        } else {
            myDiaryViewHolder.diaryPicCount_TV.setVisibility(View.GONE);
        }
        // 灰色线
        if (diraryContentItem.isFirstDiaryToday && position == 0) {
            myDiaryViewHolder.dateLine.setImageResource(R.drawable.gray_line_one);
        } else if (diraryContentItem.isFirstDiaryToday && position > 0 && position < getDiaryCount() - 1) {
            myDiaryViewHolder.dateLine.setImageResource(R.drawable.gray_line_two);
        } else if (!diraryContentItem.isFirstDiaryToday && position > 0 && position < getDiaryCount() - 1) {
            myDiaryViewHolder.dateLine.setImageResource(R.drawable.gray_line_three);
        } else if (position == (getDiaryCount() - 1)) {
            myDiaryViewHolder.dateLine.setImageResource(R.drawable.gray_line_four);
        }
        // set diary pic
        ArrayList<String> picData = new ArrayList<String>();
        // Only the first picture is shown, if there is one.
        if (diraryContentItem.Pics != null && !diraryContentItem.Pics.isEmpty()) {
            picData.add(diraryContentItem.Pics.get(0));
        }
        myDiaryViewHolder.diaryPics_DPV.setDiaryPics(picData);
    }

    /**
     * 获取内容加载完毕视图
     */
    private View getFinishLoadView(int position, View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_item_finished, null);
        }
        return convertView;
    }

    /**
     * 获取日记视图
     *
     * @param position   当前项的索引
     * @param convertView 当前项的View
     * @return 当前项对应的View
     */
    private View getNoteView(int position, View convertView) {
        // When the list is empty the cast is skipped and diaryDataItem still holds the previous
        // row's item.
        MyDiaryViewHolder myDiaryViewHolder = null;

        // get data
        if (mAdapterDataItemList != null && mAdapterDataItemList.size() > 0) {
            diaryDataItem = (MineDiaryDataResult.DiaryItemEntity) mAdapterDataItemList.get(position).getData();
        }

        // AdapterViewHolder
        if (convertView != null) {
            myDiaryViewHolder = (MyDiaryViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_mine_diary, null);
            myDiaryViewHolder = new MyDiaryViewHolder(convertView);
        }

        // Must run on every bind, recycled views included, so a tap opens this row's diary rather
        // than the one the view showed before.
        myDiaryViewHolder.setDiary(diaryDataItem);

        // set data
        bindDiaryData(position, myDiaryViewHolder, diaryDataItem);

        return convertView;
    }

    private View getShowView(int position, View convertView) {
        // A fresh ShowAdapter is built on each call and attached by bindShowData, so each grid
        // gets its own adapter.
        showAdapter = new ShowAdapter(mContext);
        MyShowViewHolder myShowViewHolder = null;
        // get data
        if (mAdapterDataItemList != null && mAdapterDataItemList.size() > 0) {
            // The data of a show row must be a list of NotesShowEntity; the cast is unchecked.
            showEntitys = (List<MineShowResult.ShowResultEntity.NotesShowEntity>) mAdapterDataItemList.get(position).getData();
        }
        // AdapterViewHolder
        if (convertView != null) {
            myShowViewHolder = (MyShowViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.activity_show_gridview, null);
            myShowViewHolder = new MyShowViewHolder(convertView);
        }

        // set data
        bindShowData(myShowViewHolder, showEntitys);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    private View getShowCountView(int position, View convertView) {
        ShowCountViewHolder showCountViewHolder = null;
        // get data
        if (mAdapterDataItemList != null && mAdapterDataItemList.size() > 0) {
            // The data of a count row must be an Integer, or this cast throws ClassCastException.
            showCount = (Integer) mAdapterDataItemList.get(position).getData();
        }
        // AdapterViewHolder
        if (convertView != null) {
            showCountViewHolder = (ShowCountViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_show_count, null);
            showCountViewHolder = new ShowCountViewHolder(convertView);
        }

        // set data
        showCountViewHolder.showCountNum.setText("共" + showCount + "篇买家秀");

        return convertView;
    }

    /**
     * Holds the last count read by getShowCountView and keeps that value while the list is empty.
     */
    int showCount;

    /**
     * 获取加载中...视图
     *
     * @param position   当前项的索引
     * @param convertView 当前项的View
     * @return 当前项对应的View
     */
    private View getLoadingView(int position, View convertView) {
        // The loading row has no data, so only a missing view is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.include_adapter_item_wheel_loading_ex, null);
        }
        return convertView;
    }

    /**
     * 获取空数据视图
     *
     * @param position   数据索引
     */
    private View getEmptyView(int position) {
        // Builds a new view on every call without reusing convertView; the row's data must be a
        // MineStickyType, which sets the empty type.
        MineHeaderView.MineStickyType favoriteType = (MineHeaderView.MineStickyType) mAdapterDataItemList.get(position)
                .getData();
        MineAdapterEmptyView favoriteEmptyView = new MineAdapterEmptyView(mContext);
        favoriteEmptyView.setEmptyType(favoriteType);
        return favoriteEmptyView;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter shows.
     */
    public List<YMTAdapterDataItem> getList() {
        return mAdapterDataItemList;
    }

    /**
     * 日记条数
     */
    public int getDiaryCount() {
        // Walks the whole list counting VIEW_TYPE_NOTE rows; bindDiaryData may call this up to
        // three times per row.
        int count = 0;
        for (YMTAdapterDataItem ymtAdapterDataItem : getList()) {
            if (ymtAdapterDataItem.viewType == VIEW_TYPE_NOTE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Construction injects the grid and stores the holder in the view's tag for getShowView to
     * find.
     */
    public class MyShowViewHolder {
        @InjectView(R.id.show_gridview)
        YmtGridView showGridview;

        public MyShowViewHolder(View view) {
            ButterKnife.inject(this, view);

            // set tag
            view.setTag(this);
        }
    }

    public class ShowCountViewHolder {
        @InjectView(R.id.show_count_num)
        TextView showCountNum;

        public ShowCountViewHolder(View view) {
            ButterKnife.inject(this, view);

            // set tag
            view.setTag(this);
        }
    }


    /**
     * Holds the views of a diary row plus the diary last passed to setDiary, which the click
     * listener reads.
     */
    public class MyDiaryViewHolder {
        @InjectView(R.id.ll_item_mine_diary_time)
        LinearLayout diaryTime_LL;

        @InjectView(R.id.tv_item_mine_diary_publish_day)
        TextView publishDay_TV;

        @InjectView(R.id.tv_item_mine_diary_publish_month)
        TextView publishMonth_TV;

        @InjectView(R.id.dpv_item_mine_diary_pics)
        DiaryPictureView diaryPics_DPV;

        @InjectView(R.id.tv_item_mine_diary_content)
        TextView diaryContent_TV;

        @InjectView(R.id.tv_item_mine_diary_comment_count)
        TextView commentCount_TV;

        @InjectView(R.id.tv_item_mine_diary_favor_count)
        TextView favorCount_TV;

        @InjectView(R.id.tv_item_mine_diary_pic_count)
        TextView diaryPicCount_TV;

        @InjectView(R.id.date_line)
        ImageView dateLine;

        private MineDiaryDataResult.DiaryItemEntity diary;

        public MyDiaryViewHolder(View view) {
            ButterKnife.inject(this, view);

            // set tag
            view.setTag(this);
            // The listener is created once per inflated view and reads diary only when tapped, so
            // it follows the latest setDiary.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiaryUtils.openDiaryDetail(mContext, diary.NoteId, diary.NoteVersion);
                }
            });
        }

        public void setDiary(MineDiaryDataResult.DiaryItemEntity diary) {
            this.diary = diary;
        }
    }
}
