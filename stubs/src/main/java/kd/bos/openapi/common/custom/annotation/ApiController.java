// Stands in for Cosmic's open API annotation ApiController.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiController {
    String value();

    String desc();
}
