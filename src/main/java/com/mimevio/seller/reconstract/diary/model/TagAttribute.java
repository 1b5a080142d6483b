/*
 * Per-image editing state pairing an image URL with its TagImage, stickers, tag views keyed by
 * float, filter and tag infos; instances sort by position.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.mimevio.seller.reconstract.diary.view.StickerView;
import com.mimevio.seller.reconstract.diary.view.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class TagAttribute implements Comparable<TagAttribute>{

    public TagImage tagImage;

    public List<StickerView> stickerViews;

    public HashMap<Float, TagView> tagViewHashMap;

    public GPUImageFilter filter;

    public boolean rester;

    public List<TagInfo> infos;

    public int position;

    /**
     * Starts with empty containers and rester true; filter and position stay unset.
     */
    public TagAttribute(String url) {
        this.url = url;
        tagImage = new TagImage();
        stickerViews = new ArrayList<>();
        tagViewHashMap = new HashMap<>();
        rester = true;
        infos = new ArrayList<>();
    }


    public String url;

    @Override
    public int compareTo(TagAttribute another) {
        // Sorts ascending by position: positions 2 and 5 give -3, so 2 sorts first.
        return this.position - another.position;
    }
}
