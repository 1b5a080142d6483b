/*
 * Header shown above a dynamic post's comment list. It inflates its layout, sizes the product
 * image as a square spanning the screen width less a margin on each side, and fills the date,
 * image, text and counts from a dynamic's data in refresh. init runs from the constructor, so the
 * views exist before refresh is called.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.msg.model.DynamicInforModel;
import com.mimevio.seller.util.DensityHelper;

public class CommentDynamicDetailHeader extends FrameLayout implements ICommentDetailHeader<DynamicInforModel.Data> {

    /**
     * Kept as an Activity because init reads the display size through its window manager.
     */
    private Activity context = null;

    @InjectView(R.id.date)
    TextView date;
    @InjectView(R.id.dynamic_description)
    TextView dynamicDescription;
    @InjectView(R.id.product_img)
    ImageView productImg;
    @InjectView(R.id.favorite_count)
    TextView favoriteCount;
    @InjectView(R.id.favorite_detail)
    TextView favoriteDetail;
    @InjectView(R.id.comment_count)
    TextView commentCount;

    private int cell = 0;

    public CommentDynamicDetailHeader(Activity context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    public void init() {
        inflate(getContext(), R.layout.dynamic_comment_detail_header_layout, this);
        // Children never receive focus; only the header itself can.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        ButterKnife.inject(this, this);

        //生成宽高一样的展示图
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Side of the square in pixels is the screen width minus 10dp on both sides. For example,
        // a 1080px-wide screen where 10dp equals 30px gives 1080 - 60 = 1020.
        cell = dm.widthPixels - DensityHelper.dip2px(context, 10) * 2;
        productImg.setLayoutParams(new LinearLayout.LayoutParams(cell, cell));
        productImg.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning true consumes every touch on the image, so the image reacts to no
                // gestures.
                return true;
            }
        });
    }

    @Override
    public void refresh(DynamicInforModel.Data dynamicEntity, OnInteractionListener listener, int totalMessage, boolean status) {
        if (dynamicEntity != null) {
            date.setText("发布于 " + dynamicEntity.getFormatDate());

            YMTImageLoader.imageloader(dynamicEntity.picUrl, this.productImg);

            dynamicDescription.setText(dynamicEntity.content);

            favoriteCount.setText(dynamicEntity.topNum);
            // The favorite detail line is always hidden here.
            favoriteDetail.setVisibility(View.GONE);
            commentCount.setText(dynamicEntity.commentNum);
        }
    }
}
