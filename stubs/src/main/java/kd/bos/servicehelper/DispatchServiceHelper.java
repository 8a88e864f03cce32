// Stands in for Cosmic's DispatchServiceHelper: calls a method of a service registered under its name.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DispatchServiceHelper {
    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    public static void register(String serviceName, Object service) {
        services.put(serviceName, service);
    }

    public static Object invokeBizService(String cloud, String app, String serviceName, String method, Object... params) {
        // Only serviceName picks the service here, and cloud and app appear only in the error
        // text; Cosmic routes the call by cloud and app as well.
        Object service = services.get(serviceName);
        if (service == null) {
            throw new IllegalArgumentException("no service " + cloud + "." + app + "." + serviceName);
        }
        for (Method candidate : service.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == params.length) {
                try {
                    return candidate.invoke(service, params);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no method " + method + " in " + serviceName);
    }
}
