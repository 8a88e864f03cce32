// Stands in for Cosmic's ApiSerializerPlugin: writes an open API's answer.
package kd.bos.openapi.api.plugin;

public interface ApiSerializerPlugin {
    SerializerResult serialize(Object response, String accept, String contentType);
}
