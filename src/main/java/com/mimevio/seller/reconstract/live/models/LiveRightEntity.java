/*
 * Holds the HasRight flag together with its Prompt text.
 */
package com.mimevio.seller.reconstract.live.models;

public class LiveRightEntity {

    public boolean HasRight;
    public String Prompt;
}
