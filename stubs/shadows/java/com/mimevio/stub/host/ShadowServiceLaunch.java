// Host correction for Robolectric's service calls, which only record a start or a binding (a binding gets a null
// binder): the platform runs a service that the app's manifest declares.
package com.mimevio.stub.host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * For a service the manifest declares, as the platform's ActivityManager does, on the main thread: startService
 * numbers the start when it is asked for (per service), creates the service once and delivers onStartCommand with
 * that start id; bindService creates it, takes its onBind binder (one per intent) and hands it to the connection;
 * stopService, stopSelf with the last asked-for start id (ShadowServiceStop) and the last unbindService end it once it
 * is neither started nor bound. Anything else as Robolectric records it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServiceLaunch extends ShadowContextImpl {
    private static final Map<ComponentName, Running> RUNNING = new HashMap<>();
    private static final Map<ServiceConnection, Running> BOUND = new IdentityHashMap<>();
    private static final Map<ComponentName, Integer> LAST_START_ID = new HashMap<>();
    private static Application owner;

    private static final class Running {
        final ComponentName name;
        final Service service;
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
        boolean started;

        Running(ComponentName name, Service service) {
            this.name = name;
            this.service = service;
        }
    }

    @Override
    protected ComponentName startService(Intent service) {
        ComponentName name = declared(service);
        if (name == null) {
            return super.startService(service);
        }
        super.startService(service);
        Intent intent = new Intent(service).setComponent(name);
        int startId;
        synchronized (RUNNING) {
            startId = LAST_START_ID.merge(name, 1, Integer::sum);
        }
        onMain(() -> {
            Running running = running(name, intent);
            running.started = true;
            running.service.onStartCommand(intent, 0, startId);
        });
        return name;
    }

    @Override
    protected boolean stopService(Intent service) {
        ComponentName name = declared(service);
        if (name == null) {
            return super.stopService(service);
        }
        onMain(() -> {
            Running running = RUNNING.get(name);
            if (running != null) {
                running.started = false;
                endIfIdle(running);
            }
        });
        return true;
    }

    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        ComponentName name = declared(service);
        if (name == null) {
            return super.bindService(service, connection, flags);
        }
        Intent intent = new Intent(service).setComponent(name);
        synchronized (RUNNING) {
            BOUND.put(connection, null);
        }
        onMain(() -> {
            Running running = running(name, intent);
            IBinder binder = running.binders.computeIfAbsent(new Intent.FilterComparison(intent),
                    key -> running.service.onBind(intent));
            synchronized (RUNNING) {
                if (!BOUND.containsKey(connection)) {
                    endIfIdle(running);
                    return;
                }
                BOUND.put(connection, running);
            }
            if (binder != null) {
                connection.onServiceConnected(name, binder);
            }
        });
        return true;
    }

    @Override
    protected void unbindService(ServiceConnection connection) {
        Running running;
        synchronized (RUNNING) {
            if (!BOUND.containsKey(connection)) {
                super.unbindService(connection);
                return;
            }
            running = BOUND.remove(connection);
        }
        if (running != null) {
            onMain(() -> endIfIdle(running));
        }
    }

    /** Service.stopSelf(startId): ends the service when startId is the last start asked for (or negative). */
    static boolean stopSelf(Service service, int startId) {
        synchronized (RUNNING) {
            for (Running running : RUNNING.values()) {
                if (running.service == service) {
                    if (startId >= 0 && startId != LAST_START_ID.getOrDefault(running.name, 0)) {
                        return false;
                    }
                    onMain(() -> {
                        running.started = false;
                        endIfIdle(running);
                    });
                    return true;
                }
            }
        }
        return false;
    }

    private static ComponentName declared(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        synchronized (RUNNING) {
            if (owner != app) {
                owner = app;
                RUNNING.clear();
                BOUND.clear();
                LAST_START_ID.clear();
            }
        }
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    private static Running running(ComponentName name, Intent intent) {
        synchronized (RUNNING) {
            Running running = RUNNING.get(name);
            if (running == null) {
                Class<? extends Service> type;
                try {
                    type = Class.forName(name.getClassName()).asSubclass(Service.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Unable to start service " + name, e);
                }
                // Not create(), which then runs the main looper's queue: a start posted after this one would reach the
                // service before this one's onStartCommand.
                running = new Running(name, Robolectric.buildService(type, intent).get());
                RUNNING.put(name, running);
                running.service.onCreate();
            }
            return running;
        }
    }

    private static void endIfIdle(Running running) {
        synchronized (RUNNING) {
            if (running.started || BOUND.containsValue(running) || RUNNING.get(running.name) != running) {
                return;
            }
            RUNNING.remove(running.name);
        }
        for (Intent.FilterComparison bound : running.binders.keySet()) {
            running.service.onUnbind(bound.getIntent());
        }
        running.service.onDestroy();
    }

    private static void onMain(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
