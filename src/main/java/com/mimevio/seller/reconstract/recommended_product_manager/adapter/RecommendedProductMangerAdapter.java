/*
 * Shows a seller's recommended products as list rows and turns taps on row buttons into callback
 * calls. getView reuses a row's ViewHolder through the view tag and records the row position.
 * bindData then fills in the product details, and buttonShow picks which button row is visible
 * from the position and the item count. The holder's click methods pass the affected products to
 * the callback, and swapObj lets the caller exchange two products and redraw the list.
 */
package com.mimevio.seller.reconstract.recommended_product_manager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.recommended_product_manager.RecommendedOnitemCallback;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

import java.util.Collections;

/**
 * Items come from BasicAdapter through getItem, getCount and mList.
 */
public class RecommendedProductMangerAdapter extends BasicAdapter<Product> {

    /**
     * 填充器对象
     */
    private LayoutInflater layoutInflater = null;

    /**
     * 上下文对象
     */
    private Context context = null;

    /**
     * 回调接口
     */
    private RecommendedOnitemCallback recommendedOnitemCallback = null;

    /**
     * 构造函数
     */
    public RecommendedProductMangerAdapter(Context context,RecommendedOnitemCallback recommendedOnitemCallback) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.recommendedOnitemCallback = recommendedOnitemCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final Product item = getItem(position);
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder in the tag, set by the ViewHolder constructor,
        // so only new rows are inflated and injected.
        if (null != convertView) {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.reset();
        } else {
            convertView = View.inflate(context, R.layout.item_list_seller_recommended_products, null);
            viewHolder = new ViewHolder(convertView,recommendedOnitemCallback);
        }
        // setPosition must run before the row is shown so the click methods act on this position's
        // product, not the one the recycled row last held.
        viewHolder.setPosition(position);
        bindData(item, viewHolder,position);
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindData(Product item, ViewHolder holder,int postion) {

        buttonShow(holder, postion);
        holder.cbSelectProduct.setVisibility(View.GONE);

        holder.tvSaleNum.setText(TextHolder.get(R.string.products_by_live_case_pay_number,new Object[]{" "+item.SaleNum}).getText());

        holder.tvUnPayNum.setText(TextHolder.get(R.string.products_by_live_case_unpay_number,new Object[]{" "+item.NotPaidNum}).getText());

        holder.tvProductDescribe.setText(item.ProductDesc);

        // img stays empty when the product has no pictures, and otherwise takes only the first
        // picture.
        String img = "";
        if (!item.getPictures().isEmpty()) {
            img = img + item.getPictures().get(0);
        }

        //加载图片
        YMTImageLoader.imageloader(img, holder.ivProductPicture);

        holder.tvProductStockNumber.setText(Html.fromHtml(TextHolder.get(R.string.products_by_live_case_stock_number,new Object[]{" "+item.StockNum}).getText()));

        // ConvertUtil turns the price into an HTML snippet coloured #cc3333, which Html.fromHtml
        // renders as styled text.
        holder.tvProductPrice.setText(Html.fromHtml(ConvertUtil.convertPriceHtmlStyleStr(String.valueOf(item.Price),"#cc3333")));

        // The VIP icon shows only for a non-null price other than "0.00" and the empty string; for
        // example "12.00" shows it, and "0" also shows it because only the exact text "0.00" hides
        // it.
        if (item.VipPrice != null && !item.VipPrice.equals("0.00") && !item.VipPrice.equals("")) {
            holder.ivProductVipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivProductVipIcon.setVisibility(View.GONE);
        }

        // The new-customer icon follows the same rule as the VIP icon, applied to the new-customer
        // price.
        if (item.NewCustomerPrice != null && !item.NewCustomerPrice.equals("0.00") && !item.NewCustomerPrice.equals("")) {
            holder.ivProductNewCustomIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivProductNewCustomIcon.setVisibility(View.GONE);
        }

        holder.cbSelectProduct.setVisibility(View.GONE);//隐藏选择框

        holder.pptvProductDeliveryType.initDeliverType(item.DelType);

        holder.rtvProductRefundsType.initRefundsType(item.LocalReturn);
    }

    /**
     * 设置操作按钮的显示
     */
    private void buttonShow(ViewHolder holder, int position) {
        // Exactly one button set is visible per row: with three items, position 0 gets the first
        // row (down, cancel), position 1 the second (up, down, cancel) and position 2 the third
        // (up, cancel), while a lone item gets only the single cancel button.
        if (getCount() <= 1) {
            holder.tvFirstCancel.setVisibility(View.VISIBLE);
            holder.llFirstLine.setVisibility(View.GONE);
            holder.llSecondLine.setVisibility(View.GONE);
            holder.llThirdLine.setVisibility(View.GONE);
        } else if (getCount() > 1 && position == 0) {
            holder.tvFirstCancel.setVisibility(View.GONE);
            holder.llFirstLine.setVisibility(View.VISIBLE);
            holder.llSecondLine.setVisibility(View.GONE);
            holder.llThirdLine.setVisibility(View.GONE);
        } else if (getCount() > 1 && position == getCount() - 1) {
            holder.tvFirstCancel.setVisibility(View.GONE);
            holder.llFirstLine.setVisibility(View.GONE);
            holder.llSecondLine.setVisibility(View.GONE);
            holder.llThirdLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvFirstCancel.setVisibility(View.GONE);
            holder.llFirstLine.setVisibility(View.GONE);
            holder.llSecondLine.setVisibility(View.VISIBLE);
            holder.llThirdLine.setVisibility(View.GONE);
        }

    }

    /*********************************
     * 辅助方法
     **********************************************************/

    public void swapObj(Product oldProduct, Product newProduct){
        // indexOf finds each product by equals; if either is absent it yields -1 and
        // Collections.swap throws IndexOutOfBoundsException, so both products must be in the list.
        Collections.swap(mList, mList.indexOf(oldProduct), mList
                .indexOf(newProduct));
        // Redrawing reruns buttonShow, so the swapped items get the buttons for their new
        // positions.
        notifyDataSetChanged();
    }

    /********************************
     * 内部类
     ***********************************************************/
    class ViewHolder {
        /*** 推荐的ui，上移和下移的布局，控制显示 */
        @InjectView(R.id.tvFirstCancel)
        TextView tvFirstCancel;

        @InjectView(R.id.tvFirstDownBtn)
        TextView tvFirstDownBtn;

        @InjectView(R.id.tvFirstCancelBtn)
        TextView tvFirstCancelBtn;

        @InjectView(R.id.llFirstLine)
        LinearLayout llFirstLine;

        @InjectView(R.id.tvSecondTopBtn)
        TextView tvSecondTopBtn;

        @InjectView(R.id.tvSecondDownBtn)
        TextView tvSecondDownBtn;

        @InjectView(R.id.tvSecondCancelBtn)
        TextView tvSecondCancelBtn;

        @InjectView(R.id.llSecondLine)
        LinearLayout llSecondLine;

        @InjectView(R.id.tvThirdTopBtn)
        TextView tvThirdTopBtn;

        @InjectView(R.id.tvThirdCancelBtn)
        TextView tvThirdCancelBtn;

        @InjectView(R.id.llThirdLine)
        LinearLayout llThirdLine;

        /********************************** 管理放在一个布局里 ******************************/
        @InjectView(R.id.manager_view)
        LinearLayout managerView;

        @InjectView(R.id.iv_Product_Picture)
        ImageView ivProductPicture;

        @InjectView(R.id.cb_Select_Product)
        CheckBox cbSelectProduct;

        @InjectView(R.id.tv_Product_Describe)
        TextView tvProductDescribe;

        @InjectView(R.id.tv_Product_Price)
        TextView tvProductPrice;

        @InjectView(R.id.iv_Product_Vip_Icon)
        ImageView ivProductVipIcon;

        @InjectView(R.id.iv_Product_New_Custom_Icon)
        ImageView ivProductNewCustomIcon;

        @InjectView(R.id.pptv_Product_Delivery_Type)
        DeliverTypeView pptvProductDeliveryType;

        @InjectView(R.id.rtv_Product_Refunds_Type)
        RefundsTypeView rtvProductRefundsType;

        @InjectView(R.id.tv_Product_Stock_Number)
        TextView tvProductStockNumber;

        @InjectView(R.id.tvSaleNum)
        TextView tvSaleNum;

        @InjectView(R.id.tvUnPayNum)
        TextView tvUnPayNum;

        /**
         * 当前数据的位置
         */
        private int position = -1;

        /**
         * 当前的数据对象
         */
        private Product product = null;

        /**
         * 回调接口对象
         */
        private RecommendedOnitemCallback callback = null;

        /**
         * The holder stores itself as the root's tag, which getView reads back when the row is
         * recycled; injection must come before any view access.
         */
        ViewHolder(View root,RecommendedOnitemCallback callback) {
            ButterKnife.inject(this, root);
            root.setTag(this);
            this.callback = callback;
        }

        /**
         * Caches the product at this position; the click methods send it and find its neighbours
         * from position.
         */
        public void setPosition(int position) {
            this.position = position;
            product = getItem(position);
        }

        public void reset() {

        }

        @OnClick({R.id.tvFirstCancel,R.id.tvFirstCancelBtn,R.id.tvSecondCancelBtn,R.id.tvThirdCancelBtn})
        public void cancelBtn() {
            // Every cancel button reports the cached product, whichever row it sits in.
            callback.cancelRecommended(product);
        }

        @OnClick({R.id.tvFirstDownBtn,R.id.tvSecondDownBtn})
        public void downBtn() {
            // Passes the item below as oldProduct and this item as newProduct, matching swapObj's
            // argument order; position+1 stays in range because buttonShow shows the down rows
            // only for positions below the last.
            callback.moveDown(getItem(position+1),product);
        }

        @OnClick({R.id.tvSecondTopBtn,R.id.tvThirdTopBtn})
        public void topBtn() {
            // Passes this item as oldProduct and the item above as newProduct; position-1 stays in
            // range because buttonShow shows the up rows only for positions above zero.
            callback.moveTop(product,getItem(position-1));
        }
    }
}
