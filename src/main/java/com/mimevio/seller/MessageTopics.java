package com.mimevio.seller;

public class MessageTopics {
    /**
     * 新建直播成功
     */
    public static final String CREATE_LIVE_COMPLETED = "msg://create_live_completed";

    /**
     * 编辑直播获取后台数据
     */
    public static final String UPDATE_LIVE_INFO_LOADED = "msg://update_live_info_loaded";
    
    public static final String PRODUCT_SPECIFS_LOADED = "msg://product_specifs_loaded";
    
    public static final String UPDATE_PRODUCT_SPECIFS = "msg://update_product_specifs";
    
    public static final String SPECIFICATION_CHOOSEN = "msg://specification_choosen";
    
    /**
     * Gallery items loaded, as distinct from GALLERY_ALL_ITMES_LOADED below for the full set; the
     * two keys differ only by ALL, so pick the intended one.
     */
    public static final String GALLERY_ITMES_LOADED = "msg://gallery_itmes_loaded";
    
    public static final String GALLERY_ALL_ITMES_LOADED = "msg://gallery_all_itmes_loaded";
    /**
     * 从直播规格选择购买规格
     */
    public static final String SPECIFICATION_CHOOSEN_EDIT_PRODUCTSBYLIVE = "msg://specification_choosen_edit_productsbylive";
    /**
     * 活动页为tab的待售列表编辑页面获取产品信息啦
     */
    public static final String ACTIVITY_TAB_PRODUCT_LIST_MODIFYREADYPUTAWAYPRODUCTINFO_LOAD = "msg://activity_tab_product_list_modifyreadyputawayproductinfo_load";
}
