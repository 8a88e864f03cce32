// Stands in for Cosmic's open API annotation ApiParam.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiParam {
    String value();
}
