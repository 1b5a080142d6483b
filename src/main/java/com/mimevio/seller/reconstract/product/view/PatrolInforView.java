/*
 * Shows a collapsible list of patrol entries, each a rule name and a remark, and stays hidden
 * until bindData gives it a non-empty list. While collapsed, the adapter reports at most one row.
 * A tap on the expand row flips isExpand, refreshes the adapter so it reports every row, and swaps
 * the arrow and label. On the first expand, the anchor view passed to bindData is pinned at a top
 * margin equal to the collapsed height. bindData must run before the first tap, because
 * expendPatrol reads mAnchorView.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.PatrollEntity;
import com.mimevio.seller.reconstract.widgets.LimitHeightListView;
import com.mimevio.seller.util.DeviceUtil;

import java.util.List;

public class PatrolInforView extends FrameLayout {

    @InjectView(R.id.patrol_list_view)
    LimitHeightListView patrolListView;

    @InjectView(R.id.patrol_expend_label)
    TextView patrolExpendLabel;

    @InjectView(R.id.patrol_arrow_view)
    ImageView arrowView;

    @InjectView(R.id.expend_patrol_layout)
    View expendPatrolLayout;

    private View mAnchorView;

    /**
     * Collapsed height, captured on the first expand; -1 means not yet captured, so the anchor is
     * re-pinned only once.
     */
    private int simpleHeight = -1;
    // 默认只显示一条
    private static final short SIMPLE_COUNT = 1;

    private boolean isExpand = false;

    public PatrolInforView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatrolInforView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_product_patrol_layout, this);
        ButterKnife.inject(this, this);
        setVisibility(GONE);
        // mAdapter is already set here, because its field initializer runs after super() and
        // before the rest of this constructor body.
        patrolListView.setAdapter(mAdapter);
        // Caps the list at 40% of the screen height (e.g. 768 px on a 1920 px screen); beyond that
        // the list scrolls.
        patrolListView.setMaxHeight((int) (DeviceUtil.getScreenHeight(context) * 0.4f));
    }

    @OnClick(R.id.expend_patrol_layout)
    public void expendPatrol() {
        isExpand = !isExpand;
        if (isExpand && simpleHeight == -1) {
            simpleHeight = getHeight();
            // Assumes the anchor lives in a RelativeLayout. Passing 0 to addRule clears its BELOW
            // rule, so the fixed top margin alone decides where it sits.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAnchorView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.topMargin = simpleHeight;
        }
        mAdapter.notifyDataSetChanged();
        arrowView.setBackgroundResource(isExpand ? R.drawable.arrow_up_gray : R.drawable.arrow_down_gray);
        patrolExpendLabel.setText(isExpand ? "点击收起" : "展开查看");
    }

    private BasicAdapter mAdapter = new BasicAdapter<PatrollEntity>(getContext()) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView.
            View viewItem = inflate(R.layout.item_product_patrol_layout);
            PatrollEntity data = getItem(position);
            TextView keyView = (TextView) viewItem.findViewById(R.id.key_view);
            TextView valueView = (TextView) viewItem.findViewById(R.id.value_view);
            keyView.setText(data.ViolateBussinessRule);
            valueView.setText(data.RemarkText);
            return viewItem;
        }

        @Override
        public int getCount() {
            int realCount = super.getCount();
            // With three entries, the list shows one row while collapsed and three once expanded.
            if (!isExpand && realCount > SIMPLE_COUNT) {
                realCount = SIMPLE_COUNT;
            }
            return realCount;
        }
    };

    public void bindData(View anchorView, List<PatrollEntity> list) {
        mAnchorView = anchorView;
        mAdapter.setList(list);
        // The toggle appears only for two or more entries, since a single entry is already fully
        // shown while collapsed.
        expendPatrolLayout.setVisibility(list != null && list.size() > 1 ? VISIBLE : GONE);
        setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
    }
}
