package com.mimevio.seller.reconstract.base;

import com.mimevio.seller.util.LocalBroadcasts;

/**
 * 本地广播：与 LocalBroadcasts 为同一实现
 */
public class BroadcastManager extends LocalBroadcasts {
}
