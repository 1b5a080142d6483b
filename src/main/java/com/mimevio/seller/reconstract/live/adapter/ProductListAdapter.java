/*
 * Backs a list for one live activity with six kinds of rows: a seller header, an activity info
 * block, an auto-scrolling strip of top products, product cards, a finished divider and a loading
 * cell. getView picks a builder from getItemViewType. Each builder either inflates a layout or
 * reuses the recycled convertView through a holder kept in its tag, then binds that row's item
 * from mAdapterDataItemList. Binding the seller header stores its LiveEntity in curLiveEntity,
 * which a product card's edit button reads when clicked, so the header must have been bound before
 * an edit click can use it.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.ui.ProductImagePreviewActivity;
import com.mimevio.seller.reconstract.live.views.ProductListLiveInfoView;
import com.mimevio.seller.reconstract.live.views.ProductSKUInfoView;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.reconstract.widgets.FixedGridView;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.vp_autoscroll.AutoScrollViewPager;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.base.YMTBaseAdapter;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class ProductListAdapter extends YMTBaseAdapter {

    ///////////////////////////////////////////////////////////////////////////
    // const defination
    ///////////////////////////////////////////////////////////////////////////

    // view type of row data in AdapterDataItem List
    public static final int VIEW_TYPE_SELLER_INFO = 0;
    /**
     * Item data follows the view type: seller info and activity info rows cast their data to
     * LiveEntity, top-products rows to List<Product>, product rows to Product, and the divider and
     * loading rows read no data here.
     */
    public static final int VIEW_TYPE_ACTIVITY_INFO = 1;
    public static final int VIEW_TYPE_TOP_PRODUCTS = 2;
    public static final int VIEW_TYPE_PRODUCT = 3;
    public static final int VIEW_TYPE_DIVIDER_FINISH = 4;
    public static final int VIEW_TYPE_LOADING_CELL = 5;

    // ui component defination
    public ProductListLiveInfoView liveInfoView;
    /**
     * Shared by top-products rows: a new adapter is created each time such a row is inflated, and
     * a recycled row reuses the latest one with fresh data.
     */
    TopProductAdapter topProductAdapter;

    /**
     * Read each time a product card is bound, so a change through setShowEidtButton appears only
     * on cards that getView builds afterwards.
     */
    private boolean isShowEidtButton = true;

    public void setShowEidtButton(boolean showEidtButton) {
        isShowEidtButton = showEidtButton;
    }

    /**
     * Holds the most recently bound seller-info entity; the edit click listener reads its
     * ActivityId and ActivityState at click time, not at bind time.
     */
    private LiveEntity curLiveEntity;

    public ProductListAdapter(Context context) {
        super(context);
        // Six matches the VIEW_TYPE constants 0 through 5.
        VIEW_TYPE_COUNT = 6;
    }

    /**
     * Null until an activity-info row has been inflated; afterwards it is the info view of the
     * most recently inflated such row.
     */
    public ProductListLiveInfoView getLiveInfoView() {
        return liveInfoView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each case returns the view for its row kind; a type outside the six constants matches no
        // case and convertView is returned as passed.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SELLER_INFO:
                convertView = getSellInfoView(position, convertView);
                break;
            case VIEW_TYPE_ACTIVITY_INFO:
                convertView = getActivityInfoView(position, convertView);
                break;
            case VIEW_TYPE_TOP_PRODUCTS:
                convertView = getTopProductsView(position, convertView);
                break;
            case VIEW_TYPE_PRODUCT:
                convertView = getProductView(position, convertView);
                break;
            case VIEW_TYPE_LOADING_CELL:
                convertView = getDefaultLoadingCell(convertView);
                break;
            case VIEW_TYPE_DIVIDER_FINISH:
                convertView = getFinishedView(position, convertView);
                break;
        }
        return convertView;
    }

    private View getFinishedView(int position, View convertView) {
        // The divider carries no data, so a recycled view is returned as it is.
        return convertView == null ? mInflater.inflate(R.layout.adapter_item_live_divider_finished, null) : convertView;
    }

    /**
     * 卖家信息头
     */
    private View getSellInfoView(int position, View convertView){
        SellerInfoViewHolder viewHolder;
        // A new row gets a holder that tags itself on the view; a recycled row of this type gets
        // the holder back from the tag.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.include_header_seller_info, null);
            viewHolder = new SellerInfoViewHolder(convertView);
        }else {
            viewHolder = (SellerInfoViewHolder) convertView.getTag();
        }

        // Stored before binding, so the edit clicks of product cards use this header's activity.
        curLiveEntity = (LiveEntity) mAdapterDataItemList.get(position).getData();
        bindSellerInfoData(curLiveEntity, viewHolder);

        return convertView;
    }

    /**
     * Loads the logo and country flag through ImageLoader into the given views, and writes the
     * name, the follower count after the 粉丝: prefix, and the country.
     */
    public void bindSellerInfoData(LiveEntity entity,
                                   SellerInfoViewHolder viewHolder){
        ImageLoader.getInstance().displayImage(entity.SellerLogo, viewHolder.sellerLogo_CIV);
        viewHolder.sellerName_TV.setText(entity.Seller);
        //粉丝数量
        viewHolder.sellerFansNum_TV.setText("粉丝:"+entity.FollowUserNum);
        ImageLoader.getInstance().displayImage(entity.Flag, viewHolder.sellerCountryFlag_CIV);
        viewHolder.sellerCountryName_TV.setText(entity.Country);

        // The address line joins activity name and shop address with " , ": names A and B give "A
        // , B", and a null part is appended as the text null.
        StringBuilder activityInfoBuilder = new StringBuilder();
        activityInfoBuilder.append(entity.ActivityName);
        activityInfoBuilder.append(" , ");
        activityInfoBuilder.append(entity.ShopAddress);
        viewHolder.sellerLiveAddress_TV.setText(activityInfoBuilder);
    }

    /**
     * 活动信息头
     */
    private View getActivityInfoView(int position, View convertView){
        // liveInfoView is captured only on inflation; the binding below looks the view up again in
        // convertView, so a recycled row updates its own info view.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.adapter_item_productlist_activityinfo, null);
            liveInfoView = (ProductListLiveInfoView) convertView.findViewById(R.id.view_productlist_live_info);
        }

        LiveEntity liveDataItem = (LiveEntity) mAdapterDataItemList.get(position).getData();
        ((ProductListLiveInfoView) convertView.findViewById(R.id.view_productlist_live_info)).setLiveInfo(liveDataItem);
        return convertView;
    }

    /**
     * 活动商品信息头
     */
    private View getTopProductsView(int position, View convertView){
        TopProductViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_item_productlist_top_product, null);
            viewHolder = new TopProductViewHolder(convertView);
            topProductAdapter = new TopProductAdapter(mContext);
        }else {
            viewHolder = (TopProductViewHolder) convertView.getTag();
        }

        // binding top products data into UI
        List<Product> topProducts = (List<Product>) mAdapterDataItemList.get(position).getData();
        // Every bind resets the data, reattaches the adapter and indicator and restarts
        // auto-scroll, so a recycled row shows the new list; an offscreen limit of 4 keeps up to
        // four pages on each side of the current one alive.
        topProductAdapter.setTopPreviewProductDataItems(topProducts);
        viewHolder.topProducts_VP.setAdapter(topProductAdapter);
        viewHolder.topProducts_vpi.setViewPager(viewHolder.topProducts_VP);
        viewHolder.topProducts_VP.setScrollFactgor(5);
        viewHolder.topProducts_VP.setOffscreenPageLimit(4);
        viewHolder.topProducts_VP.startAutoScroll(4000);

        // With zero or one product the indicator is INVISIBLE rather than GONE, so it keeps its
        // layout space; two or more products show it.
        if (topProducts.size() <= 1){
            viewHolder.topProducts_vpi.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.topProducts_vpi.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 活动商品项
     */
    private View getProductView(int position, View convertView){

        final Product previewProductDataItem = (Product) mAdapterDataItemList.get(position).getData();

        ProductInListViewHolder viewHolder;
        // The same holder pattern as the seller header: the holder tags itself on new views and is
        // read back from recycled ones.
        if (convertView != null){
            viewHolder = (ProductInListViewHolder) convertView.getTag();
        }else {
            convertView = mInflater.inflate(R.layout.adapter_item_productlist_product, null);
            viewHolder = new ProductInListViewHolder(convertView);
        }

        bindProductData(previewProductDataItem, viewHolder);

        return convertView;
    }

    /**
     * Writes every part of a product card and sets each changing view's visibility on every path,
     * because a recycled card keeps whatever the previous product left.
     */
    private void bindProductData(final Product previewProductDataItem,
                                 ProductInListViewHolder viewHolder) {
        viewHolder.productState_TV.setText(previewProductDataItem.getProductState());

        // A SellStatus of Putout or Soldout, in any letter case, hides the edit button; a null or
        // empty status goes to the else branch.
        if (!TextUtils.isEmpty(previewProductDataItem.SellStatus) && (previewProductDataItem.SellStatus.equalsIgnoreCase("Putout") || previewProductDataItem.SellStatus.equalsIgnoreCase("Soldout"))) {

            viewHolder.productEdit_TV.setVisibility(View.GONE);

        } else {

            // Any other status shows the button only while isShowEidtButton is true; the click
            // listener is attached either way.
            if (isShowEidtButton) {
                viewHolder.productEdit_TV.setVisibility(View.VISIBLE);
            } else {
                viewHolder.productEdit_TV.setVisibility(View.GONE);
            }

            // The listener captures this card's product but reads curLiveEntity when clicked, so
            // it uses whichever seller header was bound last.
            viewHolder.productEdit_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ReadyPutaway, ignoring case, logs the for-sale edit event; any other
                        // status logs the on-sale one.
                        if ("ReadyPutaway".equalsIgnoreCase(previewProductDataItem.SellStatus)) {

                            UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_FORSALE_EDIT_F_L_P_CLICK);
                        } else {
                            UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_ONSALE_EDIT_F_L_P_CLICK);
                        }
                        // Serializing to JSON and parsing back hands editProduct a separate
                        // Product object instead of the one this card holds.
                        Product simpleProductInfo = JsonUtil.fromJson(JsonUtil.toJson(previewProductDataItem), Product.class);
                        // True only when SellStatus matches the name of LiveTabType.Putaway,
                        // ignoring case, and ActivityState is 0: status putaway with state 0 gives
                        // true, and with state 1 gives false.
                        boolean isInProductPop = LiveTabType.Putaway.name().equalsIgnoreCase(previewProductDataItem.SellStatus) && curLiveEntity.ActivityState == 0;
                        ProductUtils.editProduct(mContext, curLiveEntity.ActivityId, isInProductPop, simpleProductInfo);
                    } catch (Exception ex) {
                    }

                }
            });
        }

        if (previewProductDataItem.getPictures() != null) {

            viewHolder.productPic_GV.setVisibility(View.VISIBLE);
            // Four pictures get a 2 by 2 grid; other counts are clamped to 2 to 3 columns, so 0, 1
            // or 2 pictures give 2, 3 give 3, and 5 give 3.
            if (previewProductDataItem.getPictures().size() == 4) {
                viewHolder.productPic_GV.setNumColumns(2);
            } else {
                viewHolder.productPic_GV.setNumColumns(Math.min(3, Math.max(2, previewProductDataItem.getPictures().size())));
            }

            ProductPicturesAdapter mProductPicturesAdapter = new ProductPicturesAdapter(mContext, previewProductDataItem);
            viewHolder.productPic_GV.setAdapter(mProductPicturesAdapter);

            // Here position is the tapped grid cell, not the list row.
            viewHolder.productPic_GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ProductImagePreviewActivity.class);
                    intent.putExtra("EXTRA_PRODUCT_ITEM", previewProductDataItem);
                    intent.putExtra("EXTRA_PRODUCT_PICS_INDEX", position);
                    mContext.startActivity(intent);
                }
            });

        } else {
            // A null picture list hides the grid; an empty list still shows it, with two columns.
            viewHolder.productPic_GV.setVisibility(View.GONE);
        }

        viewHolder.productDesc_DTV.setImageTexts(previewProductDataItem.getWrappedTitles());

        viewHolder.transType_PPTV.initDeliverType(previewProductDataItem.DelType);

        viewHolder.refundsType_PPTV.initRefundsView(previewProductDataItem.LocalReturn);

        viewHolder.productInfo_PSV.setSKUInfoData(previewProductDataItem.CatalogList);

        viewHolder.productStockNum_TV.setText(String.valueOf(previewProductDataItem.StockNum));

        // There are three layouts: with no special price, Price shows alone; otherwise Price is
        // struck through and the VIP row, the new-customer row or both show the special prices.
        if (previewProductDataItem.VipPrice == null && previewProductDataItem.NewCustomerPrice == null){//只显示价格
            viewHolder.originPrice_RL.setVisibility(View.GONE);
            viewHolder.vipPrice_LL.setVisibility(View.GONE);
            viewHolder.newCustomerPrice_LL.setVisibility(View.VISIBLE);
            viewHolder.newCustomerPrice_IV.setVisibility(View.GONE);
            viewHolder.taxShipTagTwo.setVisibility(View.VISIBLE);
            viewHolder.taxShipTag.setVisibility(View.GONE);
            // With no special price, the plain Price reuses the new-customer row, with its icon
            // hidden and the second tag image beside it.
            viewHolder.newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(previewProductDataItem.Price));
            // A value above 0 is used as an image resource. Otherwise the tag image is cleared.
            if (previewProductDataItem.getWrapTaxAndShipTitle() > 0)
                viewHolder.taxShipTagTwo.setImageResource(previewProductDataItem.getWrapTaxAndShipTitle());
            else
                viewHolder.taxShipTagTwo.setImageDrawable(null);
        }else { //有VIP 或 新客优惠
            // At least one of VipPrice and NewCustomerPrice is non-null here, so exactly one of
            // the three cases below runs and sets the visibility of both price rows.
            viewHolder.newCustomerPrice_IV.setVisibility(View.VISIBLE);
            viewHolder.originPrice_RL.setVisibility(View.VISIBLE);
            viewHolder.originPrice_TV.setText("￥" + MsgUtils.formatMoney(previewProductDataItem.Price));
            // Draws the base price crossed out above the special prices.
            viewHolder.originPrice_TV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.taxShipTag.setVisibility(View.VISIBLE);
            viewHolder.taxShipTagTwo.setVisibility(View.GONE);
            // The same rule as for the second tag, applied to the first; clearing the drawable
            // keeps a recycled card from showing the previous product's tag.
            if (previewProductDataItem.getWrapTaxAndShipTitle() > 0)
                viewHolder.taxShipTag.setImageResource(previewProductDataItem.getWrapTaxAndShipTitle());
            else
                viewHolder.taxShipTag.setImageDrawable(null);


            if (previewProductDataItem.VipPrice != null && previewProductDataItem.NewCustomerPrice != null){ //显示两个
                viewHolder.newCustomerPrice_LL.setVisibility(View.VISIBLE);
                viewHolder.vipPrice_LL.setVisibility(View.VISIBLE);
                viewHolder.vipPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(previewProductDataItem.VipPrice));
                viewHolder.newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(previewProductDataItem.NewCustomerPrice));
            }else if (previewProductDataItem.VipPrice != null){ //显示一个
                viewHolder.newCustomerPrice_LL.setVisibility(View.GONE);
                viewHolder.vipPrice_LL.setVisibility(View.VISIBLE);
                viewHolder.vipPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(previewProductDataItem.VipPrice));
            }else if (previewProductDataItem.NewCustomerPrice != null){ //显示一个
                viewHolder.vipPrice_LL.setVisibility(View.GONE);
                viewHolder.newCustomerPrice_LL.setVisibility(View.VISIBLE);
                viewHolder.newCustomerPrice_TV.setText(ConvertUtil.convertPriceHtmlStyle(previewProductDataItem.NewCustomerPrice));
            }
        }
    }

    /**
     * viewHolders for item view type
     */
    public static class SellerInfoViewHolder{

        @InjectView(R.id.civ_header_seller_logo) FrameCircleImageView sellerLogo_CIV;
        @InjectView(R.id.tv_header_seller_name) TextView sellerName_TV;
        @InjectView(R.id.civ_header_seller_live_country_flag) FrameCircleImageView sellerCountryFlag_CIV;
        @InjectView(R.id.tv_header_seller_live_country) TextView sellerCountryName_TV;
        @InjectView(R.id.tv_header_seller_followers_num) TextView sellerFansNum_TV;
        @InjectView(R.id.tv_item_header_seller_live_shop_address) TextView sellerLiveAddress_TV;

        /**
         * Injects the annotated fields before tagging, so a holder read back from a recycled
         * view's tag is already filled.
         */
        public SellerInfoViewHolder(View itemView){
            ButterKnife.inject(this, itemView);
            itemView.setTag(this);
        }
    }

    static class TopProductViewHolder{

        @InjectView(R.id.vp_productlist_top_product) AutoScrollViewPager topProducts_VP;
        @InjectView(R.id.vp_productlist_top_product_indicator) CirclePageIndicator topProducts_vpi;

        /**
         * Same order as the seller holder: inject first, then store itself as the tag that
         * getTopProductsView reads back.
         */
        public TopProductViewHolder(View itemView){
            ButterKnife.inject(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * The fields must stay at least package-visible because the injector assigns them directly;
     * both price containers are plain Views.
     */
    public static class ProductInListViewHolder{

        @InjectView(R.id.tv_productlist_product_state)  TextView productState_TV;
        @InjectView(R.id.tv_productlist_product_edit)  TextView productEdit_TV;
        @InjectView(R.id.fgv_productlist_product_pics)  FixedGridView productPic_GV;
        @InjectView(R.id.dtv_productlist_product_desc)  ImageTextView productDesc_DTV;
        @InjectView(R.id.pptv_Product_Delivery_Type)  DeliverTypeView transType_PPTV;
        @InjectView(R.id.rtv_Product_Refunds_Type)  RefundsTypeView refundsType_PPTV;
        @InjectView(R.id.tv_productlist_product_stock_num)  TextView productStockNum_TV;
        @InjectView(R.id.psv_productlist_product_infos)  ProductSKUInfoView productInfo_PSV;
        @InjectView(R.id.ll_productlist_product_newcustomer_price)  View newCustomerPrice_LL;
        @InjectView(R.id.tv_productlist_product_newcustomer_price)  TextView newCustomerPrice_TV;
        @InjectView(R.id.iv_productlist_product_newcustomer_price)  ImageView newCustomerPrice_IV;
        @InjectView(R.id.ll_productlist_product_vip_price)  View vipPrice_LL;
        @InjectView(R.id.tv_productlist_product_vip_price)  TextView vipPrice_TV;
        @InjectView(R.id.rl_productlist_product_origin_price)  LinearLayout originPrice_RL;
        @InjectView(R.id.tv_productlist_product_origin_price)  TextView originPrice_TV;
        @InjectView(R.id.tv_productlist_product_tax_ship_tag)  ImageView taxShipTag;
        @InjectView(R.id.tv_productlist_product_tax_ship_tag_two) ImageView taxShipTagTwo;

        /**
         * Injects the fields, then tags the view so getProductView can reuse this holder on
         * recycled cards.
         */
        public ProductInListViewHolder(View itemView){
            ButterKnife.inject(this, itemView);
            itemView.setTag(this);
        }
    }
}
