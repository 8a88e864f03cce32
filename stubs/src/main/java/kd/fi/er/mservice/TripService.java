// Stands in for fi-er's ITripService: keeps each push as a row of er_tripsync and answers the row's id.
package kd.fi.er.mservice;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class TripService {
    public Object synOrderFromTrip(Map<String, Object> params) {
        return keep("synOrderFromTrip", params);
    }

    public Object synSettlementsFromTrip(Map<String, Object> params) {
        return keep("synSettlementsFromTrip", params);
    }

    public Object syncInvoiceOrder(Map<String, Object> params) {
        return keep("syncInvoiceOrder", params);
    }

    private static Object keep(String method, Map<String, Object> params) {
        DynamicObjectType type = EntityMetadataCache.getDataEntityType("er_tripsync");
        DynamicObject row = new DynamicObject(type);
        row.set("method", method);
        row.set("params", params);
        row.set("tenantid", RequestContext.get().getTenantId());
        row.set("accountid", RequestContext.get().getAccountId());
        SaveServiceHelper.save(type, new Object[]{row});
        return row.getPkValue();
    }
}
