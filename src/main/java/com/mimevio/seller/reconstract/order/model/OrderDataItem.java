/*
 * Holds one order as public fields for product, buyer, payment, refund and logistics data, and
 * builds display text from those fields. getInputContextList pairs the product description with an
 * icon chosen from FreeShipping and TariffType. getCatalogItems pulls color and size values out of
 * a catalog string. getLeaveWordPackaged adds a label to the buyer's message. The class is
 * Serializable, so instances can be placed in intents or bundles.
 */
package com.mimevio.seller.reconstract.order.model;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDataItem implements Serializable {

    /**
     * Fixed, so serialized instances stay readable for as long as this value is kept.
     */
    public static final long serialVersionUID = 8607324404045612391L;
    /**
     * Constants meant for ViewType: order data, empty and error.
     */
    public static final int VIEW_TYPE_ORDER_DATA = 0;
    public static final int VIEW_TYPE_EMPTY = 1;
    public static final int VIEW_TYPE_ERROR = 2;

    /**
     * Constants meant for PriceType: normal, new customers and VIP.
     */
    public static final int PRICE_TYPE_NORMAL = 0;
    public static final int PRICE_TYPE_NEW_CUSTOMERS = 1;
    public static final int PRICE_TYPE_VIP = 2;

    public String OrderId;

    public String ActivityId;

    public String ProductId;

    public String Catalog;

    public double Freight;

    public String SellerId;

    public int DistributionType;

    public int LocalReturn;

    public String LeaveWord;

    public double Price;

    public int ProductCount;

    public String BuyerId;

    public String Address;

    public String RecipientName;

    public String Mobile;

    public double Total;

    public String OrderTime;

    public String BuyerName;

    public String ProductPic;

    public int ProductsNum;

    public String ProductDes;

    public String Remarks;

    public int ViewType;

    public boolean IsBlack;

    public double ActuallyPrice;

    public String LocalReturnText;

    public String BuyerLogoUrl;

    public int CouponAmount;

    public String ZipCode;

    public double TotalPrice;

    public int PriceType;

    /**
     * Selection flag that starts as false.
     */
    public boolean isSelected = false;

    public String ReturnNo;

    public String ApplyReturnTime;

    public boolean PaidInFull;

    public double Earnest;

    public double TailAmount;

    public String CancelReason;

    public boolean IsMultiProduct;

    public boolean IsActivityProduct;

    public boolean FreeShipping;

    /**
     * 物流状态
     */
    public String LogisticsStatus;
    /**
     * Starts as empty text, while LogisticsStatus starts as null.
     */
    public String LogisticsNewStatus = "";

    /**
     * Defaults to 1 unless the field is set otherwise.
     */
    public int Platform = 1;

    public String DistributionTypeText;

    public boolean IsReturnRefund;

    public int TariffType;

    public double PaidAmount;

    public double ModifyBeforeTailAmount;

    public String ApplyTypeText;

    public String TradingStatusText;

    public double RefundAmount;

    public int TradingStatus;

    public int IsCancelOrder;

    public String RefundStatusText;

    /**
     * Returns an empty list when ProductDes is null or empty. Otherwise it returns one entry
     * holding the description and an icon: postage-and-tax when FreeShipping is true and
     * TariffType is 0, tax when only TariffType is 0, postage when only FreeShipping is true, and
     * no icon otherwise. For example, FreeShipping false with TariffType 1 gives the text alone.
     */
    public ArrayList<ImageTextEntity> getInputContextList() {
        ArrayList<ImageTextEntity> inputList = new ArrayList<ImageTextEntity>();
        
        if (ProductDes != null && !ProductDes.isEmpty()) {
            ImageTextEntity imageTextEntity = new ImageTextEntity(ProductDes);
            if (FreeShipping && TariffType == 0) {
                imageTextEntity.drawableId = R.drawable.icon_mode_postage_tax;
            } else if (TariffType == 0) {
                imageTextEntity.drawableId = R.drawable.icon_mode_tax;
            } else if ((FreeShipping)) {
                imageTextEntity.drawableId = R.drawable.icon_mode_postage;
            }
            inputList.add(imageTextEntity);
        }
        return inputList;
    }

    /**
     * Parses comma-separated key:value pairs, keeping values whose text holds 颜色 or 尺寸. For
     * example "颜色:红,尺寸:M" gives "红 | M". The colon may be ASCII or full-width; a matching pair
     * without one is skipped, and a pair holding both keywords is added twice.
     */
    public String getCatalogItems(String catelogs) {
        // Null or empty input returns 无 rather than an empty result.
        if (catelogs == null || catelogs.isEmpty()) {
            return "无";
        }
        List<String> catalogItems = new ArrayList<String>();
        if (!TextUtils.isEmpty(catelogs)) {
            String[] items = catelogs.split(",");
            for (int i = 0; i < items.length; i++) {
                if (items[i].contains("颜色")) {
                    // Only the second piece is kept, so 颜色:红:大 yields 红.
                    String[] color = items[i].split("[:：]");
                    if (color.length > 1) {
                        String colorString = color[1];
                        catalogItems.add(colorString);
                    }
                }
                if (items[i].contains("尺寸")) {
                    String[] size = items[i].split("[:：]");
                    if (size.length > 1) {
                        String sizeString = size[1];
                        catalogItems.add(sizeString);
                    }
                }
            }
        }
        // When no pair matches, the join yields an empty string, not 无; for example 品牌:X returns
        // nothing.
        return TextUtils.join(" | ", catalogItems.toArray());
    }

    public String getLeaveWordPackaged() {
        // Null or empty LeaveWord gives an empty string; otherwise the text gets a label, so 尽快
        // becomes 留言: 尽快.
        return TextUtils.isEmpty(LeaveWord) ? "" : "留言: " + LeaveWord;
    }
    
}
