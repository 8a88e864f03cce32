package kd.fi.er.business.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 本位币服务
 */
public class BaseCurrencyServiceHelper {
    /**
     * 组织的本位币，没有时为 null
     */
    public static DynamicObject getBaseCurrencyObject(Long orgId) {
        DynamicObject org = QueryServiceHelper.queryOne("bos_org", "basecurrency", new QFilter[]{new QFilter("id", "=", orgId)});
        return org == null ? null : (DynamicObject) org.get("basecurrency");
    }
}
