/*
 * Collects the error tips for one freight template field, plus its sensitive words. Both lists are
 * created on first access, so the getters never return null. addErrorTip first removes any DEFAULT
 * tip and any tip of the same type, so tips added this way keep at most one entry per type and
 * never leave a DEFAULT tip beside another tip. Lookups return the first match in insertion order.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 运费模板创建、修改确认返回结果
 * 
 */
public class FreightResultErrorEntity {
	public String FieldName;
	public List<String> SensitiveWordList;
	
	public List<ErrorEntity> ErrorList;

	public FreightResultErrorEntity(String fieldName, String tip) {
		FieldName = fieldName;
		// The two-argument constructor marks its tip as LOCAL_EMPTY.
		addErrorTip(tip, LOCAL_EMPTY);
	}

	public FreightResultErrorEntity(String fieldName, String tip, int errorType) {
		FieldName = fieldName;
		addErrorTip(tip, errorType);
	}
	
	/**
	 * 添加服务器得到的错误提示
	 * 
	 */
	public void addErrorTip(String tip, int errorType) {
		// For example, [DEFAULT "a", LOCAL_EMPTY "b"] followed by adding "c" as LOCAL_EMPTY leaves
		// [LOCAL_EMPTY "c"].
		removeErrorTip(DEFAULT, errorType);
		getErrorList().add(new ErrorEntity(errorType, tip));
	}

	/**
	 * 删除错误提示
	 * 
	 */
	public void removeErrorTip(Integer... errorType) {
		Iterator<ErrorEntity> iterator = getErrorList().iterator();
		// The int ErrorType is autoboxed for contains, so the comparison is by value. Calling with
		// no arguments removes nothing.
		List<Integer> types = Arrays.asList(errorType);
		while (iterator.hasNext()) {
			ErrorEntity next = iterator.next();
			if (types.contains(next.ErrorType))
				iterator.remove();
		}

	}

	/**
	 * 根据类型获取提示Entity
	 * 
	 */
	public ErrorEntity getTipEntity(int errorType) {
		ErrorEntity data = null;
		Iterator<ErrorEntity> iterator = getErrorList().iterator();
		while (iterator.hasNext()) {
			ErrorEntity next = iterator.next();
			if (next.ErrorType == errorType) {
				data = next;
				break;
			}
		}
		// Returns null when no tip has that type.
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
	
	public List<ErrorEntity> getErrorList() {
		if (ErrorList == null) {
			ErrorList = new ArrayList<FreightResultErrorEntity.ErrorEntity>();
		}
		return ErrorList;
	}

	/**
	 * 是否都没有错误
	 * 
	 * 
	 */
	public boolean isEmpty() {
		// Looks only at error tips; sensitive words do not affect the result.
		return getErrorList().isEmpty();
	}

	/**
	 * 实体类是否有错误
	 * 
	 * 
	 */
	public boolean isLocalEmpty() {
		// True when no LOCAL_EMPTY tip exists; for example, a list holding only a DEFAULT tip
		// gives true.
		List<ErrorEntity> list = new ArrayList<FreightResultErrorEntity.ErrorEntity>();
		for (ErrorEntity errorEntity : getErrorList()) {
			if (errorEntity.ErrorType == LOCAL_EMPTY) {
				list.add(errorEntity);
			}
		}
		return list.isEmpty();
	}

	/** 默认 */
	public static final int DEFAULT = 0;
	/** 没有填写 */
	public static final int LOCAL_EMPTY = 1;

	public static class ErrorEntity {
		public int ErrorType;
		public String ErrorMsg;

		public ErrorEntity(int errorType, String errorMsg) {
			ErrorType = errorType;
			ErrorMsg = errorMsg;
		}

	}

}
