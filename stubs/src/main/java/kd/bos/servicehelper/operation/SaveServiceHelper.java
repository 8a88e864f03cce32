// Stands in for Cosmic's SaveServiceHelper.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.servicehelper.DataStore;

public class SaveServiceHelper {
    public static void save(DynamicObjectType type, Object[] rows) {
        DataStore.save(type.getName(), rows);
    }
}
