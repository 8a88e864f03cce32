// Stands in for Cosmic's IDataEntityType: an entity's metadata.
package kd.bos.dataentity.metadata;

public interface IDataEntityType {
    String getName();
}
