package com.mimevio.seller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.ui.ProductSortActivity;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ABItemSourceEnum;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarItemView;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情标题栏的“更多”：消息、首页，以及给本场直播的商品排序（setSortGone 后不显示）
 */
public class LiveDetail_BarMoreView extends ActionBarMoreView {

    private String liveId;
    private boolean showSort = true;

    public LiveDetail_BarMoreView(Context context) {
        this(context, null);
    }

    public LiveDetail_BarMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGrayIconStyle();
        List<ABItemSourceEnum> items = new ArrayList<>();
        items.add(ABItemSourceEnum.MSG);
        items.add(ABItemSourceEnum.HOME);
        setActionItems(items);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSortGone() {
        showSort = false;
    }

    @Override
    protected void onMenuCreated(LinearLayout menu) {
        if (!showSort) {
            return;
        }
        ActionBarItemView sortItem = new ActionBarItemView(getContext());
        sortItem.bindActionData(R.drawable.manage_product_gray_sort_icon, "排序");
        sortItem.msgCount_CV.setVisibility(GONE);
        sortItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                ProductSortActivity.open(getContext(), liveId);
            }
        });
        menu.addView(sortItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
