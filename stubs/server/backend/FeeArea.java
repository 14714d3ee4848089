/*
 * Part of the stand-in backend server: management fee bills.
 * Bills live in stubs/data/fee.json, each counted in months from the server's current month, so the
 * current month always has bills for some members and none for others.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FeeArea implements Area {
	private static final JsonObject FEE = Data.read("fee.json");

	@Override
	public String gateway(String name, Map<String, String> query) {
		if (name.equals("feeinfogateway.aspx")) {
			return bill(query.get("CardNo"), query.get("Mouth"), YearMonth.now());
		}
		return null;
	}

	/** "1" with the member's bill for the month asked ("2024-03" or "2024-3"); "0" when there is none. */
	static String bill(String cardNo, String mouth, YearMonth now) {
		Map<String, String> member = Data.member(cardNo);
		YearMonth month = parse(mouth);
		JsonObject unit = member == null ? null : FEE.getAsJsonObject("units").getAsJsonObject(member.get("CardNO"));
		JsonObject bill = null;
		BigDecimal overdue = BigDecimal.ZERO;
		if (unit != null && month != null) {
			for (JsonElement element : FEE.getAsJsonArray("bills")) {
				JsonObject b = element.getAsJsonObject();
				if (!b.get("CardNO").getAsString().equals(member.get("CardNO"))) {
					continue;
				}
				YearMonth billMonth = now.plusMonths(b.get("offset").getAsInt());
				if (billMonth.equals(month)) {
					bill = b;
				} else if (billMonth.isBefore(month) && !b.get("paid").getAsBoolean()) {
					overdue = overdue.add(monthFee(b, unit));
				}
			}
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		if (bill == null) {
			answer.put("Result", "0");
			answer.put("Error_msg", member == null ? "unknown card" : "no bill for " + mouth);
			answer.put("Data", Collections.emptyList());
			return Data.GSON.toJson(answer);
		}
		String from = month.atDay(1).toString();
		String to = month.atEndOfMonth().toString();
		String parkNo = unit.get("ParkNo").getAsString();
		BigDecimal current = monthFee(bill, unit);
		Map<String, String> data = new LinkedHashMap<String, String>();
		data.put("ID", member.get("CardNO") + "-" + month);
		data.put("Address", unit.get("Address").getAsString());
		data.put("EnAddress", unit.get("EnAddress").getAsString());
		data.put("BillNo", "MF" + month.toString().replace("-", "") + member.get("CstCode"));
		data.put("BillingDate", from);
		data.put("ExpiredDate", to);
		data.put("CopeTotalMoney", overdue.add(current).toPlainString());
		data.put("FrontBalanceMoney", overdue.toPlainString());
		data.put("FrontBalanceDate", month.minusMonths(1).atEndOfMonth().toString());
		data.put("ThankpayMoney", "");
		data.put("ThankpayDate", "");
		data.put("UnitMoney", bill.get("UnitMoney").getAsString());
		data.put("UnitDate", from + " ~ " + to);
		data.put("UnitMouth", month.toString());
		data.put("ExpiredMoney", overdue.toPlainString());
		data.put("CurrentMouthFee", current.toPlainString());
		data.put("CstName", member.get("CstName"));
		data.put("EnCstName", member.get("CstName"));
		data.put("SettlementNo", "");
		data.put("SettlementDate", "");
		data.put("BudName", unit.get("BudName").getAsString());
		data.put("EnBudName", unit.get("EnBudName").getAsString());
		data.put("PropertyNo", unit.get("PropertyNo").getAsString());
		data.put("PropertyUnit", unit.get("PropertyUnit").getAsString());
		data.put("EnPropertyUnit", unit.get("EnPropertyUnit").getAsString());
		data.put("ParkNo", parkNo);
		data.put("Park", unit.get("Park").getAsString());
		data.put("EnPark", unit.get("EnPark").getAsString());
		data.put("MangerPrivateCarMouth", parkNo.isEmpty() ? "" : unit.get("ParkMoney").getAsString());
		data.put("MangerPrivateCarDate", parkNo.isEmpty() ? "" : from + " ~ " + to);
		data.put("MangerElectricCarsMouth", "");
		data.put("MangerElectricCarsDate", "");
		answer.put("Result", "1");
		answer.put("Error_msg", "");
		answer.put("Data", Collections.singletonList(data));
		return Data.GSON.toJson(answer);
	}

	/** A month's charge: the management fee plus the parking space's fee. */
	private static BigDecimal monthFee(JsonObject bill, JsonObject unit) {
		return new BigDecimal(bill.get("UnitMoney").getAsString()).add(new BigDecimal(unit.get("ParkMoney").getAsString()));
	}

	/** "2024-03" or "2024-3"; null when it is no month. */
	private static YearMonth parse(String mouth) {
		try {
			String[] parts = mouth.trim().split("-");
			return YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
		} catch (RuntimeException e) {
			return null;
		}
	}
}
