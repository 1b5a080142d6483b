/*
 * Chat target ids and logo, an M2C flag, and a payload param of caller-chosen type T next to an
 * int paramType.
 */
package com.tortanix.framework.web.bridge.params;

public class JChat<T> {
    public String sessionId;
    public String toId;
    public String toLoginId;
    public String toLogoUrl;
    public boolean isM2C;
    public int paramType;
    public T param;
}
