/*
 * Routes calls from page JavaScript to native handlers: each constant pairs a string name and an
 * integer code with one handler instance, created once when the enum loads and then shared by
 * every lookup. getByName and getByType resolve a constant, and its getHandler() returns the
 * paired handler. Both lookups fall back to Default, so they never return null. Codes rise in
 * groups per feature area, mostly in steps of five.
 */
package com.mimevio.seller.reconstract.common.web;

import com.mimevio.seller.reconstract.common.web.handler.BasicManager;
import com.mimevio.seller.reconstract.common.web.handler.BizManager;
import com.mimevio.seller.reconstract.common.web.handler.CommentManager;
import com.mimevio.seller.reconstract.common.web.handler.DefaultHandler;
import com.mimevio.seller.reconstract.common.web.handler.EventManager;
import com.mimevio.seller.reconstract.common.web.handler.LogManager;
import com.mimevio.seller.reconstract.common.web.handler.MsgManager;
import com.mimevio.seller.reconstract.common.web.handler.NoteManager;
import com.mimevio.seller.reconstract.common.web.handler.PayManager;
import com.mimevio.seller.reconstract.common.web.handler.ShareManager;
import com.mimevio.seller.reconstract.common.web.handler.SystemManager;
import com.mimevio.seller.reconstract.common.web.handler.UserManager;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;

/**
 * Every name and every code below is distinct, so each lookup matches at most one constant and the
 * order of constants does not change a lookup's result.
 */
public enum BridgeEnum {

    /**
     * JS调用Sever默认Handler
     */
    Default("default", 100000, new DefaultHandler()),
    /**
     * 基础管理Manager
     */
    Config("config", 100005, new BasicManager.configHandler()),
    closeWin("closeWin", 100010, new BasicManager.closeWinHandler()),
    openWin("openWin", 100015, new BasicManager.openWinHandler()),
    tabHome("tabHome", 100020, new BasicManager.tabHomeHandler()),
    titleBar("titleBar", 100025, new BasicManager.titleBarHandler()),
    /**
     * bottomBar takes 100026, one above titleBar, instead of the next step of five; any code added
     * between steps must still be unique for getByType.
     */
    bottomBar("bottomBar", 100026, new BasicManager.bottomBarHandler()),
    pageRefreshType("pageRefreshType", 100030, new BasicManager.pageRefreshTypeHandler()),
    attach("attach", 100031, new BasicManager.attachHandler()),

    /**
     * 用戶相关Manager
     */
    userLogin("userLogin", 100035, new UserManager.userLoginHandler()),
    getLoginStatus("getLoginStatus", 100040, new UserManager.getLoginStatusHandler()),
    getUserInfo("getUserInfo", 100045, new UserManager.getUserInfoHandler()),
    uploadUserIcon("uploadUserIcon", 100050, new UserManager.uploadUserIconHandler()),
    interestMap("interestMap", 100051, new UserManager.interestMapHandler()),
    chooseImage("chooseImage", 100055, new UserManager.chooseImageHandler()),
    uploadImage("uploadImage", 100060, new UserManager.uploadImageHandler()),

    /**
     * 支付相关Manager
     */
    pay("pay", 100065, new PayManager.payHandler()),
    order("order", 100066, new PayManager.orderHandler()),
    notifyPay("notifyPay", 100070, new PayManager.notifyPayHandler()),
    orderDetail("orderDetail", 100071, new PayManager.orderDetailHandler()),
    withdraw("withdraw", 100072, new PayManager.withdrawHandler()),

    /**
     * 社区相关Manager
     */
    share("share", 100080, new ShareManager.shareHandler()),
    comment("comment", 100085, new CommentManager.commentHandler()),
    /**
     * The name string is "replyEval", so getByName("replyEval") finds this constant, while
     * getByName("replyComment") falls back to Default.
     */
    replyComment("replyEval", 100090, new CommentManager.replyCommentHandler()),
    noteDetail("noteDetail", 100095, new NoteManager.noteDetailHandler()),
    publishNote("publishNote", 100100, new NoteManager.publishNoteHandler()),
    followUserList("followUserList", 100101, new NoteManager.followUserListHandler()),
    fansUserList("fansUserList", 100102, new NoteManager.fansUserListHandler()),
    noteFansList("noteFansList", 100105, new NoteManager.noteFansListHandler()),
    activityPartnerList("activityPartnerList", 100106, new NoteManager.activityPartnerListHandler()),
    noteBrand("noteBrand", 100107, new NoteManager.noteBrandHandler()),
    noteType("noteType", 100108, new NoteManager.noteTypeHandler()),
    countryList("countryList", 100109, new NoteManager.countryListHandler()),

    /**
     * 消息相关Manager
     */
    showMsgIcon("showMsgIcon", 100110, new MsgManager.showMsgIconHandler()),
    onlineService("onlineService", 100115, new MsgManager.onlineServiceHandler()),
    openChat("openChat", 100120, new MsgManager.openChatHandler()),

    /**
     * 业务相关
     */
    liveDetail("liveDetail", 100125, new BizManager.liveDetailHandler()),
    productDetail("productDetail", 100130, new BizManager.productDetailHandler()),
    feedBack("feedBack", 100135, new BizManager.feedBackHandler()),
    contactBook("contactBook", 100140, new BizManager.contactBookHandler()),
    bindMobile("bindMobile", 100145, new BizManager.bindMobileHandler()),
    couponProducts("couponProducts", 100146, new BizManager.couponProductsHandler()),
    similarProduct("similarProduct", 100147, new BizManager.similarProductHandler()),
    similarTopic("similarTopic", 100148, new BizManager.similarTopicHandler()),
    search("search", 100149, new BizManager.searchHandler()),

    /**
     * Event事件
     */
    listenPageEvent("listenPageEvent", 100150, new EventManager.listenPageEventHandler()),
    registEvent("registEvent", 100151, new EventManager.registEventHandler()),

    /**
     * 获取手机硬件相关的信息
     */
    getDeviceInfo("getDeviceInfo", 100155, new SystemManager.getDeviceInfoHandler()),
    callPhone("callPhone", 100160, new SystemManager.callPhoneHandler()),
    screenShot("screenShot", 100165, new SystemManager.screenShotHandler()),
    getNetworkType("getNetworkType", 100170, new SystemManager.getNetworkTypeHandler()),

    /**
     * 日志
     */
    sendUmengLog("sendUmengLog", 100175, new LogManager.sendUmengLogHandler()),
    /**
     * The last constant ends with a semicolon; a new constant goes before it with a fresh name and
     * code.
     */
    sendYLog("sendYLog", 100180, new LogManager.sendYLogHandler());

    /**
     * Key for getByName, compared with equals, so case matters, and it may differ from the
     * constant's Java name.
     */
    private final String name;
    /**
     * Code for getByType; it is private and only the constructor in this enum assigns it.
     */
    private int type;
    /**
     * One handler object per constant, shared by all lookups that return it.
     */
    private final AbstractBridgeHandler handler;


    BridgeEnum(String name, int type, AbstractBridgeHandler handler) {
        this.name = name;
        this.type = type;
        this.handler = handler;
    }


    /**
     * Scans values() in order and compares names with equals. An unknown name gives Default, and
     * so does null, because every stored name is non-null and equals(null) is false. Example:
     * getByName("openWin") returns openWin, and getByName("foo") returns Default.
     */
    public static BridgeEnum getByName(String name) {
        for (BridgeEnum be : values()) {
            if (be.getName().equals(name)) {
                return be;
            }
        }
        return BridgeEnum.Default;
    }


    /**
     * Same scan by code. An unknown code such as 0 gives Default, and 100000 matches Default
     * itself, so the result alone cannot tell the two cases apart.
     */
    public static BridgeEnum getByType(int type) {
        for (BridgeEnum be : values()) {
            if (be.getType() == type) {
                return be;
            }
        }
        return BridgeEnum.Default;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same instance on every call, so any state a handler keeps is shared across all
     * uses of its constant.
     */
    public AbstractBridgeHandler getHandler() {
        return handler;
    }
}
