package com.tortanix.framework.service;

import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;

/**
 * 消息服务接口类。
 * Message service interface.
 */
public interface IMessageService extends IService {
	/**
	 * 发送消息。
	 * Sends a message.
	 * @param sender the caller of sending a message
	 * @param messageCode the message code
	 * @param args the arguments of the message
	 */
	void send(Object sender, String messageCode, Object args);
	/**
	 * 发送消息。
	 * Sends a message.
	 * @param sender the caller of sending a message
	 * @param messageCode the message code
	 */
	void send(Object sender, String messageCode);
	/**
	 * 发送消息。
	 * Sends a message.
	 * @param sender the caller of sending a message
	 * @param message the message will be sent
	 */
	void send(Object sender, Message message);
	
	/**
	 * 添加消息处理程序。
	 * Add a new message handler.
	 * @param messageCodePattern the message code pattern the handler can handle
	 * @param messageHandler new message handler will be added
	 */
	void addHandler(String messageCodePattern, IMessageHandler messageHandler);
	/**
	 * 移除消息处理程序。
	 * Removes message handler.
	 * @param messageCodePattern the message code pattern the handler can handle.
	 * @param messageHandler the message handler will be removed.
	 */
	void removeHandler(String messageCodePattern, IMessageHandler messageHandler);
	/**
	 * 移除所有消息处理程序。
	 * Removes all the message handlers of the specified message code.
	 * @param messageCode the message code.
	 */
	void removeAllHandlers(String messageCode);
	/**
	 * 增加只执行一批任务的消息处理程序。
	 */
	void addOnlyOneHandler(String messageCodePattern, IMessageHandler messageHandler);
}
