/*
 * Holds one certificate image and its metadata for the seller submissions, which keep these in
 * their CertificatesList. Every constructor sets VerifyFileType, and each adds a different subset
 * of side, image URL and card type. When a constructor does not supply them, CardTypeID stays -1
 * and IsCardBack stays false.
 */
package com.mimevio.seller.reconstract.register.model;

/**
 * 上传证件实体
 */
public class CertificateEntity {

    /** 证件ID */
    public int CardTypeID = -1;
    /**证件图片地址*/
    public String CardPicUrl;
    /**证件正反面*/
    public boolean IsCardBack = false;
    /** 有效期止 */
    public String ValidEndTime;
    /** 有效期开始 */
    public String ValidStartTime;

    public int VerifyFileType;

    public String FileID;

    public CertificateEntity(int type, boolean isCardBack) {
        IsCardBack = isCardBack;
        VerifyFileType = type;
    }

    /**
     * Leaves IsCardBack false and CardTypeID at -1, so it suits a single-sided file.
     */
    public CertificateEntity(int type, String CardPicUrl) {
        this.VerifyFileType = type;
        this.CardPicUrl = CardPicUrl;
    }

    public CertificateEntity(int type, boolean IsCardBack, String CardPicUrl) {
        this.VerifyFileType = type;
        this.CardPicUrl = CardPicUrl;
        this.IsCardBack = IsCardBack;
    }

    public CertificateEntity(int type, boolean IsCardBack, String CardPicUrl, int CardTypeID) {
        this.VerifyFileType = type;
        this.CardPicUrl = CardPicUrl;
        this.IsCardBack = IsCardBack;
        this.CardTypeID = CardTypeID;
    }
}
