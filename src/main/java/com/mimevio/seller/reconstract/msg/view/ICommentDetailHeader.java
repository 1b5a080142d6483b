package com.mimevio.seller.reconstract.msg.view;

import com.mimevio.seller.reconstract.common.OnInteractionListener;

/**
 * 详情页头部
 */
public interface ICommentDetailHeader<T> {

    /**
     * 初始化必要的View
     * */
    void init();

    /**
     * 更新数据
     * 
     * @param position
     *            当前项
     * */
    void refresh(T t, OnInteractionListener onInteractionListener, int position, boolean change);

}
