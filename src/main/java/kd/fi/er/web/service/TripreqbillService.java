/*
 * Loads trip request bills that match the caller's filters and maps each one into a
 * TripreqbillModel made of plain strings, with one TripentryListModel per itinerary entry.
 * Reference fields (applier, from, to) are reduced to their primary key, or to an empty string
 * when unset.
 */
package kd.fi.er.web.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.er.web.mode.TripentryListModel;
import kd.fi.er.web.mode.TripreqbillModel;

public class TripreqbillService {
	
	public List<TripreqbillModel> getTripreqbill(List<QFilter> filters) {
		// The entry-level fields (from, to, startdate, enddate, vehicle, triporiaccappamount) are
		// listed next to tripentry, so the entry rows read below carry them.
		String selectFields = "applier,createtime,billno,description,approveamount,billstatus,tripentry,from,to,startdate,enddate,vehicle,triporiaccappamount";
		DynamicObject[] tripList = BusinessDataServiceHelper.load("er_tripreqbill", selectFields, filters.toArray(new QFilter[filters.size()]));

		// The capacity matches the number of loaded bills, because the loop adds exactly one model
		// per bill.
		List<TripreqbillModel> modelList = new ArrayList<TripreqbillModel>(tripList.length);

		for (DynamicObject trip : tripList) {
				TripreqbillModel tripreqbillModel = new TripreqbillModel();
				
				DynamicObject applierObj  = (DynamicObject) trip.get("applier");
				tripreqbillModel.setApplier(applierObj == null ? "" : String.valueOf(applierObj.getPkValue()));
				// String.valueOf turns a null field into the text "null", unlike the applier,
				// which maps to "".
				tripreqbillModel.setCreatetime(String.valueOf(trip.get("createtime")));
				tripreqbillModel.setBillNo(String.valueOf(trip.get("billno")));
				tripreqbillModel.setDescription(String.valueOf(trip.get("description")));
				tripreqbillModel.setApproveamount(String.valueOf(trip.get("approveamount")));
				tripreqbillModel.setBillstatus(String.valueOf(trip.get("billstatus")));
				//分录信息
				DynamicObjectCollection tripEntries = trip.getDynamicObjectCollection("tripentry");
				for (DynamicObject tripEntry : tripEntries) {
					DynamicObject from = (DynamicObject) tripEntry.get("from");
					DynamicObject to = (DynamicObject) tripEntry.get("to");
					// The from and to values fall back to "" when unset. Dates and amounts are
					// stored in their toString form. Entries are appended in the collection's
					// order.
					tripreqbillModel.addTripEntryModel(new TripentryListModel(
							String.valueOf(from == null ? "" : from.getPkValue()),
							String.valueOf(to == null ? "" : to.getPkValue()),
							String.valueOf(tripEntry.get("startdate")),
							String.valueOf(tripEntry.get("enddate")),
							String.valueOf(tripEntry.get("vehicle")),
							String.valueOf(tripEntry.get("triporiaccappamount")))
					);
				}
				modelList.add(tripreqbillModel);
		}
		return modelList;
	}
}
