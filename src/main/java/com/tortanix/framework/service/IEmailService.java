package com.tortanix.framework.service;

import java.io.File;

/**
 * 发送电子邮件服务接口类。
 * Send e-mail interface.
 */
public interface IEmailService extends IService {
	/**
	 * 发送电子邮件。
	 * Send e-mail.
	 * @param senderAddress sender's address.
	 * @param receiverAddresses receiver's addresses.
	 * @param subject subject of the e-mail.
	 * @param body body of the e-mail.
	 * @param attachments attachments of the e-mail.
	 */
	public void send(String senderAddress, String[] receiverAddresses,
			String subject, String body, File[] attachments);
}
