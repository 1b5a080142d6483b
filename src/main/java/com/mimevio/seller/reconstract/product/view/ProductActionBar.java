/*
 * Lays out a single row of product actions, one grid column per action, each shown as an icon with
 * a label. buildActions clears the adapter and refills it from a product: join a live event, edit,
 * then take off the shelf when Status is 1 or put on the shelf otherwise. The enabled flags and a
 * red edit label come from the product's fields. It then sizes the grid so the actions split the
 * screen width evenly. Action is a small chained builder that carries each cell's values, and
 * OperationAdapter turns those values into cells.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 商品管理操作栏
 */
public class ProductActionBar extends GridView {

    private Context mContext;
    /**
     * Created in initView and refilled by every buildActions call.
     */
    private BasicAdapter<Action> mAdapter = null;

    public static final int UPDATE_ACTION = 1;
    public static final int JOIN_LIVE_ACTION = 2;
    public static final int DOWN_SHELF_ACTION = 3;
    public static final int PUTAWAY_ACTION = 4;

    public ProductActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // A transparent selector hides the grid's default press highlight.
        setSelector(android.R.color.transparent);
        mAdapter = new OperationAdapter(context);
        setAdapter(mAdapter);
    }

    public ProductActionBar buildActions(SimpleProductEntity product) {
        // With a null product nothing changes and the bar is returned as it is, so chained calls
        // still work.
        if (product != null) {
            mAdapter.clear();
            mAdapter.add(Action.creater("加入扫货现场", R.drawable.manage_product_join_icon, JOIN_LIVE_ACTION).setEnabled(product.CanAddToActivity));
            int iconId = product.IsViolateRule ? R.drawable.manage_product_edit_red_icon : R.drawable.manage_product_edit_icon;
            // The label turns 0xffcc3333 only for a product that breaks a rule; -1 keeps the
            // layout's own text color.
            mAdapter.add(Action.creater("编辑商品", iconId, UPDATE_ACTION).setEnabled(product.CanEdit).setFlagColor(product.IsViolateRule ? 0xffcc3333 : -1));
            if (product.Status == 1) {
                mAdapter.add(Action.creater("下架", R.drawable.manage_product_sold_out_icon, DOWN_SHELF_ACTION));
            } else {
                mAdapter.add(Action.creater("上架", R.drawable.manage_product_putaway_icon, PUTAWAY_ACTION));
            }
            // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
            requestLayout();

            // The column count equals the action count, which is always three here; on a 1080 px
            // wide screen each column is therefore 360 px.
            setNumColumns(mAdapter.getCount());
            setColumnWidth(DeviceUtil.getScreenWidth(mContext) / mAdapter.getCount());
        }
        return this;
    }


    public static class Action {
        public String name; // 名称
        public int iconId;  // icon ID
        public int type;    // 操作类型
        public boolean isEnabled = true; //是否可操作
        /**
         * -1 marks "no override"; since -1 is also opaque white (0xffffffff), opaque white itself
         * can't be chosen as a flag color.
         */
        public int flagColor = -1; // 文字颜色
        private Object data = null;


        private Action(String name, int iconId, int type) {
            this.name = name;
            this.type = type;
            this.iconId = iconId;
        }

        /**
         * Builds an enabled action with no flag color and no data; chain setEnabled, setFlagColor
         * or setData to change those.
         */
        public static Action creater(String name, int iconId, int actionType) {
            return new Action(name, iconId, actionType);
        }

        public Action setEnabled(boolean enabled) {
            isEnabled = enabled;
            return this;
        }

        public Action setFlagColor(int color) {
            this.flagColor = color;
            return this;
        }

        /**
         * Unchecked cast: the caller picks T, and a wrong type fails with ClassCastException at
         * the caller's assignment.
         */
        public <T> T getData() {
            return (T) data;
        }

        public Action setData(Object data) {
            this.data = data;
            return this;
        }
    }


    static class OperationAdapter extends BasicAdapter<Action> {

        public OperationAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call and ignores convertView.
            View viewItem = inflate(R.layout.item_product_manage_action_layout);
            Action action = getItem(position);
            TextView opNameView = (TextView) viewItem.findViewById(R.id.op_name_view);
            opNameView.setText(action.name);
            opNameView.setEnabled(action.isEnabled);
            if (action.flagColor != -1) {
                opNameView.setTextColor(action.flagColor);
            }

            ImageView opLogoView = (ImageView) viewItem.findViewById(R.id.op_icon_view);
            opLogoView.setBackgroundResource(action.iconId);
            View lineView = viewItem.findViewById(R.id.line_view);
            // Hides the separator on the first cell, so dividers appear only between actions.
            lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return viewItem;
        }
    }
}
