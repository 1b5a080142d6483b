/*
 * Models one return address and builds its display text. getAddress picks the text by IsCommon:
 * either the Address field alone, or province, city, area and address joined by getDetailAddress
 * through getUNemptyAddress. getImageText wraps that text in a single ImageTextEntity whose
 * drawable is kept only for the default address.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.model;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.model.ProvinceEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressEntity implements Serializable {
    /// <summary>
    /// 是否默认退货地址
    /// </summary>
	public boolean IsDef;
    /// <summary>
    /// 退货地址ID
    /// </summary>
	public String Id;
    /// <summary>
    /// 收货人
    /// </summary>
	public String Receiver;
    /// <summary>
    /// 手机号码
    /// </summary>
	public String Phone;
    /// <summary>
    /// 省
    /// </summary>
	public String Province;
    /// <summary>
    /// 市
    /// </summary>
	public String City;
    /// <summary>
    /// 区
    /// </summary>
	public String Area;
    /// <summary>
    /// 地址
    /// </summary>
	public String Address;
    public String UserId;
    public DataProvinceItems ProvinceItems;
    public String ZipCode;
    /**
     * When true, getAddress uses Address alone instead of the assembled detail text.
     */
    public boolean IsCommon;



    public static class DataProvinceItems implements Serializable {
        public List<ProvinceEntity> Province;
    }

    public ArrayList<ImageTextEntity> getImageText(){
        ArrayList<ImageTextEntity>  texts = new ArrayList<>();
        ImageTextEntity             addressImageText = new ImageTextEntity(getAddress(), R.drawable.acquiesce_in_48x26);
        if(!IsDef){
            // A non-default address gets drawable id -1 in place of the default-address drawable.
            addressImageText.drawableId = -1;
        }
        texts.add(addressImageText);
        return texts;
    }

    public String getAddress() {
        String result = IsCommon
                ? (TextUtils.isEmpty(Address) ? "" : Address)
                : getDetailAddress();
        return result;
    }

    /**
     * Joins the non-empty province, city and area, each followed by a space; for example "A", "",
     * "C" gives "A C ", and all empty gives "".
     */
    public String getUNemptyAddress(){
        String result = "";
        result += TextUtils.isEmpty(Province) ? "" : Province + " ";
        result += TextUtils.isEmpty(City) ? "" : City + " ";
        result += TextUtils.isEmpty(Area) ? "" : Area + " ";
        result = TextUtils.isEmpty(result) ? "" : result;

        return result;
    }

    //获取组装省市地址资料
    public String getDetailAddress() {
        String result = "";
        result +=getUNemptyAddress();

        // The street address is appended last with its own trailing space, so "A", "B", "C", "D"
        // gives "A B C D ".
        result += TextUtils.isEmpty(Address) ? "" : Address + " ";//详细地址
        result = TextUtils.isEmpty(result) ? "" : result;
        return result;
    }

}
