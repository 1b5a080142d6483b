/*
 * Wraps a NoticeList inside BaseResult; each entry in the list is a post time and a user name.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class OftenShoppingModel extends BaseResult<OftenShoppingModel.OftenShoppingDatas> {

	public class OftenShoppingDatas {
		public List<OftenShopping> NoticeList;
	}

	public class OftenShopping {
		public String PostTime;
		public String UserName;
	}

}
