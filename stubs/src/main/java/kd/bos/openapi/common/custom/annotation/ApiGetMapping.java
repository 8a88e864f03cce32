// Stands in for Cosmic's open API annotation ApiGetMapping.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiGetMapping {
    String value();
}
