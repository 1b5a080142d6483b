/*
 * Models the seller profile response as a MineInfoResult holding identity, DSR text, follower
 * count, level, background image, registration and expiry data, and lists of statistics, brands
 * and markets. A nested SubCountUserInfo carries the details of a sub account. getUserId chooses
 * between that sub account's UserId and the seller id, so the returned id follows the sub account
 * whenever one is present. The nested classes are non-static inner classes, so each instance
 * belongs to an enclosing MineModel.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class MineModel extends BaseResult<MineModel.MineInfoResult> {

    public class MineInfoResult {
        public String Seller;
        public int SellerId;
        public String UserName;
        public String Profile;
        public String Country;
        public int CountryId;
        public String DSRLevel;
        public String DSRPoint;
        public int FollowerQty;
        public String Level;
        public int LevelType;
        public String NickName;
        public String Flag;
        public SubCountUserInfo CurrentUserInfo;
        public boolean IsSubAccount;

        /**
         * Returns the sub account's UserId only when IsSubAccount is true and CurrentUserInfo is
         * set. Otherwise it returns SellerId as a string. For example, a normal account with
         * SellerId 42 yields "42", and so does a sub account whose CurrentUserInfo is null.
         */
        public String getUserId() {
            if (IsSubAccount && CurrentUserInfo != null) {
                return CurrentUserInfo.UserId;
            } else {
                return String.valueOf(SellerId);
            }
        }

        /**
         * Returns NickName, not the UserName field, so this getter and that field can hold
         * different values.
         */
        public String getUserName() {
            return NickName;
        }
        /**
         * 是否开通小S微页活动
         */
        public boolean IsOpenShowSchoolHome;
        public String HomeBackgroundImage;
        public String PictureUrl;
        public String RegTime;
        public boolean IsActive;
        public String ExpiryDate;
        public List<Statistics> Statistics;
        public List<Brands> Brands;
        public List<Markets> Markets;
        public boolean IsOpenBrand;
        public boolean IsOpenMarkets;
    }

    /**
     * One sales figure (DataType 0 orders, 1 lives, 2 spot products) with its rank among all
     * sellers and sellers of the same area (status 0/3 unchanged, 1 up, 2 down).
     */
    public class Statistics {
        public int DataType;
        public int Count;
        public String World;
        public String Area;
        public int WorldStatus;
        public int WorldCount;
        public int AreaStatus;
        public int AreaCount;
    }

    /**
     * getUserId reads its UserId; the other fields hold the sub account's email, mobile and name.
     */
    public class SubCountUserInfo implements Serializable {
        public String UserId;
        public String Email;
        public String Mobile;
        public String UserName;
    }

    public class Markets {
        public int UseCount;
        public String MarketEName;
        public int MarketId;
        public String MarketName;
    }

    public class Brands {

        public int UseCount;
        public String BrandName;
        public int BrandId;
        public int BrandType;
    }

}
