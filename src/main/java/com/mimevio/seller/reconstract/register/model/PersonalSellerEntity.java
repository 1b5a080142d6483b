/*
 * Form data for a personal seller's registration, holding name, location, contact channels,
 * agreement flags and certificates. The shape follows CompanySellerEntity but drops the company
 * and bank fields. Certificates appear both as a string and as CertificatesList.
 */
package com.mimevio.seller.reconstract.register.model;

import java.util.List;

/**
 * 个人卖家实体
 */
public class PersonalSellerEntity {
    public String UserId;

    /** 1=提交，2=保存 */
    public int ActionType;

    /**
     * Each location level is stored as an id and a display name side by side.
     */
    public String CountryId;
    public String CountryName;
    public String StateId;
    public String StateName;
    public String CityId;
    public String CityName;
    /** 证件信息 */
    public String Certificates;
    /** 姓 */
    public String LastName;
    /** 名 */
    public String FirstName;
    /** 办公地址 */
    public String Address;
    /** 邮政编号 */
    public String ZipCode;
    /** 手机 */
    public String Mobile;
    /** 微信 */
    public String WeiXin;
    /** QQ */
    public String QQNum;
    public String Country;
    public boolean IsAgree;
    public boolean IsRegSeller;
    /** 授权人姓 */
    public String OpeLastName;
    /** 授权人 */
    public String OpeFirstName;
    /** 证件列表 */
    public List<CertificateEntity> CertificatesList;
    /** 国家中文名称 */
    public String OpeCountryName;
}
