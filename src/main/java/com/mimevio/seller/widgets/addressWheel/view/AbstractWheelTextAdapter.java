package com.mimevio.seller.widgets.addressWheel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 以文字显示各项的滚轮适配器：子类提供 getItemText 与 getItemsCount
 */
public abstract class AbstractWheelTextAdapter implements MyWheelViewAdapter {

    protected Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView instanceof TextView ? convertView : newTextView();
    }

    private TextView newTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
