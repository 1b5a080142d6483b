/*
 * JavaScript bridge methods that a WebView page calls by name. setCallBack hands its string to the
 * YmtCallBack singleton, and chooseImage parses JSON options, stores them on the shared
 * YmtSdkContext item and opens an image chooser.
 */
package com.tortanix.framework.web;

import android.webkit.JavascriptInterface;

import com.tortanix.framework.camera.EasyImage;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.web.model.ChooseImage;
import com.tortanix.framework.web.model.YmtCallBack;
import com.tortanix.framework.web.model.YmtSdkContext;
import com.tortanix.framework.web.model.YmtSdkItem;

/**
 * Sdk
 * ymt.setCallBack(function(res){通知成功与失败})
 * ymt.chooseImage({count:1, sizeType：['compressed', 'original'], callback:setImage});
 */
public class YmtSdk {

    private YmtSdkItem item;

    public YmtSdk() {
        // Captured once, so the chooser uses the activity of whichever item was current when this
        // object was built.
        this.item = YmtSdkContext.getInstance().getItem();
    }

    /**
     * 设置回调
     * @param data
     */
    @JavascriptInterface
    public void setCallBack(String data) {
        YmtCallBack.getInstance().setCallback(data);
    }

    @JavascriptInterface
    public void chooseImage(String data) {
        ChooseImage ci = JsonUtil.fromJson(data, ChooseImage.class);
        // If parsing yields null, nothing is stored and no chooser opens.
        if(ci != null) {
            // The options go to the item current at call time, which may differ from the captured
            // field.
            YmtSdkContext.getInstance().getItem().setChooseImage(ci);
            EasyImage.openChooser(item.getActivity(), "上传图片");
        }
    }
}
