/*
 * Stand-in for the app's backend (api.php on :8888 and the .aspx gateways on :8080), which can't
 * be had: a small working server on this machine. The host names the app uses resolve to
 * 127.0.0.1 through stubs/hosts. Each Area answers its own requests from its data and state.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
	public static final List<Area> AREAS = Arrays.asList(new StartArea(), new AccountArea(), new ClubArea(), new FeeArea(),
			new AboutArea(), new InfoArea());
	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		for (int port : new int[] { 8888, 8080 }) {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", BackendServer::handle);
			server.start();
		}
		started = true;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("backend listening on 127.0.0.1:8888 and :8080");
	}

	static void handle(HttpExchange exchange) throws IOException {
		String answer = null;
		String type = "application/json; charset=utf-8";
		byte[] bytes = null;
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
			byte[] body = readAll(exchange.getRequestBody());
			String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			if (path.startsWith("/files/")) {
				File file = new File(Data.DIR, "files/" + name);
				if (file.isFile()) {
					bytes = Files.readAllBytes(file.toPath());
					type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
				}
			} else if (name.equals("api.php") && contentType.startsWith("multipart/form-data")) {
				Map<String, String> fields = new HashMap<String, String>();
				String[] file = new String[1];
				byte[] data = multipart(body, contentType, fields, file);
				for (Area area : AREAS) {
					if (answer == null) {
						answer = area.upload(fields, file[0], data);
					}
				}
			} else if (name.equals("api.php")) {
				Map<String, String> form = parse(new String(body, StandardCharsets.UTF_8));
				for (Area area : AREAS) {
					if (answer == null) {
						answer = area.api(form.get("type"), form);
					}
				}
			} else if (name.endsWith(".aspx")) {
				Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
				for (Area area : AREAS) {
					if (answer == null) {
						answer = area.gateway(name, query);
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		if (answer != null) {
			bytes = answer.getBytes(StandardCharsets.UTF_8);
		}
		if (bytes == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
		exchange.close();
	}

	static Map<String, String> parse(String encoded) {
		Map<String, String> map = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	/** Splits a multipart body: text parts go into fields, the file part's name into fileName[0]. */
	static byte[] multipart(byte[] body, String contentType, Map<String, String> fields, String[] fileName) {
		byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
				.getBytes(StandardCharsets.ISO_8859_1);
		byte[] file = null;
		int start = indexOf(body, boundary, 0);
		while (start >= 0) {
			int headerStart = start + boundary.length + 2;
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			int next = indexOf(body, boundary, headerStart);
			if (headerEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			String name = attribute(headers, "name");
			String filename = attribute(headers, "filename");
			if (filename != null) {
				fileName[0] = filename;
				file = content;
			} else if (name != null) {
				fields.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
		return file;
	}

	private static String attribute(String headers, String key) {
		int i = headers.indexOf(" " + key + "=\"");
		if (i < 0) {
			i = headers.indexOf(";" + key + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int from = i + key.length() + 3;
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
