/*
 * Holds the IM sign-in data from api/live/GetUserSig that TXIMManager.login reads.
 */
package com.mimevio.seller.reconstract.txlive;

/**
 * 腾讯云互动直播 账号登录认证实体
 */
public class UserSigEntity {

    public String UserSig;
    public int IM_AppId;
    public String IM_AccountType;
    public String identify;

}
