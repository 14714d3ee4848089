/*
 * Part of the stand-in backend server: the server's own clock (api.php type 24).
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class StartArea implements Area {
	@Override
	public String api(String type, Map<String, String> form) {
		if ("24".equals(type)) {
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			return Data.GSON.toJson(Collections.singletonMap("datetime", now));
		}
		return null;
	}
}
