// Stands in for the 云之家 card SDK's DataPanelCard: a title and its rows.
package kd.kuep.capp.model.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataPanelCard {
    private String cardTitle;
    private final List<Map<String, String>> dataList = new ArrayList<>();

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public List<Map<String, String>> getDataList() {
        return dataList;
    }
}
