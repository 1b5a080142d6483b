/*
 * Holds product counts per tab and turns them into a map keyed by Action's tab constants.
 */
package com.mimevio.seller.reconstract.product.manager;

import java.util.HashMap;

public class ProductCounter {
    public int Totals;
    public int LongTermSaleCount;
    public int InFbxCount;
    public int InLiveCount;
    public int NeverOnShelfCount;
    public int SellOutCount;

    public  HashMap<Integer,Integer> toMap(){
        HashMap<Integer,Integer> map = new HashMap<>();
        // Keys 0 to 5 are distinct, so all six counts are kept; WAREHOUSE_TAB is not a key.
        map.put(Action.ALL_TAB,Totals);
        map.put(Action.SPOT_SELL_TAB,LongTermSaleCount);
        map.put(Action.LIVING_TAB,InLiveCount);
        map.put(Action.FBX_TAB,InFbxCount);
        map.put(Action.WAITING_PUTAWAY_TAB,NeverOnShelfCount);
        map.put(Action.SOLT_OUT_TAB,SellOutCount);
        return map;
    }
}
