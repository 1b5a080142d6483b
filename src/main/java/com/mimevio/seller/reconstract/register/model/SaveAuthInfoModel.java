/*
 * Parameters for saving one certificate photo; these are the CertiList fields without the picture
 * URL.
 */
package com.mimevio.seller.reconstract.register.model;

/**
 * 保存证件照参数
 */
public class SaveAuthInfoModel {


    public int CardTypeID;
    public int VerifyFileType;

    public boolean IsCardBack;
    public String FileID;
}
