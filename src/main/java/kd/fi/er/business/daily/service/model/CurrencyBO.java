/*
 * Loads one currency's display sign and amount precision from bd_currency by id, once at
 * construction, and exposes them read-only; ErCommonUtils uses both to format amounts.
 */
package kd.fi.er.business.daily.service.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 币别：货币符号和金额精度
 */
public class CurrencyBO {
    private final String sign;
    private final int amtPrecision;

    /**
     * Runs a single query here, so each instance keeps the row as it was at construction; later
     * changes to the currency need a new instance.
     */
    public CurrencyBO(Long currencyId) {
        DynamicObject currency = QueryServiceHelper.queryOne("bd_currency", "sign,amtprecision", new QFilter[]{new QFilter("id", "=", currencyId)});
        this.sign = currency.getString("sign");
        this.amtPrecision = currency.getInt("amtprecision");
    }

    public String getSign() {
        return sign;
    }

    public int getAmtPrecision() {
        return amtPrecision;
    }
}
