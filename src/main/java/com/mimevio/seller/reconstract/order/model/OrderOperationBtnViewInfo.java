/*
 * Holds the text, type and id of one order operation button.
 */
package com.mimevio.seller.reconstract.order.model;

public class OrderOperationBtnViewInfo {

    public String btnText;
    public OrderOperationButtonType buttonType;
    public int id;

    public OrderOperationBtnViewInfo(String text, OrderOperationButtonType buttonType, int id){
        this.btnText = text;
        this.buttonType = buttonType;
        this.id = id;
    }
}
