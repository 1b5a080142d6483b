/*
 * Serializable three-level region tree of province, city and area names. The City and Area lists
 * are not initialized, so they may be null.
 */
package com.mimevio.seller.reconstract.order.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable {

    public String Name;
    public List<CityEntity> City;// 下属城市

    //每个市所属下的区域信息
    public static class CityEntity implements Serializable {

        public String Name;
        public List<AreaEntity> Area;// 下属地区

    }

    //每个区域的信息
    public static class AreaEntity implements Serializable {

        public String Name;// 地区名称
    }
}
