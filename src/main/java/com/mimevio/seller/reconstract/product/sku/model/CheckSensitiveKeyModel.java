/*
 * Result of a sensitive-word check; AddSkuSpecActivity accepts a custom spec only when IsValid is
 * true.
 */
package com.mimevio.seller.reconstract.product.sku.model;

import java.util.List;

/**
 * 类说明： 验证敏感词数据
 * 名称: CheckSensitiveKeyModel
 * 
 */
public class CheckSensitiveKeyModel {
    public boolean IsValid;
    public String Prompt;
	public List<String> SensitiveWordList;
}
