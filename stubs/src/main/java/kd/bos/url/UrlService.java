// Stands in for Cosmic's UrlService: the base address that the example host sets as domain.contextUrl.
package kd.bos.url;

public class UrlService {
    public static String getDomainContextUrl() {
        return System.getProperty("domain.contextUrl");
    }
}
