// Stand-in for ShareSDK OneKeyShare's ShareContentCustomizeCallback (adjusts the content per platform).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
