/*
 * Groups the bridge handlers that the web page calls for note features. Each nested class extends
 * AbstractBridgeHandler: handler receives the call's raw data and JavaScript callback, and
 * callback sends a reply to the page. Handlers that need arguments first parse data into a JNote
 * through buildParams, then cast getBridge() to HandlerBridge to reach the hosting context. The
 * detail, country and brand handlers open native screens through DiaryUtils. The country and brand
 * handlers answer the page from callback, passing on whatever data is delivered there.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.os.Bundle;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JNote;

public class NoteManager {
    /**
     * 发表笔记
     */
    public static class publishNoteHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            // Parses the page's data into a JNote; the activity id and name checked below are read
            // from this object.
            JNote noteHelper = buildParams(data, jsCallBack,
                    JNote.class);
            final HandlerBridge bridge=(HandlerBridge)getBridge();
            // This cast needs the bridge context to be a WebViewActivity; any other context throws
            // ClassCastException here, before the login check runs.
            WebViewActivity activity=(WebViewActivity)bridge.getContext();

            //发表笔记
            if(bridge.hasLogin()){
                    // TextUtils.isEmpty is true for both null and "", so the entity is built only
                    // when the id and the name are each present and non-empty.
                    if(!TextUtils.isEmpty(noteHelper.activityId)&&!TextUtils.isEmpty(noteHelper.activityName)){
                        new ActivityEntity(noteHelper.activityId,noteHelper.activityName);
                    }
            }
        }

        @Override
        public void callback(Object data) {
        }
    }

    /**
     * 查看笔记详情
     */
    public static class noteDetailHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JNote noteHelper = buildParams(data, jsCallBack,
                    JNote.class);
            final HandlerBridge handler = (HandlerBridge) getBridge();
            // The note id and version from the page go straight to DiaryUtils, which opens the
            // detail screen from the bridge's context.
            DiaryUtils.openDiaryDetail(handler.getContext(), noteHelper.noteId,noteHelper.noteVersion);
        }

        @Override
        public void callback(Object data) {

        }

    }

    /**
     * 查看笔记点赞列表
     */
    public static class noteFansListHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            JNote noteHelper = buildParams(data, jsCallBack,
                    JNote.class);
            final HandlerBridge handler = (HandlerBridge) getBridge();
            Bundle extras=new Bundle();
            // Bundle keys are case-sensitive, so any reader of these extras must use exactly
            // NoteId and NoteVersion.
            extras.putString("NoteId",noteHelper.noteId);
            extras.putString("NoteVersion",noteHelper.noteVersion);
        }

        @Override
        public void callback(Object data) {

        }

    }

    /**
     * 查看笔记型号列表
     */
    public static class noteTypeHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
        }

        @Override
        public void callback(Object data) {

        }
    }

    /**
     * 关注用户列表
     */
    public static class followUserListHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
        }

        @Override
        public void callback(Object data) {

        }
    }

    /**
     * 粉丝用户列表
     */
    public static class fansUserListHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
        }

        @Override
        public void callback(Object data) {

        }
    }

    /**
     * 选择国家
     */
    public static class countryListHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            // Hands jsCallBack to the base handler without going through buildParams, because
            // choosing a country reads no arguments from data.
            super.handler(jsCallBack);
            final HandlerBridge bridge = (HandlerBridge) getBridge();
            DiaryUtils.openCountryList(bridge.getContext());
        }

        @Override
        public void callback(Object data) {
            // Replies with code 1 and an empty message, passing the delivered data through
            // unchanged.
            callback(1, "", data);
        }
    }

    /**
     * 选择品牌
     */
    public static class noteBrandHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
            // Unlike the country handler, this goes through buildParams with jsCallBack before the
            // brand list is opened.
            JNote noteHelper = buildParams(data, jsCallBack,
                    JNote.class);
            final HandlerBridge bridge = (HandlerBridge) getBridge();
            DiaryUtils.openBrandList(bridge.getContext());
        }

        @Override
        public void callback(Object data) {
            // Same reply shape as the country handler: code 1, an empty message and the delivered
            // data as is.
            callback(1, "", data);
        }
    }

    /**
     * 获取活动转发商家列表
     */
    public static class activityPartnerListHandler extends
            AbstractBridgeHandler {
        @Override
        public void handler(String data, IJsCallBack jsCallBack) {
        }

        @Override
        public void callback(Object data) {

        }
    }

}
