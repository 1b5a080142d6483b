/*
 * Draws each buyer show as a grid cell holding a picture and a like count, and opens the show's
 * diary detail when the cell is tapped. getView inflates a cell, or reuses one through the
 * ViewHolder in its tag and resets it. It then loads the item's first picture, sets the count and
 * stores the item in the holder for the click listener.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.mine.model.MineShowResult;
import com.mimevio.seller.util.DeviceUtil;

import java.util.List;

public class ShowAdapter extends BasicAdapter<MineShowResult.ShowResultEntity.NotesShowEntity> {
    private Context mContext;
    private List<MineShowResult.ShowResultEntity.NotesShowEntity> list;
    public ShowAdapter(Context context) {
        super();
        mContext = context;
    }

    public class ViewHolder {

        private MineShowResult.ShowResultEntity.NotesShowEntity noteShow;

        @InjectView(R.id.show_item_image)
        ImageView showItemImage;

        @InjectView(R.id.show_item_num)
        TextView showItemNum;

        /**
         * The tag lets getView find this holder on reuse; the image height cap is applied once per
         * inflated cell.
         */
        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
            parent.setTag(this);
            initImageHeight();
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiaryUtils.openDiaryDetail(mContext, noteShow.NoteId, noteShow.NoteVersion);
                }
            });

        }
        /**
         * 初始化图片的高度
         */
        private void initImageHeight() {
            showItemImage.setMaxHeight(DeviceUtil.dip2px(160f));
        }

        /**
         * Puts a reused cell back to the placeholder background and bare text, so nothing from the
         * previous show stays when the new item sets less.
         */
        private void resetView() {
            showItemImage.setImageDrawable(null);
            showItemImage.setBackgroundResource(R.drawable.image_default);
            showItemNum.setText("人喜欢");
        }

        public void setShow(MineShowResult.ShowResultEntity.NotesShowEntity show) {
            this.noteShow = show;
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate
                    (R.layout.show_grid_item, null);
            mViewHolder = new ShowAdapter.ViewHolder(convertView);
        } else {
            mViewHolder = (ShowAdapter.ViewHolder) convertView.getTag();
            mViewHolder.resetView();
        }
        MineShowResult.ShowResultEntity.NotesShowEntity nse = getItem(position);
        if (nse != null) {
            for (int i = 0; i < nse.Pics.size(); i++) {
                YMTImageLoader.imageloader(nse.Pics.get(0), mViewHolder.showItemImage);
            }
            // Eight likes give 8人喜欢.
            mViewHolder.showItemNum.setText(nse.CollectionNum + "人喜欢");
        }
        // Runs even for a null item, so a tap never opens the show the recycled cell held before.
        mViewHolder.setShow(nse);

        return convertView;
    }
}
