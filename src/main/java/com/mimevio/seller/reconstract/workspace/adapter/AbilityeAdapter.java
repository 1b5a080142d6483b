/*
 * Supplies list cells for ability entries and pads the list with placeholder cells, so getCount
 * never reports fewer than four. getItemViewType marks positions past the real entry count as type
 * 1. getView sends those to a reused "暂无数据" TextView, and binds real positions into the inflated
 * row layout. Every cell's minimum width is the screen width divided by 3.5, computed once in the
 * constructor.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.workspace.model.AbilityeEntity;
import com.mimevio.seller.util.DeviceUtil;

public class AbilityeAdapter extends BasicAdapter<AbilityeEntity>{

    /**
     * Minimum width for real and placeholder cells; e.g. a 1080-pixel screen gives about 308.6,
     * truncated to 308 when applied.
     */
    private float cellWidth;

    private final short holdCellCount = 4; // 占位item个数

    public AbilityeAdapter(Context context) {
        super(context);
        float width = DeviceUtil.getScreenWidth(context);
        cellWidth = width / 3.5f; // 显示3.5格
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A non-zero type means the position lies past the real data, so getItem is not called for
        // it.
        if (viewType != 0) {
            return bindEmptyView(convertView);
        } else {
            return bindViewData(convertView, getItem(position));
        }
    }

    private View bindViewData(View convertView, final AbilityeEntity data) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_home_abilitye_layout);
            convertView.setMinimumWidth((int) cellWidth);
            viewHolder = new ViewHolder(convertView);
        } else {
            // The ViewHolder constructor stores itself as the view's tag, which is what lets a
            // recycled type-0 view be reused here.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(data.Title);
        viewHolder.rateView.setText(data.Rate);
        viewHolder.rateView.setTextColor(getGradeColor(data.WarningType));
        viewHolder.gradeView.setText(data.WarningText);
        viewHolder.gradeView.setTextColor(getGradeColor(data.WarningType));
        viewHolder.descLabelView.setText(data.NumberText);
        // The listener is replaced on every bind, so the tip shows the Description of the entry
        // now in this row, not the entry the view was created for.
        viewHolder.tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提示
            	SimpleTextTip.creater(mContext).setTipText(data.Description).show(v);
            }
        });
        return convertView;
    }

    private View bindEmptyView(View convertView) {
        if (convertView == null) { // 将空出一个item显示满一屏幕
            TextView emptyView = new TextView(mContext);
            emptyView.setMinWidth((int) (cellWidth));
            // Height is two thirds of the width, e.g. 308 wide gives about 205 high.
            emptyView.setMinHeight((int) (cellWidth * 0.6666667f)); //宽/高 = 1.5
            emptyView.setTextColor(mContext.getResources().getColor(R.color.c4));
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setTextSize(15);
            emptyView.setText("暂无数据");
            convertView = emptyView;
        }
        // A recycled placeholder is returned unchanged, since its content never varies.
        return convertView;
    }

    /**
     * 预警状态颜色：2=红色 1=橙色 其他=灰色
     * 
     * @param type
     * @return
     */
    private int getGradeColor(int type) {
        String color = "#646464";
        if (type == 2) {
            color = "#cc3333";
        } else if (type == 1) {
            color = "#f28f25";
        }
        return Color.parseColor(color);
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a real entry and type 1 a placeholder; views are recycled only within a type,
        // so a placeholder TextView never reaches bindViewData.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 entries and a count of 4, positions 0 and 1 are type 0 and positions 2 and 3 are
        // type 1.
        return (position < getRealCount()) ? 0 : 1;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // Two entries give 4, with two placeholders; six entries give 6, with none.
        return count >= holdCellCount ? super.getCount() : holdCellCount; // 占位item
    }

    /**
     * Actual number of entries, without the padding that getCount adds.
     */
    public int getRealCount() {
        return super.getCount();
    }

    static class ViewHolder {
        @InjectView(R.id.title_view) TextView titleView;
        @InjectView(R.id.tip_view) ImageView tipView;
        @InjectView(R.id.rate_view) TextView rateView;
        @InjectView(R.id.grade_view) TextView gradeView;
        @InjectView(R.id.desc_label_view) TextView descLabelView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
