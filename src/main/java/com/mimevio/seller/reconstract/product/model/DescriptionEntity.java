/*
 * Serializable product description made of text plus a list of picture strings.
 */
package com.mimevio.seller.reconstract.product.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DescriptionEntity implements Serializable {
	public String Text;
	public List<String> PicList;

	public DescriptionEntity() {

	}

	public DescriptionEntity(String text, List<String> picList) {
		this.Text = text;
		this.PicList = picList;
	}

	/**
	 * Replaces a null list with a new empty list stored in the field, so anything added to the
	 * returned list is kept.
	 */
	public List<String> getPictures() {
		if (PicList == null)
			PicList = new ArrayList<String>();
		return PicList;
	}

	/**
	 * Only the text decides emptiness, so a description with pictures but no text still counts as
	 * empty.
	 */
	public boolean isEmpty() {
		return TextUtils.isEmpty(Text);
	}
}
