/*
 * Two lists of Tag, one for custom tags and one for activity tags.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.util.List;

public class CustomTagResult {
    public List<Tag> CustomTags;
    public List<Tag> ActivityTags;
}
