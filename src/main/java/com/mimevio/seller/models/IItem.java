/*
 * Marker type that makes list items such as Comment and LeaveMessage Serializable.
 */
package com.mimevio.seller.models;

import java.io.Serializable;

public interface IItem extends Serializable
{

}
