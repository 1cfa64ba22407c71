// Stand-in for the B4X HttpJob library class (written from its callers in this app, mysql): one HTTP POST, then jobdone(job) on the target.
package www.sagital.buysmart;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class httpjob {
	private static final int TIMEOUT_MS = 5000;
	/** Background threads for the requests; daemon threads, so they never keep the process alive. */
	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "httpjob");
			t.setDaemon(true);
			return t;
		}
	});

	/** True when the server answered with a 2xx status. */
	public boolean _success;
	/** Why the job failed (HTTP status and answer, or the connection error); "" on success. */
	public String _errormessage = "";
	private String jobName = "";
	private Object target;
	private volatile String response = "";

	public httpjob() {
	}

	/** jobdone(this) will be raised on target's BA. */
	public String _initialize(BA ba, String jobName, Object target) {
		this.jobName = jobName;
		this.target = target;
		return "";
	}

	/** Posts body (UTF-8 JSON) to url on a background thread; raises jobdone through the main looper when done. */
	public String _poststring(final String url, final String body) {
		final BA targetBA = BA.of(target);
		executor.execute(new Runnable() {
			public void run() {
				post(url, body);
				targetBA.raiseEventFromUI(httpjob.this, "jobdone", httpjob.this);
			}
		});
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
			byte[] data = body.getBytes(StandardCharsets.UTF_8);
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			int status = conn.getResponseCode();
			boolean ok = status >= 200 && status < 300;
			String text = readAll(ok ? conn.getInputStream() : conn.getErrorStream());
			if (ok) {
				response = text;
				_errormessage = "";
			} else {
				response = "";
				_errormessage = "HTTP " + status + ": " + text;
			}
			_success = ok;
		} catch (Exception e) {
			response = "";
			_errormessage = String.valueOf(e);
			_success = false;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	private static String readAll(InputStream in) throws java.io.IOException {
		if (in == null)
			return "";
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			int n;
			while ((n = in.read(b)) > 0)
				buf.write(b, 0, n);
			return new String(buf.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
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

	@Override
	public String toString() {
		return "httpjob(" + jobName + ", success=" + _success + ")";
	}
}
