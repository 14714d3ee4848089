/*
 * Part of the stand-in backend server: contacts, articles, notices, shuttle timetable, events.
 * Data in stubs/data/info.json, texts per language (CN, TW, EN; CN when another is asked). Events are
 * counted in months from the server's current month, so this month and the next always have some.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoArea implements Area {
	private static final JsonObject INFO = Data.read("info.json");

	@Override
	public String api(String type, Map<String, String> form) {
		String lang = form.get("language");
		if ("5".equals(type)) {
			return answer("contactus", contacts(lang));
		} else if ("6".equals(type)) {
			return answer("articles", articles(form.get("typeid"), form.get("page"), lang));
		} else if ("12".equals(type)) {
			return answer("notice", notices(lang));
		} else if ("7".equals(type)) {
			return answer("bustime", bustimes(lang));
		} else if ("11".equals(type)) {
			return answer("activity", events(form.get("yearmonth"), lang, YearMonth.now()));
		}
		return null;
	}

	private static String answer(String key, Object list) {
		return Data.GSON.toJson(Collections.singletonMap(key, list));
	}

	static List<Map<String, String>> contacts(String lang) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : INFO.getAsJsonArray("contacts")) {
			JsonObject c = e.getAsJsonObject();
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("Id", c.get("Id").getAsString());
			item.put("Name", text(c, "Name", lang));
			item.put("Summary", text(c, "Summary", lang));
			item.put("Pic", c.get("Pic").getAsString());
			item.put("Tel", c.get("Tel").getAsString());
			list.add(item);
		}
		return list;
	}

	/** The articles of category typeid, the page asked (1-based) of articlePageSize each. */
	static List<Map<String, String>> articles(String typeid, String page, String lang) {
		List<Map<String, String>> all = new ArrayList<Map<String, String>>();
		for (JsonElement e : INFO.getAsJsonArray("articles")) {
			JsonObject a = e.getAsJsonObject();
			if (a.get("typeid").getAsString().equals(typeid)) {
				Map<String, String> item = new LinkedHashMap<String, String>();
				item.put("Id", a.get("Id").getAsString());
				item.put("Title", text(a, "Title", lang));
				item.put("Content", text(a, "Content", lang));
				all.add(item);
			}
		}
		int size = INFO.get("articlePageSize").getAsInt();
		int from;
		try {
			from = (Integer.parseInt(page.trim()) - 1) * size;
		} catch (RuntimeException e) {
			from = -1;
		}
		if (from < 0 || from >= all.size()) {
			return Collections.emptyList();
		}
		return all.subList(from, Math.min(all.size(), from + size));
	}

	/** All notices, the newest first. */
	static List<Map<String, String>> notices(String lang) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : INFO.getAsJsonArray("notices")) {
			JsonObject n = e.getAsJsonObject();
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("Id", n.get("Id").getAsString());
			item.put("Title", text(n, "Title", lang));
			item.put("Summary", text(n, "Summary", lang));
			item.put("DateTime", n.get("DateTime").getAsString());
			item.put("Introduction", text(n, "Introduction", lang));
			list.add(item);
		}
		list.sort(Comparator.comparing((Map<String, String> m) -> m.get("DateTime")).reversed());
		return list;
	}

	/** Each route twice: 去程 along its stations, 返程 along them reversed (Type is literal in every language). */
	static List<Map<String, Object>> bustimes(String lang) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (JsonElement e : INFO.getAsJsonArray("routes")) {
			JsonObject r = e.getAsJsonObject();
			List<String> stations = new ArrayList<String>();
			for (JsonElement s : r.getAsJsonArray("Stations")) {
				stations.add(text(s.getAsJsonObject(), lang));
			}
			list.add(bustime(r, "1", "去程", text(r, "Outbound", lang), stations, lang));
			List<String> back = new ArrayList<String>(stations);
			Collections.reverse(back);
			list.add(bustime(r, "2", "返程", text(r, "Return", lang), back, lang));
		}
		return list;
	}

	private static Map<String, Object> bustime(JsonObject route, String way, String type, String startTime,
			List<String> stations, String lang) {
		String id = route.get("Id").getAsString() + way;
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("Id", id);
		item.put("Name", text(route, "Name", lang));
		item.put("StartTime", startTime);
		item.put("StartStation", stations.get(0));
		item.put("EndStation", stations.get(stations.size() - 1));
		item.put("Note", text(route, "Note", lang));
		item.put("Type", type);
		List<Map<String, String>> sons = new ArrayList<Map<String, String>>();
		for (int i = 0; i < stations.size(); i++) {
			Map<String, String> son = new LinkedHashMap<String, String>();
			son.put("Id", id + "-" + (i + 1));
			son.put("Pid", id);
			son.put("Station", stations.get(i));
			sons.add(son);
		}
		item.put("bustimeson", sons);
		return item;
	}

	/** The events of the month asked ("2024-5" or "2024-05"), by date; none for a month that can't be read. */
	static List<Map<String, String>> events(String yearmonth, String lang, YearMonth now) {
		YearMonth asked;
		try {
			String[] parts = yearmonth.trim().split("-");
			asked = YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
		} catch (RuntimeException e) {
			return Collections.emptyList();
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : INFO.getAsJsonArray("events")) {
			JsonObject ev = e.getAsJsonObject();
			YearMonth month = now.plusMonths(ev.get("monthOffset").getAsInt());
			if (!month.equals(asked)) {
				continue;
			}
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("Id", ev.get("Id").getAsString());
			item.put("Title", text(ev, "Title", lang));
			item.put("Place", text(ev, "Place", lang));
			item.put("StartTime", month.atDay(Math.min(ev.get("day").getAsInt(), month.lengthOfMonth())).toString());
			item.put("Summary", text(ev, "Summary", lang));
			list.add(item);
		}
		list.sort(Comparator.comparing((Map<String, String> m) -> m.get("StartTime")));
		return list;
	}

	private static String text(JsonObject owner, String field, String lang) {
		return text(owner.getAsJsonObject(field), lang);
	}

	private static String text(JsonObject texts, String lang) {
		JsonElement t = lang == null ? null : texts.get(lang);
		return (t != null ? t : texts.get("CN")).getAsString();
	}
}
