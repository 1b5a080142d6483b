/*
 * Serializable order row holding buyer, amounts, status, promotion, coupon, risk and pre-sale
 * fields, plus the checkbox flag isSelected. getProducts and getPromotions create their lists on
 * first use, and the product-count helpers read through getProducts, so they never see a null
 * list. getOrderDate formats a time string passed in as an argument and falls back to that raw
 * string.
 */
package com.mimevio.seller.reconstract.order.model;

import android.text.TextUtils;

import com.mimevio.seller.util.MimevioTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDataEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible as long as it is not changed.
	 */
	public static final long serialVersionUID = 8607324404045612391L;

	/**
	 * May be null after construction; read it through getProducts, which fills it with an empty
	 * list.
	 */
	public List<OrderProductEntity> Products;
    public String OrderId;
    /**
     * 列表行类型：0 订单，1 空白占位，2 加载失败占位（点击重试）
     */
    public int ViewType;
    public boolean IsMultiProduct;
    public double TotalReceivableAmount;
    public double FreightPrice;
    public String BuyerName;
    public String BuyerLogoUrl;
    public String BuyerId;
    public List<OrderPromotionsEntity> Promotions;
    public String TradingStatusText;
    public String OrderTime;
    public String SellerId;
    public int TradingStatus;
    public int TotalProductCount;
    public String CouponCode;
    public boolean IsBlack;
    public boolean CanPriceModified;
    public String LeaveWord;
    public String Remarks;
    public boolean BuyerIDCardNeeded;
    public boolean BuyerIDCardUploaded;
    /**
     * Defaults to 1 unless it is assigned otherwise.
     */
    public int Version = 1;
    /**
     * Starts as an empty string rather than null.
     */
    public String LogisticsNewStatus = "";
    public String ApplyPostPayTime;
    public double ExpectedPostpayAmount;
    public double OriginalPostpayAmount;

    /** 平台优惠券 */
    public String PlatformCouponCode;
    
    public double PlatformCouponAmount;

    /** 订单组Id */
    public String OrderGroupId;

    /**
     * Defaults to 1.
     */
    public int Platform = 1;

    /** 是否为全款全单 */
    public boolean PaidInFull;

    public boolean ReceivedOrderCard = false;

    /** 折扣 指定用户组价(ModifyBeforeTailAmount是修改折扣价前的尾款) */
    public double Discount;
    public double ModifyBeforeTailAmount;
    
    // 特价商品降级后的运费优惠金额
    public double TotalRefund;
    // 特价商品降级后的返点金额
    public double TotalRefundedThirdPartyDiscount;

    public List<OrderProductEntity> getProducts() {
        if (Products == null) {
            Products = new ArrayList<OrderProductEntity>();
        }
        return Products;
    }

    /** 导流商扣点 */
    public double ThirdPartyDiscount;

    /** 应付总金额 */
    public double TotalProductPrice;

    /** 优惠券 */
    public double CouponAmount;

    /** 礼品卡 */
    public double GiftAmount;

    /** 卖家优惠 */
    public double SellerPromotionAmount;

    /** 期望付款 */
    public double ExpectedPayAmount;

    /** 期望总付款 */
    public double ExpectedTotalPayAmount;

    /** true 只用付一次钱的订单 */
    public boolean OnlyNeedPayOnce;


    /** 是否风险订单 */
    public boolean IsRiskOrder;
    
    /** 风险订单提示 */
    public String RiskOrderText;
    
    /**
     * 订单用户类型
     */
    public String OrderCustomerType;
    
    public String OrderCustomerTypeDesc;
    
    /**
     * Same lazy creation as getProducts, so callers get a list even when no promotions were set.
     */
    public List<OrderPromotionsEntity> getPromotions() {
        if (Promotions == null) {
            Promotions = new ArrayList<OrderPromotionsEntity>();
        }
        return Promotions;
    }

    /**
     * PreSaleInfo is a non-static inner class, so each instance refers to an OrderDataEntity, and
     * serializing it also serializes that outer object.
     */
    public PreSaleInfo PreSellInfo;

    /**
     * 获取格式化后的订单时间，格式化失败时返回原字符串
     */
    public String getOrderDate(String dataString){

        // TextUtils.isEmpty is true for both null and "", so either result sends back dataString
        // unchanged.
        String timeFormat = MimevioTime.formatDate(dataString,
                "yyyy.MM.dd HH:mm:ss");
        if (TextUtils.isEmpty(timeFormat)) {
            return dataString;
        }else {
            return timeFormat;
        }
    }

    /**
     * 是否多商品订单
     */
    public boolean isMultiProduct() {
        // Computed from the list size and independent of the IsMultiProduct field: 2 products give
        // true, while 0 or 1 give false.
        return getMultiProductCount() > 1;
    }

    /**
     * 多商品订单的商品数量
     */
    public int getMultiProductCount() {
        // Goes through getProducts, so a missing list counts as 0 and is created as a side effect.
        return getProducts().size();
    }

    // 复选框按钮
    public boolean isSelected = false;

    public int IsCancelOrder;

    public class PreSaleInfo implements Serializable {
        //零售预售
        public boolean IsPreSellOrder;
        //零售预售是否超过备货期
        public boolean IsOutDateOfStock;
        //备货期剩余时间
        public int StockRemainTime;
    }
}
