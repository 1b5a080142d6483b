/*
 * Serializable holder for a list of provinces, read from the province-list response on the
 * add-address screen.
 */
package com.mimevio.seller.reconstract.address_manager.model;

import com.mimevio.seller.reconstract.order.model.ProvinceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 省集合
 */
public class SelectedProvinceEntity implements Serializable {
    public List<ProvinceEntity> Province;
}
