package com.mimevio.seller.reconstract.diary.adapter;

import android.view.View;

import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：标签列表和选中集合（标签按 TagValId 认，非 Tag 的数据按自身认）。
 * 数据或选中变化后布局重新生成标签。
 */
public abstract class TagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private Set<Object> selected = new HashSet<Object>();
    private OnDataChangedListener listener;

    public TagAdapter() {
        this(new ArrayList<T>());
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setmTagDatas(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    @SuppressWarnings("unchecked")
    public void setSelectedList(Set set) {
        selected = set == null ? new HashSet<Object>() : (Set<Object>) set;
        notifyDataChanged();
    }

    public Set<Object> getSelectedList() {
        return selected;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** 选中集合里用来认这一项的值 */
    public Object getKey(T t) {
        return t instanceof Tag ? ((Tag) t).TagValId : t;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
