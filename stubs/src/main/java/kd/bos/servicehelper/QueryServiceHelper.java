// Stands in for Cosmic's QueryServiceHelper: whole rows from the in-memory store.
package kd.bos.servicehelper;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        return DataStore.find(entity, filters).stream().findFirst().orElse(null);
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        return DataStore.find(entity, filters);
    }

    public static List<Object> queryPrimaryKeys(String entity, QFilter[] filters, String orderBy, int top) {
        return DataStore.find(entity, filters).stream().map(DynamicObject::getPkValue)
                .limit(top < 0 ? Long.MAX_VALUE : top).collect(Collectors.toList());
    }
}
