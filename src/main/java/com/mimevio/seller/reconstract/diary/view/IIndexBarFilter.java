package com.mimevio.seller.reconstract.diary.view;

/**
 * IndexFilter
 * 能通过 顶端 indexBar 进行 滚动列表的接口
 * <p>
 *
 */
public interface IIndexBarFilter {
    /**
     * Filters the list of data
     *
     * @param filterPat the pattern used for the filter
     */
    void filterList(float touchPercent, int touchPosition, String filterPat);
}
