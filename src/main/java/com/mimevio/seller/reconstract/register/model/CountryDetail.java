/*
 * One region entry with Chinese and English names; IsCity and IsState tell which level of the
 * hierarchy the entry sits at.
 */
package com.mimevio.seller.reconstract.register.model;

public class CountryDetail {
    public int Id;// 城市ID
    public String Code;// 城市Code(如上海Shanghai)
    public String NameCn; // 城市中文名
    public String NameEn; // 城市英文名
    public boolean IsCity;
    public boolean IsState;// 是否为“州”
}
