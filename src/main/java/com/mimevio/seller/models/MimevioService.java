/*
 * Holds two service contacts and returns each one's user id, or null when that contact is absent.
 */
package com.mimevio.seller.models;

import java.io.Serializable;

public class MimevioService implements Serializable {

	private ServiceEntity YmtCS;

	public ServiceEntity YmtAM;

	public String getYmtAM() {
		return YmtAM == null ? null : YmtAM.UserId;
	}

	public String getYmtCS() {
		return YmtCS == null ? null : YmtCS.UserId;
	}

}
