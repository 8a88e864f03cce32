// Stands in for Cosmic's QueryServiceHelper: flat rows of the named fields from the in-memory store.
package kd.bos.servicehelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        return query(entity, fields, filters).stream().findFirst().orElse(null);
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject row : DataStore.find(entity, filters)) {
            DynamicObject flat = new DynamicObject(null);
            for (String field : fields.split(",")) {
                //a base-data field comes back as its id
                Object value = row.get(field);
                flat.set(field, value instanceof Map ? ((Map<?, ?>) value).get("id") : value);
            }
            rows.add(flat);
        }
        return rows;
    }

    public static List<Object> queryPrimaryKeys(String entity, QFilter[] filters, String orderBy, int top) {
        // orderBy is ignored in this stub, so keys come back in store order; Cosmic sorts them by
        // it.
        return DataStore.find(entity, filters).stream().map(DynamicObject::getPkValue)
                .limit(top < 0 ? Long.MAX_VALUE : top).collect(Collectors.toList());
    }
}
