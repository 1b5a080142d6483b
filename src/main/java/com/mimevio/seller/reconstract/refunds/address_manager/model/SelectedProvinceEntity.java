/*
 * Province list from the province response; the add-address screen feeds it to its wheel when
 * non-empty.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.model;

import com.mimevio.seller.reconstract.order.model.ProvinceEntity;

import java.io.Serializable;
import java.util.List;

public class SelectedProvinceEntity implements Serializable {
    public List<ProvinceEntity> Province;
}
