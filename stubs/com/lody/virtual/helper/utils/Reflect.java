// Stand-in for the virtual-app engine (com.lody.virtual), a host that is not rebuilt here: no
// virtual process runs, and a clone launches the original app.
package com.lody.virtual.helper.utils;

import java.lang.reflect.Method;

/**
 * Calls methods, hidden ones too, on an object by name.
 */
public class Reflect {
    private final Object mObject;

    private Reflect(Object object) {
        mObject = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    /**
     * Calls the method of that name that takes as many arguments, and wraps what it returns.
     */
    public Reflect call(String name, Object... args) {
        for (Class<?> type = mObject.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return new Reflect(method.invoke(mObject, args));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        throw new RuntimeException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) mObject;
    }
}
