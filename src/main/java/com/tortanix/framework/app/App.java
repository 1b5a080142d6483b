package com.tortanix.framework.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.tortanix.framework.data.DataSet;
import com.tortanix.framework.data.Settings;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.IImageService;
import com.tortanix.framework.service.IService;
import com.tortanix.framework.service.ImageLoaderService;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The framework's holder of the application context (set through AppUtil.init), its shared data
 * set and default settings, and its service registry.
 * <p>
 * getService(IXxxService.class) gives one started instance per interface: a registered one, else
 * the framework's own implementation, else the class named like the interface without its "I"
 * in the same package (IDataService gives DataService). An implementation is built with its
 * (Context) constructor when it has one, else with no arguments, and its @Inject fields are
 * filled before it starts.
 */
public class App extends ContextWrapper implements IApplication {

    private static App instance;

    private final DataSet dataSet = new DataSet();
    private Settings settings;
    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    private App(Context base) {
        super(base);
    }

    /**
     * The holder of the context given to AppUtil.init; made anew (with fresh services and data)
     * whenever AppUtil.init gets another context.
     */
    public static synchronized App get() {
        if (instance == null || instance.getBaseContext() != AppUtil.getContext()) {
            instance = new App(AppUtil.getContext());
        }
        return instance;
    }

    @Override
    public DataSet getDataSet() {
        return dataSet;
    }

    /**
     * The default settings; the same file SharedUtil.newInstance(context) uses.
     */
    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = new Settings(this, SharedUtil.DEFAULT_NAME);
        }
        return settings;
    }

    public synchronized void registerService(Class<?> type, Object service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        Object service;
        synchronized (this) {
            service = services.get(type);
            if (service != null) {
                return (T) service;
            }
            service = createService(type);
            if (service == null) {
                Logger.error("App", "no implementation of " + type.getName());
                return null;
            }
            services.put(type, service);
        }
        inject(service);
        if (service instanceof IService) {
            ((IService) service).start();
        }
        return (T) service;
    }

    private Object createService(Class<?> type) {
        if (!type.isInterface()) {
            return newInstance(type);
        }
        if (type == IImageService.class) {
            long maxMemory = Runtime.getRuntime().maxMemory();
            return new ImageLoaderService(this, (int) Math.min(Integer.MAX_VALUE, maxMemory / 8));
        }
        String simpleName = type.getSimpleName();
        if (simpleName.length() > 1 && simpleName.charAt(0) == 'I') {
            String implName = type.getName().substring(0, type.getName().length() - simpleName.length())
                    + simpleName.substring(1);
            try {
                Class<?> impl = Class.forName(implName);
                if (type.isAssignableFrom(impl)) {
                    return newInstance(impl);
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private Object newInstance(Class<?> impl) {
        try {
            try {
                Constructor<?> withContext = impl.getDeclaredConstructor(Context.class);
                withContext.setAccessible(true);
                return withContext.newInstance(this);
            } catch (NoSuchMethodException e) {
                Constructor<?> plain = impl.getDeclaredConstructor();
                plain.setAccessible(true);
                return plain.newInstance();
            }
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * Fills every @Inject field of the consumer (and of its superclasses): Settings with the
     * default settings, Resources and Context with this application's, DataSet with the shared
     * data set, and any other type with getService.
     */
    public void inject(Object consumer) {
        for (Class<?> c = consumer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                Object value = getObject(field.getType());
                if (value == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(consumer, value);
                } catch (IllegalAccessException e) {
                    Logger.error(e);
                }
            }
        }
    }

    public Object getObject(Class<?> type) {
        if (type == Settings.class) {
            return getSettings();
        } else if (type == Resources.class) {
            return getResources();
        } else if (type == Context.class) {
            return this;
        } else if (type == DataSet.class) {
            return dataSet;
        }
        return getService(type);
    }
}
