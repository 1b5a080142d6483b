/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.mimevio.seller.reconstract.order.model;

public class OrderDataChangeEvent {
}
