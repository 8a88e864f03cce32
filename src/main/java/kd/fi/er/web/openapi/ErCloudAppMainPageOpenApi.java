/*
 * Builds the "my expenses" data panel card for the mobile app home page for the current user.
 * doCustomService reads three figures through CommonServiceHelper: the count of travel requests
 * not yet reimbursed and two outstanding amounts. It formats them and adds each as a row linking
 * to a mobile list page, then returns the card as the result data. Any exception along the way is
 * logged, and error code 6000 with a message is set on the same result object.
 */
package kd.fi.er.web.openapi;

import java.math.BigDecimal;
import java.util.Map;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.url.UrlService;
import kd.fi.er.business.daily.service.model.CurrencyBO;
import kd.fi.er.business.servicehelper.BaseCurrencyServiceHelper;
import kd.fi.er.business.servicehelper.CommonServiceHelper;
import kd.fi.er.business.utils.ErCommonUtils;
import kd.kuep.capp.model.card.DataPanelCard;
import kd.kuep.capp.sdk.DataPanelCardProxy;

/**
 * 查询云之家app聚合应用首页费用核算信息
 */
public class ErCloudAppMainPageOpenApi implements IBillWebApiPlugin {
    public static final Log logger = LogFactory.getLog(ErCloudAppMainPageOpenApi.class);
    /**
     * Passed as the link type for each of the three rows, alongside that row's URL.
     */
    private static final String LINK_TYPE = "webview";
    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        logger.info("ErCloudAppMainPageOpenApi request parameters：" + params);
        ApiResult result = new ApiResult();
        result.setSuccess(true);
        try {
            Long currentUserID = CommonServiceHelper.getCurrentUserID();
            logger.info("the operator : " + currentUserID);
            Map<String, Object> countMap  = CommonServiceHelper.getNotReimburseCountUsedByEmPage(currentUserID);
            // The cast unboxes an Integer, so a missing key gives a NullPointerException and a
            // non-Integer value a ClassCastException, both ending in the 6000 error below.
            int tripNotReimburseCount = (int) countMap.get("tripNotReimburseCount");
            logger.info("the travel request : " + tripNotReimburseCount);
            BigDecimal amount = CommonServiceHelper.getTripReimburseOutStandingAmount(currentUserID);
            logger.info("the travel reimbursement :" + amount);
            BigDecimal notArrivedBankAmount = CommonServiceHelper.getReceivableInDailyReimburse(currentUserID);
            logger.info("the expense reimbursement :" + notArrivedBankAmount);
            // Fills the count into a localised template, e.g. a count of 3 becomes "3笔".
            String tripNotReimburseCountStr = String.format(ResManager.loadKDString("%s笔","ErCloudAppMainPageOpenApi_1", "fi-er-webapi"), tripNotReimburseCount);
            // Plain toString values are the fallback when the request's org has no base currency;
            // otherwise both amounts are replaced by ErCommonUtils formatting with that currency.
            String amountStr = amount.toString();
            String notArrivedBankAmountStr = notArrivedBankAmount.toString();
            DynamicObject currency = BaseCurrencyServiceHelper.getBaseCurrencyObject(RequestContext.get().getOrgId());
            if (currency != null) {
                amountStr = ErCommonUtils.getMoneyStringWithSymbol(amount, new CurrencyBO((Long) currency.getPkValue()));
                notArrivedBankAmountStr = ErCommonUtils.getMoneyStringWithSymbol(notArrivedBankAmount, new CurrencyBO((Long) currency.getPkValue()));
            }
            // All three links share the domain's mobile.html entry and differ only in form,
            // billFormId and list parameters; only the travel request link adds
            // tabKey=noReimburse.
            String linkUrl = UrlService.getDomainContextUrl() + "/mobile.html";
            String travelApplyPath = linkUrl + "?form=er_tripreqlisttemplate&billFormId=er_tripreqbill&type=mobilelist&tabKey=noReimburse";
            String travelReimbursementPath = linkUrl + "?form=er_billtemplate&billFormId=er_tripreimbursebill&type=mobilelist";
            String expenseReimbursementPath = linkUrl + "?form=er_reimbursebill_moblist&billFormId=er_dailyreimbursebill&type=mobilelist";
            logger.info(String.format("travelApplyPath: %s, travelReimbursementPath: %s, expenseReimbursementPath: %s", travelApplyPath, travelReimbursementPath, expenseReimbursementPath));
            // The title is set on the card taken from the proxy, rows are added through the proxy,
            // and then that card is set as the result data.
            DataPanelCardProxy dataPanelCardProxy = new DataPanelCardProxy();
            DataPanelCard dataPanelCard = dataPanelCardProxy.getDataPanelCard();
            dataPanelCard.setCardTitle(ResManager.loadKDString("我的费用", "ErCloudAppMainPageOpenApi_0", "fi-er-webapi"));
            dataPanelCardProxy.addDataList(ResManager.loadKDString("待报销(出差申请)", "ErCloudAppMainPageOpenApi_2", "fi-er-webapi"), tripNotReimburseCountStr, null, null, LINK_TYPE, travelApplyPath, null, null);
            dataPanelCardProxy.addDataList(ResManager.loadKDString("待收款(差旅报销)", "ErCloudAppMainPageOpenApi_3", "fi-er-webapi"), amountStr, null, null, LINK_TYPE, travelReimbursementPath, null, null);
            dataPanelCardProxy.addDataList(ResManager.loadKDString("待收款(费用报销)", "ErCloudAppMainPageOpenApi_4", "fi-er-webapi"), notArrivedBankAmountStr, null, null, LINK_TYPE, expenseReimbursementPath, null, null);
            result.setData(dataPanelCard);
        } catch (Exception exception) {
            logger.error("ErCloudAppMainPageOpenApi handle failed ", exception);
            result.setErrorCode("6000");
            result.setMessage("data parsing failed");
        }
        return result;
    }
}
