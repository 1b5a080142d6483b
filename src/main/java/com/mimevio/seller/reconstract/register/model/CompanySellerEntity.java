/*
 * Form data a seller submits or saves during registration. It covers the business and its
 * responsible person, location, contact channels, bank remittance details and certificates.
 * ActionType tells the receiving side which action the record belongs to. Certificates appear
 * twice: as the Certificates string and as the structured CertificatesList.
 */
package com.mimevio.seller.reconstract.register.model;

import java.util.List;

/**
 * 个人卖家/企业卖家提交实体
 */
public class CompanySellerEntity {

    public String UserId;

    // 涉及异步操作的类型：1=提交，2=保存，3=提交会员，4=保存会员
    public int ActionType;

    /** 企业名称 */
    public String CompanyName;

    /**
     * Each location level (country, state, city) is kept as an id plus a display name, so both
     * must be set together when a place is chosen.
     */
    public String CountryId;
    public String CountryName;
    public String StateId;
    public String StateName;
    public String CityId;
    public String CityName;
    /** 注册地址 */
    public String RegAddress;
    /** 营业执照 */
    public String LicenseCode;
    /** 证件信息 */
    public String Certificates;
    /** 负责人姓 */
    public String LastName;
    /** 负责人名 */
    public String FirstName;
    /** 办公地址 */
    public String Address;
    /** 邮政编码 */
    public String ZipCode;
    /** 手机 */
    public String Mobile;
    /** 微信 */
    public String WeiXin;
    /** QQ */
    public String QQNum;
    /** 同意协议标志 */
    public boolean IsAgree;
    /** 是否申请成为认证卖家 */
    public boolean IsRegAuth;
    /** 经营主体姓 */
    public String OpeLastName;
    /** 经营主体名 */
    public String OpeFirstName;
    /** 所在国家/地区 */
    public String Country;
    /** 账户名 */
    public String AccountName;
    /** 银行名称 */
    public String BankName;
    /** 银行代码 */
    public String BankNo;
    /** 开户行地址 */
    public String BankAddress;
    /** 账号 */
    public String AccountNo;
    /** 汇款单号 */
    public String BankRemittanceNo;
    /**
     * Structured certificate entries. Each entry carries its own VerifyFileType, side and image
     * URL, and is kept alongside the Certificates string.
     */
    public List<CertificateEntity> CertificatesList;
    /** 营业执照国家名称 */
    public String OpeCountryName;
    /** 授权人姓 */
    public String AuthLastName;
    /** 授权人名 */
    public String AuthFirstName;
}
