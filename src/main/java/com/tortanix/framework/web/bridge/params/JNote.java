package com.tortanix.framework.web.bridge.params;

/**
 * A page's note request: the note (id, version) or the activity to write one for.
 */
public class JNote {
    public String noteId;
    public String noteVersion;
    public String activityId;
    public String activityName;
}
