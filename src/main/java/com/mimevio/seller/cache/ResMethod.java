/*
 * HTTP verbs a RequestInfo can carry; its constructor chooses get.
 */
package com.mimevio.seller.cache;

public enum ResMethod {
    get, post;
}
