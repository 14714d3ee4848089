/*
 * Part of the stand-in backend server: about summary, photo wall, transport lines.
 * Data in stubs/data/about.json, texts per language (CN, TW, EN; CN when another is asked). The
 * photo wall's pictures and the lines' route maps are files of stubs/data/files served by this server.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AboutArea implements Area {
	private static final JsonObject ABOUT = Data.read("about.json");

	@Override
	public String api(String type, Map<String, String> form) {
		String lang = form.get("language");
		if ("2".equals(type)) {
			return Data.GSON.toJson(Collections.singletonMap("Summary", text(ABOUT, "summary", lang)));
		} else if ("4".equals(type)) {
			return Data.GSON.toJson(Collections.singletonMap("picurl", photos(lang)));
		} else if ("3".equals(type)) {
			return Data.GSON.toJson(Collections.singletonMap("traffic", traffic(lang)));
		}
		return null;
	}

	static List<Map<String, String>> photos(String lang) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : ABOUT.getAsJsonArray("photos")) {
			JsonObject p = e.getAsJsonObject();
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("pic", Data.fileUrl(p.get("file").getAsString()));
			item.put("Title", text(p, "title", lang));
			list.add(item);
		}
		return list;
	}

	static List<Map<String, String>> traffic(String lang) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : ABOUT.getAsJsonArray("traffic")) {
			JsonObject t = e.getAsJsonObject();
			Map<String, String> item = new LinkedHashMap<String, String>();
			item.put("Id", t.get("Id").getAsString());
			item.put("Line", text(t, "Line", lang));
			item.put("StartStantion", text(t, "StartStantion", lang));
			item.put("EndStantion", text(t, "EndStantion", lang));
			item.put("StartTime", t.get("StartTime").getAsString());
			item.put("EndTime", t.get("EndTime").getAsString());
			item.put("Url", Data.fileUrl(t.get("Url").getAsString()));
			list.add(item);
		}
		return list;
	}

	/** The text of key in the language asked, CN for any other language. */
	static String text(JsonObject o, String key, String lang) {
		JsonObject texts = o.getAsJsonObject(key);
		return texts.has(String.valueOf(lang)) ? texts.get(lang).getAsString() : texts.get("CN").getAsString();
	}
}
