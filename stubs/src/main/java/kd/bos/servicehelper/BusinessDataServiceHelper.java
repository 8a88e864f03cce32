// Stands in for Cosmic's BusinessDataServiceHelper: whole rows from the in-memory store.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    /**
     * fields is ignored here, while Cosmic loads only the listed properties.
     */
    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        return DataStore.find(entity, filters).toArray(new DynamicObject[0]);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, String fields, QFilter[] filters) {
        Map<Object, DynamicObject> rows = new LinkedHashMap<>();
        DataStore.find(entity, filters).forEach(row -> rows.put(row.getPkValue(), row));
        return rows;
    }
}
