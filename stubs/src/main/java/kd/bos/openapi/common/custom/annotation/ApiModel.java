// Stands in for Cosmic's open API annotation ApiModel.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiModel {
}
