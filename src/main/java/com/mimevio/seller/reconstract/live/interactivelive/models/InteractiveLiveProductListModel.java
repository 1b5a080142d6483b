/*
 * Pairs the three product tab counts with a list of live products, shaped like the JSON sample
 * below.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import java.util.List;

public class InteractiveLiveProductListModel {


    /**
     * LiveProdcutTab : {"OnsaleCount":0,"SoldOutCount":0,"SuspendCount":0}
     * ProductList : []
     */

    public InteractiveLiveTabBean LiveProdcutTab;
    public List<InteractiveLiveProduct> ProductList;
}
