// Stands in for Cosmic's DynamicObject: one row, its properties by name.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObject extends LinkedHashMap<String, Object> {
    /**
     * Drops the type and accepts any property, unlike Cosmic, where rows keep their type.
     */
    public DynamicObject(DynamicObjectType type) {
    }

    public void set(String property, Object value) {
        put(property, value);
    }

    public String getString(String property) {
        Object value = get(property);
        return value == null ? null : value.toString();
    }

    public int getInt(String property) {
        return ((Number) get(property)).intValue();
    }

    public Object getPkValue() {
        return get("id");
    }

    public DynamicObjectCollection getDynamicObjectCollection(String property) {
        return (DynamicObjectCollection) get(property);
    }
}
