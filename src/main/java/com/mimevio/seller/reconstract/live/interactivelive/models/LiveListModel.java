/*
 * Wraps a list of live entities alongside an integer Totals value.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import java.util.List;

public class LiveListModel {

    public int Totals;
    public List<InteractiveLiveEntity> LiveList;
}
