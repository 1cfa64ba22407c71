// Stand-in for the B4X HttpJob library class (written from its callers in this app, mysql): one HTTP POST, then jobdone(job) on the target.
package www.sagital.buysmart;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	private static final int TIMEOUT_MS = 5000;

	/** True when the server answered with a 2xx status. */
	public boolean _success;
	private Object target;
	private volatile String response = "";

	/** jobdone(this) will be raised on target's BA. */
	public String _initialize(BA ba, String jobName, Object target) {
		this.target = target;
		return "";
	}

	/** Posts body (UTF-8 JSON) to url on a background thread; raises jobdone through the main looper when done. */
	public String _poststring(final String url, final String body) {
		final BA targetBA = BA.of(target);
		Thread t = new Thread(new Runnable() {
			public void run() {
				post(url, body);
				targetBA.raiseEventFromUI(httpjob.this, "jobdone", httpjob.this);
			}
		}, "httpjob");
		t.setDaemon(true);
		t.start();
		return "";
	}

	private void post(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
			int status = conn.getResponseCode();
			_success = status >= 200 && status < 300;
			response = _success ? readAll(conn.getInputStream()) : "";
		} catch (Exception e) {
			response = "";
			_success = false;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	private static String readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0)
			buf.write(b, 0, n);
		in.close();
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The answer's text (UTF-8). */
	public String _getstring() {
		return response;
	}

	/** Drops the answer. */
	public String _release() {
		response = "";
		return "";
	}
}
