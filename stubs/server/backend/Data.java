/*
 * Part of the stand-in backend server: reads its data files from stubs/data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class Data {
	public static final File DIR = new File(System.getProperty("backend.data", "stubs/data"));
	public static final Gson GSON = new Gson();

	public static JsonObject read(String name) {
		try {
			return JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("missing data file " + name, e);
		}
	}

	/** The members: card number (UserID), password, name, project, phone, ids. */
	public static List<Map<String, String>> members() {
		return MEMBERS;
	}

	public static Map<String, String> member(String cardNo) {
		for (Map<String, String> m : MEMBERS) {
			if (m.get("CardNO").equalsIgnoreCase(String.valueOf(cardNo).trim())) {
				return m;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static final List<Map<String, String>> MEMBERS = GSON.fromJson(read("members.json").get("members"), List.class);

	/** The URL under which the server serves a file of stubs/data/files. */
	public static String fileUrl(String name) {
		return "http://app.clubhouse.example:8888/files/" + name;
	}
}
