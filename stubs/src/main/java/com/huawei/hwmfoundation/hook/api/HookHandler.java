// Stand-in for the foundation module's API hook: the proxy handler that reports each call to the ApiHookListener.
package com.huawei.hwmfoundation.hook.api;

import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.ApiHookListener;
import com.huawei.hwmfoundation.hook.model.Api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HookHandler implements InvocationHandler {
    private static volatile ApiHookListener apiHookListener;

    private final Object target;

    public HookHandler(Object target) {
        this.target = target;
    }

    public static void setApiHookListener(ApiHookListener listener) {
        apiHookListener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return call(method, args);
        }
        final Api api = new Api(buildApiName(method));
        final long start = System.currentTimeMillis();
        notifyStart(api);
        Object[] realArgs = args;
        boolean wrappedCallback = false;
        if (args != null) {
            realArgs = args.clone();
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < realArgs.length; i++) {
                Object wrapped = wrap(realArgs[i], api, start);
                if (wrapped != realArgs[i] && types[i].isInstance(wrapped)) {
                    realArgs[i] = wrapped;
                    wrappedCallback = true;
                }
            }
        }
        Object result;
        try {
            result = call(method, realArgs);
        } catch (Throwable t) {
            notifyFailed(api, start, t);
            throw t;
        }
        if (!wrappedCallback) {
            notifySuccess(api, start, result);
        }
        return result;
    }

    private Object call(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    private static String buildApiName(Method method) {
        String prefix = method.getDeclaringClass().getSimpleName();
        if (prefix.length() > 1 && prefix.charAt(0) == 'I' && Character.isUpperCase(prefix.charAt(1))) {
            prefix = prefix.substring(1);
        }
        return prefix + "_" + method.getName();
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Object arg, final Api api, final long start) {
        if (!(arg instanceof HwmCallback)) {
            return arg;
        }
        final HwmCallback<Object> cb = (HwmCallback<Object>) arg;
        return new HwmCancelableCallBack<Object>() {
            @Override
            public void onCancel() {
                ((HwmCancelableCallBack<Object>) cb).onCancel();
            }

            @Override
            public void onSuccess(Object result) {
                notifySuccess(api, start, result);
                cb.onSuccess(result);
            }

            @Override
            public void onFailed(int retCode, String desc) {
                notifyFailed(api, start, Integer.valueOf(retCode));
                cb.onFailed(retCode, desc);
            }
        };
    }

    private static void notifyStart(Api api) {
        if (apiHookListener != null) {
            apiHookListener.onStart(api);
        }
    }

    private static void notifySuccess(Api api, long start, Object result) {
        if (apiHookListener != null) {
            apiHookListener.onSuccess(api, System.currentTimeMillis() - start, result);
        }
    }

    private static void notifyFailed(Api api, long start, Object error) {
        if (apiHookListener != null) {
            apiHookListener.onFailed(api, System.currentTimeMillis() - start, error);
        }
    }
}
