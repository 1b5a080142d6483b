/*
 * Serializable attachment pairing a type code with an ordered product or an activity.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;

public class AttachInfo implements Serializable {
    public int type;
    public DiaryProductEntity orderProduct;
    public ActivityEntity activityEntity;
}
