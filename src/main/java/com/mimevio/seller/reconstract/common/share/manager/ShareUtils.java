/*
 * Tags a link as shared by appending share=true and, when the account service returns a non-empty
 * user id, that id.
 */
package com.mimevio.seller.reconstract.common.share.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.account.AccountService;

public class ShareUtils {

    /**
     * 为URL加入分享参数
     */
    public static String appendShareParams(String sourceUrl) {
        String url = sourceUrl;
        String isshare = "?";

        if (!TextUtils.isEmpty(sourceUrl)) {

            // Empty or null input, and links already containing share=true, come back unchanged.
            // Otherwise a link containing ? gets &share=true, so p?id=1 becomes
            // p?id=1&share=true&ShareUserId= plus the id. A link without ? gets ?share=true
            // instead.
            if (url.indexOf("share=true") <= -1) {

                if (url.indexOf("?") > -1)
                    isshare = "&";

                String accountId=AccountService.getInstance().getUserId();

                isshare=isshare + "share=true";
                if(!TextUtils.isEmpty(accountId)) {
                    isshare =isshare + "&ShareUserId=" + accountId;
                }

                url = url + isshare;
            }

        }

        return url;
    }
}
