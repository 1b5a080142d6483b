/*
 * Implements every callback of IYLoggerListener with an empty body, so each banner, list, live,
 * note, share, like, follow and cart event it receives is dropped with no side effect. The class
 * is not final and holds no state, so a subclass can override just the callbacks it needs and
 * inherit no-ops for the rest.
 */
package com.mimevio.seller.reconstract.ylog;

public class YLoggerCallback implements IYLoggerListener {

    @Override
    public void onHomeBossBannerB1Click(String banner_id, String module_index) {}

    @Override
    public void onHomeBossBannerB2Click(String banner_id) {}

    @Override
    public void onHomeBossBannerB3Scroll(String[] banner_id) {}

    @Override
    public void onHomeBossBannerB2TopClick(String topicId) {}

    @Override
    public void onHomeBossBannerB2Scroll(String banner_id) {}

    @Override
    public void onHomeBossBannerB1Scroll(String banner_id, String module_index) {}

    /**
     * None of the three identifiers is read, so null values do not throw.
     */
    @Override
    public void onHomeBossHotPointScroll(String keyword, String topicId, String module_index) {}

    @Override
    public void onHomeBossHotPointClick(String keyword, String topicId, String module_index) {}

    @Override
    public void onHomeBossLiveMoreClick() {}

    @Override
    public void onHomeBossLiveClick(String liveId, String module_index) {}

    @Override
    public void onHomeBossLiveScroll(String liveId, String module_index) {}

    @Override
    public void onHomeBossNoteChangeClick() {}

    @Override
    public void onHomeBossNoteClick(String noteId) {}

    @Override
    public void onHomeBossNoteScroll(String noteId) {}

    @Override
    public void onHomeBossPanicBuyClick(String banner_id, String module_index) {}

    @Override
    public void onHomeBossPanicBuyScroll(String banner_id, String module_index) {}

    /**
     * Receives three identifiers, none of which is read or checked.
     */
    @Override
    public void onHomeWendyDiaryClick(String note_id, String note_subject_id, String module_index) {}

    @Override
    public void onHomeWendyDiaryScroll(String note_subject_id, String module_index) {}

    @Override
    public void onHomeWendyLiveClick() {}

    @Override
    public void onHomeWendyLiveScroll() {}

    @Override
    public void onHomeTopicClick(String sproduct_id, String topicId, String module_index) {}

    @Override
    public void onHomeTopicScroll(String topicId, String module_index) {}

    @Override
    public void onHomeRecommendScroll(String sproductId, String module_index) {}

    @Override
    public void onHomeRecommendClick(String productId, String module_index) {}

    @Override
    public void onHomeRecommendTagsClick(String keyword, String module_index) {}

    @Override
    public void onHomeRecommendTagsScroll(String keyword, String module_index) {}

    /**
     * Takes no data at all; the call only returns.
     */
    @Override
    public void loggerClick() {}

    @Override
    public void onHomeBossSearchClick() {}

    @Override
    public void onBigHomeListNoteScroll(String note_id, String module_index) {}

    @Override
    public void onBigHomeListProductScroll(String productId, String module_index) {}

    @Override
    public void onBigHomeListProductTagsScroll(String keyword, String module_index) {}

    @Override
    public void onBigHomeListSellerScroll(String sellerId, String module_index) {}

    @Override
    public void onBigHomeListTopicScroll(String topicId, String module_index) {}

    @Override
    public void onHomeB3XinPinClick(String banner_id) {}

    @Override
    public void onHomeB3FenLeiClick(String banner_id) {}

    @Override
    public void onHomeB3XinPinScroll(String banner_id) {}

    @Override
    public void onHomeB3FenLeiScroll(String banner_id) {}

    @Override
    public void onHomeB3TeMaiClick(String banner_id) {}

    @Override
    public void onHomeB3TeMaiScroll(String banner_id) {}

    @Override
    public void onHomeB3MaiShouClick(String banner_id) {}

    @Override
    public void onHomeB3MaiShouScroll(String banner_id) {}

    /**
     * An empty block here has the same effect as the one-line empty bodies above.
     */
    @Override
    public void onShareClicked() {

    }

    @Override
    public void onCommentClicked() {

    }

    /**
     * noticeEnable is a String, not a boolean, and it is ignored whatever it holds.
     */
    @Override
    public void onHomeMessageClick(String noticeEnable) {

    }

    @Override
    public void onBigHomeListNoteTagsScroll(String keyword, String module_index) {}

    /**
     * Both true and false are ignored; the flag is not stored anywhere.
     */
    @Override
    public void loveProductClicked(boolean isLove) {}

    @Override
    public void loveLiveClicked(boolean isLove) {

    }

    @Override
    public void concernClicked(boolean isConcern) {

    }

    @Override
    public void onCartViewClicked() {

    }

    @Override
    public void onAddToCartClicked() {

    }
    /**
     * Like every other callback here, it returns without reading or changing anything.
     */
    @Override
    public void onBuyClicked() {

    }

}
