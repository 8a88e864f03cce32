// Stands in for Cosmic's BaseDataServiceHelper: base data is that which the org created, found by the org's number.
package kd.bos.servicehelper.basedata;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class BaseDataServiceHelper {
    public static QFilter getBaseDataFilter(String entity, Long orgId) {
        String orgNumber = QueryServiceHelper.queryOne("bos_org", "number", new QFilter[]{new QFilter("id", "=", orgId)}).getString("number");
        return new QFilter("createorg.number", "=", orgNumber);
    }
}
