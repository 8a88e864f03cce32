/*
 * Serializable data holder for one row of an app home-page card, described to the open API through
 * its ApiModel and ApiParam annotations. Every field is a string, including the displayed value,
 * so numbers must be formatted before they are set, for instance in the form ErCommonUtils
 * produces. The constructor fills all eight fields at once and the setters allow later changes.
 */
package kd.fi.er.web.mode;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * app主页卡片的一行数据
 */
@ApiModel
public class AppDataListModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -2287273230483521477L;
    @ApiParam(value = "标题")
    private String title;
    @ApiParam(value = "数值")
    private String value;
    @ApiParam(value = "单位")
    private String unit;
    @ApiParam(value = "提示")
    private String tip;
    @ApiParam(value = "链接类型")
    private String linkType;
    @ApiParam(value = "链接地址")
    private String linkUrl;
    @ApiParam(value = "应用标识")
    private String appId;
    @ApiParam(value = "链接参数")
    private String param;

    /**
     * Arguments are positional and all strings, so swapping two of them still compiles; keep the
     * order title, value, unit, tip, linkType, linkUrl, appId, param.
     */
    public AppDataListModel(String title, String value, String unit, String tip, String linkType, String linkUrl, String appId, String param) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.tip = tip;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.appId = appId;
        this.param = param;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
