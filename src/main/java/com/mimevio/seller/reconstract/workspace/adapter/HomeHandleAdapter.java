/*
 * Adapter for a grid of pending-task counters, built at construction from the handle enum with
 * OTHER skipped. Each cell shows an entity's name and value, and hides its bottom divider on the
 * last row and its right divider in the last column.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.workspace.manager.HomeHandleEnum;
import com.mimevio.seller.reconstract.workspace.model.HomeHandleEntity;

/**
 * 描述:待处理
 *
 */
public class HomeHandleAdapter extends BasicAdapter<HomeHandleEntity> {
    /**
     * Cells per row, also used as a divisor, so it must be positive.
     */
    private int mColumns = 0;

    public HomeHandleAdapter(Context context, int columns) {
        super(context);
        mColumns = columns;
        createHandles();
    }

    /**
     * 显示行数
     */
    private int getRows() {
        // Ceiling division: 5 items in 2 columns give 2 + 1 = 3 rows.
        return getCount() / mColumns + (getCount() % mColumns > 0 ? 1 : 0);
    }

    /**
     * 指定位置在第几行
     */
    private int position2Row(int position) {
        // Zero-based position to one-based row: position 4 with 2 columns gives 2 + 1 = row 3.
        return (position + 1) / mColumns + ((position + 1) % mColumns > 0 ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflate(R.layout.item_handle_remind_layout);
        View bottomLine = convertView.findViewById(R.id.bottom_line);
        bottomLine.setVisibility(getRows() == position2Row(position) ? View.INVISIBLE : View.VISIBLE);
        View rightLine = convertView.findViewById(R.id.right_line);
        rightLine.setVisibility((position + 1) % mColumns == 0 ? View.INVISIBLE : View.VISIBLE);

        TextView labelView = (TextView) convertView.findViewById(R.id.tv_remind_label);
        TextView valueView = (TextView) convertView.findViewById(R.id.tv_remind_value);
        HomeHandleEntity data = getItem(position);
        labelView.setText(data.name);
        // Appending an empty string turns the value into its text form before it is set.
        valueView.setText(data.value + "");
        return convertView;
    }

    /**
     * 创建所有功能服务模块
     */
    public void createHandles() {
        for (HomeHandleEnum element : HomeHandleEnum.values()) {
            if (element == HomeHandleEnum.OTHER) {
                continue;
            }
            add(new HomeHandleEntity(element.handleId, element.name));
        }
    }
}
