// Stand-in for the B4A runtime's Common keywords (written from their callers in this app): the
// static helpers the generated code calls, with event work done by BA.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Reached only for their static members. */
	public static Colors Colors = null;
	public static DateTime DateTime = null;
	public static anywheresoftware.b4a.objects.streams.File File = null;
	public static Gravity Gravity = null;
	public static Bit Bit = new Bit();

	private static final Random random = new Random();

	/** Holds a resumable sub so that a caller can wait for its "complete". */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---- resumable subs and events ----

	/** Re-enters the sub (resume(ba, null)) on the main looper after ms milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
		BA.handler.postDelayed(() -> {
			try {
				rsub.resume(ba, null);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, Math.max(0, ms));
	}

	/** Parks the sub until ba raises the event (from that sender; any sender when null). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub, sender);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.completeResumableSub(rsub, value);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The exception the last Try caught (an Exception, printed with ObjectToString). */
	public static Object LastException(BA ba) {
		return ba.lastException;
	}

	private static Object caller(BA ba) {
		return ba == null ? null : ba.target;
	}

	/** Whether the target (a class instance or a module's class) has that sub. */
	public static boolean SubExists(BA ba, Object target, String sub) {
		if (target == null)
			return false;
		return BA.of(target).subExists(sub);
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) {
		BA.of(target).raiseEventFromUI(caller(ba), sub);
	}

	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
		BA.of(target).raiseEventFromUI(caller(ba), sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		BA.of(target).raiseEventFromUI(caller(ba), sub, arg1, arg2);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) {
		return BA.of(target).raiseEvent(caller(ba), sub);
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		return BA.of(target).raiseEvent(caller(ba), sub, arg1, arg2);
	}

	// ---- dialogs, toasts, activities ----

	/**
	 * A dialog with up to three buttons (empty text = no such button): positive, cancel (the neutral
	 * button) and negative. Raises msgbox_result(DialogResponse) on ba with the returned dialog as
	 * sender; a cancelled dialog answers CANCEL.
	 */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog d = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).create();
		DialogInterface.OnClickListener click = (dialog, which) -> ba.raiseEventFromUI(d, "msgbox_result", which);
		if (positive != null && positive.length() > 0)
			d.setButton(DialogInterface.BUTTON_POSITIVE, positive, click);
		if (cancel != null && cancel.length() > 0)
			d.setButton(DialogInterface.BUTTON_NEUTRAL, cancel, click);
		if (negative != null && negative.length() > 0)
			d.setButton(DialogInterface.BUTTON_NEGATIVE, negative, click);
		showCancelable(d, ba, "msgbox_result", cancelable);
		return d;
	}

	/** A message with an OK button; raises msgbox_result like Msgbox2Async. */
	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, BA.activity.getString(android.R.string.ok), "", "", null, ba, true);
	}

	/** A list to pick from; raises inputlist_result(index, or CANCEL when cancelled) on ba. */
	public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
			boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final AlertDialog[] d = new AlertDialog[1];
		d[0] = new AlertDialog.Builder(BA.activity).setTitle(title)
				.setItems(texts, (dialog, which) -> ba.raiseEventFromUI(d[0], "inputlist_result", which)).create();
		showCancelable(d[0], ba, "inputlist_result", cancelable);
		return d[0];
	}

	private static void showCancelable(final AlertDialog d, final BA ba, final String event, boolean cancelable) {
		d.setCancelable(cancelable);
		d.setCanceledOnTouchOutside(cancelable);
		d.setOnCancelListener(dialog -> ba.raiseEventFromUI(d, event, DialogResponse.CANCEL));
		d.show();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts the activity of an Intent. */
	public static void StartActivity(BA ba, Object intent) {
		BA.activity.startActivity((Intent) intent);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper in = anywheresoftware.b4a.objects.streams.File
				.OpenInput(dir, fileName);
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.Initialize2(in.getObject());
			return b;
		} finally {
			in.Close();
		}
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	// ---- strings and numbers ----

	/** Only the empty format is used: the value as ObjectToString prints it. */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() > 0)
			throw new IllegalArgumentException("Unsupported format: " + format);
		return BA.ObjectToString(value);
	}

	/** The number with at least minInts integer digits and minFractions..maxFractions decimals. */
	public static String NumberFormat2(double number, int minInts, int maxFractions, int minFractions,
			boolean grouping) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(minInts);
		f.setMaximumFractionDigits(Math.max(maxFractions, minFractions));
		f.setMinimumFractionDigits(minFractions);
		f.setGroupingUsed(grouping);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static boolean IsNumber(String text) {
		if (text == null || text.trim().length() == 0)
			return false;
		try {
			double d = Double.parseDouble(text.trim());
			return !Double.isNaN(d) && !Double.isInfinite(d);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	/** A random int from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/** Pixels for n dips on this device. */
	public static int DipToCurrent(int dips) {
		return Math.round(dips * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset)
			throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	// ---- collections ----

	/** A List over a modifiable copy of the array. */
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	/** A Map of the pairs key1, value1, key2, value2, ... in that order. */
	public static Map createMap(Object[] pairs) {
		LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			m.put(pairs[i], pairs[i + 1]);
		Map w = new Map();
		w.setObject(m);
		return w;
	}
}
