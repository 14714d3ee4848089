/*
 * Part of the stand-in backend server (the real api.php and .aspx gateways can't be had).
 * One area of the backend; the server asks each area in turn and uses the first answer.
 */
package backend;

import java.util.Map;

public interface Area {
	/** api.php POST, the action picked by the form field "type"; null when not this area's. */
	default String api(String type, Map<String, String> form) {
		return null;
	}

	/** Gateway GET; name is the lower-cased file name, e.g. "checkusergateway.aspx". */
	default String gateway(String name, Map<String, String> query) {
		return null;
	}

	/** Multipart POST to /app/api.php: text fields, and the file part's name and bytes. */
	default String upload(Map<String, String> fields, String fileName, byte[] file) {
		return null;
	}
}
