package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the message centre, in display order.
 */
public class MessagesModel {

	/**
	 * One category row: its icon, title and message type; the unread count is read from
	 * PushHelper's counters when asked.
	 */
	public static class MessageEntity {

		public int icon;

		public String title;

		public MsgType type;

		public MessageEntity(int icon, MsgType type) {
			this.icon = icon;
			this.type = type;
			this.title = type.getLabel();
		}

		public int getCount() {
			MessageCount count = PushHelper.getInstance().getMessageCount();
			switch (type) {
				case CHAT:
					return count.MessageQty;
				case COMMENT:
					return count.CommentQty;
				case ORDER_ACCEPT:
					return count.OrderAcceptQty;
				case OPERATION_NOTIC:
					return count.BusinessNoticeQty;
				case ORDER_NOTICE:
					return count.LogisticsNoticeQty;
				case COMMUNITY:
					return count.OrderShowNoticeQty;
				case PLATFORM_ACTIVITY:
				case PRODUCT_NOTIC:
					return count.MatouNoticeQty;
				default:
					return 0;
			}
		}
	}

	public static List<MessageEntity> getMessages() {
		List<MessageEntity> list = new ArrayList<MessageEntity>();
		list.add(new MessageEntity(R.drawable.msg_center_chat, MsgType.CHAT));
		list.add(new MessageEntity(R.drawable.msg_center_comment, MsgType.COMMENT));
		list.add(new MessageEntity(R.drawable.msg_center_order_accept, MsgType.ORDER_ACCEPT));
		list.add(new MessageEntity(R.drawable.msg_center_order_notice, MsgType.ORDER_NOTICE));
		list.add(new MessageEntity(R.drawable.msg_center_operation, MsgType.OPERATION_NOTIC));
		list.add(new MessageEntity(R.drawable.msg_center_platform, MsgType.PLATFORM_ACTIVITY));
		list.add(new MessageEntity(R.drawable.msg_center_product, MsgType.PRODUCT_NOTIC));
		list.add(new MessageEntity(R.drawable.msg_center_community, MsgType.COMMUNITY));
		return list;
	}
}
