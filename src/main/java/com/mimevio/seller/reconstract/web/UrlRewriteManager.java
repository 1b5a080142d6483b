/*
 * Intercepts URLs loaded in the web view and maps recognised paths to native actions: comment
 * widgets, diary and brand screens, note publishing, a nested web page, stepping back and closing
 * the activity. shouldInterceptUrl parses the URL into the shared uri field and then matches the
 * path in a fixed order, so every handler reads its query parameters from that field and must only
 * run after it is set. Each handler returns a LoadingStatus to the base rewriter. Unmatched URLs
 * go to otherRewrite, which raises login prompts or jumps to other pages. Comment actions check
 * the login state first and raise a login event instead when the user is logged out.
 */
package com.mimevio.seller.reconstract.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mimevio.seller.reconstract.comment.CommentActionType;
import com.mimevio.seller.reconstract.comment.CommentController;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.util.JsonUtil;
import com.tortanix.framework.utils.Convert;
import com.tortanix.framework.web.manager.AbstractUrlRewriter;
import com.tortanix.framework.web.manager.BaseWebViewManager;

public class UrlRewriteManager extends AbstractUrlRewriter {

    private static final String OPEN_COMMENT = "/forBuyerApp/openComment";
    private static final String PAY_OVER = "/forBuyerApp/pay/paypal.html";
    private static final String FEED_BACK = "/forBuyerApp/feedBack";
    private static final String M2C_PREFIX = "/forMimevioApp/";
    private static final String SAOHUO_PREFIX = "/forBuyerApp/";
    private static final String SELLER_ESOTERICA = "/forSellerApp/SellerHub";
    private static final String JYH_HOME = "/forBuyerApp/jyhHome";
    private static final String LIVE_HOME = "/forBuyerApp/liveHome";
    private static final String FAN_LIST = "/forBuyerApp/fansList";
    private static final String ONLINE_SERVICE = "/forBuyerApp/chat/onlineService";
    private static final String BIND_MOBILE = "/forBuyerApp/bindMobile";
    private static final String TEL_HOTLINE = "/forBuyerApp/callPhone";
    private static final String ACTIVITY_PARTNER = "/forBuyerApp/activityPartnerList";
    private static final String FANS_USER_LIST = "/forBuyerApp/fansUserList";
    private static final String FOLLOW_USER_LIST = "/forBuyerApp/followUserList";
    private static final String CONTACT_BOOK = "/forBuyerApp/contactBook";
    private static final String UPLOAD_USER_ICON = "/forBuyerApp/uploadUserIcon";
    private static final String COUNTRY_LIST = "/forBuyerApp/countryList";
    private static final String ORDER_DETAIL = "/forBuyerApp/orderDetail";
    private static final String CONTACT_BUYERS = "/ProductChatList";

    private static final String SHARE = "/share";
    private static final String PAYMENT = "/payMOrder";
    private static final String PAY_ORDER = "/payOrder";
    private static final String ORDER_COMMENT = "/OrderShowComment";
    private static final String COMMENT = "/comment";
    private static final String REPLY_COMMENT = "/replyComment";
    private static final String INCOME = "user/UserIncome";
    private static final String CONTACTSELLER = "/contactSeller";
    private static final String GO_BACK = "/goBack";
    private static final String PUBLISH_NOTE = "/forBuyerApp/publishNote";
    private static final String DIARY_DETAIL = "/forBuyerApp/notes/details";
    private static final String BRAND_LIST = "/forBuyerApp/brandList";
    private static final String LIVEDETAIL = "/liveDetail";//直播跳转
    private static final String ORDER_SHOW_SHARE = "/OrderShowShare";
    private static final String ORDER_SHOW = "OrderShow";

    private static final String GO_OVER = "/goOver";
    private static final String PRODUCT_DETAIL = "/productDetail";

    /**
     * Reassigned on each shouldInterceptUrl call and read by the handlers, so a handler only sees
     * the parameters of the URL being checked now.
     */
    private Uri uri;
    private WebView webView;
    /**
     * Stays null when the manager has no web view; shouldInterceptUrl then returns early, so no
     * handler runs with a null context, even though urlEventHandler is still built with it.
     */
    private Context context;
    private UrlEventHandler urlEventHandler;

    /**
     * Never reassigned, so both early returns in shouldInterceptUrl yield Nothing.
     */
    private LoadingStatus status = LoadingStatus.Nothing;

    public UrlRewriteManager(BaseWebViewManager wm) {
        super(wm);
        webView = wm.getWebView();
        if (webView != null) {
            context = webView.getContext();
        }
        urlEventHandler = new UrlEventHandler(context);
    }

    @Override
    public LoadingStatus shouldInterceptUrl(String url) throws Exception {
        if (context == null) {
            return status;
        }
        uri = Uri.parse(url);
        // Opaque URIs such as mailto:a@b have no path to match, so they return before getPath is
        // called.
        if (uri.isOpaque()) {
            return status;
        }
        String path = uri.getPath().toString();
        // The first match wins, so the order of checks matters; endsWith compares the exact text
        // including the leading slash, so a path ending in /replyComment or /OrderShowComment does
        // not pass the /comment test.
        if (path.endsWith(ORDER_SHOW)) {
            return orderShare();//本地秀秀分享回调
        } else if (path.endsWith(ORDER_COMMENT)) {
            return sendShowOrderComment();//秀秀回调
        } else if (path.endsWith(COMMENT)) {
            return sendComment();
        } else if (path.endsWith(REPLY_COMMENT)) {
            return sendReplyComment();
        } else if (path.endsWith(OPEN_COMMENT)){
            return openComment();
        }else if (path.endsWith(DIARY_DETAIL)) {
            return diaryDetail(url);
        }else if (path.endsWith(PUBLISH_NOTE)){
            return publishNote();
        } else if (path.endsWith(BRAND_LIST)){
            return openBrandList();
        } else if (path.endsWith(GO_BACK)) {
            return goBack();
        } else if (path.endsWith(GO_OVER)) {
            return goOver();
        } else if (path.startsWith(SELLER_ESOTERICA)) {
            return goBusiness(url);
        } else {
            return otherRewrite(url);
        }
    }

    /**
     * Starts a separate WebViewActivity, passing the full URL and a fixed title as intent extras.
     */
    private LoadingStatus goBusiness(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data://curr_web_app_url", url);
        intent.putExtra("data://curr_web_app_title", "买手秘籍");
        context.startActivity(intent);

        return LoadingStatus.Open;
    }

    private LoadingStatus diaryDetail(String url) {
        DiaryUtils.openOriginDiaryDetail(context, url);
        return LoadingStatus.Open;
    }

    private LoadingStatus openBrandList() {
        DiaryUtils.openBrandList(context);
        return LoadingStatus.Open;
    }

    private LoadingStatus sendComment() {
        if (!AccountService.getInstance().isLogined()) {
            urlEventHandler.onLoginEvent();
        } else {
            // ObjectType arrives as text and is converted to an integer before it is mapped to a
            // comment object type; a new comment has no reply target, so the last argument is
            // null.
            String objectId = uri.getQueryParameter("ObjectId");
            String objectType = uri.getQueryParameter("ObjectType");
            CommentController.getInstance(context).showCommentWidget(CommentActionType.ADD, CommentObjectType.getType(Convert.toInteger(objectType)), objectId,null);
        }
        return LoadingStatus.Open;
    }

    private LoadingStatus sendReplyComment() {
        if (!AccountService.getInstance().isLogined()) {
            urlEventHandler.onLoginEvent();
        } else {
            String objectId = uri.getQueryParameter("ObjectId");
            String objectType = uri.getQueryParameter("ObjectType");
            String commentId = uri.getQueryParameter("ReplyCommentId");
            String userName = uri.getQueryParameter("ReplyUserName");
            // The reply target name is set on the controller only after the widget has been shown
            // for the reply.
            CommentController.getInstance(context).showCommentWidget(CommentActionType.REPLY, CommentObjectType.getType(Convert.toInteger(objectType)), objectId,commentId);
            CommentController.getInstance(context).setCommentToUserName(userName);
        }
        return LoadingStatus.Open;
    }

    private LoadingStatus openComment() {
        // Only prompts for login; a logged-in user gets no action, yet Open is still returned.
        if (!AccountService.getInstance().isLogined()) {
            urlEventHandler.onLoginEvent();
        }
        return LoadingStatus.Open;
    }

    private LoadingStatus sendShowOrderComment() {
        if (!AccountService.getInstance().isLogined()) {
            urlEventHandler.onLoginEvent();
        } else {
            String params = uri.getQueryParameter("param");
            // param carries JSON; when fromJson returns null, no widget is shown, but the URL is
            // still reported as Open.
            SimpleCommentParams commentParams = JsonUtil.fromJson(params, SimpleCommentParams.class);
            if (commentParams != null) {
                CommentController.getInstance(context).showCommentWidget(CommentActionType.ADD, CommentObjectType.SHOW_OREDER,commentParams.showId,null);
            }
        }
        return LoadingStatus.Open;
    }

    private LoadingStatus orderShare() {

        // Claims the URL without any further action.
        return LoadingStatus.Open;
    }

    private LoadingStatus publishNote(){
        String activityId = uri.getQueryParameter("ActivityId");
        String activityName = uri.getQueryParameter("ActivityName");
        // Both values must be non-empty to preselect an activity; for example, ActivityId=7 with
        // no ActivityName opens the editor with null.
        if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(activityName)) {
            ActivityEntity activityEntity = new ActivityEntity(activityId,activityName);
            DiaryUtils.JumpToPublishDiary(context,activityEntity);
        }else{
            DiaryUtils.JumpToPublishDiary(context,null);
        }
        return LoadingStatus.Open;
    }

    private LoadingStatus goBack() {
        // Steps back in the web view history and returns Nothing rather than Open.
        webView.goBack();
        return LoadingStatus.Nothing;
    }

    private LoadingStatus goOver() {
        // The cast requires the web view to have been created with an Activity context; the result
        // is set before finish so the caller receives RESULT_OK.
        Activity activity = (Activity) webView.getContext();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return LoadingStatus.Nothing;
    }

    private LoadingStatus otherRewrite(String url) {
        String loginStatus = uri.getQueryParameter("hasLogin");
        // A hasLogin value of 0 asks for a login and takes priority over the jump flag.
        if (loginStatus != null && loginStatus.equalsIgnoreCase("0")) {
            urlEventHandler.onLoginEvent();
            return LoadingStatus.Open;
        } else {
            String flag = uri.getQueryParameter("forBuyerApp_needJumpFlag");
            Uri originUri = Uri.parse(wvManager.getOriginUrl());
            String title = uri.getQueryParameter("title");
            String sharePicUrl = uri.getQueryParameter("SharePicUrl");

            if (flag != null&&flag.equals("1")
                    && (!url.startsWith(wvManager.getOriginUrl()) || !uri.getPath().equals(originUri.getPath()))) {
                urlEventHandler.onJumpEvent(url,title,sharePicUrl);
                return LoadingStatus.Open;
            }else{
                // Self covers unflagged URLs and flagged URLs that still point at the origin page.
                return LoadingStatus.Self;
            }
        }
    }

}
