/*
 * Holds one return address as sent and received, and turns it into the display text used by
 * address rows. getAddress picks either the free-form Address alone (when IsCommon) or the region
 * prefix plus Address, and getImageText wraps that text together with the default-address badge.
 */
package com.mimevio.seller.reconstract.address_manager.model;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.model.ProvinceEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人退货地址实体
 */
public class AddressEntity implements Serializable{

    public String           Id;
    /** 收件人 */
    public String           Receiver;
    /** 地址 */
    public String           Address;
    /** 省份 */
    public String           Province;
    /** 市 */
    public String           City;
    /** 地区 */
    public String           Area;
    /** 邮政编码 */
    public String           ZipCode;
    public DataProvinceItems ProvinceItems;
    /** 电话 */
    public String           Phone;
    /** 是否默认 */
    public boolean          IsDef;
    public boolean          IsCommon;
    public String           UserId;

    /**
     * Nested serializable wrapper for a province list carried along with the entity.
     */
    public static class DataProvinceItems implements Serializable {
        public List<ProvinceEntity> Province;
    }

    public ArrayList<ImageTextEntity> getImageText(){
        ArrayList<ImageTextEntity> imageTextEntities = new ArrayList<>();
        // The badge drawable is kept only for the default address; -1 marks the entry as having no
        // image.
        ImageTextEntity protocolImageText = new ImageTextEntity(getAddress(),R.drawable.acquiesce_in_48x26);
        if (!IsDef){
            protocolImageText.drawableId = -1;
        }
        imageTextEntities.add(protocolImageText);
        return imageTextEntities;
    }

    public String getAddress(){
        String adr;
        // Example: Province "P", City "C", Area empty, Address "X" and IsCommon false give "P C X
        // "; each present part carries a trailing space and empty parts vanish.
        if(IsCommon){
            adr = TextUtils.isEmpty(Address) ? "" : Address;
        }else{
            adr = getDetailAddress();
        }
        return adr;
    }

    public String getUNemptyAddress(){
        String pr = TextUtils.isEmpty(Province) ? "" : Province + " ";
        String cy = TextUtils.isEmpty(City) ? "" : City + " ";
        String ar = TextUtils.isEmpty(Area) ? "" : Area + " ";
        pr = pr + cy + ar;
        pr = TextUtils.isEmpty(pr) ? "" : pr;
        return pr;
    }

    public String getDetailAddress(){
        String adr = TextUtils.isEmpty(Address) ? "" : Address + " ";
        return getUNemptyAddress() + adr;
    }

}
