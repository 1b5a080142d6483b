package com.mimevio.seller.reconstract.msg.model;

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
		 * A missing map or key gives an empty string; a present key with a null value still gives
		 * null.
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
	}

	public List<NoticEntity> NoticeList;
}
