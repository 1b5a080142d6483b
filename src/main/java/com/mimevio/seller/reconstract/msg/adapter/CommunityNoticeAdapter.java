/*
 * Lists community notices, each a NoticEntity whose NoticeContent map holds string fields such as
 * Type, Content and PicUrl. The Type value picks one of two layouts: "3" uses the operation diary
 * layout and every other value the general one. getViewTypeCount keeps recycled views within those
 * two groups. getView binds the date, content and product fields for every row, then
 * switchItemView adds the sender's avatar and title only for rows whose type is not "3".
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel.NoticEntity;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

/**
 * 社区消息 adapter
 */
public class CommunityNoticeAdapter extends BasicAdapter<NoticEntity> {

    private LayoutInflater layoutInflater = null;
    private Activity context = null;
    /**
     * Read once in the constructor and compared with each notice's ToUserId to word reply titles.
     */
    private String mineId = null;

    public CommunityNoticeAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
        mineId = AccountService.getInstance().getUserId();
    }

    /**
     * Returns 1 only for Type "3"; a missing Type gives "" and so 0, e.g. a notice without the key
     * uses the general layout.
     */
    @Override
    public int getItemViewType(int position) {
        String type = getItemType(position);
        if (!TextUtils.isEmpty(type) && "3".equals(type)) {
            return 1;
        }
        return 0;
    }

    /**
     * Gives "" when the item is null or has no Type key, so callers can compare the result with
     * equals without a null check.
     */
    public String getItemType(int position) {
        NoticEntity noticEntity = getItem(position);
        if (noticEntity != null && noticEntity.NoticeContent.containsKey("Type")) {
            return noticEntity.NoticeContent.get("Type");
        }
        return "";
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is reused only when its tag is a ViewHolder; the view type split keeps a recycled
        // row's layout matching the row's type.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            int layoutId = getItemViewType(position) == 0 ? R.layout.item_community_general_layout
                    : R.layout.item_community_operation_diary_layout;
            convertView = layoutInflater.inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            initItemView(viewHolder, position);
            switchItemView(viewHolder, position);
        } catch (Exception e) {
            Log.e("CommunityNoticeAdapter", "bind notice failed", e);
            convertView = new View(context);
        }
        return convertView;
    }

    /**
     * Binds the fields present in both layouts; a key missing from NoticeContent yields null from
     * the map.
     */
    private void initItemView(ViewHolder viewHolder, int position) throws Exception {
        NoticEntity data = getItem(position);
        viewHolder.dateView.setText(data.getDate());
        viewHolder.contentView.setText(data.NoticeContent.get("Content"));
        viewHolder.productContentView.setText(data.NoticeContent.get("DiaryDesc"));
        YMTImageLoader.loaderRoundImage(data.NoticeContent.get("PicUrl"), viewHolder.productImageView);
    }

    private void switchItemView(ViewHolder viewHolder, int position) {

        NoticEntity data = getItem(position);

        String type = getItemType(position);

        // Type "3" rows skip this block, which keeps them away from the optional header and title
        // views that may be null when a layout lacks them.
        if (!"3".equals(type)) {
            YMTImageLoader.imageloader(data.NoticeContent.get("UserLogo"), viewHolder.headerImageView);
            String userName = data.NoticeContent.get("UserName");
            // Type "1" reads "X 回复 我:" when ToUserId is the signed-in user, otherwise "X 评论 :".
            // Types other than 1, 2 and 4 get an empty title.
            if ("1".equals(type)) {
                String titile = userName + " 评论 :";
                // Calling equals on mineId means a null ToUserId simply keeps the 评论 wording.
                if (mineId.equals(data.NoticeContent.get("ToUserId"))) {
                    titile = userName + " 回复 我:";
                }
                viewHolder.titleView.setText(titile);

            } else if ("2".equals(type)) {
                viewHolder.titleView.setText(userName);
            } else if ("4".equals(type)) {
                viewHolder.titleView.setText(userName);
            } else {
                viewHolder.titleView.setText("");
            }
        }
    }

    /**
     * Fields are package-private and filled by the injector; the two optional ones may be null
     * depending on the inflated layout.
     */
    class ViewHolder {

        @InjectView(R.id.header_image_view)
        @Optional
        FrameCircleImageView headerImageView;

        @InjectView(R.id.title_view)
        @Optional
        TextView titleView;
        @InjectView(R.id.date_view)
        TextView dateView;
        @InjectView(R.id.content_view)
        TextView contentView;
        @InjectView(R.id.product_image_view)
        ImageView productImageView;
        @InjectView(R.id.product_content_view)
        TextView productContentView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
