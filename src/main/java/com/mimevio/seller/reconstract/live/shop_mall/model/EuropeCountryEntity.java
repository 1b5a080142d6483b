/*
 * Serializable country entry holding an id and a display name.
 */
package com.mimevio.seller.reconstract.live.shop_mall.model;

import java.io.Serializable;

public class EuropeCountryEntity implements Serializable{
    public String CountryId;
    public String CountryName;
}
