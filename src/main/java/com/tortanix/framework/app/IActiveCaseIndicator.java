/*
 * Declares a single boolean query, isActiveCase, for implementers to answer.
 */
package com.tortanix.framework.app;

public interface IActiveCaseIndicator {
    public boolean isActiveCase();
}
