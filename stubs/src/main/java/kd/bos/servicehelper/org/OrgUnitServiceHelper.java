// Stands in for Cosmic's OrgUnitServiceHelper.
package kd.bos.servicehelper.org;

import kd.bos.servicehelper.DataStore;

public class OrgUnitServiceHelper {
    public static long getRootOrgId() {
        return (Long) DataStore.find("bos_org").stream().filter(org -> org.get("parent") == null).findFirst().get().getPkValue();
    }
}
