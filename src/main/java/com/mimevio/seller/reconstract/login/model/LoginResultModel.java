/*
 * Holds a login result: flags for follow-up steps, the user id, two tokens and the mobile number.
 */
package com.mimevio.seller.reconstract.login.model;

public class LoginResultModel {

    /**
     * 标识当前用户是否需要修改名字
     */
    public boolean NeedChangeName;

    /**
     * 标识当前用户是否需要输入手机号
     */
    public boolean NeedCheckPhone;

    /**
     * 用户id
     */
    public String UserId;

    public String Token;

    public String AccessToken;

    /**
     * 手机号
     */
    public String Mobile;
}
