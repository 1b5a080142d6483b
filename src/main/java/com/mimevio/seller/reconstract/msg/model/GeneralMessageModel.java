/*
 * Notice list model. Each NoticEntity keeps its payload in a string map read through getValue, and
 * getDescriptionWithTariffAndShipping puts an icon, chosen from two map entries, in front of the
 * map's Content.
 */
package com.mimevio.seller.reconstract.msg.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;

import java.util.List;
import java.util.Map;

public class GeneralMessageModel {
	public static class NoticEntity {
		// 该消息ID
		public String NoticeId =  null;
		public String UserId =  null;
		public String UserName =  null;
		public String UserLogo =  null;
		public Map<String, String> NoticeContent;
		public int IsRead;
		public String PostTime =  null;
		public long LongPostTime;

		/**
		 * Returns "" when the map is null or lacks the key, but a key that maps to null still
		 * returns null.
		 */
		public String getValue(String key) {
			String value = "";
			if (NoticeContent != null && NoticeContent.containsKey(key)) {
				value = NoticeContent.get(key);
			}
			return value;
		}

		public String getDate() {
			return MsgUtils.formatCommentDate(LongPostTime);
		}

		/**
		 * 内容前加包邮/包税图标（取 NoticeContent 的 FreeShipping、TariffType、Content）
		 */
		public Spanned getDescriptionWithTariffAndShipping(Context context) {
			boolean freeShipping = "true".equalsIgnoreCase(getValue("FreeShipping")) || "1".equals(getValue("FreeShipping"));
			boolean tax = "0".equals(getValue("TariffType"));
			// FreeShipping counts as true for "true" in any case or for "1", and tax counts only
			// for TariffType "0". Both true pick mode_postage_tax, one alone picks its own icon,
			// and neither gives -1 and plain text.
			int resId = freeShipping && tax ? R.drawable.mode_postage_tax
					: tax ? R.drawable.mode_tax : freeShipping ? R.drawable.mode_postage : -1;
			String placeholder = "_______ ";
			if (resId == -1) {
				return new SpannableString(getValue("Content"));
			}
			SpannableString span = new SpannableString(placeholder + getValue("Content"));
			// The placeholder is seven underscores and a space; the image spans indexes 0 to 6, so
			// the space stays as a gap before Content.
			span.setSpan(new ImageSpan(context, resId, DynamicDrawableSpan.ALIGN_BOTTOM), 0, placeholder.length() - 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return span;
		}
	}

	public List<NoticEntity> NoticeList;
}
