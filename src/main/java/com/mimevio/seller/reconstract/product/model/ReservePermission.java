/*
 * Decides whether a seller may publish pre-sale products, using private permission flags and the
 * current and maximum product counts. getErrorTips returns a tips object and creates one with the
 * default texts when none was set.
 */
package com.mimevio.seller.reconstract.product.model;

public class ReservePermission {


	/**
	 * 是否有权限
	 */
	private boolean HavePermission;
	
	/**
	 * 是否可以发布预定品
	 */
	private boolean EnablePreSale;
	
	/**
	 * 当前数量
	 */
	public int CurSpuCount;
	
	/**
	 * 允许上传的最大数量
	 */
	public int MaxSpuCount;
	
	private boolean CanFbx;
	
	/**
	 * 各种提示
	 */
	private ErrorTips Tips;
	
	
	/**
	 * 是否上架预定品
	 */
	public boolean isEnable(){
		// True when HavePermission is set; otherwise the result is EnablePreSale.
		return HavePermission ? true : EnablePreSale;
	}
	
	/**
	 * 是否可以预定权限，并且在可上架最多数量
	 * @return
	 */
	public boolean canPermit(){
		return isPermission() && inScopeCount();
	}
	
	
	/**
	 * 是否开通预定权限
	 * @return
	 */
	public boolean isPermission(){
		return HavePermission;
	}
	
	/**
	 * 是否在商品数量范围之内
	 * @return
	 */
	public boolean inScopeCount(){
		// Strictly greater, so with MaxSpuCount 10 a CurSpuCount of 10 is already out of range.
		return MaxSpuCount > CurSpuCount;
	}
	
	public int getTotalCount(){
		
		return MaxSpuCount;
		
	}
	
	public ErrorTips getErrorTips(){
		if(Tips == null){
			Tips = new ErrorTips();
		}
		return Tips;
	}
	
	
	public class ErrorTips{

		public String PreSaleNoPermissionTip = "您没有权限发布预订商品";
		
		public String PreSaleNoBrandCategoryTip = "未填写品牌品类的商品不能设置为预订商品";
		
		public String PreSaleSpuLimitTip = "您发布预订商品已达到上限，包括未启用及下架商品";
		
		public String PreSaleNotModifyBrandCategoryWarning = "预订商品不能修改品牌品类";
	}
}
