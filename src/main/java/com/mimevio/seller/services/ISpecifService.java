/*
 * Declares the store of product specifications: size and colour pairs for garments and shoes,
 * checks for defaults and existence, the specification id of a product, and parsing of
 * specifications from JSON or catalog models into named keys with value lists.
 */
package com.mimevio.seller.services;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.SpecifsGather;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.service.IService;

import java.util.List;
import java.util.Map;

public interface ISpecifService extends IService {
    /**
     * Text labels for the two product kinds that carry size and colour specifications, matching
     * the garment and shoe methods.
     */
    public final static String TYPE_GARMENT_KEY = "服装";
    public final static String TYPE_SHOES_KEY = "鞋子";

    /***
     * 保存商品的类型
     * 
     * @param specifId
     *            规格Id
     */
    public void setDefaultSpecif(String specifId);

    /**
     * 获取商品的类型
     */
    public String getProductSpecifType();

    /**
     * 服饰类商品的尺寸和颜色数据
     */
    public IDataList<SpecifsGather> getGarmentSpecifs();

    /**
     * 给服装添加规格数据
     */
    public void addGarmentSpecif(String size, String color);

    /**
     * 删除一条服装规格
     */
    public void delGarmentSpecif(String size, String color);

    /**
     * 鞋子类商品的尺寸和颜色数据
     */
    public IDataList<SpecifsGather> getShoesSpecifs();

    /**
     * 给鞋子添加规格数据
     */
    public void addShoesSpecif(String size, String color);

    /**
     * 删除一条鞋子规格
     */
    public void delShoesSpecif(String size, String color);

    /**
     * 判断服饰商品规格是否为默认规格
     */
    public boolean isGarmentDefSpecif(String size, String color);

    /**
     * 判断鞋子商品规格是否为默认规格
     */
    public boolean isShoesDefSpecif(String size, String color);

    /**
     * 判断服饰商品规格是否存在
     */
    public boolean isGarmentSpecif(String size, String color);

    /**
     * 判断鞋子商品规格是否存在
     */
    public boolean isShoesSpecif(String size, String color);

    /**
     * 根据商品Id查找此商品规格Id
     */
    public String getSpecifIdOfProduct(String productId);

    /***
     * 将JSON数据解析成当前列表中的数据
     */
    public void parseProductSpecifs(String productSpecifsJson);

    /**
     * Returns specifications as string keys mapped to lists of string values;
     * parseSpecificsOfProductToMap takes catalog models as its input.
     */
    public Map<String, List<String>> getSpecificsOfProductMap();

    /***
     * 将商品的规格数据转换成map
     */
    public void parseSpecificsOfProductToMap(List<Product.CatalogModels> catalogsModels);

    /***
     * 将商品的Specifs数据分成几个维度
     */
    public void splitProductSpecifs(IDataList<SpecifService.ProductSpecif> productSpecifs);

    /***
     * 获取属性名列表
     */
    public DataList<String> getProductSpecifKeys();

    /**
     * Pairs each key listed by getProductSpecifKeys with its values, the same lists
     * getProductSpecifValues returns one key at a time.
     */
    public Map<String, DataList<String>> getProductSpecifKeyValues();

    /***
     * 获取属性维度内的属性值
     */
    public DataList<String> getProductSpecifValues(String key);
}
