package com.mimevio.seller.models;

import com.mimevio.seller.reconstract.msg.model.AmEntity;

import java.io.Serializable;

/**
 * Adds a user name and id to AmEntity; MimevioService reads the UserId.
 */
public class ServiceEntity extends AmEntity implements Serializable {

	public String UserName;

	public String UserId;

}
