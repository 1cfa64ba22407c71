package www.sagital.buysmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import www.sagital.buysmart.server.ListServer;

/** Starts the app as a user would and drives it through its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> controller;
	protected main activity;
	protected b4xmainpage page;
	protected ListServer server;

	/** The list server stand-in on a free port, with main pointed at it. */
	protected void startServer() throws java.io.IOException {
		server = ListServer.start(0);
		main._domain = "http://127.0.0.1:" + server.getPort() + "/";
	}

	/** Starts the app from main, as the launcher does. */
	protected void start() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		idle();
		page = b4xpages._mainpage(null);
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits until no request to the list server is running (they run off the main thread) and their replies are handled. */
	protected static void waitForServer() throws InterruptedException {
		for (int i = 0, quiet = 0; i < 250 && quiet < 5; i++) {
			Thread.sleep(20);
			idle();
			boolean posting = false;
			for (Thread t : Thread.getAllStackTraces().keySet())
				posting |= t.getName().equals("httpjob");
			quiet = posting ? 0 : quiet + 1;
		}
	}

	protected static void click(B4XViewWrapper view) {
		click((View) view.getObject());
	}

	protected static void click(View view) {
		view.performClick();
		idle();
	}

	protected static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the latest dialog. */
	protected static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/** Types t in the latest dialog's text field and presses OK; answers whether the dialog closed. */
	protected static boolean enterInDialog(String t) {
		find(dialog().getWindow().getDecorView(), EditText.class).setText(t);
		press(AlertDialog.BUTTON_POSITIVE);
		return !dialog().isShowing();
	}

	/** The first view under root (a view or its wrapper; itself included, depth first) that p accepts, or null. */
	protected static View find(Object root, Predicate<View> p) {
		View v = (View) (root instanceof B4XViewWrapper ? ((B4XViewWrapper) root).getObject() : root);
		if (p.test(v))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), p);
				if (f != null)
					return f;
			}
		return null;
	}

	protected static Predicate<View> hasText(String t) {
		return v -> v instanceof TextView && t.contentEquals(((TextView) v).getText());
	}

	/** The first view under root whose text is t, or null. */
	protected static TextView find(Object root, String t) {
		return (TextView) find(root, hasText(t));
	}

	protected static <T extends View> T find(Object root, Class<T> type) {
		return type.cast(find(root, type::isInstance));
	}

	/** The panel holding a custom list's rows, in order: base -> scroll view -> rows panel. */
	protected static ViewGroup rows(customlistview clv) {
		return (ViewGroup) ((ViewGroup) ((ViewGroup) clv._asview().getObject()).getChildAt(0)).getChildAt(0);
	}

	protected static ViewGroup row(customlistview clv, int i) {
		return (ViewGroup) rows(clv).getChildAt(i);
	}
}
