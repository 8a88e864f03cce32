// Stands in for the management centre's TripInfo: a trip-provider tenant record.
package kd.bos.dc.mc;

import kd.bos.dataentity.entity.DynamicObject;

public class TripInfo {
    private final DynamicObject record;

    public TripInfo(DynamicObject record) {
        this.record = record;
    }

    public String getTenantId() {
        return record.getString("tenantid");
    }

    public String getAccountId() {
        return record.getString("accountid");
    }

    public String getUser() {
        return record.getString("user");
    }
}
