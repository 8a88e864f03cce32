/*
 * Answers home-page questions about a user's expense bills: it counts approved trip requests and
 * sums approved amounts of reimbursement bills waiting for payment. Every query builds its filters
 * through applierFilters, so each figure covers only bills whose applier is the given user and
 * whose status matches.
 */
package kd.fi.er.business.servicehelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 费用核算通用服务
 */
public class CommonServiceHelper {
    //单据状态：审核通过
    private static final String BILLSTATUS_APPROVED = "E";
    //单据状态：等待付款
    private static final String BILLSTATUS_WAITPAY = "F";

    public static Long getCurrentUserID() {
        return RequestContext.get().getCurrUserId();
    }

    /**
     * 审核通过、待报销的出差申请单计数
     */
    public static Map<String, Object> getNotReimburseCountUsedByEmPage(Long userId) {
        // Initial capacity 1 because the map only ever holds the single count key.
        Map<String, Object> countMap = new HashMap<>(1);
        countMap.put("tripNotReimburseCount", QueryServiceHelper.query("er_tripreqbill", "id", applierFilters(userId, BILLSTATUS_APPROVED)).size());
        return countMap;
    }

    /**
     * 等待付款的差旅报销单核定金额合计
     */
    public static BigDecimal getTripReimburseOutStandingAmount(Long userId) {
        return sumApproveAmount("er_tripreimbursebill", userId);
    }

    /**
     * 等待付款的费用报销单核定金额合计
     */
    public static BigDecimal getReceivableInDailyReimburse(Long userId) {
        return sumApproveAmount("er_dailyreimbursebill", userId);
    }

    /**
     * Shared by both totals: adds approveamount across all matching rows starting from zero, so a
     * user with no waiting bills gets 0, while rows of 100.50 and 20 give 120.50.
     */
    private static BigDecimal sumApproveAmount(String entity, Long userId) {
        BigDecimal amount = BigDecimal.ZERO;
        for (DynamicObject bill : QueryServiceHelper.query(entity, "approveamount", applierFilters(userId, BILLSTATUS_WAITPAY))) {
            amount = amount.add(new BigDecimal(bill.getString("approveamount")));
        }
        return amount;
    }

    private static QFilter[] applierFilters(Long userId, String billstatus) {
        return new QFilter[]{new QFilter("applier.id", "=", userId), new QFilter("billstatus", "=", billstatus)};
    }
}
