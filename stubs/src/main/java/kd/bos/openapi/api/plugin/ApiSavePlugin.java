// Stands in for Cosmic's ApiSavePlugin: changes a save API's items before they are saved.
package kd.bos.openapi.api.plugin;

import java.util.List;
import java.util.Map;

public interface ApiSavePlugin {
    List<Map<String, Object>> preHandleRequestData(List<Map<String, Object>> reqData);
}
