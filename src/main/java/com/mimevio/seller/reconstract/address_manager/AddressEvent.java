/*
 * Event object that pairs an int type, -1 unless set, with an optional AddressEntity that stays
 * null under the one-argument constructor.
 */
package com.mimevio.seller.reconstract.address_manager;

import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;

public class AddressEvent {
    public int type = -1;
    public AddressEntity data = null;

    public AddressEvent(int type) {
        this.type = type;
    }

    public AddressEvent(int type, AddressEntity mAddressEntity) {
        data = mAddressEntity;
        this.type = type;
    }

}
