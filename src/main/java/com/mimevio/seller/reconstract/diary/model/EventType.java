package com.mimevio.seller.reconstract.diary.model;

/**
 * 图片编辑页的事件：底部工具栏点击（position），或标签的删除/保存（tag 为 "del_tag"/"save_tag"，
 * type 是标签的 firstPointX，item 是保存的标签）。
 */
public class EventType {

    public int position;
    private String tag;
    private float type;
    private TagInfo item;

    public EventType(int position) {
        this.position = position;
    }

    public EventType(String tag, float type, TagInfo item) {
        this.tag = tag;
        this.type = type;
        this.item = item;
    }

    public String getTag() {
        return tag;
    }

    public float getType() {
        return type;
    }

    public TagInfo getItem() {
        return item;
    }
}
