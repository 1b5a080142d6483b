package com.mimevio.seller.reconstract.product.model;

/**
 * 巡查错误实体
 *
 */
public class PatrollEntity {
    /**
     * 触犯规则ID
     */
    public int ViolateBussinessRuleId;
    /**
     * 触犯的规则
     */
    public String ViolateBussinessRule;
    /**
     * 规则描述
     */
    public String BussinessRule;
    /**
     * 备注
     */
    public String RemarkText;
    /**
     * 是否自动巡查
     */
    public boolean IsAutoCheck;
}
