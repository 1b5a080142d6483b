/*
 * Serializable statistic entry with a sort key, name, count and red-point flag.
 */
package com.mimevio.seller.reconstract.order.model;

import java.io.Serializable;

public class OrderMainPageEntity implements Serializable {
    public int SortOfPart;
    public String Name;
    public int Value;
    public boolean redPoint;

    /**
     * Sets only SortOfPart and Name; Value starts at 0 and redPoint at false.
     */
    public OrderMainPageEntity(int SortOfPart, String Name) {
        this.SortOfPart = SortOfPart;
        this.Name = Name;
    }
}
