/*
 * Turns a share request from the web page into a native share. The data is parsed into a JShare. A
 * request with style 1 and theme 2 renders the current WebView to a .jpg file named after the user
 * id and shares that file as a seller card, or shows a toast if rendering fails. Any other
 * non-null request copies its link, title, text, picture and the moment and sina values into a
 * WebShareProvider, hides the platforms the page lists, and hands the provider to a share manager.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.share.YMTShareManager;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JShare;

public class ShareManager {

    /**
     * 分享事件
     */
    public static class shareHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JShare h5ShareHelper = buildParams(data, jsCallBack,
                    JShare.class);
            final HandlerBridge bridge = (HandlerBridge) getBridge();
            if (h5ShareHelper != null&&h5ShareHelper.style==1&&h5ShareHelper.theme==2) {//卖家名片
                // The path is the image root, then the logged-in user id, then a fixed suffix, so
                // each user's card is always written to the same file name.
                String cardPath = MsgUtils.getImageRootPath()+AccountService.getInstance().getUserId()+"_seller_card.jpg";
                boolean isGenerate = CommonUtils.webView2Bitmap(bridge.getWebView(),cardPath);
                if(isGenerate){
                    // imgUrl is replaced with the local file path, so the card share uses the
                    // rendered picture of the page rather than any image URL the page sent.
                    h5ShareHelper.imgUrl = cardPath;
                    // Fully qualified because this enclosing class is also named ShareManager and
                    // would otherwise shadow the share helper.
                    com.mimevio.seller.reconstract.common.share.ShareManager.shareSelleCard(bridge.getContext(),h5ShareHelper);
                }else{
                    GlobalUtil.shortToast("解析图片出错");
                }
            }else if (h5ShareHelper != null) {
                YMTShareManager shareManger = new YMTShareManager(bridge.getContext());
                shareManger.addHidePlatforms(h5ShareHelper.hide);
                WebShareProvider shareProvider = new WebShareProvider();
                shareProvider.setShareUrl(h5ShareHelper.linkUrl);
                shareProvider.setShareTitle(h5ShareHelper.title);
                shareProvider.setShareText(h5ShareHelper.content);
                shareProvider.setSharePic(h5ShareHelper.imgUrl);
                shareProvider.setMoment(h5ShareHelper.moment);
                shareProvider.setSina(h5ShareHelper.sina);
                shareManger.toShare(shareProvider);
            }
        }

        @Override
        public void callback(Object data) {
        }
    }
}
