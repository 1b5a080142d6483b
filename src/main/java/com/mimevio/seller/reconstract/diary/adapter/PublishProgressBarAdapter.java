/*
 * Lists diary uploads, one row per PublishDiaryEvent, with a picture, a status label, a progress
 * bar, and retry and cancel controls. The row's state picks the label and decides whether the
 * controls show. Both controls carry the diary id in their tag, and the two shared listeners pass
 * it to DiaryController to restart or cancel that upload. A recycled row is reset before it is
 * bound again, so one row's controls and colours do not carry over to the next.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.manager.DiaryController;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class PublishProgressBarAdapter extends BasicAdapter<PublishDiaryEvent> {

    public PublishProgressBarAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // The ViewHolder constructor stores itself as the view's tag, which is what the
            // recycle branch below reads.
            convertView = View.inflate(mContext, R.layout.diary_upload_progress_bar_layout, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Hides retry and cancel and restores the grey label. Only the failed state shows
            // those controls and only the success state recolours the label, so without this a
            // recycled row would keep them.
            holder.resetView();
        }

        // If binding throws, the row is replaced by an empty View, so one bad entry blanks its row
        // instead of breaking the list.
        try {
            initView(position, holder);
        } catch (Exception e) {
            e.printStackTrace();
            convertView = new View(mContext);
        }
        return convertView;
    }

    private void initView(int position, ViewHolder holder) throws Exception {
        PublishDiaryEvent data = getItem(position);
        // 添加label文案相关
        if (data.state == -1) {
            holder.label.setText("上传失败！");
            holder.retry.setVisibility(View.VISIBLE);
            holder.cancelUpload.setVisibility(View.VISIBLE);
        } else if (data.state == 0) {
            holder.label.setText("上传成功！");
            holder.label.setTextColor(Color.parseColor("#cc3333"));
        } else if (data.state == 1){
            holder.label.setText("正在上传中...");
        }

        holder.progressBar.setProgress(data.progress);
        // The tags give the shared listeners the diary id of the row that was tapped.
        holder.retry.setTag(data.diaryId);
        holder.retry.setOnClickListener(retryUploadDiaryListener);
        holder.cancelUpload.setTag(data.diaryId);
        holder.cancelUpload.setOnClickListener(cancelUploadDiaryListener);
        YMTImageLoader.displayImage(data.imagePath, holder.picture, null);
    }

    // 重新上传
    private View.OnClickListener retryUploadDiaryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            DiaryController.getInstance().restartTasker(id);
            v.setVisibility(View.GONE);
        }
    };

    // 取消发布
    private View.OnClickListener cancelUploadDiaryListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final String id = (String) v.getTag();
            MimevioDialog.createBuilder(mContext)
                    .setTitle("确定取消发布笔记吗？")
                    .setCancelName("不，点错了").setSubmitName("取消发布")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View dialogView, MimevioDialog.ClickType result) {
                            // Only the confirm button cancels. The id is read from the tag when
                            // the cancel button is clicked.
                            if (MimevioDialog.ClickType.CONFIRM == result) {
                                DiaryController.getInstance().cancelTasker(id);
                            }
                        }
                    }).show();
        }
    };

    static class ViewHolder {
        @InjectView(R.id.picture)
        ImageView picture;
        @InjectView(R.id.label)
        TextView label;
        @InjectView(R.id.retry)
        View retry;
        @InjectView(R.id.cancel_upload)
        ImageView cancelUpload;
        @InjectView(R.id.progressBar)
        ProgressBar progressBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * Returns the row to its default look before binding: both controls hidden and the label
         * grey.
         */
        public void resetView() {
            retry.setVisibility(View.GONE);
            cancelUpload.setVisibility(View.GONE);
            label.setTextColor(Color.parseColor("#646464"));
        }
    }

}
