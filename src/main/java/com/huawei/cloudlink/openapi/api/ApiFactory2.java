/*
 * Hands out one shared implementation object per requested class, cached in a concurrent map under
 * the class's fully qualified name. getApi delegates to getOrCreate, which checks the cache and,
 * on a miss, has createInstance build the object reflectively through a constructor taking an
 * Application. With hooking enabled the new object is wrapped in a dynamic proxy whose calls go to
 * HookHandler, and the proxy is what gets cached. The public entry point and both helpers are
 * synchronized on the singleton, so two threads asking for the same class cannot both construct
 * it.
 */
package com.huawei.cloudlink.openapi.api;

import android.app.Application;

import com.huawei.hwmfoundation.hook.api.HookHandler;
import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiFactory2 {
    private static final String TAG = "ApiFactory2";

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static ApiFactory2 instance = new ApiFactory2();
    private Map<String, Object> instances = new ConcurrentHashMap<>();

    public static ApiFactory2 getInstance() {
        return instance;
    }

    private ApiFactory2() {
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T getOrCreate(Class<T> instanceClass, Application application, boolean enableHook, Map<String, Object> instances) {
        String serviceName = instanceClass.getName();
        Object instance = instances.get(serviceName);
        if (instance == null) {
            Object implInstance = createInstance(instanceClass, application);
            if (implInstance != null) {
                if (enableHook) {
                    // The proxy implements only the interfaces the implementation class itself
                    // declares, so T must be one of those interfaces; asking for the concrete
                    // class yields a proxy that fails the caller's cast.
                    instance = Proxy.newProxyInstance(implInstance.getClass().getClassLoader(),
                            implInstance.getClass().getInterfaces(), new HookHandler(implInstance));
                    instances.put(serviceName, instance);
                } else {
                    instance = implInstance;
                    instances.put(serviceName, instance);
                }
            } else {
                // Reached when application is null, because createInstance then returns null;
                // nothing is cached, so a later call with an Application retries.
                HCLog.e(TAG, "[getApiInstance] service is null");
                return null;
            }
        }
        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T createInstance(Class<T> instanceClass, Application application) {
        T instance = null;
        if (application != null) {
            try {
                // Requires a constructor taking exactly an Application; setAccessible lets a
                // non-public one be used, and any reflective failure is rethrown as
                // IllegalArgumentException.
                Constructor constructor = instanceClass.getDeclaredConstructor(Application.class);
                constructor.setAccessible(true);
                instance = (T) constructor.newInstance(application);
            } catch (Exception e) {
                HCLog.e(TAG, " Failed to create api instance serviceName = " + instanceClass.getName() + ", " + e.toString());
                throw new IllegalArgumentException("can not create uisdk instance from application : " + application);
            }
        }
        return instanceClass.cast(instance);
    }

    public synchronized <T> T getApi(Class<T> instanceClass, Application application, boolean enableHook) {
        return getOrCreate(instanceClass, application, enableHook, instances);
    }
}
