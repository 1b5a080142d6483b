/*
 * Holds the rules a pre-sale product must meet: an allowed-category flag, a price comparison,
 * allowed delivery types, stock and an auto-refresh flag. Callers test a product with checkPrice
 * and isAllowDeliver and read message texts from getErrorTips, which falls back to default texts.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.common.LogicSymbolEnum;

import java.util.List;

public class ReserveRules {

	/**
	 * 允许发布预定品的品类
	 */
	private boolean IsCorrectCategory;
	
	/**
	 * 品类ID
	 */
	public int categoryId;
	
	/**
	 * 运算符
	 */
	private int PriceOperatorType;
	
	/**
	 * 价格
	 */
	private double Price;
	
	/**
	 * 发货方式
	 */
	private List<Integer> DelType;
	
	/**
	 * 库存
	 */
	public long StockCount;
	
	/**
	 * 是否自动延期
	 */
	private boolean AutoRefresh;
	
	/**
	 * 提示信息
	 */
	private ErrorTips Tips;
	

	/**
	 * 是否允许发布预定品子类
	 * @return
	 */
	public boolean allowCategory(){
		return IsCorrectCategory;
	}
	
	/**
	 * 返回一个逻辑操作符
	 * @return
	 */
	public LogicSymbolEnum getSymbol(){
		// Hands the mapping of PriceOperatorType over to LogicSymbolEnum.getSymbol.
		return LogicSymbolEnum.getSymbol(PriceOperatorType);
	}
	
	/**
	 * 返回价格
	 * @return
	 */
	public double getPrice(){
		return Price;
	}
	
	/**
	 * 返回价格是否满足
	 * @return
	 */
	public boolean checkPrice(double curValue){
		// Passes the current value first and the rule price second, so the operator compares
		// curValue against Price.
		return getSymbol().logic(curValue, Price);
	}
	
	/**
	 * 允许发货
	 * @return
	 */
	public List<Integer> getAllowDeliveries(){
		return DelType;
	}
	
	/**
	 * 是否允许该发货方式
	 * @return
	 */
	public boolean isAllowDeliver(int deliverType){
		// A missing list, or -1 as the delivery type, allows every type; otherwise the type must
		// be in the list.
		if(DelType == null || deliverType == -1){
			return true;
		}
		return DelType.contains(deliverType);
	}
	
	/**
	 * 是否允许自动上架
	 * @return
	 */
	public boolean canAutoPutaway(){
		return AutoRefresh;
	}
	
	
	public ErrorTips getErrorTips(){
		if(Tips == null){
			Tips = new ErrorTips();
		}
		return Tips;
	}
	
	
	public class ErrorTips{
		
		/**
		 * 品类的问题
		 */
		public String PreSaleCategoryIdTip = "该品类的商品不能设置为预订";
		
		public String PreSalePriceWarning;
		
		public String PreSaleStockCountWarning;
		
		public String PreSaleDelTypeTip = "您选择的物流方式不支持预订商品";
		
		public String PreSaleDelTypeWarning;
		
		public String PreSaleAutoRefreshTip = "已设置自动延期的商品不可设置为预订商品";
		
		public String PreSaleAutoRefreshWarning;
		
	}
}
