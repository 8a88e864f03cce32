/*
 * Serializable data holder for one travel request bill returned by the open API list query. Scalar
 * fields are kept as strings, and trip lines sit in a list that starts empty, so callers can
 * append entries one at a time with addTripEntryModel or replace the whole list through the
 * setter.
 */
package kd.fi.er.web.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 查询出差申请单List     出差申请单
 */
@ApiModel
public class TripreqbillModel implements Serializable {
    private static final long serialVersionUID = -2287273230483521500L;
    @ApiParam(value = "申请人")
    private String applier;
    @ApiParam(value = "申请时间")
    private String createtime;
    @ApiParam(value = "事由")
    private String description;
    @ApiParam(value = "核定金额")
    private String approveamount;
    @ApiParam(value = "单据状态")
    private String billstatus;
    @ApiParam(value = "单据编号")
    private String billNo;
    @ApiParam(value = "行程信息")
    private List<TripentryListModel> tripentry = new ArrayList<>();

    public void addTripEntryModel(TripentryListModel listModel) {
        tripentry.add(listModel);
    }

    /**
     * Returns the field itself rather than a copy, so entries a caller adds to the returned list
     * show up in this model.
     */
    public List<TripentryListModel> getTripentry() {
        return tripentry;
    }

    public void setTripentry(List<TripentryListModel> tripentry) {
        this.tripentry = tripentry;
    }

    public String getApplier() {
        return applier;
    }

    public void setApplier(String applier) {
        this.applier = applier;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApproveamount() {
        return approveamount;
    }

    public void setApproveamount(String approveamount) {
        this.approveamount = approveamount;
    }

    public String getBillstatus() {
        return billstatus;
    }

    public void setBillstatus(String billstatus) {
        this.billstatus = billstatus;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
}
