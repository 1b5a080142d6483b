// Host correction: Robolectric's own IntentService shadow is no ShadowServiceStop, so the stopSelf an IntentService
// gives after its last onHandleIntent failed on its worker thread; the platform ends it as any other service.
package com.mimevio.stub.host;

import android.app.IntentService;

import org.robolectric.annotation.Implements;

/** An IntentService ends through ShadowServiceStop like any other service; the rest is the platform's own code. */
@Implements(IntentService.class)
public class ShadowIntentServiceStop extends ShadowServiceStop {
}
