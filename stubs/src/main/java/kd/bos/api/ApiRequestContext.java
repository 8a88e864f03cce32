// Stands in for Cosmic's ApiRequestContext: the web API request and response of the thread.
package kd.bos.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ApiRequestContext {
    private static final ThreadLocal<ApiRequestContext> current = new ThreadLocal<>();
    private final HttpServletRequest request;
    private final HttpServletResponse response;

    private ApiRequestContext(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public static void initThreadLocal(HttpServletRequest request, HttpServletResponse response) {
        current.set(new ApiRequestContext(request, response));
    }

    public static ApiRequestContext get() {
        return current.get();
    }

    public Map<String, String> getParameterMap() {
        Map<String, String> params = new HashMap<>();
        request.getParameterMap().forEach((name, values) -> params.put(name, values[0]));
        return params;
    }

    public String getPostData() {
        try {
            return request.getReader().lines().collect(Collectors.joining("\n"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ApiRequestContext " + request.getMethod() + " " + request.getRequestURI();
    }
}
