package com.mimevio.seller.reconstract.msg.model;

/**
 * Result of api/Counter/GetYmtYYQty; no caller reads it.
 */
public class ServiceUnreadResult {
}
