/*
 * Part of the stand-in backend server: log in, change password, feedback, disclaimer, update.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountArea implements Area {
	/** Passwords by card number; a change is kept here only (members.json holds the first ones). */
	private static final Map<String, String> PASSWORDS = new HashMap<String, String>();
	/** The feedback received, oldest first: Name, Tel, Content, language, and the picture's name and bytes. */
	public static final List<Map<String, Object>> FEEDBACK = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

	@Override
	public String gateway(String name, Map<String, String> query) {
		if (name.equals("checkusergateway.aspx")) {
			return login(query.get("UserID"), query.get("PassWord"));
		} else if (name.equals("setpwdgateway.aspx")) {
			return changePassword(query.get("UserID"), query.get("OldPassWord"), query.get("NewPassWord"));
		}
		return null;
	}

	@Override
	public String api(String type, Map<String, String> form) {
		if ("25".equals(type)) {
			return Data.GSON.toJson(Data.read("account.json").get("disclaimer"));
		} else if ("22".equals(type)) {
			return update(form.get("language"));
		} else if ("19".equals(type)) {
			return feedback(form.get("Name"), form.get("Tel"), form.get("content"), form.get("language"), null, null);
		}
		return null;
	}

	@Override
	public String upload(Map<String, String> fields, String fileName, byte[] file) {
		if ("19".equals(fields.get("type"))) {
			return feedback(fields.get("Name"), fields.get("Tel"), fields.get("Content"), null, fileName, file);
		}
		return null;
	}

	/** "1" with the project name; "2" no such card, "3" wrong password, "4" account disabled. */
	private static String login(String userId, String password) {
		Map<String, String> member = Data.member(userId);
		String check = check(member, password);
		Map<String, Object> answer = result(check);
		if (check.equals("1")) {
			answer.put("Data", Collections.singletonMap("ProjectName", member.get("ProjectName")));
		}
		return Data.GSON.toJson(answer);
	}

	/** The old password is checked like a login; on "1" the new one replaces it. */
	private static String changePassword(String userId, String oldPassword, String newPassword) {
		Map<String, String> member = Data.member(userId);
		String check = check(member, oldPassword);
		if (check.equals("1") && (newPassword == null || newPassword.isEmpty())) {
			check = "0";
		}
		if (check.equals("1")) {
			synchronized (PASSWORDS) {
				PASSWORDS.put(member.get("CardNO"), newPassword);
			}
		}
		return Data.GSON.toJson(result(check));
	}

	private static String check(Map<String, String> member, String password) {
		if (member == null) {
			return "2";
		}
		String current;
		synchronized (PASSWORDS) {
			current = PASSWORDS.containsKey(member.get("CardNO")) ? PASSWORDS.get(member.get("CardNO")) : member.get("PassWord");
		}
		if (!current.equals(password)) {
			return "3";
		}
		if ("0".equals(member.get("State"))) {
			return "4";
		}
		return "1";
	}

	private static Map<String, Object> result(String code) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("Result", code);
		answer.put("Error_msg", code.equals("1") ? "" : code.equals("2") ? "用户不存在" : code.equals("3") ? "密码错误"
				: code.equals("4") ? "账户已停用" : "新密码不能为空");
		return answer;
	}

	/** The newest release: its version code, its note in the asked language and where to fetch it. */
	private static String update(String language) {
		JsonObject newest = null;
		for (JsonElement element : Data.read("account.json").getAsJsonArray("releases")) {
			JsonObject release = element.getAsJsonObject();
			if (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
				newest = release;
			}
		}
		JsonObject messages = newest.getAsJsonObject("message");
		Map<String, String> answer = new LinkedHashMap<String, String>();
		answer.put("versionCode", newest.get("versionCode").getAsString());
		answer.put("message", (messages.has(String.valueOf(language)) ? messages.get(language) : messages.get("CN")).getAsString());
		answer.put("updateUrl", Data.fileUrl(newest.get("file").getAsString()));
		return Data.GSON.toJson(answer);
	}

	/** Stores the feedback; content, name and contact are all needed ("0" otherwise). */
	private static String feedback(String name, String tel, String content, String language, String fileName, byte[] file) {
		if (isEmpty(name) || isEmpty(tel) || isEmpty(content)) {
			return Data.GSON.toJson(Collections.singletonMap("state", "0"));
		}
		Map<String, Object> entry = new LinkedHashMap<String, Object>();
		entry.put("Name", name);
		entry.put("Tel", tel);
		entry.put("Content", content);
		entry.put("language", language);
		entry.put("fileName", fileName);
		entry.put("file", file);
		FEEDBACK.add(entry);
		return Data.GSON.toJson(Collections.singletonMap("state", "1"));
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}
}
