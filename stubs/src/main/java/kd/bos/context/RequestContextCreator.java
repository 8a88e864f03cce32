// Stands in for Cosmic's RequestContextCreator: opens a context for a trip provider's push.
package kd.bos.context;

public class RequestContextCreator {
    public static void createForTripSI(String tenantId, String accountId, String userId) {
        RequestContext.set(new RequestContext(tenantId, accountId, Long.parseLong(userId), 0L));
    }
}
