/*
 * Serializable, API-annotated holder for one card on an app home page: a title plus an ordered
 * list of AppDataListModel entries. Entries are appended one at a time through addDataListMode or
 * replaced wholesale through setDataList.
 */
package kd.fi.er.web.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * app主页数据结构
 */
@ApiModel
public class AppPageModel implements Serializable {
    private static final long serialVersionUID = -2287273230483521478L;
    @ApiParam(value="卡片标题")
    private String cardTitle;
    /**
     * Starts as an empty ArrayList, so addDataListMode works without any setter call first.
     */
    @ApiParam(value="卡片的数据列表")
    private List<AppDataListModel> dataList = new ArrayList<>();

    public void addDataListMode(AppDataListModel mode) {
        dataList.add(mode);
    }

    public List<AppDataListModel> getDataList() {
        return dataList;
    }

    /**
     * Stores the given reference instead of copying it, so later adds go into the caller's list;
     * after passing null, addDataListMode throws NullPointerException.
     */
    public void setDataList(List<AppDataListModel> dataList) {
        this.dataList = dataList;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }
}
