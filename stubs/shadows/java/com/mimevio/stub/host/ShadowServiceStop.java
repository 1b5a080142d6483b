// Host correction for Robolectric's Service.stopSelf, which only records the call: the platform ends the service.
package com.mimevio.stub.host;

import android.app.Service;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowService;

/** Hands stopSelf on to ShadowServiceLaunch, which ends a service it runs once its last start is stopped. */
@Implements(Service.class)
public class ShadowServiceStop extends ShadowService {
    @RealObject
    private Service service;

    @Override
    protected void stopSelf() {
        super.stopSelf();
        ShadowServiceLaunch.stopSelf(service, -1);
    }

    @Override
    protected void stopSelf(int startId) {
        super.stopSelf(startId);
        ShadowServiceLaunch.stopSelf(service, startId);
    }

    @Override
    protected boolean stopSelfResult(int startId) {
        super.stopSelfResult(startId);
        return ShadowServiceLaunch.stopSelf(service, startId);
    }
}
