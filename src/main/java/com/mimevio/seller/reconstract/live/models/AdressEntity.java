package com.mimevio.seller.reconstract.live.models;

import java.io.Serializable;
import java.util.List;

/**
 * 定位得到的地址：经纬度、地址，及（POI 形式时）候选地址列表和国家、省/州
 */
public class AdressEntity implements Serializable {

    public double latitude;
    public double longitude;
    public String address;
    public List<String> addressList;
    public String countryLongName;
    public String countryShortName;
    public String State;

    public AdressEntity(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public AdressEntity(double latitude, double longitude, String address, List<String> addressList,
                        String countryLongName, String countryShortName, String state) {
        this(latitude, longitude, address);
        this.addressList = addressList;
        this.countryLongName = countryLongName;
        this.countryShortName = countryShortName;
        this.State = state;
    }
}
