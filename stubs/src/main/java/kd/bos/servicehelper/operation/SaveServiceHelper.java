// Stands in for Cosmic's SaveServiceHelper.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.servicehelper.DataStore;

public class SaveServiceHelper {
    public static void save(IDataEntityType type, Object[] rows) {
        DataStore.save(type.getName(), rows);
    }
}
