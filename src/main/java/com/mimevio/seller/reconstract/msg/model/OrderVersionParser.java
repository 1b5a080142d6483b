package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.util.JsonUtil;

import org.json.JSONObject;

/**
 * Builds the chat row of an order card attachment. The new format (the whole order, with its
 * Products list) gives a type 8 row, the older reduced format (OldOrderData) a type 1 row.
 */
public class OrderVersionParser {

	/**
	 * Returns null when the content is not an order object.
	 */
	public static ChatItem parser(String content, boolean received) {
		try {
			JSONObject json = new JSONObject(content);
			if (json.has("Products")) {
				OrderDataEntity order = JsonUtil.fromJson(content, OrderDataEntity.class);
				// A card the buyer sent shows the amount after the coupon.
				order.ReceivedOrderCard = received;
				return new ChatItem(ChatItem.CHAT_TYPE_NEW_ORDER, order);
			}
			OldOrderData order = JsonUtil.fromJson(content, OldOrderData.class);
			return order != null ? new ChatItem(ChatItem.CHAT_TYPE_ORDER, order) : null;
		} catch (Exception e) {
			return null;
		}
	}
}
