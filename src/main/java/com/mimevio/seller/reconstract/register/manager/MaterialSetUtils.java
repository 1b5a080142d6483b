/*
 * Keeps a list of certificate records keyed by file type plus a front/back flag, creating a record
 * on first write and editing it in place afterwards. Every lookup goes through a linear scan that
 * returns the first match, so the list is expected to hold at most one record per key. Separate
 * lookups read card type ids and names from the auth type list, answering -1 or an empty string
 * when nothing matches or the list is null.
 */
package com.mimevio.seller.reconstract.register.manager;

import com.mimevio.seller.reconstract.register.model.AuthTypeEntity;
import com.mimevio.seller.reconstract.register.model.CertificateEntity;

import java.util.Iterator;
import java.util.List;

public class MaterialSetUtils {


	/**
	 * 修改或即新增认证数据
	 * 
	 * @param list
	 * @param type
	 * @param isReverse
	 * @param cardTypeID
	 */
	public static CertificateEntity insertOrUpdate(List<CertificateEntity> list, int type, boolean isReverse, int cardTypeID) {
		CertificateEntity entity = queryEntity(list, type, isReverse);
		if (null == entity) {
			entity = new CertificateEntity(type, isReverse);
			list.add(entity);
		}
		// A changed card type discards the stored picture URL and file id, since they belonged to
		// the old type; an unchanged id keeps them.
		if (entity.CardTypeID != cardTypeID) {
			entity.CardPicUrl = null;
			entity.FileID = null;
		}
		entity.CardTypeID = cardTypeID;
		return entity;
	}

	/**
	 * 修改或即新增认证数据
	 * 
	 * @param list
	 * @param type
	 * @param cardTypeID
	 */
	public static void insertOrUpdate(List<CertificateEntity> list, int type, int cardTypeID) {
		insertOrUpdate(list, type, false, cardTypeID);
		// Type 1 keeps both a front and a back record, so both get the new card type; any other
		// type touches only the front record.
		if (1 == type) {
			insertOrUpdate(list, type, true, cardTypeID);
		}
	}


	/**
	 * 修改或即新增认证数据
	 * 
	 * @param list
	 * @param entity
	 */
	public static void insertOrUpdate(List<CertificateEntity> list, CertificateEntity entity) {
		// An existing record gets the picture, file id and card type copied onto it, keeping its
		// dates; otherwise the given object itself joins the list.
		CertificateEntity tmp = queryEntity(list, entity.VerifyFileType, entity.IsCardBack);
		if (null == tmp) {
			list.add(entity);
		} else {
			tmp.FileID = entity.FileID;
			tmp.CardPicUrl = entity.CardPicUrl;
			tmp.CardTypeID = entity.CardTypeID;
		}
	}



	/**
	 * 更新日期
	 * 
	 * @param list
	 * @param type
	 * @param isReverse
	 * @param dateType
	 * @param date
	 * @return
	 */
	public static CertificateEntity insertOrUpdateDate(List<CertificateEntity> list, int type, boolean isReverse, int dateType, String date) {
		CertificateEntity entity = queryEntity(list, type, isReverse);
		if (null == entity) {
			entity = new CertificateEntity(type, isReverse);
			list.add(entity);
		}
		// dateType 1 sets the start date; any other value, 0 included, sets the end date.
		if (dateType == 1) {
			entity.ValidStartTime = date;
		} else {
			entity.ValidEndTime = date;
		}
		return entity;
	}

	/**
	 * 查询
	 * 
	 * @param list
	 * @param type
	 * @param isReverse
	 * @return
	 */
	public static CertificateEntity queryEntity(List<CertificateEntity> list, int type, boolean isReverse) {
		for (CertificateEntity entity : list) {
			if (entity.VerifyFileType == type && entity.IsCardBack == isReverse) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * 根据文件类型与是否反面查询所选证件类型id
	 * 
	 * @param list
	 * @param type
	 * @param isReverse
	 * @return
	 */
	public static int queryCardId(List<CertificateEntity> list, int type, boolean isReverse) {
		for (CertificateEntity entity : list) {
			if (entity.VerifyFileType == type && entity.IsCardBack == isReverse) {
				return entity.CardTypeID;
			}
		}
		// -1 means no record matched, the same value getParams treats as an unset card type.
		return -1;
	}

	/**
	 * 根据文件类型获取证件信息
	 * 
	 * @param list
	 * @param type
	 * @return
	 */
	public static int getCardId(List<AuthTypeEntity> list, int type) {
		if (null == list) {
			return -1;
		}
		for (AuthTypeEntity entity : list) {
			// Returns the card id of the first auth type with this file type, so list order
			// decides between several matches.
			if (entity.VerifyFileType == type) {
				return entity.CardTypeID;
			}
		}
		return -1;
	}

	/**
	 * 根据证件id 获取证件名
	 * 
	 * @param list
	 * @param carId
	 * @return
	 */
	public static String getCardName(List<AuthTypeEntity> list, int carId) {
		if (null == list) {
			return "";
		}
		// Matches on card type id and returns the name of the first match.
		for (AuthTypeEntity entity : list) {
			if (entity.CardTypeID == carId) {
				return entity.CardTypeName;
			}
		}
		return "";
	}

}
