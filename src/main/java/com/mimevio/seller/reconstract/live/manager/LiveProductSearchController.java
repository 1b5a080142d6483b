/*
 * Keeps one shared search state for the live product list, a product name and a SearchMode, and
 * passes mode changes to one registered listener. getInstance creates the single instance lazily
 * under a lock. The mode is held in a static field, so every caller sees the same value. Mode
 * changes are dropped until a listener is set, and reset clears both values without notifying
 * anyone.
 */
package com.mimevio.seller.reconstract.live.manager;

import com.mimevio.seller.reconstract.common.OnInteractionListener;

/**
 * 直播商品列表搜索通知
 */
public class LiveProductSearchController {

    private static LiveProductSearchController instance;

    private String productName = "";
    OnInteractionListener<SearchMode> interactionListener;
    /**
     * Public and static, so code that writes this field directly skips the listener notification
     * that changeSearchState gives.
     */
    public static SearchMode searchMode = SearchMode.Default;

    /**
     * 默认状态
     * 初始化状态
     * 开始搜索状态
     * 取消搜索状态
     * 搜索完成状态
     */
    public enum SearchMode {
        Default,
        InitSearch,
        StartSearch,
        CancelSearch,
        SearchFinish
    }

    public static synchronized LiveProductSearchController getInstance() {
        if (instance == null) {
            instance = new LiveProductSearchController();
        }
        return instance;
    }

    public void setInteractionListener(OnInteractionListener<SearchMode> interactionListener) {
        this.interactionListener = interactionListener;
    }

    public SearchMode getSearchMode(){
        return searchMode;
    }

    /**
     * 改变搜索状态，仅在设置了监听时生效
     * @param mode
     */
    public void changeSearchState(SearchMode mode){
        // With no listener the mode is left unchanged, so any calls made before
        // setInteractionListener are lost.
        if (interactionListener != null) {
            searchMode = mode;
            interactionListener.onInteraction(mode);
        }
    }

    /**
     * 搜索完成处理
     */
    public void searchFinished(){
        changeSearchState(SearchMode.SearchFinish);
    }

    /**
     * 设置搜索商品名称
     * @param productName
     */
    public void setProductName(String productName){
        this.productName = productName;
    }

    public String getProductName(){
        return productName;
    }

    /**
     * 初始化
     */
    public void reset() {
        productName = "";
        // The listener is not told about this return to Default.
        searchMode = SearchMode.Default;
    }
}
