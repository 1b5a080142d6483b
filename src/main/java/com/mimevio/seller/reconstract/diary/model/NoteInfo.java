/*
 * Serializable note payload of title, content, product ids and pictures, seller and order ids,
 * tagged images and custom tags. Lists start empty and Title starts blank, while Content starts
 * null.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NoteInfo implements Serializable {

    public int CoverCursor;
    public String Title = "";
    public String Content = null;
    public List<String> ProductIds = new ArrayList<String>();
    public List<String> ProductPics = new ArrayList<String>();
    public String SellerId;

    public String OrderId;
    public boolean ShangouOrder;

    /**
     * Gson reads and writes this field under the JSON name TagImage.
     */
    @SerializedName("TagImage")
    public List<TagImage> TagImages =  new LinkedList<TagImage>();
    public List<Tag> CustomTags = new ArrayList<Tag>();
}
