/*
 * Null-safe check that a list holds at least one element.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import java.util.List;

public class ListCheck {

    public static boolean noEmpty(List list) {
        return !(list == null || list.size() <= 0);
    }
}
