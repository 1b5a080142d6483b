/*
 * Logged-in user's account data and seller profile. The constructor creates both parts, so the
 * getters, which read CurrentAccountInfo directly, work on a new instance. getUserName returns
 * LoginID and getMobile returns Phone. The account, seller, rights and contract types are inner
 * classes, so creating them needs an enclosing UserInfoEntity; RegisteVideoAuditInfo is static and
 * does not.
 */
package com.mimevio.seller.models;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

	public CurrentAccountInfo CurrentAccountInfo;

	public SellerInfo SellerInfo;

	public String token;

	/**
	 * Throws NullPointerException if CurrentAccountInfo has since been set to null; the other
	 * getters do the same.
	 */
	public String getUserId() {
		return CurrentAccountInfo.UserId;
	}

	public String getUserName() {
		return CurrentAccountInfo.LoginID;
	}

	public String getMobile() {
		return CurrentAccountInfo.Phone;
	}

	public String getEmail() {
		return CurrentAccountInfo.Email;
	}

	public String getCountryPhoneCode() {
		return CurrentAccountInfo.CountryPhoneCode;
	}

	public UserInfoEntity(){
		CurrentAccountInfo = new CurrentAccountInfo();
		SellerInfo = new SellerInfo();
	}

	public static class RegisteVideoAuditInfo implements Serializable{
		public int AuditStatus;
		public String SubmitTime;
		public String RejectRemark;
		public boolean Clicked;
	}

	public class CurrentAccountInfo implements Serializable {

		public int CountryId;

		public String CountryPhoneCode;

		public String Phone;

		public String LoginID;

		public String UserId;

		public String Email;

		public boolean IsMaster;

		public boolean IsMobileBind;

		public boolean IsDomestic;

		public int IMStatus;

	}

	public class SellerInfo implements Serializable {

		public String FollowerQty;

		public String SellerId;

		public String Flag;

		public String LastUpdateActionTime;

		public String Country;

		public String MimevioID;

		public int CountryId;

		public String PictureUrl;

		public String Profile;

		public String Level;

		public boolean IsActive;

		public String Email;

		public int IsEmailBind;

		/**
		 * Its getYmtAM and getYmtCS return the two service contacts' user ids, or null.
		 */
		public MimevioService CustomService;

		public boolean IsIdentityAuth;

		public String Phone;

		public int HasSubAccount;

		public int AuthType;

		/**
		 * Flags for whether the seller may create live videos, broadcasts or products, and may
		 * enter live video.
		 */
		public LimitRights LimitRights;

		public boolean IsInPSP;

		public String ShopStatus;

		public boolean IsEuro;

		public String CountryPhoneCode;

		public RegisteVideoAuditInfo RegisteVideoAuditInfo;

		public boolean FreightPatternSwitch;

		public boolean IsImportTrade;

        public int LevelType;

        public SellerContract Contract;

        public boolean IsMobileBind;

        public int AuditStatus;

        public String AuditDesc;
	}

	public class LimitRights implements Serializable{
		public boolean SellerLiveVideo_Create;
		public boolean SellerLiveBroadcast_Create;
		public boolean SellerProduct_Create;
		public boolean LiveVideo_Enter;
	}

    public class SellerContract implements Serializable{
        public boolean ShowContract;
        public boolean NeedSign;
    }

}
