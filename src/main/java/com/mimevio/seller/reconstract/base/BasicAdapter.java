package com.mimevio.seller.reconstract.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只需实现 getView
 *
 * @param <T> 数据类型
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater inflaterFactory;
    protected List<T> mList = new ArrayList<>();

    public BasicAdapter() {
    }

    public BasicAdapter(List<T> list) {
        if (list != null) {
            mList = list;
        }
    }

    public BasicAdapter(Context context) {
        mContext = context;
        inflaterFactory = LayoutInflater.from(context);
    }

    public BasicAdapter(Context context, List<T> list) {
        this(context);
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected View inflate(int layoutId) {
        return inflaterFactory.inflate(layoutId, null);
    }

    protected View inflate(int layoutId, ViewGroup parent) {
        return inflater(parent).inflate(layoutId, parent, false);
    }

    protected View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflater(parent).inflate(layoutId, parent, attachToRoot);
    }

    private LayoutInflater inflater(ViewGroup parent) {
        return inflaterFactory != null || parent == null ? inflaterFactory : LayoutInflater.from(parent.getContext());
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 替换全部数据并刷新
     */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void add(T[] items) {
        if (items != null) {
            mList.addAll(java.util.Arrays.asList(items));
        }
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        mList.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * 追加数据（分页加载）
     */
    public void addList(List<T> list) {
        addAll(list);
    }

    /**
     * 最后一项，没有数据时为 null
     */
    public T getLastItem() {
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
