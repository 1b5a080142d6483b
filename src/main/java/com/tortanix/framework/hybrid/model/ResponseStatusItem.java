/*
 * Serializable holder pairing a method status string with an error message.
 */
package com.tortanix.framework.hybrid.model;

import java.io.Serializable;

public class ResponseStatusItem implements Serializable {

    public String methodStatus;
    public String errMsg;
}
