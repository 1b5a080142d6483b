package com.mimevio.seller.test.live;

import com.mimevio.seller.test.Flow;

/** The live tests' steps; all of them are the shared ones. */
final class LiveFlow extends Flow {

    private LiveFlow() {
    }
}
