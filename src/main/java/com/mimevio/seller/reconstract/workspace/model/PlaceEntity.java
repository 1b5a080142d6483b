/*
 * Carries a single check-result flag, which defaults to false when absent.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class PlaceEntity{
    /**
     * CheckResult : true
     */

    public boolean CheckResult;
}
