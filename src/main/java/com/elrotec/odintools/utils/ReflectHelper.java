/*
 * Calls a public method on an object by looking it up by name and argument count through
 * reflection.
 */
package com.elrotec.odintools.utils;

import java.lang.reflect.Method;

public class ReflectHelper {

    public static Object invokeInstanceMethod(Object receiver, String methodName, Object[] args)
            throws Exception {
        for (Method m : receiver.getClass().getMethods()) {
            // Argument types are not checked, so the first overload with that many parameters in
            // getMethods order is the one invoked.
            if (m.getName().equals(methodName) && m.getParameterCount() == args.length) {
                return m.invoke(receiver, args);
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
