package com.mimevio.seller.reconstract.order.model;

import java.util.List;

public class ProvinceEntity {

    public String Name;
    /**
     * Not initialized, so it can be null, as can Area.
     */
    public List<CityEntity> City;// 下属城市

    //每个市所属下的区域信息
    public class CityEntity {

        public String Name;
        public List<AreaEntity> Area;// 下属地区

    }

    //每个区域的信息
    public class AreaEntity {

        public String Name;// 地区名称
    }
}
