/*
 * Response wrapper for product details, whose Data class also derives display values from the raw
 * fields. getPictures turns the private picture entries into a URL list, getWrappedTitles builds
 * an icon-then-text title sequence, getTaxAndShipTitle picks one drawable from the free-shipping
 * and free-tax flags, and getFormatDate turns PublishTime into display text.
 */
package com.mimevio.seller.reconstract.msg.model;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;
import com.mimevio.seller.util.DateUtil;
import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 */
public class ProductInforModel extends BaseResult<ProductInforModel.Data> {

    public class Data {

        public String                    ProductId;
        public String                    ProductDesc;
        public boolean                   IsPSPProduct;
        public boolean                   IsNew;
        public boolean                   IsPreSale;
        /**
         * Private so callers read pictures only through getPictures, which filters them.
         */
        private List<PictureEntity>      Pictures;
        public double                    Price;
        public double                    MaxSkuPrice;
        public double                    MinSkuPrice;
        public String                    CommentNum;
        public double                    ActivityPrice;
        public String                    ActivityContent;
        public int                       FreeShopping;
        public int                       FreeTax;
        public String                    PublishTime;
        public double                    NewCustomerPrice;
        public double                    VipPrice;
        public String                    Catalog;
        public int                       StockNum;
        public int                       DeliveryType;



        /** 获取格式化的时间 */
        public String getFormatDate() {
            // PublishTime must match yyyy-MM-dd HH:mm:ss; the parsed date becomes epoch
            // milliseconds before MsgUtils formats it.
            long time = DateUtil.formatString(PublishTime, "yyyy-MM-dd HH:mm:ss").getTime();
            return MsgUtils.formatCommentDate(time);
        }

        /** 获取图片集合 */
        public List<String> getPictures() {
            // Always returns a new list, empty when Pictures is null; null entries and entries
            // with a null or empty PicUrl are skipped, so indexes need not line up with Pictures.
            List<String> list = new ArrayList<String>();
            if (Pictures != null) {
                for (PictureEntity pictureEntity : Pictures) {
                    if (pictureEntity != null && !TextUtils.isEmpty(pictureEntity.PicUrl)) {
                        list.add(pictureEntity.PicUrl);
                    }
                }
            }

            return list;
        }

        /**
         * 获取商品的图片 title 集合
         * 
         * @hide
         */
        public ArrayList<ImageTextEntity> getWrappedTitles() {
            // Icons come first in fixed order (PSP, new, pre-sale) and the description text last;
            // e.g. IsNew and IsPreSale true gives [new icon, pre-sale icon, text].
            ArrayList<ImageTextEntity> titleEntities = new ArrayList<ImageTextEntity>();
            if (IsPSPProduct) {
                titleEntities.add(new ImageTextEntity(R.drawable.product_psp_icon));
            }
            if (IsNew) {
                titleEntities.add(new ImageTextEntity(R.drawable.new_product_icon));
            }

            if (IsPreSale) {
                titleEntities.add(new ImageTextEntity(R.drawable.pre_sale_icon));
            }

            /** 添加文本 */
            titleEntities.add(new ImageTextEntity(ProductDesc));
            return titleEntities;
        }
        
        /** 获取运费和税提示 */
        public int getTaxAndShipTitle(){
            // FreeShopping 1 with FreeTax 0 gives ship_tax, FreeTax 0 alone gives tax,
            // FreeShopping 1 alone gives ship, anything else gives -1 for no icon; e.g.
            // FreeShopping 0 and FreeTax 0 returns tax.
            return FreeShopping == 1 && FreeTax == 0 ? R.drawable.ship_tax : (FreeTax == 0 ? R.drawable.tax : (FreeShopping == 1 ? R.drawable.ship : -1));
        }

        public class PictureEntity {

            public String PicUrl;

        }
    }
}
