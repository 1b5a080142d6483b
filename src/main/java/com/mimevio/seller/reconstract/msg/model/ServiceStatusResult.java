package com.mimevio.seller.reconstract.msg.model;

/**
 * Whether the seller already has an open session with platform service.
 */
public class ServiceStatusResult {

	public boolean InSession;
}
