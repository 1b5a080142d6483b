/*
 * Holds a list of checked photos and a cover flag.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.util.List;

public class PhotoEvent {
    public List<PhotoItem> checkList;
    public boolean isCover;
}
