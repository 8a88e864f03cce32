// Stands in for Cosmic's RequestContext: tenant, account, user and org of the thread's request.
package kd.bos.context;

import java.util.UUID;

public class RequestContext {
    private static final ThreadLocal<RequestContext> current = new ThreadLocal<>();
    private final String traceId = UUID.randomUUID().toString();
    private final String tenantId;
    private final String accountId;
    private final long userId;
    private final long orgId;

    public RequestContext(String tenantId, String accountId, long userId, long orgId) {
        this.tenantId = tenantId;
        this.accountId = accountId;
        this.userId = userId;
        this.orgId = orgId;
    }

    public static RequestContext get() {
        return current.get();
    }

    public static void set(RequestContext context) {
        current.set(context);
    }

    public String getTraceId() {
        return traceId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getAccountId() {
        return accountId;
    }

    public long getCurrUserId() {
        return userId;
    }

    public long getOrgId() {
        return orgId;
    }
}
