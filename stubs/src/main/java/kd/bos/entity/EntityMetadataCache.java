// Stands in for Cosmic's EntityMetadataCache.
package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntityMetadataCache {
    public static DynamicObjectType getDataEntityType(String entity) {
        // Builds a bare named type on every call, while Cosmic returns cached metadata.
        return new DynamicObjectType(entity);
    }
}
