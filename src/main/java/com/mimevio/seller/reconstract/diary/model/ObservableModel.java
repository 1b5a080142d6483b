/*
 * Serializable pair of a type code and a position.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;

public class ObservableModel implements Serializable {
    public int type;
    public int position;
}
