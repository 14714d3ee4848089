/*
 * Part of the stand-in backend server: club, facilities, booking, orders.
 * Club part: club info, facility types and facilities (api.php 16, 17, 21), a facility's free
 * hours of a day (FacilityInfoGateway), VIP lookup, order submission and the member's orders. Data in
 * stubs/data/club.json; orders live in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClubArea implements Area {
	private static final JsonObject CLUB = Data.read("club.json");

	/** One submitted order: one facility, one day, hours [from, to). */
	private static final class Order {
		String billNo, batchNo, cardNo, facilityId, phone, piece, userNum, preordainTime;
		LocalDate day;
		int from, to;
	}

	private final List<Order> orders = new ArrayList<Order>();
	private int billSeq = 0;

	@Override
	public String api(String type, Map<String, String> form) {
		String language = language(form.get("language"));
		if ("16".equals(type)) {
			return CLUB.getAsJsonObject("club").getAsJsonObject(language).toString();
		}
		if ("17".equals(type)) {
			return clubList(language);
		}
		if ("21".equals(type)) {
			JsonObject facility = facility(form.get("Id"));
			if (facility == null) {
				return null;
			}
			return Data.GSON.toJson(Collections.singletonMap("Summary", facility.getAsJsonObject("Summary").get(language).getAsString()));
		}
		return null;
	}

	@Override
	public String gateway(String name, Map<String, String> query) {
		if ("facilityinfogateway.aspx".equals(name) && query.containsKey("BookDay")) {
			return bookTime(query);
		}
		if ("clubvipgateway.aspx".equals(name)) {
			return vip(query.get("cardno"));
		}
		if ("clubbookgatewaynew.aspx".equals(name)) {
			return submitOrder(query);
		}
		if ("myordergateway.aspx".equals(name)) {
			return myOrders(query.get("Cardno"));
		}
		return null;
	}

	private static String language(String language) {
		return "TW".equals(language) || "EN".equals(language) ? language : "CN";
	}

	private static JsonObject facility(String id) {
		for (JsonElement element : CLUB.getAsJsonArray("facilities")) {
			if (element.getAsJsonObject().get("Id").getAsString().equals(id)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static String text(JsonObject object, String key) {
		return object.get(key).getAsString();
	}

	/** Types with their facilities ("second"), or "" for a type without any. */
	private static String clubList(String language) {
		JsonArray first = new JsonArray();
		for (JsonElement element : CLUB.getAsJsonArray("types")) {
			JsonObject type = element.getAsJsonObject();
			JsonArray second = new JsonArray();
			for (JsonElement f : CLUB.getAsJsonArray("facilities")) {
				JsonObject facility = f.getAsJsonObject();
				if (!text(facility, "FTID").equals(text(type, "Id"))) {
					continue;
				}
				JsonObject item = new JsonObject();
				for (String key : new String[] { "Id", "Name", "BeforeDay", "BillingMode", "FCode", "FTID", "MaxUseTime", "MinUnit",
						"MinUseTime", "Fname_EN", "Fname_SI" }) {
					item.addProperty(key, text(facility, key));
				}
				item.addProperty("Pic", Data.fileUrl(text(facility, "Pic")));
				item.addProperty("Summary", facility.getAsJsonObject("Summary").get(language).getAsString());
				item.addProperty("OrgID", "10000");
				second.add(item);
			}
			JsonObject out = new JsonObject();
			out.addProperty("Id", text(type, "Id"));
			out.addProperty("Title", type.getAsJsonObject("Title").get(language).getAsString());
			if (second.size() > 0) {
				out.add("second", second);
			} else {
				out.addProperty("second", "");
			}
			first.add(out);
		}
		JsonObject result = new JsonObject();
		result.add("first", first);
		return result.toString();
	}

	/** "2024-3-5", "2024-03-05" or "2024-3-5    09:00" (date part); null when unreadable. */
	static LocalDate day(String text) {
		try {
			String[] parts = text.trim().split("\\s+")[0].split("-");
			return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Whole hour of "2024-3-5    09:00"; -1 when it is not a whole hour. */
	static int hour(String text) {
		try {
			String[] time = text.trim().split("\\s+")[1].split(":");
			return Integer.parseInt(time[1]) == 0 ? Integer.parseInt(time[0]) : -1;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private synchronized boolean booked(String facilityId, LocalDate day, int hour) {
		for (Order order : orders) {
			if (order.facilityId.equals(facilityId) && order.day.equals(day) && order.from <= hour && hour < order.to) {
				return true;
			}
		}
		return false;
	}

	/** The price of an hour of the facility's opening hours, or null when it is closed then. */
	private static String price(JsonObject facility, int hour) {
		for (JsonElement element : facility.getAsJsonArray("Hours")) {
			JsonObject period = element.getAsJsonObject();
			if (period.get("From").getAsInt() <= hour && hour < period.get("To").getAsInt()) {
				return text(period, "Price");
			}
		}
		return null;
	}

	/** The first day the facility takes bookings for: today plus its BeforeDay. */
	private static LocalDate firstDay(JsonObject facility) {
		String before = text(facility, "BeforeDay");
		return LocalDate.now().plusDays(before.isEmpty() ? 0 : Integer.parseInt(before));
	}

	/** The facilities of a type of the club's organisation (10000), each with its free hours of the day as runs of one price. */
	private String bookTime(Map<String, String> query) {
		LocalDate day = day(String.valueOf(query.get("BookDay")));
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (day == null) {
			result.put("Result", "0");
			result.put("Error_msg", "日期无效 / Invalid date");
			result.put("Data", new ArrayList<Object>());
			return Data.GSON.toJson(result);
		}
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (JsonElement f : CLUB.getAsJsonArray("facilities")) {
			JsonObject facility = f.getAsJsonObject();
			if (!text(facility, "FTID").equals(query.get("FTID")) || !"10000".equals(query.get("OrgID"))) {
				continue;
			}
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("ID", text(facility, "Id"));
			item.put("FCode", text(facility, "FCode"));
			item.put("FName", text(facility, "Name"));
			item.put("FTID", text(facility, "FTID"));
			item.put("OrgID", "10000");
			for (String key : new String[] { "BillingMode", "BeforeDay", "MaxUseTime", "MinUseTime", "MinUnit", "FLocation" }) {
				item.put(key, text(facility, key));
			}
			List<Map<String, String>> details = new ArrayList<Map<String, String>>();
			if (!day.isBefore(firstDay(facility))) {
				Map<String, String> run = null;
				for (int h = 0; h < 24; h++) {
					String price = booked(text(facility, "Id"), day, h) ? null : price(facility, h);
					if (price != null && run != null && run.get("Price").equals(price)) {
						run.put("EndTime", String.format("%s %02d:00", day, h + 1));
					} else if (price != null) {
						run = new LinkedHashMap<String, String>();
						run.put("StartTime", String.format("%s %02d:00", day, h));
						run.put("EndTime", String.format("%s %02d:00", day, h + 1));
						run.put("ExistID", "");
						run.put("Price", price);
						run.put("MeasureUnit", "小时");
						details.add(run);
					} else {
						run = null;
					}
				}
			}
			item.put("FacilityDetail", details);
			data.add(item);
		}
		result.put("Result", "1");
		result.put("Error_msg", "");
		result.put("Data", data);
		return Data.GSON.toJson(result);
	}

	private static String vip(String cardNo) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> member = Data.member(cardNo);
		if (member != null && "1".equals(member.get("State"))) {
			Map<String, String> vip = new LinkedHashMap<String, String>();
			vip.put("ID", member.get("CstCode"));
			vip.put("ResCode", member.get("ResID"));
			vip.put("ResID", member.get("ResID"));
			vip.put("Phone", member.get("Phone"));
			vip.put("CardNO", member.get("CardNO"));
			vip.put("OrgID", member.get("OrgID"));
			vip.put("CstID", member.get("CstID"));
			data.add(vip);
		}
		return Data.GSON.toJson(Collections.singletonMap("Data", data));
	}

	private static String answer(String result, String message) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		out.put("Result", result);
		out.put("Error_msg", message);
		return Data.GSON.toJson(out);
	}

	/** Checks the member, the facility and that every hour is open and free, then stores the order. */
	private synchronized String submitOrder(Map<String, String> query) {
		Map<String, String> member = Data.member(query.get("CardNO"));
		if (member == null || !"1".equals(member.get("State")) || !member.get("CstID").equals(query.get("CstID"))
				|| !member.get("ResID").equals(query.get("ResID"))) {
			return answer("0", "会员资料不符 / Member not recognised");
		}
		JsonObject facility = facility(query.get("FTID"));
		if (facility == null || !"BM_Hour".equals(text(facility, "BillingMode")) || !"LOT11".equals(text(facility, "FLocation"))) {
			return answer("0", "该设施不接受网上预订 / This facility cannot be booked online");
		}
		String userNum = String.valueOf(query.get("UserNum")).trim();
		if (!userNum.matches("[1-9][0-9]*")) {
			return answer("0", "人数无效 / Invalid number of people");
		}
		LocalDate day = day(String.valueOf(query.get("StartTime")));
		int from = hour(String.valueOf(query.get("StartTime")));
		int to = hour(String.valueOf(query.get("EndTime")));
		if (day == null || !day.equals(day(String.valueOf(query.get("EndTime")))) || from < 0 || to <= from) {
			return answer("0", "预订时间无效 / Invalid booking time");
		}
		if (day.isBefore(firstDay(facility)) || !day.atTime(from, 0).isAfter(LocalDateTime.now())) {
			return answer("0", "该日期不可预订 / This date cannot be booked");
		}
		for (int h = from; h < to; h++) {
			if (price(facility, h) == null) {
				return answer("0", "不在开放时间内 / Outside opening hours");
			}
			if (booked(text(facility, "Id"), day, h)) {
				return answer("0", "该时段已被预订 / This time is already booked");
			}
		}
		Order order = new Order();
		order.billNo = String.format("BK%06d", ++billSeq);
		order.batchNo = String.valueOf(query.get("BatchNO"));
		order.cardNo = member.get("CardNO");
		order.facilityId = text(facility, "Id");
		order.phone = String.valueOf(query.get("Phone"));
		order.piece = String.valueOf(query.get("Piece"));
		order.userNum = userNum;
		order.preordainTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		order.day = day;
		order.from = from;
		order.to = to;
		orders.add(order);
		return answer("1", "");
	}

	/** The member's orders, newest batch first; the ranges of one batch are the details of one order. */
	private synchronized String myOrders(String cardNo) {
		Map<String, String> member = Data.member(cardNo);
		Map<String, Map<String, Object>> batches = new LinkedHashMap<String, Map<String, Object>>();
		for (int i = orders.size() - 1; i >= 0 && member != null; i--) {
			Order order = orders.get(i);
			if (!order.cardNo.equals(member.get("CardNO"))) {
				continue;
			}
			Map<String, Object> batch = batches.get(order.batchNo);
			if (batch == null) {
				batch = new LinkedHashMap<String, Object>();
				batch.put("ID", order.batchNo);
				batch.put("CstName", member.get("CstName"));
				batch.put("CstCode", member.get("CstCode"));
				batch.put("Tel", order.phone);
				batch.put("PreordainTime", order.preordainTime);
				batch.put("VIPCardNO", order.cardNo);
				batch.put("BillNo", order.billNo);
				batch.put("BillStatus", "已预订");
				batch.put("PreMode", "网上预订");
				batch.put("OrderInfoDetail", new ArrayList<Map<String, String>>());
				batches.put(order.batchNo, batch);
			}
			JsonObject facility = facility(order.facilityId);
			float price = 0;
			for (int h = order.from; h < order.to; h++) {
				price += Float.parseFloat(price(facility, h));
			}
			Map<String, String> detail = new LinkedHashMap<String, String>();
			detail.put("StartTime", String.format("%s %02d:00", order.day, order.from));
			detail.put("EndTime", String.format("%s %02d:00", order.day, order.to));
			detail.put("FName", text(facility, "Name"));
			detail.put("FName_EN", text(facility, "Fname_EN"));
			detail.put("FName_SI", text(facility, "Fname_SI"));
			detail.put("PValue", order.piece);
			detail.put("Price", String.valueOf(price));
			detail.put("UserNum", order.userNum);
			@SuppressWarnings("unchecked")
			List<Map<String, String>> details = (List<Map<String, String>>) batch.get("OrderInfoDetail");
			details.add(0, detail);
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("Result", "1");
		result.put("Error_msg", "");
		result.put("Data", new ArrayList<Map<String, Object>>(batches.values()));
		return Data.GSON.toJson(result);
	}
}
