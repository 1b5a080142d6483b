/*
 * Editing state for one image: its URL, the chosen filter index, and the sticker and tag views
 * placed on it.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.mimevio.seller.reconstract.diary.view.StickerView;
import com.mimevio.seller.reconstract.diary.view.TagView;

import java.util.ArrayList;
import java.util.List;

public class BeautyModel {
    public String imageUrl;

    public int filterPosition;

    public boolean created;

    public List<StickerView> stickerViews = new ArrayList<StickerView>();

    public List<TagView> tags = new ArrayList<TagView>();

    public List<TagInfo> originalInfo = new ArrayList<TagInfo>();

    /**
     * Builds a new list of each tag view's TagInfo in tags order; originalInfo is not consulted.
     */
    public List<TagInfo> getTagInfo() {
        List<TagInfo> infos = new ArrayList<TagInfo>();
        for(TagView tagView: tags) {
            infos.add(tagView.getTagInfo());
        }

        return infos;
    }
}
