/*
 * Shows Product items as rows made of a ProductView and an operation bar, plus a tip header for
 * the current tab. type and subType are fixed at construction and choose both the header text in
 * getTip and the actions each row gets from ProductOperationController.getActions. The controller
 * from setOperationController is handed to a row's bar only when that row is bound, so rows bound
 * before it is set keep the old listener until they are bound again.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.manager.Action;
import com.mimevio.seller.reconstract.product.manager.ProductOperationController;
import com.mimevio.seller.reconstract.product.view.ProductOperationBar;
import com.mimevio.seller.reconstract.product.view.ProductView;
import com.mimevio.seller.util.DeviceUtil;

public class ProductListAdapter extends BasicAdapter<Product>{

    private int type;
    private int subType;
    private ProductOperationController operationController = null;

    public ProductListAdapter(Context context, int type, int subType){
        super(context);
        this.type    = type;
        this.subType = subType;
    }

    public void replaceProduct(Product product){
        // indexOf depends on Product.equals; when no equal item is in the list nothing is replaced
        // and no refresh is fired.
        int index = mList.indexOf(product);
        if(index != -1){
            mList.set(index,product);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets a ViewHolder that stores itself as the view tag, and a recycled row reads
        // that tag back.
        if(convertView == null){
            convertView = inflate(R.layout.item_warehouse_product_layout);
            viewHolder  = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Product product = getItem(position);
        viewHolder.productView.bindData(product);
        // The bar is reset on every bind with the actions for this product under the adapter's
        // type and subType.
        viewHolder.operationBar.addActions(ProductOperationController.getActions(type, subType, product))
                               .setOnInteractionListener(operationController)
                               .setData(product);
        //有定时上架时间时才显示
        viewHolder.productView.timingPutawayDateView.setVisibility(TextUtils.isEmpty(product.StartTime) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public View getHeaderView(){
        TextView headerTxt = new TextView(mContext);
        headerTxt.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
        headerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.c7));
        headerTxt.setTextColor(mContext.getResources().getColor(R.color.color_white));
        headerTxt.setText(getTip());
        headerTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 12dp left and right, half of that (6dp) top and bottom, converted to pixels.
        int padding = DeviceUtil.dip2px(12);
        headerTxt.setPadding(padding,padding/2,padding,padding/2);
        return headerTxt;
    }

    private String getTip(){
        String tip = "";
        // Any type other than SELLING_TAB takes the warehouse branch; sub-tab numbers overlap
        // across groups, so type decides how subType is read. Combinations not listed return an
        // empty tip.
        if(type == Action.SELLING_TAB){
            if(subType == Action.SPOT_SELL_TAB){
                tip = "发布时销售性质选择了现货商品，也可添加到直播中";
            } else if(subType == Action.LIVING_TAB){
                tip = "正在直播销售中的商品";
            } else if(subType == Action.FBX_TAB){
                tip = "目前暂不支持在APP端编辑FBX商品，有需要请移步PC端操作";
            }
        } else {
            if( subType == Action.WAITING_PUTAWAY_TAB){
                tip = "所有未上架展示的商品";
            } else if(subType == Action.ALL_TAB){
                tip = "全部";
            } else if(subType == Action.SOLT_OUT_TAB){
                tip = "商品的全部库存已售空";
            }
        }
        return tip;
    }

    /**
     * 增加事件监听
     */
    public void setOperationController(ProductOperationController controller){
        operationController = controller;
    }

    static class ViewHolder {
        @InjectView(R.id.product_view)
        ProductView productView;

        @InjectView(R.id.operation_bar)
        ProductOperationBar operationBar;

        /**
         * The tag set here is what getView reads back from a recycled convertView.
         */
        ViewHolder(View view){
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
