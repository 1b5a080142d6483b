/*
 * Serializable record of a user's public profile: id, logo, name, type, follower and diary counts,
 * follow state and country.
 */
package com.mimevio.seller.models;

import java.io.Serializable;

public class YMTUserInfoModel implements Serializable {
	public String UserId;
	public String UserLogo;
	public String UserName;
	public int UserType;
	public String FansNum;// 关注粉丝数
	public String DiaryNum;// 日记数
	public String LongPostTime;
	public int IsReply;
	public String CountryName;
	public String AddTime;
	public int UserFollowType;
	public String Flag;
	public int FollowType;
	public int ActivityStatus;
}
