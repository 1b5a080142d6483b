/*
 * Adapter for a grid of business exception metrics that can collapse to a single row. getCount
 * caps the items shown while collapsed, and getView derives rows from that count to hide dividers
 * on the last row and in the last column. doSwitch flips the mode and rebinds, and canExpend uses
 * the full count from getRealCount.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.workspace.model.ExceptionEntity;

/**
 * 描述:业务概况Adapter
 * 
 */
public class BusinessExceptionAdapter extends BasicAdapter<ExceptionEntity> {
    // 普通模式显示1行
    private final short mSimpleRows = 1;
    /**
     * Items per row, also used as a divisor throughout, so it must be positive.
     */
    private int mColumns = 0;
    // 是否展开
    private boolean isExpend = true;

    public BusinessExceptionAdapter(Context context, int columns) {
        super(context);
        mColumns = columns;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, so no state carries over from a recycled view.
        view = inflate(R.layout.item_home_monitor_layout);
        View bottomLine = view.findViewById(R.id.bottom_line);
        // With 3 columns and 5 items there are 2 rows; position 4 is in row 1 + 1 = 2, so its
        // bottom line is hidden.
        bottomLine.setVisibility(getRows() == indexOfRow(position) ? View.INVISIBLE : View.VISIBLE);
        View rightLine = view.findViewById(R.id.right_line);
        // With 3 columns, positions 2 and 5 are last in their rows, so their right line is hidden.
        rightLine.setVisibility((position + 1) % mColumns == 0 ? View.INVISIBLE : View.VISIBLE);
        // 基本信息
        final ExceptionEntity data = getItem(position);
        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        titleView.setText(data.Title);
        TextView rateView = (TextView) view.findViewById(R.id.rate_view);
        rateView.setText(data.Rate);
        rateView.setTextColor(getGradeColor(data.WarningType));
        TextView gradeView = (TextView) view.findViewById(R.id.grade_view);
        gradeView.setText(data.WarningText);
        gradeView.setTextColor(getGradeColor(data.WarningType));

        TextView descLabelView = (TextView) view.findViewById(R.id.desc_label_view);
        descLabelView.setVisibility(TextUtils.isEmpty(data.NumberText) ? View.GONE : View.VISIBLE);
        descLabelView.setText(data.NumberText);

        View tipView = view.findViewById(R.id.tip_view);
        tipView.setVisibility(TextUtils.isEmpty(data.Description) ? View.GONE : View.VISIBLE);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提示内容
                SimpleTextTip.show(v, data.Description);
            }
        });
        return view;
    }

    /**
     * 异常等级描述颜色
     */
    private int getGradeColor(int type) {
        String color = "#646464";
        // Warning types 2 and 1 get their own colors; any other type keeps the default.
        if (type == 2) {
            color = "#cc3333";
        } else if (type == 1) {
            color = "#f28f25";
        }
        return Color.parseColor(color);
    }

    @Override
    public int getCount() {
        int totalCount = getRealCount();
        // Collapsed mode shows at most one row: 3 columns and 7 items give 3, while 2 items give
        // 2.
        return isExpend ? totalCount : Math.min(mColumns * mSimpleRows, totalCount);
    }

    /**
     * 显示行数
     */
    private int getRows() {
        return getRows(getCount());
    }

    /**
     * 显示行数
     */
    private int getRows(int count) {
        // Ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows.
        return count / mColumns + (count % mColumns > 0 ? 1 : 0);
    }

    /**
     * 指定位置在第几行
     */
    private int indexOfRow(int position) {
        // One-based row of a zero-based position: position 2 with 3 columns gives 1 + 0 = row 1.
        return (position + 1) / mColumns + ((position + 1) % mColumns > 0 ? 1 : 0);
    }

    /**
     * 是否满足展开条件
     */
    public boolean canExpend() {
        // 大于单行才可以展开
        return getRows(getRealCount()) > mSimpleRows;
    }

    /**
     * 是否是展开模式
     */
    public boolean isExpend() {
        return isExpend;
    }

    /**
     * 切换模式并重新bindingdata
     */
    public boolean doSwitch() {
        isExpend = !isExpend;
        notifyDataSetChanged();
        return isExpend;
    }

    /**
     * 获取真实数据条数
     */
    public int getRealCount() {
        // Reads the base count directly, bypassing the collapsed cap.
        return super.getCount();
    }
}
