package com.tortanix.framework.web.bridge.params;

/**
 * A page's image upload: the local image, the upload url and the progress text.
 */
public class JImage {
    public String localId;
    public String url;
    public String message;
}
