// Stands in for Cosmic's database: one in-memory table per entity, filled by the example host and by saves.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class DataStore {
    private static final Map<String, DynamicObjectCollection> tables = new HashMap<>();

    public static synchronized DynamicObjectCollection find(String entity, QFilter... filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject row : tables.getOrDefault(entity, new DynamicObjectCollection())) {
            if (Arrays.stream(filters).allMatch(filter -> filter.test(row))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static synchronized void save(String entity, Object[] rows) {
        DynamicObjectCollection table = tables.computeIfAbsent(entity, name -> new DynamicObjectCollection());
        for (Object row : rows) {
            DynamicObject object = (DynamicObject) row;
            if (object.getPkValue() == null) {
                object.set("id", table.stream().mapToLong(old -> (Long) old.getPkValue()).max().orElse(0L) + 1);
            }
            table.add(object);
        }
    }
}
