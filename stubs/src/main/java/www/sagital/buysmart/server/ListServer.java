// Stand-in for the app's list server (the script mysql posts to), written from mysql's requests and the answers it parses.
package www.sagital.buysmart.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 keeping users and shared lists in memory. mysql POSTs a JSON
 * object to {@code http://127.0.0.1:PORT/lists.php?cmd=<command>}; "mytable" names the table
 * ("users" or "lists"). Answers are plain UTF-8 JSON (no \\u escapes, which mysql's unescapeunicode
 * would otherwise rework): "OK" for uploads, an array of row objects for queries. A bad request
 * answers 400, so the job fails.
 *
 * Run by hand: {@code java stubs/src/main/java/www/sagital/buysmart/server/ListServer.java [port]}.
 */
public class ListServer {
	public static final String PATH = "/lists.php";
	public static final String USERS = "users";
	public static final String LISTS = "lists";
	private static final String[] USER_FIELDS = { "userid", "name", "photo", "status", "info", "joindate", "os" };
	private static final String[] LIST_FIELDS = { "listid", "userid", "shareuserid", "name", "uploaddate", "items",
			"info" };

	private final HttpServer server;
	/** Rows by userid / by listid and shareuserid, in upload order. */
	private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Object>> lists = new LinkedHashMap<String, Map<String, Object>>();

	private ListServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
	}

	/** Starts a server on 127.0.0.1:port (0 = any free port). */
	public static ListServer start(int port) throws IOException {
		ListServer s = new ListServer(port);
		s.server.start();
		return s;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ListServer s = start(port);
		System.out.println("List server at http://127.0.0.1:" + s.getPort() + PATH + "?cmd=<command>");
	}

	private void serve(HttpExchange ex) throws IOException {
		int status = 200;
		String answer;
		try {
			if (!"POST".equalsIgnoreCase(ex.getRequestMethod()))
				throw new BadRequest(405, "POST only");
			String cmd = queryParam(ex.getRequestURI().getRawQuery(), "cmd");
			Object body = new Json(readAll(ex.getRequestBody())).parse();
			if (!(body instanceof Map))
				throw new BadRequest(400, "JSON object expected");
			@SuppressWarnings("unchecked")
			Map<String, Object> req = (Map<String, Object>) body;
			synchronized (this) {
				answer = command(cmd, req);
			}
		} catch (BadRequest e) {
			status = e.status;
			answer = e.getMessage();
		} catch (RuntimeException e) {
			status = 400;
			answer = "bad request: " + e.getMessage();
		}
		byte[] data = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type",
				(answer.startsWith("[") ? "application/json" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(status, data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}

	private String command(String cmd, Map<String, Object> req) {
		if ("uploaduser".equals(cmd)) {
			table(req, USERS);
			users.put(required(req, "userid"), row(req, USER_FIELDS));
			return "OK";
		}
		if ("getuser".equals(cmd)) {
			table(req, USERS);
			List<Object> rows = new ArrayList<Object>();
			Map<String, Object> u = users.get(required(req, "userid"));
			if (u != null)
				rows.add(u);
			return Json.write(rows);
		}
		if ("uploadlist".equals(cmd)) {
			table(req, LISTS);
			lists.put(required(req, "listid") + "\n" + key(req.get("shareuserid")), row(req, LIST_FIELDS));
			return "OK";
		}
		if ("downloadlist".equals(cmd)) {
			table(req, LISTS);
			String userid = required(req, "userid");
			String listid = key(req.get("listid"));
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> l : lists.values())
				if (userid.equals(key(l.get("shareuserid"))) && (listid.isEmpty() || listid.equals(key(l.get("listid")))))
					rows.add(l);
			return Json.write(rows);
		}
		if ("downloadlistifnew".equals(cmd)) {
			table(req, LISTS);
			String listid = required(req, "listid");
			BigDecimal since = number(req.get("uploaddate"));
			Map<String, Object> newest = null;
			for (Map<String, Object> l : lists.values())
				if (listid.equals(key(l.get("listid"))) && (newest == null
						|| number(l.get("uploaddate")).compareTo(number(newest.get("uploaddate"))) > 0))
					newest = l;
			List<Object> rows = new ArrayList<Object>();
			if (newest != null && number(newest.get("uploaddate")).compareTo(since) > 0)
				rows.add(newest);
			return Json.write(rows);
		}
		throw new BadRequest(400, "unknown command: " + cmd);
	}

	private static void table(Map<String, Object> req, String name) {
		if (!name.equals(req.get("mytable")))
			throw new BadRequest(400, "unknown table: " + req.get("mytable"));
	}

	private static String required(Map<String, Object> req, String field) {
		String k = key(req.get(field));
		if (k.isEmpty())
			throw new BadRequest(400, "missing " + field);
		return k;
	}

	/** The row kept for a request: the given fields, as sent (null when absent). */
	private static Map<String, Object> row(Map<String, Object> req, String[] fields) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (String f : fields)
			r.put(f, req.get(f));
		return r;
	}

	/** An id as text, so 123456 and "123456" match; null is "". */
	private static String key(Object v) {
		if (v == null)
			return "";
		if (v instanceof Number)
			return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
		return v.toString().trim();
	}

	/** A date in ticks as a number; missing or empty is 0. */
	private static BigDecimal number(Object v) {
		String s = key(v);
		if (s.isEmpty())
			return BigDecimal.ZERO;
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			throw new BadRequest(400, "not a number: " + s);
		}
	}

	private static String queryParam(String rawQuery, String name) {
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name))
					return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		return "";
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0)
			buf.write(b, 0, n);
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	private static class BadRequest extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;

		BadRequest(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	/** Minimal JSON: parse objects (LinkedHashMap), arrays (ArrayList), strings, numbers, true/false/null; write them back. */
	static class Json {
		private final String s;
		private int pos;

		Json(String s) {
			this.s = s;
		}

		Object parse() {
			Object v = value();
			space();
			if (pos < s.length())
				throw error("trailing text");
			return v;
		}

		private Object value() {
			space();
			if (pos >= s.length())
				throw error("unexpected end");
			char c = s.charAt(pos);
			if (c == '{')
				return object();
			if (c == '[')
				return array();
			if (c == '"')
				return string();
			if (s.startsWith("true", pos)) {
				pos += 4;
				return Boolean.TRUE;
			}
			if (s.startsWith("false", pos)) {
				pos += 5;
				return Boolean.FALSE;
			}
			if (s.startsWith("null", pos)) {
				pos += 4;
				return null;
			}
			return number();
		}

		private Map<String, Object> object() {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			pos++;
			space();
			if (peek() == '}') {
				pos++;
				return m;
			}
			while (true) {
				space();
				if (peek() != '"')
					throw error("name expected");
				String k = string();
				space();
				expect(':');
				m.put(k, value());
				space();
				if (peek() == ',') {
					pos++;
					continue;
				}
				expect('}');
				return m;
			}
		}

		private List<Object> array() {
			List<Object> l = new ArrayList<Object>();
			pos++;
			space();
			if (peek() == ']') {
				pos++;
				return l;
			}
			while (true) {
				l.add(value());
				space();
				if (peek() == ',') {
					pos++;
					continue;
				}
				expect(']');
				return l;
			}
		}

		private String string() {
			StringBuilder sb = new StringBuilder();
			pos++;
			while (true) {
				if (pos >= s.length())
					throw error("unterminated string");
				char c = s.charAt(pos++);
				if (c == '"')
					return sb.toString();
				if (c != '\\') {
					sb.append(c);
					continue;
				}
				if (pos >= s.length())
					throw error("unterminated string");
				char e = s.charAt(pos++);
				switch (e) {
				case 'b':
					sb.append('\b');
					break;
				case 'f':
					sb.append('\f');
					break;
				case 'n':
					sb.append('\n');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 't':
					sb.append('\t');
					break;
				case 'u':
					if (pos + 4 > s.length())
						throw error("bad \\u escape");
					sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				default: // " \ / and anything else stand for themselves
					sb.append(e);
				}
			}
		}

		private Object number() {
			int start = pos;
			while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0)
				pos++;
			String t = s.substring(start, pos);
			if (t.isEmpty())
				throw error("value expected");
			try {
				if (t.matches("-?\\d{1,18}"))
					return Long.valueOf(t);
				return Double.valueOf(t);
			} catch (NumberFormatException e) {
				throw error("bad number " + t);
			}
		}

		private void space() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
				pos++;
		}

		private char peek() {
			return pos < s.length() ? s.charAt(pos) : '\0';
		}

		private void expect(char c) {
			if (peek() != c)
				throw error("'" + c + "' expected");
			pos++;
		}

		private BadRequest error(String what) {
			return new BadRequest(400, "bad JSON at " + pos + ": " + what);
		}

		/** Compact JSON in plain UTF-8: only quote, backslash and \b \f \n \r \t are escaped. */
		static String write(Object v) {
			StringBuilder sb = new StringBuilder();
			write(sb, v);
			return sb.toString();
		}

		private static void write(StringBuilder sb, Object v) {
			if (v == null) {
				sb.append("null");
			} else if (v instanceof Map) {
				sb.append('{');
				boolean first = true;
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					if (!first)
						sb.append(',');
					first = false;
					quote(sb, String.valueOf(e.getKey()));
					sb.append(':');
					write(sb, e.getValue());
				}
				sb.append('}');
			} else if (v instanceof List) {
				sb.append('[');
				boolean first = true;
				for (Object o : (List<?>) v) {
					if (!first)
						sb.append(',');
					first = false;
					write(sb, o);
				}
				sb.append(']');
			} else if (v instanceof Number || v instanceof Boolean) {
				sb.append(v);
			} else {
				quote(sb, v.toString());
			}
		}

		private static void quote(StringBuilder sb, String t) {
			sb.append('"');
			for (int i = 0; i < t.length(); i++) {
				char c = t.charAt(i);
				switch (c) {
				case '"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				case '\b':
					sb.append("\\b");
					break;
				case '\f':
					sb.append("\\f");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				default: // other control characters go out raw: a \\u escape would be reworked by mysql
					sb.append(c);
				}
			}
			sb.append('"');
		}
	}
}
