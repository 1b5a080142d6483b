/*
 * Page event holder. reset clears only name and leaves data, url and back as they were.
 */
package com.tortanix.framework.web.bridge.params;

public class JPageEvent {
    public String name;
    public String data;
    public String url;
    public String back;

    public void reset() {
        name = "";
    }
}
