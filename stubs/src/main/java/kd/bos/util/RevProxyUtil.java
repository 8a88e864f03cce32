// Stands in for Cosmic's RevProxyUtil: the tenant code that the reverse proxy passes in the header tenantCode.
package kd.bos.util;

import javax.servlet.http.HttpServletRequest;

public class RevProxyUtil {
    public static String getTenantCode(HttpServletRequest request) {
        return request.getHeader("tenantCode");
    }
}
