/*
 * Adapts a list of Product items for the products-by-live grid, one row per product. getView
 * reuses a recycled row through the ViewHolder kept in its tag, then bindData configures the
 * nested grid, wires the select checkbox and picture taps, and fills text, price, badges and
 * delivery and return types. A checkbox click updates the Product and posts a ProductsByLiveEvent
 * on the default EventBus: in select-replay mode the event carries the product and a limit can
 * undo the check, otherwise it carries whether all or none are checked. The setters change what
 * later binds do, so they affect rows bound after they are called.
 */
package com.mimevio.seller.reconstract.productsbylive.adapter;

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

import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.create_replay_live.ui.ChoiceRePlayProductsActivity;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.productsbylive.models.ProductsByLiveEvent;
import com.mimevio.seller.reconstract.productsbylive.utils.ProductsByLiveUtil;
import com.mimevio.seller.reconstract.productsbylive.views.ProdcutsByLiveGridView;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

import de.greenrobot.event.EventBus;

/**
 * Adapter of ProductsByLive GridView
 */
public class ProductsByLiveAdapter extends BasicAdapter<Product> {
    private Context context = null;
    private LiveInfoGeneric liveInfo = null;
    /**
     * Tab name compared in bindData against Soldout, ReadyPutaway and Putaway; it must not be
     * null, as equals is called on it.
     */
    private String productsByLiveTabPlug = null;
    private LayoutInflater layoutInflater = null;
    private ProdcutsByLiveGridView.OnProductsByLiveListener onProductsByLiveListener = null;
    private boolean isSelectReplay = false;// 是否选择
    /**
     * Limit read by the click handler in select-replay mode against
     * ChoiceRePlayProductsActivity.replaySelectProductCount; with the default 0, any check is
     * undone whenever that count is 0 or more.
     */
    private int canSelectedProductSum = 0;
    private boolean isCreateReplay = false;// 是否创建回看
    
    public ProductsByLiveAdapter(Context context, LiveInfoGeneric liveInfo, String productsByLiveTabPlug) {
        this.context = context;
        this.liveInfo = liveInfo;
        this.productsByLiveTabPlug = productsByLiveTabPlug;
        // Made once here and reused by getView for every new row.
        layoutInflater = LayoutInflater.from(context);
    }
    
    /**
     * 设置是否为创建回看。
     */
    public void setIsCreateReplay(boolean isCreateReplay){
        // Passed to each row's nested grid on its next bind.
        this.isCreateReplay = isCreateReplay;
    }

    /**
     * 设置当前adapter是否是选择商品入口。
     *
     * @param isSelectReplay true 是， false 否
     */
    public void setIsSelectReplay(boolean isSelectReplay) {
        this.isSelectReplay = isSelectReplay;
    }

    /**
     * 设置可以选择的商品数目
     *
     * @param canSelectedProductSum
     */
    public void setCanSelectedProductSum(int canSelectedProductSum) {
        this.canSelectedProductSum = canSelectedProductSum;
    }

    /**
     * Holds one row's bound child views so a recycled row need not look them up again.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_Product_Picture)
        ImageView ivProductPicture; // 商品图片
        @InjectView(R.id.cb_Select_Product)
        CheckBox cbSelectProduct; // 选择商品
        @InjectView(R.id.tv_Product_Describe)
        TextView tvProductDescribe; // 商品描述
        @InjectView(R.id.tv_Product_Price)
        TextView tvProductPrice; // 商品价格
        @InjectView(R.id.iv_Product_Vip_Icon)
        ImageView ivProductVipIcon; // 商品vip价格图片
        @InjectView(R.id.iv_Product_New_Custom_Icon)
        ImageView ivProductNewCustomIcon; // 商品新人价格图标
        @InjectView(R.id.pptv_Product_Delivery_Type)
        DeliverTypeView pptv_Product_Delivery_Type;
        @InjectView(R.id.rtv_Product_Refunds_Type)
        RefundsTypeView rtv_Product_Refunds_Type;
        @InjectView(R.id.tv_Product_Stock_Number)
        TextView tvProductStockNumber; // 商品库存数
        @InjectView(R.id.tvSaleNum)
        TextView tvSaleNum;
        @InjectView(R.id.tvUnPayNum)
        TextView tvUnPayNum;
        @InjectView(R.id.pblgv_Products_By_Live)
        ProdcutsByLiveGridView pblgvProductsByLive;// 按直播中上架商品的gridview的item中嵌套一个gridview控件
        @InjectView(R.id.rl_product_info_container)
        LinearLayout rlProductInfoContainer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // getView casts convertView's tag back to ViewHolder, so nothing else may replace this
            // tag.
            view.setTag(this);
        }

        public void reset() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Product product = getItem(position);
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.reset();
        } else {
            // Inflated with a null parent, so the row root's layout attributes are not applied at
            // inflate time.
            convertView = layoutInflater.inflate(R.layout.item_productsbylive_readyputaway, null);
            viewHolder = new ViewHolder(convertView);
        }
        bindData(product, viewHolder, position);
        return convertView;
    }
    
    public void setOnProductsByLiveListener(ProdcutsByLiveGridView.OnProductsByLiveListener onProductsByLiveListener) {
        this.onProductsByLiveListener = onProductsByLiveListener;
    }

    /**
     * 加载数据
     */
    private void bindData(final Product product, ViewHolder viewHolder, final int position) {
        // The nested grid is reconfigured on every bind, as a recycled row may hold the grid of
        // another position; it gets this row's position and this adapter as parent.
        viewHolder.pblgvProductsByLive.setIsCreateReplay(isCreateReplay);
        viewHolder.pblgvProductsByLive.setData(liveInfo, productsByLiveTabPlug);
        viewHolder.pblgvProductsByLive.setPosition(position);
        viewHolder.pblgvProductsByLive.setParentAdapter(this);
        viewHolder.pblgvProductsByLive.setOnProductsByLiveListener(onProductsByLiveListener);

        // A new listener is attached on every bind so it captures this row's product rather than
        // the product the recycled row showed before.
        viewHolder.cbSelectProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox selectProduvt = (CheckBox) v;
                // The click has already toggled the box, so its new state is copied to the product
                // first; the non-select branch below relies on this so the all-checked flags
                // include this click.
                product.setChecked(selectProduvt.isChecked());
                // 通知商品选中状态变化
                ProductsByLiveEvent event = new ProductsByLiveEvent();

                if (isSelectReplay) {// 选择商品
                    // Undoes a check once the limit is reached, e.g. canSelectedProductSum 5 and
                    // replaySelectProductCount 5 gives 5 <= 5, so the box is unchecked; an uncheck
                    // is never blocked.
                    if (selectProduvt.isChecked() && canSelectedProductSum <= ChoiceRePlayProductsActivity.replaySelectProductCount) {
                        selectProduvt.setChecked(false);
                    }

                    // Re-syncs the product with the box after a possible undo, so the posted event
                    // carries the final state.
                    product.setChecked(selectProduvt.isChecked());
                    event.product = product;
                    EventBus.getDefault().post(event);
                } else {
                    // Both flags are computed over the whole list, e.g. with three products all
                    // checked, isAllChecked is true and isAllUnChecked false.
                    event.isAllChecked = ProductsByLiveUtil.isAllIsChecked(getList());
                    event.isAllUnChecked = ProductsByLiveUtil.isAllUnChecked(getList());
                    EventBus.getDefault().post(event);
                }
            }

        });

        // A picture tap goes through performClick, which toggles the box and runs the listener
        // above, so both paths post the same event.
        setImageViewOnClickListener(viewHolder.ivProductPicture, viewHolder.cbSelectProduct);

        // Set after the listener is attached; setChecked does not fire an OnClickListener, so
        // binding a row posts no event.
        viewHolder.cbSelectProduct.setChecked(product.isChecked());

        // The count is passed with a leading space, e.g. SaleNum 12 becomes " 12" as the format
        // argument.
        viewHolder.tvSaleNum.setText(TextHolder.get(R.string.products_by_live_case_pay_number, " " + String.valueOf(product.SaleNum)).getText());

        viewHolder.tvUnPayNum.setText(TextHolder.get(R.string.products_by_live_case_unpay_number, " " + String.valueOf(product.NotPaidNum)).getText());

        viewHolder.tvProductDescribe.setText(product.ProductDesc);

        // getPictures must return a non-null list; with no pictures an empty path goes to the
        // image loader, otherwise the first picture is used.
        String pic = "";
        if (!product.getPictures().isEmpty()) {
            pic = pic + product.getPictures().get(0);
        }
        YMTImageLoader.imageloader(pic, viewHolder.ivProductPicture);

        viewHolder.tvProductStockNumber.setText(Html.fromHtml(TextHolder.get(R.string.products_by_live_case_stock_number, " " + product.StockNum).getText()));

        // Price becomes an HTML-styled string in colour #cc3333, rendered through Html.fromHtml.
        viewHolder.tvProductPrice.setText(Html.fromHtml(ConvertUtil.convertPriceHtmlStyleStr(String.valueOf(product.Price), "#cc3333")));
        // VipPrice is compared as an exact string: null, "0.00" and "" hide the badge, while e.g.
        // "12.50" shows it; the new-customer badge below uses the same rule.
        if (product.VipPrice != null && !product.VipPrice.equals("0.00") && !product.VipPrice.equals("")) {
            viewHolder.ivProductVipIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivProductVipIcon.setVisibility(View.GONE);
        }

        if (product.NewCustomerPrice != null && !product.NewCustomerPrice.equals("0.00") && !product.NewCustomerPrice.equals("")) {
            viewHolder.ivProductNewCustomIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivProductNewCustomIcon.setVisibility(View.GONE);
        }

        // The checkbox shows only on the ReadyPutaway tab while the live's activity state is
        // neither 1 nor -1; the other tabs, unknown names included, hide it.
        if (productsByLiveTabPlug.equals("Soldout")) {
            // Soldout
            viewHolder.cbSelectProduct.setVisibility(View.GONE);
        } else if (productsByLiveTabPlug.equals("ReadyPutaway")) {
            // ReadyPutaway
            if (liveInfo.getActivityState() != 1 && liveInfo.getActivityState() != -1) {
                viewHolder.cbSelectProduct.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cbSelectProduct.setVisibility(View.GONE);
            }
        } else if (productsByLiveTabPlug.equals("Putaway")) {
            // Putaway
            viewHolder.cbSelectProduct.setVisibility(View.GONE);
        } else {
            viewHolder.cbSelectProduct.setVisibility(View.GONE);
        }

        // Checked after the tab rules, so select-replay mode shows the checkbox on every tab and
        // overrides the hidden cases above.
        if (isSelectReplay) {// 选择商品拿到此checkbox
            viewHolder.cbSelectProduct.setVisibility(View.VISIBLE);
        }

        viewHolder.pptv_Product_Delivery_Type.initDeliverType(product.DelType);
        viewHolder.rtv_Product_Refunds_Type.initRefundsType(product.LocalReturn);

    }

    /**
     * Makes a tap on the given picture act as a tap on the given checkbox, listener included.
     */
    public void setImageViewOnClickListener(ImageView ivProductPicture, final CheckBox cb) {
        View.OnClickListener imageViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.performClick();
            }

        };
        ivProductPicture.setOnClickListener(imageViewOnClickListener);
    }

    /**
     * 选择全部商品
     *
     * @param isChecked true 全选, false 取消全选
     */
    public void chooseAllProduct(boolean isChecked) {
        // 设置所有商品的选中状态
        for (Product product : mList) {
            // Changes only the Product objects; unlike a checkbox click, no ProductsByLiveEvent is
            // posted here.
            product.setChecked(isChecked);
        }
        // The rebind then copies each product's checked state into its visible checkbox.
        notifyDataSetChanged();
    }
}
