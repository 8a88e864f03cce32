/*
 * Formats an amount with its currency sign, rounded HALF_UP to the currency's precision, so 12.345
 * at precision 2 gives the sign followed by 12.35.
 */
package kd.fi.er.business.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kd.fi.er.business.daily.service.model.CurrencyBO;

public class ErCommonUtils {
    /**
     * 带货币符号的金额，按币别的金额精度四舍五入
     */
    public static String getMoneyStringWithSymbol(BigDecimal amount, CurrencyBO currency) {
        return currency.getSign() + amount.setScale(currency.getAmtPrecision(), RoundingMode.HALF_UP).toPlainString();
    }
}
