/*
 * Sends show and click tracking events through YLoggerFactory's static showEvent and clickEvent.
 * The events cover the community note flows: the draft list, photo picker, photo editor, cropping,
 * photo or video publishing and the note detail page. newLog hands out one lazily created instance
 * with no fields, so the calls need no set order. Publishing methods take an int type, where 1
 * selects the photo page string and any other value the video one. Detail-page methods put noteId
 * under note_id, and the rest send an empty or fixed map.
 */
package com.mimevio.seller.reconstract.ylog;

import java.util.HashMap;
import java.util.Map;

public class YLogNote {
    /**
     * Set once inside the synchronized block of newLog and never cleared.
     */
    private static YLogNote yLogNote = null;

    private YLogNote() {
    }

    /**
     * Each call returns the same shared instance; nothing new is created after the first.
     */
    public static YLogNote newLog() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (yLogNote == null) {
            synchronized (YLogNote.class) {
                if (yLogNote == null) {
                    yLogNote = new YLogNote();
                }
            }
        }
        return yLogNote;
    }

    /**
     * 草稿-显示  action:显示
     * seller_sq_select_caogao，在页面的入口中进行埋点设置
     */
    public void showDraft() {
        // Show events send an empty action and null parameters; the page string alone marks which
        // screen appeared.
        YLoggerFactory.showEvent("", null, "seller_sq_select_caogao");
    }

    /**
     * 选择照片-显示  action:显示
     * seller_sq_select_photo，在页面的入口中进行埋点设置
     */
    public void showAlbum() {
        YLoggerFactory.showEvent("", null, "seller_sq_select_photo");
    }

    /**
     * 照片编辑-显示  action:显示
     * seller_sq_edit_photo，在页面的入口中进行埋点设置
     */
    public void showEdit() {
        YLoggerFactory.showEvent("", null, "seller_sq_edit_photo");
    }

    /**
     * 裁剪页-显示  action:裁剪照片
     * seller_sq_cut_photo，在页面的入口中进行埋点设置
     */
    public void showCut() {
        YLoggerFactory.showEvent("", null, "seller_sq_cut_photo");
    }

    /**
     * 发布页面-显示  action:显示发布页面
     * type ：1图文，0视频
     * seller_sq_publish_photo，seller_sq_publish_video，在页面的入口中进行埋点设置
     */
    public void showPublish(int type) {
        // type 1 gives seller_sq_publish_photo; 0, or any other value such as 2, gives
        // seller_sq_publish_video.
        YLoggerFactory.showEvent("", null, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 笔记详情页-显示
     * shequ_note_detail
     */
    public void showDiaryDetail() {
        // This is the only show event here whose page string does not start with seller_sq_.
        YLoggerFactory.showEvent("", null, "shequ_note_detail");
    }

    /**
     * 发布-点击
     * name：post_note
     * sub_module_name ：shequ
     */
    public void publishMain() {
        // Sends post_note with no sub_module_name. That is how this click differs from the four
        // selection clicks below, which share the same action and module.
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("post_note", ps, "shequ");
    }

    /**
     * 草稿-点击
     * name：post_note
     * sub_module_name ：select_caogao
     * action_param ：target:note
     */
    public void publishDraft() {
        Map<String, String> ps = new HashMap<String, String>();
        // sub_module_name tells the post_note clicks under shequ apart: select_caogao here, then
        // select_photo, select_changtuwen and select_video.
        ps.put("sub_module_name", "select_caogao");
        // action_param is a single target:note string, not a nested map.
        ps.put("action_param", "target:note");
        YLoggerFactory.clickEvent("post_note", ps, "shequ");
    }

    /**
     * 图文-点击
     * name：post_note
     * sub_module_name ：select_photo
     * action_param ：target:note
     */
    public void selectPhoto() {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("sub_module_name", "select_photo");
        ps.put("action_param", "target:note");
        YLoggerFactory.clickEvent("post_note", ps, "shequ");
    }

    /**
     * 长图文-进入
     * name：post_note
     * sub_module_name ：select_changtuwen
     * action_param ：target:note
     */
    public void selectLongNote() {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("sub_module_name", "select_changtuwen");
        ps.put("action_param", "target:note");
        YLoggerFactory.clickEvent("post_note", ps, "shequ");
    }

    /**
     * 视频-点击
     * name：post_note
     * sub_module_name ：select_video
     * action_param ：target:note
     */
    public void selectVideo() {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("sub_module_name", "select_video");
        ps.put("action_param", "target:note");
        YLoggerFactory.clickEvent("post_note", ps, "shequ");
    }

    /**
     * seller_sq_select_caogao
     * 草稿-点击
     * name：note 点击的是笔记
     * action_param：target:note
     */
    public void clickDraft() {
        // Opening a draft is sent as note on the draft page, with the same target:note parameter
        // as the post_note clicks.
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("action_param", "target:note");
        YLoggerFactory.clickEvent("note", ps, "seller_sq_select_caogao");
    }

    /**
     * seller_sq_select_caogao
     * 草稿-删除
     * name:del_note
     */
    public void delDraft() {
        Map<String, String> ps = new HashMap<String, String>();
        // Deleting a draft carries no note id; the event only records that a delete happened.
        YLoggerFactory.clickEvent("del_note", ps, "seller_sq_select_caogao");
    }

    /**
     * seller_sq_select_photo
     * 拍照
     * name:take_photo
     */
    public void takePic() {
        Map<String, String> ps = new HashMap<String, String>();
        // take_photo here and select_photo below both sit on seller_sq_select_photo, separating
        // shooting a photo from choosing one.
        YLoggerFactory.clickEvent("take_photo", ps, "seller_sq_select_photo");
    }

    /**
     * seller_sq_select_photo
     * 选择照片
     * name:select_photo
     */
    public void choicePic() {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("select_photo", ps, "seller_sq_select_photo");
    }

    /**
     * seller_sq_edit_photo
     * 点击编辑-贴纸tab
     * action: edit_sticker
     */
    public void stickerTab() {
        Map<String, String> ps = new HashMap<String, String>();
        // Each of the four editor tabs sends its own action with an empty map on
        // seller_sq_edit_photo: edit_sticker, edit_filter, edit_tag and edit_cut.
        YLoggerFactory.clickEvent("edit_sticker", ps, "seller_sq_edit_photo");
    }

    /**
     * seller_sq_edit_photo
     * 点击编辑-滤镜tab
     * action: edit_filter
     */
    public void filterTab() {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("edit_filter", ps, "seller_sq_edit_photo");
    }

    /**
     * seller_sq_edit_photo
     * 点击编辑-标签tab
     * action: edit_tag
     */
    public void tagTab() {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("edit_tag", ps, "seller_sq_edit_photo");
    }

    /**
     * seller_sq_edit_photo
     * 点击编辑-裁剪tab
     * action: edit_cut
     */
    public void cutTab() {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("edit_cut", ps, "seller_sq_edit_photo");
    }

    /**
     * 发布-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：publish
     */
    public void publish(int type) {
        Map<String, String> ps = new HashMap<String, String>();
        // type picks the page string; for example, publish(1) reports on seller_sq_publish_photo
        // and publish(0) on seller_sq_publish_video.
        YLoggerFactory.clickEvent("publish", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 取消-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：cancel
     */
    public void cancel(int type, boolean isUpdateDiary) {
        Map<String, String> ps = new HashMap<String, String>();
        // Two choices are made: isUpdateDiary picks cancel_edit over cancel, and type picks the
        // page. For example, cancel(0, true) sends cancel_edit on seller_sq_publish_video.
        YLoggerFactory.clickEvent(isUpdateDiary ? "cancel_edit" : "cancel", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 加照片-点击
     * seller_sq_publish_photo
     * name ：add_photo
     */
    public void addPic() {
        Map<String, String> ps = new HashMap<String, String>();
        // Unlike the other publish-page methods, this one takes no type and reports only on the
        // photo page.
        YLoggerFactory.clickEvent("add_photo", ps, "seller_sq_publish_photo");
    }

    /**
     * 加文字-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：add_txt
     */
    public void addTxt(int type) {
        Map<String, String> ps = new HashMap<String, String>();
        // Same type rule as publish: only 1 selects the photo page.
        YLoggerFactory.clickEvent("add_txt", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 加标签-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：add_tag
     */
    public void addTag(int type) {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("add_tag", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 获取定位-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：location
     */
    public void positionClick(int type) {
        Map<String, String> ps = new HashMap<String, String>();
        YLoggerFactory.clickEvent("location", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 存草稿-点击
     * seller_sq_publish_photo，seller_sq_publish_video
     * name ：caogao
     */
    public void save(int type) {
        Map<String, String> ps = new HashMap<String, String>();
        // caogao is the draft-saving action, matching LongNoteNativePoint.saveDraftPoint.
        YLoggerFactory.clickEvent("caogao", ps, type == 1 ? "seller_sq_publish_photo" : "seller_sq_publish_video");
    }

    /**
     * 返回-点击
     * shequ_note_detail
     * name ：back
     */
    public void detailBack(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        // From here on, each detail-page event carries the note id under note_id; a null noteId is
        // stored as a null value.
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("back", ps, "shequ_note_detail");
    }

    /**
     * 更多-点击
     * shequ_note_detail
     * name ：more
     */
    public void moreClick(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        // The actions below share the more_ prefix: more_message, more_home, more_report and
        // more_edit, each sent with note_id on the same page.
        YLoggerFactory.clickEvent("more", ps, "shequ_note_detail");
    }

    /**
     * 发私信-点击
     * shequ_note_detail
     * name ：more_message
     */
    public void msgClick(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("more_message", ps, "shequ_note_detail");
    }

    /**
     * 查看作者主页-点击
     * shequ_note_detail
     * name ：more_home
     */
    public void moreHome(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("more_home", ps, "shequ_note_detail");
    }

    /**
     * 举报-点击
     * shequ_note_detail
     * name ：more_report
     */
    public void moreReport(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("more_report", ps, "shequ_note_detail");
    }

    /**
     * 重新编辑-点击
     * shequ_note_detail
     * name ：more_edit
     */
    public void moreReEdit(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("more_edit", ps, "shequ_note_detail");
    }

    /**
     * 评论-点击
     * shequ_note_detail
     * name ：comment
     */
    public void commentClick(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("comment", ps, "shequ_note_detail");
    }

    /**
     * 喜欢/取消喜欢-点击
     * shequ_note_detail
     * name ：love
     * name ：no_love 此处是-no love
     */
    public void loveClick(boolean isFav, String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        // true sends love and false sends no_love, both on shequ_note_detail with the same
        // note_id.
        if (isFav) {
            YLoggerFactory.clickEvent("love", ps, "shequ_note_detail");
        } else {
            YLoggerFactory.clickEvent("no_love", ps, "shequ_note_detail");
        }
    }

    /**
     * 分享-点击
     * shequ_note_detail
     * name ：share
     */
    public void shareClick(String noteId) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        YLoggerFactory.clickEvent("share", ps, "shequ_note_detail");
    }

    /**
     * 收藏/取消收藏-点击
     * shequ_note_detail
     * name ：collect
     * name ：no_collect
     */
    public void collectClick(String noteId, boolean isCollect) {
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("note_id",noteId);
        // The parameter order differs from loveClick, with noteId first and the flag second;
        // isCollect true sends collect and false sends no_collect.
        if (isCollect) {
            YLoggerFactory.clickEvent("collect", ps, "shequ_note_detail");
        } else {
            YLoggerFactory.clickEvent("no_collect", ps, "shequ_note_detail");
        }
    }
}
