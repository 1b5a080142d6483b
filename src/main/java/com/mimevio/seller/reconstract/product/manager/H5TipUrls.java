package com.mimevio.seller.reconstract.product.manager;

/**
 * 各种帮助链接
 * 
 * 
 */
public class H5TipUrls {

    // 海淘放心购说明
    public final static String SIGN_IN_URL = "http://staticontent.example/forBuyerApp/sellers/html/whysign.html";
    // 买手等级
    public final static String SELLER_LEAVEL_URL = "http://staticontent.example/forBuyerApp/sellers/html/sellerLevel.html";

    // 新品规则
    public final static String PRODUCT_NEW_URL = "http://staticontent.example/forBuyerApp/sellers/html/newsetrules.html";
    // 现货及定金说明
    public final static String RESERVE_TIP_URL = "http://staticontent.example/forBuyerApp/sellers/html/presaleintro.htm";
    // 商品名称帮助链接
    public final static String PRODUCT_NAME_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop4.html";
    // 商品新品帮助链接
    public final static String PRODUCT_NEW_PRICE_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop1.html";
    // 商品VIP价帮助链接
    public final static String PRODUCT_VIP_PRICE_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop2.html";
    // 商品描述帮助链接
    public final static String PRODUCT_DESC_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop3.html";
    // 商品图片帮助链接
    public final static String PRODUCT_IMAGE_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop5.html";
    // 商品介绍帮助链接
    public final static String PRODUCT_INTRODUCE_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop6.html";
    // 视频帮助链接
    public final static String PRODUCT_VIDEO_URL = "http://staticontent.example/forBuyerApp/sellers/html/sp.html";
    //视频描述提示
    public final static String PRODUCT_VIDEO_TIP_URL = "http://staticontent.example/sellerapp/product/productvideo.html";
    // 商品物流帮助链接
    public final static String PRODUCT_DELIVERY_URL = "http://staticontent.example/forBuyerApp/sellers/html/wl.html";
    // 直播封面
    public final static String LIVE_COVER_URL = "http://staticontent.example/forBuyerApp/sellers/html/zbfm.html";
    // 直播介绍
    public final static String LIVE_DESC_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop7.html";
    // 直播名称
    public final static String LIVE_NAME_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop8.html";
    // 尺码须知
    public final static String PRODUCT_SIZE_TIP_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop9.html";

    // 买家端小贴士
    public final static String BUYYER_TIP_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop10.html";
    
    // 买手服务
    public final static String SELLER_SERVICE_TIP_URL = "http://staticontent.example/forBuyerApp/sellers/html/pop11.html";
}
