/*
 * Describes one certificate type a seller can pick; getTemplateUrls returns a fresh empty list
 * when TemplateUrls is null, so additions to that list are never stored.
 */
package com.mimevio.seller.reconstract.register.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件类型
 */
public class AuthTypeEntity {
    public int CardTypeID;
    /** 证件类型名称 */
    public String CardTypeName;
    /** 国家地区 */
    public int LiveCountry;

    public int VerifyFileType;

    public List<String> TemplateUrls;
    
    public List<String> getTemplateUrls() {
        return TemplateUrls != null ? TemplateUrls : new ArrayList<String>();
    }
}
