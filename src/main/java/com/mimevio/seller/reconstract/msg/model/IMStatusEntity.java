/*
 * getIMStatus reports true only when IMStatus is 0.
 */
package com.mimevio.seller.reconstract.msg.model;

public class IMStatusEntity {

	/**
	 * IM状态：0-在线 1-不在线
	 */
	public int IMStatus;
	
	public boolean getIMStatus() {
		if(IMStatus == 0){
			return true;
		}
		return false;
	}

}
