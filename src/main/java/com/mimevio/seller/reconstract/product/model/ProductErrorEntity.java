/*
 * Collects tips for one product field, each with a type code and a color, plus the field's
 * sensitive words, which are only reachable through getSensitives. Every addErrorTip overload ends
 * in the three-argument form, which removes any DEFAULT tip and any tip of the same type before
 * appending. That keeps at most one tip per type, and a DEFAULT tip never stays beside another
 * tip.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 商品创建确认返回结果
 * 
 */
public class ProductErrorEntity {
	public String FieldName;// 字段名称
	private List<String> SensitiveWordList;// 敏感词汇
	
	private List<TipEntity> ErrorList;

	public ProductErrorEntity(String fieldName, String tip) {
		FieldName = fieldName;
		// Without an explicit type, the constructor marks the tip as LOCAL_EMPTY, not DEFAULT.
		addErrorTip(tip, LOCAL_EMPTY);
	}

	public ProductErrorEntity(String fieldName, String tip, int errorType) {
		FieldName = fieldName;
		addErrorTip(tip, errorType);
	}
	
	public ProductErrorEntity(String fieldName, String tip, int errorType, int color) {
		FieldName = fieldName;
		addErrorTip(tip, errorType, color);
	}

	public void addErrorTip(String tip) {
		// Because each add removes DEFAULT tips first, a second call here replaces the earlier
		// DEFAULT tip instead of stacking it.
		addErrorTip(tip, DEFAULT);
	}

	/**
	 * 添加服务器得到的错误提示
	 * 
	 */
	public void addErrorTip(String tip, int errorType) {
		// The color is 0 when none is given.
		addErrorTip(tip, errorType, 0);
	}

	/**
	 * 添加服务器得到的错误提示 带（price:标题价格颜色,resv：图标提示颜色）
	 * 
	 * 
	 */
	public void addErrorTip(String tip, int errorType, int color) {
		// For example, [DEFAULT "a", OVER_LENGTH "b"] followed by adding "c" as LESS_LENGTH gives
		// [OVER_LENGTH "b", LESS_LENGTH "c"].
		removeErrorTip(DEFAULT, errorType);
		getErrorList().add(new TipEntity(tip, errorType, color));
	}

	/**
	 * 删除错误提示
	 * 
	 */
	public void removeErrorTip(Integer... errorType) {
		Iterator<TipEntity> iterator = getErrorList().iterator();
		// The types are autoboxed and compared by value; calling with no arguments removes
		// nothing.
		List<Integer> types = Arrays.asList(errorType);
		while (iterator.hasNext()) {
			TipEntity next = iterator.next();
			if (types.contains(next.ErrorType))
				iterator.remove();
		}

	}

	/**
	 * 根据类型获取提示Entity
	 * 
	 */
	public TipEntity getTipEntity(int errorType) {
		TipEntity data = null;
		Iterator<TipEntity> iterator = getErrorList().iterator();
		while (iterator.hasNext()) {
			TipEntity next = iterator.next();
			if (next.ErrorType == errorType) {
				data = next;
				break;
			}
		}
		// Returns the first tip of that type in insertion order, or null when there is none.
		return data;
	}
	
	/**
	 * 是否有敏感词
	 * 
	 * 
	 */
	public boolean isSensitive() {
		return !getSensitives().isEmpty();
	}
	
	
	/**
	 * 获取敏感词汇
	 * 
	 * 
	 */
	public List<String> getSensitives() {
		if (SensitiveWordList == null) {
			SensitiveWordList = new ArrayList<String>();
		}
		return SensitiveWordList;
	}
	
	public List<TipEntity> getErrorList() {
		if (ErrorList == null) {
			ErrorList = new ArrayList<ProductErrorEntity.TipEntity>();
		}
		return ErrorList;
	}

	/**
	 * 是否都没有错误
	 * 
	 * 
	 */
	public boolean isEmpty() {
		// Sensitive words are not counted, so a field with only sensitive words is still empty
		// here.
		return getErrorList().isEmpty();
	}

	/** 默认 */
	public static final int DEFAULT = 0;
	/** 没有填写 */
	public static final int LOCAL_EMPTY = 1;
	/** 长度太长,服务器返回 */
	public static final int OVER_LENGTH = 2;
	/** 长度太短,服务器返回 */
	public static final int LESS_LENGTH = 3;
	
	/** 提示信息来自保留字,只做提示功能 */
	public static final int RESERVE_TIP = 4;
	
	/** 提示信息用于逻辑提示 带有颜色 price:标题价格颜色,resv：图标提示颜色*/
	public static final int LOGIC_TIP = 5;

	public static class TipEntity {
		public int ErrorType;
		public String ErrorMsg;
		public int color;

		/**
		 * The message comes before the type here, the reverse of ErrorEntity in the freight error
		 * class.
		 */
		public TipEntity(String errorMsg, int errorType, int color) {
			ErrorMsg = errorMsg;
			ErrorType = errorType;
			this.color = color;
		}

	}

}
