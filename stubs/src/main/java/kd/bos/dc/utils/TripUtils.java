// Stands in for the management centre's TripUtils: the trip-provider tenant records (table mc_tripinfo) with a corp id.
package kd.bos.dc.utils;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dc.mc.TripInfo;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;

public class TripUtils {
    public static List<TripInfo> getTripInfo(String corpId) {
        return DataStore.find("mc_tripinfo", new QFilter("corpid", "=", corpId)).stream().map(TripInfo::new).collect(Collectors.toList());
    }
}
