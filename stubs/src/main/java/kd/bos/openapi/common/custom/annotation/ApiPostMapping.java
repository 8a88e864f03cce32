// Stands in for Cosmic's open API annotation ApiPostMapping.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiPostMapping {
    String value();
}
