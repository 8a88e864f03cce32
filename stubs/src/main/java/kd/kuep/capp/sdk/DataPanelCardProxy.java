// Stands in for the 云之家 card SDK's DataPanelCardProxy: builds a data panel card row by row.
package kd.kuep.capp.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.kuep.capp.model.card.DataPanelCard;

public class DataPanelCardProxy {
    private final DataPanelCard dataPanelCard = new DataPanelCard();

    public DataPanelCard getDataPanelCard() {
        return dataPanelCard;
    }

    public void addDataList(String title, String value, String unit, String tip, String linkType, String linkUrl, String appId, String param) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("value", value);
        row.put("unit", unit);
        row.put("tip", tip);
        row.put("linkType", linkType);
        row.put("linkUrl", linkUrl);
        row.put("appId", appId);
        row.put("param", param);
        dataPanelCard.getDataList().add(row);
    }
}
