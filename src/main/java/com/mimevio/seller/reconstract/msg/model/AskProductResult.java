/*
 * Product data with prices, stock, status flags and a private picture list, plus three read-only
 * helpers that turn raw fields into display values. getFormatDate parses PublishTime and hands the
 * milliseconds to MsgUtils.formatCommentDate. getPictures flattens PictureEntity objects into URL
 * strings. getWrappedPrice renders the SKU price range.
 */
package com.mimevio.seller.reconstract.msg.model;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言第一条实体类
 */
public class AskProductResult {

    /**
     * 商品分类名称
     */
    public String Catalog = null;

    /**
     * 新用户价格
     */
    public double NewCustomerPrice = 0;

    /**
     * vip价格
     */
    public double VipPrice = 0;

    /**
     * 促销价格
     */
    public double ActivityPrice = 0;

    public String ProductDesc = null;

    public int FreeShopping = 0;
    public int FreeTax = 0;
    public int DeliveryType = 0;

    public String PublishTime = null;

    /**
     * 库存
     */
    public int StockNum = 0;

    /**
     * 最低价格
     */
    public double MinSkuPrice = 0;

    /**
     * 最高价格
     */
    public double MaxSkuPrice = 0;

    public String CommentNum = null;

    /**
     * 商品ID
     */
    public String ProductId = null;

    /**
     * 是否为psp商品
     */
    public boolean IsPSPProduct = false;

    /**
     * 是否是预售
     */
    public boolean IsPreSale = false;

    /**
     * 是否是新
     */
    public boolean IsNew = false;

    public double Price = 0;

    private List<PictureEntity> Pictures;

    /**
     * PublishTime must follow the yyyy-MM-dd HH:mm:ss pattern, because the parsed Date is turned
     * into milliseconds before formatting.
     */
    public String getFormatDate() {

        long longTime = DateUtil.formatString(this.PublishTime, "yyyy-MM-dd HH:mm:ss").getTime();

        return MsgUtils.formatCommentDate(longTime);
    }

    /**
     * Returns null rather than an empty list when Pictures was never set; null entries and entries
     * with an empty PicUrl are skipped, so the result can still be empty.
     */
    public List<String> getPictures() {


        if (Pictures == null)
            return null;


        List<String> urls = new ArrayList<>();

        for (PictureEntity picture : Pictures) {

            if (picture != null && !TextUtils.isEmpty(picture.PicUrl)) {

                urls.add(picture.PicUrl);

            }

        }

        return urls;
    }

    public String getWrappedPrice() {
        String price = "\uffe5" + MinSkuPrice;
        if (MinSkuPrice != MaxSkuPrice) {
            price = "\uffe5" + MinSkuPrice + "~" + "\uffe5" + MaxSkuPrice;
        }
        return price;
    }

    public class PictureEntity {
        public String PicUrl = null;
    }
}
