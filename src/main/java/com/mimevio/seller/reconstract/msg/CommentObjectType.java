package com.mimevio.seller.reconstract.msg;

public enum CommentObjectType {

	/**
	 * key is what replyComment sends as ObjectType.
	 */
	PRODUCT(1, "商品"), DYNAMIC(2, "动态"), SHOW_OREDER(3, "晒单"), DISSERTATION(4, "专题"), DIARY(
			5, "日记"), OTHER(-1, "其它"), ;

	private int key = 0;
	private String label = null;

	private CommentObjectType(int key, String label) {
		this.key = key;
		this.label = label;
	}

	public int getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * 根据值获取状态类型
	 */
	public static CommentObjectType getType(int key) {
		// Unknown keys, including -1, map to OTHER, so this never returns null.
		for (CommentObjectType s : CommentObjectType.values()) {
			if (key == s.key)
				return s;
		}
		return CommentObjectType.OTHER;
	}
}
