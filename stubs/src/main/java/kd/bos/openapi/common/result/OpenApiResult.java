// Stands in for Cosmic's OpenApiResult: the answer of a standard open API such as a save.
package kd.bos.openapi.common.result;

public class OpenApiResult extends CustomApiResult<Object> {
}
