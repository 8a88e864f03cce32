/*
 * Looks up an organization's base currency by reading only the basecurrency property of its
 * bos_org row.
 */
package kd.fi.er.business.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 本位币服务
 */
public class BaseCurrencyServiceHelper {
    /**
     * 组织的本位币，没有时为 null
     */
    public static DynamicObject getBaseCurrencyObject(Long orgId) {
        DynamicObject[] orgs = BusinessDataServiceHelper.load("bos_org", "basecurrency", new QFilter[]{new QFilter("id", "=", orgId)});
        // An id with no bos_org row gives null instead of indexing an empty array.
        return orgs.length == 0 ? null : (DynamicObject) orgs[0].get("basecurrency");
    }
}
