/*
 * Two lists of return addresses, each filled from the JSON key named in its SerializedName
 * annotation.
 */
package com.mimevio.seller.reconstract.address_manager.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可选卖家退货地址列表
 */
public class SelectedReturnAddressEntity implements Serializable{
    @SerializedName("cAdds")
    public ArrayList<AddressEntity>  cAdds;
    @SerializedName("sAdds")
    public ArrayList<AddressEntity>  sAdds;

}
