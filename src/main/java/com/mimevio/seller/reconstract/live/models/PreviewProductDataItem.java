/*
 * Serializable product preview record with public fields named after the data keys. It adds
 * derived views: the first picture URL, a description list with mode icons in front, and a display
 * label for SellStatus. The replay flag is set only through setReplay, and it adds an icon to the
 * description.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;
import com.mimevio.seller.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreviewProductDataItem implements Serializable {
    public boolean IsMerchant;
    public int StockNum;
    public String NewCustomerPrice;
    public String ShowBuyerTime;
    public String AddTime;
    public String ActivityId;
    public String Earnest;
    public boolean NoticeRisk;
    public String Price;
    public String VipPrice;
    public int Flight;
    public boolean FreeShipping;
    public int LocalReturn;
    public int PaidNum;
    public String ProductDesc;
    public String EndTime;
    public List<Catalog> CatalogList;

    public int DelType;
    public boolean OnShelf;
    public int SaleNum;
    public String ExpireTime;
    public int LimitedNumber;
    public String Brand;
    public int TariffType;
    public String BuyPlace;
    public List<String> ProductPics;
    public String ProductId;
    public String UserId;
    public String SellStatus;
    public int NotPaidNum;
    public String BeginTime;
    public String Catalog;
    public String ValidTime;
    public PreviewProductDataItem.Category Category;
    public int PriceType;
    public String ReadyPutawayProductSort;
    private boolean isReplay = false;

    /**
     * Maps the SellStatus codes to display labels; it is an instance field, so every item builds
     * its own anonymous HashMap.
     */
    @SuppressWarnings("serial")
    public HashMap<String, String> productStateMap = new HashMap<String, String>() {
        {
            put("ReadyPutaway", "待上架");
            put("Putaway", "已上架");
            put("Soldout", "售罄");
            put("Putout", "已下架");
        }
    };

    @SuppressWarnings("unused")
    private String IsTop;

    public PreviewProductDataItem() {

    }

    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    public String getFirstProductPicUrl() {
        // Returns an empty string when there are no pictures, so callers never get null here.
        return ProductPics!=null&&!ProductPics.isEmpty()?ProductPics.get(0):"";
    }

    public ArrayList<ImageTextEntity> getWrappedProductDesc() {
        ArrayList<ImageTextEntity> inputList = new ArrayList<>();
        // An empty description yields an empty list, with no icons at all.
        if (!StringUtil.isEmpty(this.ProductDesc)) {
            if (isReplay()) {
                inputList.add(new ImageTextEntity(
                        R.drawable.icon_replay));
            }
            // Order is the replay icon, then at most one mode icon, then the text. FreeShipping
            // with TariffType 0 gives the combined icon; TariffType 0 alone gives the tax icon;
            // FreeShipping with any other TariffType gives the postage icon; otherwise no mode
            // icon.
            if (this.FreeShipping && this.TariffType == 0) {
                inputList.add(new ImageTextEntity(
                        R.drawable.icon_mode_postage_tax));
            } else if (this.TariffType == 0) {
                inputList.add(new ImageTextEntity(
                        R.drawable.icon_mode_tax));
            } else if (this.FreeShipping) {
                inputList.add(new ImageTextEntity(
                        R.drawable.icon_mode_postage));
            }
            inputList.add(new ImageTextEntity(this.ProductDesc));
        }
        return inputList;
    }

    public String getProductState() {
        // Returns null when SellStatus is null or is not one of the four mapped codes.
        return productStateMap.get(this.SellStatus);
    }

    public class Category implements Serializable {
        public String CategoryId;
        public String CategoryName;
        public boolean IsHasAct;
        public String Desc;
    }

    public class Catalog implements Serializable {
        public String PurchaseNum;
        public String CatalogId;
        public String Catalog;
    }

}
