package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项的通用 ViewHolder：复用 convertView，并缓存按 id 找到的子 View。
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    private final int layoutId;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * convertView 是同一布局时复用它，否则新建一项。
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).layoutId == layoutId) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(context, parent, layoutId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
