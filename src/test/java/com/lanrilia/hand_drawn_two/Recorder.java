package com.lanrilia.hand_drawn_two;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/** A contract View that records the last argument of each callback the presenter makes. */
public final class Recorder<V> {
    public final Map<String, Object[]> calls = new LinkedHashMap<>();
    public final V view;

    @SuppressWarnings("unchecked")
    public Recorder(Class<V> type) {
        view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            calls.put(method.getName(), args);
            return null;
        });
    }

    /** Waits (running the main looper) for the callback, then returns its first argument. */
    @SuppressWarnings("unchecked")
    public <T> T await(String callback) {
        return (T) awaitArgs(callback)[0];
    }

    /** Waits (running the main looper) for the callback, then returns its arguments. */
    public Object[] awaitArgs(String callback) {
        AppRun.waitFor(() -> calls.containsKey(callback));
        return calls.remove(callback);
    }
}
