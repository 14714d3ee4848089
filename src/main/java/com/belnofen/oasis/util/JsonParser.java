/*
 * Lazily created, shared wrapper around one Gson instance that maps JSON text onto bean classes.
 */
package com.belnofen.oasis.util;

import com.google.gson.Gson;

/** JSON 文本转为 bean：字段名与 JSON 键一一对应 */
public class JsonParser {
	private static JsonParser instance;
	private final Gson gson = new Gson();

	public static synchronized JsonParser getInstance() {
		if (instance == null) {
			instance = new JsonParser();
		}
		return instance;
	}

	public <T> T revertJsonToObj(String json, Class<T> type) {
		// Gson returns null for null or empty input and throws JsonSyntaxException on malformed
		// JSON.
		return gson.fromJson(json, type);
	}
}
