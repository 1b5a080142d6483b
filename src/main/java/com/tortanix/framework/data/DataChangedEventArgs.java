package com.tortanix.framework.data;

import com.tortanix.framework.event.EventArgs;

/**
 * Raised after a data object changed (once per batch).
 */
public class DataChangedEventArgs extends EventArgs {
}
