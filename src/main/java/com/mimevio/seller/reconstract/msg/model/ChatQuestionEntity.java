/*
 * Guide question with a title, tips, a type and an icon; getYlogerAction maps its QuestionId to a
 * fixed label.
 */
package com.mimevio.seller.reconstract.msg.model;

public class ChatQuestionEntity {
	//1(售后服务)、2(物流配送)、3(回款提现)、4(其它)、5(活动报名)、6(数据)、7(选品)、8(营销推广)、9(平台规范)
	public String QuestionId = null;
	public String Title = null;
	public String GuideTips = null;
	public int QuestionType;
	public String Icon;

	/**
	 * Ids "1" to "9" each get their own label, and any other id keeps "qita"; a null QuestionId
	 * makes the string switch throw NullPointerException.
	 */
	public String getYlogerAction() {
		String action = "qita";
		switch (QuestionId) {
			case "1":
				action = "shouhou";
				break;
			case "2":
				action = "wuliu";
				break;
			case "3":
				action = "zijintixian";
				break;
			case "4":
				action = "qita";
				break;
			case "5":
				action = "huodong";
				break;
			case "6":
				action = "shuju";
				break;
			case "7":
				action = "xuanpin";
				break;
			case "8":
				action = "yingxiao";
				break;
			case "9":
				action = "pingtaiguize";
				break;
		}
		return action;
	}
}
