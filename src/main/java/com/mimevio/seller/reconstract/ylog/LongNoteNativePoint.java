/*
 * Records tracking events for the long image-and-text note publishing page through YLoggerFactory.
 * getInstance returns a lazily created shared instance, and the class keeps no other state. One
 * method reports that the page was shown. Each of the rest builds a fresh HashMap holding note_id,
 * plus keyword or sproductid and sellerid where the method takes them. It then reports one click
 * action under the same seller_sq_publish_changtuwen page string.
 */
package com.mimevio.seller.reconstract.ylog;

import java.util.HashMap;
import java.util.Map;

/**
 * 长图文埋点类,负责埋点的录入。此类无默认构造方法,需要实例化请调用getInstance()进行获取。
 */
public class LongNoteNativePoint {
    /**
     * Created on the first getInstance call and never reset by this class.
     */
    private static LongNoteNativePoint nativePoint = null;

    private LongNoteNativePoint() {
    }

    /**
     * Every call after the first returns the same instance.
     */
    public static LongNoteNativePoint getInstance() {
        // 单例
        if (nativePoint == null) {
            nativePoint = new LongNoteNativePoint();
        }
        return nativePoint;
    }

    /**
     * seller_sq_publish_changtuwen，在页面的入口中进行埋点设置
     */
    public void showDiaryPoint() {
        // Show events pass an empty action string and a null parameter map; only the page string
        // identifies the event.
        YLoggerFactory.showEvent("", null, "seller_sq_publish_changtuwen");
    }

    /**
     * 发布点击  action:发布 publish note_id属性：作文id
     */
    public void publishDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        // note_id is put as given; a null id is stored as a null value, which HashMap allows.
        ps.put("note_id", note_id);
        // The arguments are the action name, the parameter map and the page string; the other
        // click methods differ only in the action name and extra keys.
        YLoggerFactory.clickEvent("publish", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 取消关闭  action:取消 cancel note_id属性：作文id
     */
    public void cancelPublishDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        // Pairs with cancelEditDiaryPoint: this sends cancel and that sends cancel_edit, so
        // leaving a new note and leaving an edit are counted apart.
        YLoggerFactory.clickEvent("cancel", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 退出更新 action:取消编辑 cancel_edit note_id属性：作文id
     */
    public void cancelEditDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("cancel_edit", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 添加封面 action:添加封面 add_cover note_id属性：作文id
     */
    public void addCoverDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("add_cover", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 添加标题 action:添加标题 add_title note_id属性：作文id
     */
    public void addTitleDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("add_title", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 加正文字 action:加正文字 add_txt note_id属性：作文id
     */
    public void addContentDiaryPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("add_txt", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 加正文图 action:加正文图 add_photo note_id属性：作文id
     */
    public void addPhotoPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("add_photo", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 加正文图描述 action:加正文图描述 add_photo_txt note_id属性：作文id
     */
    public void addPhotoDescribe(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("add_photo_txt", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 加标签 action:加标签 add_tag note_id属性：作文id keyword: 标签名
     */
    public void addTagsPoint(String note_id, String tags) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        // tags goes in as one keyword value, unsplit.
        ps.put("keyword", tags);
        YLoggerFactory.clickEvent("add_tag", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 关联商品 action:关联商品 add_in_goods note_id属性：作文id sproductid：商品id sellerid：商品所属卖家
     */
    public void addProductsPoint(String note_id, String sproductid, String sellerid) {
        Map<String, String> ps = new HashMap<String, String>();
        // Three keys are sent, so one event ties the note to both the product and its seller.
        ps.put("note_id", note_id);
        ps.put("sproductid", sproductid);
        ps.put("sellerid", sellerid);
        YLoggerFactory.clickEvent("add_in_goods", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 获取定位 action:获取定位 location note_id属性：作文id
     */
    public void requestLocationPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        YLoggerFactory.clickEvent("location", ps, "seller_sq_publish_changtuwen");
    }

    /**
     * 存草稿 action:存草稿 caogao note_id属性：作文id
     */
    public void saveDraftPoint(String note_id) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id", note_id);
        // caogao is the draft-saving action, as in YLogNote.save.
        YLoggerFactory.clickEvent("caogao", ps, "seller_sq_publish_changtuwen");
    }
}
