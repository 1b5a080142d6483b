package com.mimevio.seller.test.msgorder;

import com.mimevio.seller.test.Flow;

/** The messages-and-orders tests' steps; all of them are the shared ones. */
final class MsgOrderFlow extends Flow {

    private MsgOrderFlow() {
    }
}
