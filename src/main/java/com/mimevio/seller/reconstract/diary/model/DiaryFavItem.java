/*
 * A total count plus a list of user info models.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.mimevio.seller.models.YMTUserInfoModel;

import java.util.List;

public class DiaryFavItem {

    public int Total;

    public List<YMTUserInfoModel> Users;

}
