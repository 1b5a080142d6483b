package com.mimevio.seller.reconstract.ylog;

/**
 * Tracking callbacks, one per scroll or click point on home, live and product detail screens.
 * Parameter order differs between some pairs, so check each signature.
 */
public interface IYLoggerListener {

    /**
     * 顶部区域  提交埋点日志
     */
    void onHomeBossSearchClick();

    /**
     * These points take no arguments. The action alone identifies the event.
     */
    void onHomeWendyLiveScroll();//文迪直播列表滑动
    void onHomeWendyLiveClick();//文迪直播列表点击
    void onShareClicked();//直播页-分享事件
    /**
     * isCollect true for like, false for unlike.
     */
    void loveLiveClicked(boolean isCollect);//直播页-喜欢/取消喜欢事件
    /**
     * 首页推荐列表滑动日志记录
     */
    void onHomeRecommendScroll(String typename, String typeID);

    /**
     * 首页推荐列表点击日志记录
     */
    void onHomeRecommendClick(String typename, String recommendId);

    /**
     * Generic click point with no identifying data.
     */
    void loggerClick();

    /**
     * isCancel true means unfollow, false means follow.
     */
    void concernClicked(boolean isCancel);//取消关注和关注sellerId

    /**
     * Both carry the note id of the item scrolled past or tapped.
     */
    void onHomeBossNoteScroll(String noteId);//笔记列表滑动
    void onHomeBossNoteClick(String noteId);//笔记列表点击
    void onHomeBossNoteChangeClick();//笔记更多

    /**
     * 模块A滚动
     *
     * @param moduleName
     */
    void onHomeBossHotPointScroll(String type, String moduleName, String moduleID);

    /**
     * 模块A观点点击
     *
     * @param moduleName
     */
    void onHomeBossHotPointClick(String type, String moduleName, String moduleID);

    /**
     * 模块B1活动专题滚动
     */
    void onHomeBossBannerB1Scroll(String typeName,String bannerID);

    /**
     * 模块B1活动专题点击
     */
    void onHomeBossBannerB1Click(String bannerID,String typeName);

    /**
     * 模块B2活动专题滚动
     */
    void onHomeBossBannerB2Scroll(String name);

    /**
     * 模块B2活动专题点击
     */
    void onHomeBossBannerB2Click(String name);

    /**
     * 模块B2活动专题顶部点击
     */
    void onHomeBossBannerB2TopClick(String title);

    /**
     * 模块B3活动专题滚动
     */
    void onHomeBossBannerB3Scroll(String[] string);

    /**
     * Scroll and click take the same pair: type name first, then the id.
     */
    void onHomeBossPanicBuyScroll(String typename, String productID);//抢购列表滑动

    void onHomeBossPanicBuyClick(String typename, String productID);//抢购列表点击

    /**
     * Same parameter order as the panic-buy points.
     */
    void onHomeBossLiveScroll(String typename, String productID);//直播列表滑动

    void onHomeBossLiveClick(String typename, String productID);//跳转直播列表

    /**
     * Fired when opening the full live list, separate from single-item clicks.
     */
    void onHomeBossLiveMoreClick();//点击跳转全部直播列表页面


    /**
     * 话题 话题列表滚动上报
     *
     * @param pointType
     * @param pointId
     */
    void onHomeTopicScroll(String pointType, String pointId);

    /**
     * 话题列表点击上报
     *
     * @param title
     * @param pointType
     * @param pointId
     */
    void onHomeTopicClick(String title, String pointType, String pointId);

    /**
     * 文迪私专题滚动上报
     * @param hotDiaryName
     * @param hotDiaryID
     */
    void onHomeWendyDiaryScroll(String hotDiaryName, String hotDiaryID);

    /**
     * 文迪私专题点击上报
     * @param hotDiaryID
     * @param hotDiaryType
     * @param hotDiaryName
     */
    void onHomeWendyDiaryClick(String hotDiaryID, String hotDiaryType, String hotDiaryName);

    /**
     * 首页消息按钮点击上报
     * @param messageUrl
     */
    void onHomeMessageClick(String messageUrl);

    /**
     * B3模块买手商品滚动上报点
     * @param title
     */
    void onHomeB3MaiShouScroll(String title);

    /**
     * B3模块买手商品点击上报点
     * @param title
     */
    void onHomeB3MaiShouClick(String title);

    /**
     * B3模块分类滚动上报点
     * @param title
     */
    void onHomeB3FenLeiScroll(String title);

    /**
     * B3模块分类点击上报点
     * @param title
     */
    void onHomeB3FenLeiClick(String title);

    /**
     * B3模块特卖商品滚动上报点
     * @param title
     */
    void onHomeB3TeMaiScroll(String title);

    /**
     * B3模块特卖商品点击上报点
     * @param title
     */
    void onHomeB3TeMaiClick(String title);

    /**
     * B3模块新品预订滚动上报点
     * @param title
     */
    void onHomeB3XinPinScroll(String title);

    /**
     * B3模块新品预订点击上报点
     * @param title
     */
    void onHomeB3XinPinClick(String title);

    /**
     * B3模块推荐列表滚动上报点
     * @param title
     * @param id
     */
    void onHomeRecommendTagsScroll(String title,String id);

    /**
     * B3模块推荐列表点击上报点
     * @param title
     * @param id
     */
    void onHomeRecommendTagsClick(String title,String id);

    /**
     * B3模块列表滚动上报点
     * @param title
     * @param id
     */
    void onBigHomeListSellerScroll(String title,String id);


    /**
     * B3商品列表滚动上报点
     * @param name
     */
    void onBigHomeListProductScroll(String title,String name);

   /**
     * B3商品列表点击上报点
     * @param name
     */
    void onBigHomeListProductTagsScroll(String title,String name);

   /**
     * B3笔记列表滚动上报点
     * @param name
     */
    void onBigHomeListNoteScroll(String title,String name);

   /**
     * B3笔记列表点击上报点
     * @param name
     */
    void onBigHomeListNoteTagsScroll(String title,String name);

    /**
     * B3话题列表滚动上报点
     * @param title
     * @param name
     */
    void onBigHomeListTopicScroll(String title,String name);

    /**
     * B3商详顶部购物车点击上报点
     */
    void onCartViewClicked();

    /**
     * Neither carries the product id, so the implementer must get it from its own state.
     */
    void onAddToCartClicked();// B3商详底部加入购物车上报点
    void onBuyClicked();// B3商详底部购买上报点

    /**
     * isLove true for like, false for unlike.
     */
    void loveProductClicked(boolean isLove);
    void onCommentClicked();
}
