/*
 * Holder with a single field for a specification item's name.
 */
package com.mimevio.seller.reconstract.live.models;

@SuppressWarnings("unused")
public class SpecItemName {
    public String name;
}
