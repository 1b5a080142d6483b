/*
 * Shows a product's operations as a single row of cells, one column per Action, and reports a tap
 * on an enabled cell to the registered listener. The caller supplies the actions, a data object
 * and the listener, and each setter returns the bar for chaining. When a cell is tapped, the
 * stored data object is attached to that Action before it is passed on.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.manager.Action;

import java.util.List;

/**
 * 商品列表操作栏
 */

public class ProductOperationBar extends GridView implements AdapterView.OnItemClickListener{

    private BasicAdapter<Action> mAdapter = null;
    private OnInteractionListener<Action> mOnInteractionListener = null;
    private Object mData = null;
    public ProductOperationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProductOperationBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initView(Context context) {
        // A transparent selector hides the grid's default press highlight.
        setSelector(android.R.color.transparent);
        mAdapter = new OperationAdapter(context);
        setAdapter(mAdapter);
        setOnItemClickListener(this);
    }

    public ProductOperationBar addActions(List<Action> actions){
        mAdapter.setList(actions);
        // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
        requestLayout();
        // The column count equals the number of actions, so three actions give three columns in
        // one row.
        setNumColumns(mAdapter.getCount());
        return this;
    }

    public ProductOperationBar setOnInteractionListener(OnInteractionListener<Action> onInteractionListener){
        mOnInteractionListener = onInteractionListener;
        return this;
    }

    private class OperationAdapter extends BasicAdapter<Action> {

        public OperationAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Action action = getItem(position);
            View view = inflate(R.layout.item_product_operation_layout);
            TextView operationNameView = (TextView) view.findViewById(R.id.op_name_view);
            operationNameView.setText(action.operationName);
            operationNameView.setEnabled(action.isEnabled);
            // The divider is hidden on the first cell, so lines appear only between cells. With
            // three actions, only cells 1 and 2 show one.
            view.findViewById(R.id.line_view).setVisibility(position == 0?GONE:VISIBLE);
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The data object is attached even to a disabled action. The action is reported only when
        // it is enabled and a listener is set.
        Action action = mAdapter.getItem(position).setData(mData);
        if (mOnInteractionListener != null && action.isEnabled){
            mOnInteractionListener.onInteraction(action);
        }
    }

    public ProductOperationBar setData(Object data) {
        mData = data;
        return this;
    }
}
