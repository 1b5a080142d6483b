/*
 * Puts a first and an appended evaluation into one object with buyer name, id and score, which the
 * constructor leaves at null, null and 0.
 */
package com.mimevio.seller.reconstract.order.model;

/** 
 * @description 包装商品评价对象,方便适配
 */

public class WrapEvalEntity {
    public EvalEntity FirstEval;
    public EvalEntity AppendEval;
    // 买家名字
    public String BuyerName;
    // 买家ID
    public String BuyerId;
    public int Score;
    
    public WrapEvalEntity(EvalEntity FirstEval, EvalEntity AppendEval) {
        this.FirstEval = FirstEval;
        this.AppendEval = AppendEval;
    }
}
