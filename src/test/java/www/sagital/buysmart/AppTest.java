package www.sagital.buysmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.B4XViewWrapper;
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

	/** Waits for a reply of the list server: the request runs off the main thread. */
	protected static void waitForServer() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			idle();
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
}
