/*
 * Carries two lists of AddressEntity, each read from the JSON key named in its SerializedName
 * annotation, so renaming a field keeps its key.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人设置的退货地址或者官方默认的
 */

public class SelectedReturnAddressEntity implements Serializable {

    @SerializedName("sAdds")
    public ArrayList<AddressEntity> sAdds;
    @SerializedName("cAdds")
    public ArrayList<AddressEntity> cAdds;
}
