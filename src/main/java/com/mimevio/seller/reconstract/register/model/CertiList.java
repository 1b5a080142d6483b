/*
 * One seller certificate: card and file types, a back-side flag, the file id and the picture URL.
 */
package com.mimevio.seller.reconstract.register.model;

public class CertiList {

    public int CardTypeID;
    public int VerifyFileType;

    public boolean IsCardBack;

    public String FileID;
    public String CardPicUrl;
}
