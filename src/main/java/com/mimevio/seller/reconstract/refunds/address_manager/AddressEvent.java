/*
 * Pairs an int event type with an optional AddressEntity; the one-argument constructor leaves data
 * null.
 */
package com.mimevio.seller.reconstract.refunds.address_manager;

import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;

public class AddressEvent {

    public int type = -1;

    public AddressEntity data;

    public AddressEvent(int type) {
        this.type = type;
    }

    public AddressEvent(int type, AddressEntity data) {
        this.data = data;
        this.type = type;
    }
}
