/*
 * Wraps a response whose Result holds a live list, and returns that list, or a new empty list when
 * Result or LiveList is null.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class LiveListModel extends BaseResult<LiveListModel.Data>{


	public List<LiveEntity>  getLives(){
		
		return Result!=null&&Result.LiveList!=null?Result.LiveList:new ArrayList<>();
	}
	
	public class Data {
		 
		public List<LiveEntity> LiveList;
	}
	
}
