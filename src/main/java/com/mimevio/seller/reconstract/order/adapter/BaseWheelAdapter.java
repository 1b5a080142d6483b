/*
 * Base for wheel text adapters that holds a typed list; subclasses turn one element into text,
 * while this class supplies the count and a bounds-checked lookup.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;

import com.mimevio.seller.widgets.addressWheel.view.AbstractWheelTextAdapter;

import java.util.List;

/**
 * wheel adapter 基类:带一个list参数，以达到模板效果
 *
 * @param <T>
 */
public abstract class BaseWheelAdapter<T> extends AbstractWheelTextAdapter {

    public static final int DEFAULT_LENGTH = -1;

    protected List<T> mList = null;


    /**
     * Leaves mList null, so setList must be called before getItemsCount or getItemData, which both
     * dereference it.
     */
    public BaseWheelAdapter(Context context) {
        super(context);
    }

    /**
     * The length argument is neither stored nor used.
     */
    public BaseWheelAdapter(Context context, List<T> list, int length) {
        super(context);
        this.mList = list;
    }

    public BaseWheelAdapter(Context context, List<T> list) {
        this(context, list, DEFAULT_LENGTH);
    }

    public void setList(List<T> list) {
        this.mList = list;
    }

    /**
     * An index outside the list gives null; for example, index 3 on a three-item list.
     */
    public T getItemData(int index) {
        if (index >= 0 && index < mList.size()) {
            return mList.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
