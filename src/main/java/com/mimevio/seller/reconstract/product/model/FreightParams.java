package com.mimevio.seller.reconstract.product.model;

/**
 * Default and Inc are counted in Unit, so whether they mean items or weight follows ChargingType.
 */
public class FreightParams {

    /**
     * 运费模板Id
     */
    public int PatternId;
    /**
     * 运费模板名称
     */
    public String PatternName;
    /**
     * 产品价格
     */
    public double ProductPrice;
    /**
     * 首重/首件
     */
    public double Default;
    /**
     * 递增重量/件数
     */
    public double Inc;
    /**
     * 单位，1 Item , 2 Kg, 3 Lb
     */

    public int Unit;
    /**
     * 计费方式 1 按件计费，2 按重量计费
     */
    public int ChargingType;
    /**
     * 基础运费
     */
    public double DefaultFreight;
    /**
     * 递增运费
     */
    public double IncFreight;

}
