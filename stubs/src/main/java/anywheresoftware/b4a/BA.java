// Stand-in for the B4A runtime's BA (written from its callers in this app): one BA per class
// instance or module, holding its sub table; it dispatches events by name, parks resumable subs
// that wait for an event, and carries the app's context and main-looper handler.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static Activity activity;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Resumable subs parked by WaitFor, process-wide: a completion may come from another BA. */
	static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public BA processBA;
	public final Object target;
	public HashMap<String, Method> htSubs;
	public final String className;
	public Exception lastException;

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** The BA of an event target: a class instance's own, or a module's static processBA. */
	public static BA of(Object target) {
		if (target instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) target).ba;
		try {
			return (BA) ((Class<?>) target).getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException("no BA for " + target, e);
		}
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Later, through the main looper. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	/** A resumable sub waiting on this BA for the event gets it first, else the sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent,
			Object... params) {
		event = event.toLowerCase();
		Waiter w = Waiter.take(this, event, sender);
		if (w != null) {
			w.resume(params);
			return null;
		}
		try {
			senderHolder.set(sender);
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event.toUpperCase(), sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null)
				return null;
			Object[] args = new Object[m.getParameterTypes().length];
			for (int i = 0; i < args.length && params != null && i < params.length; i++)
				args[i] = params[i];
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public void setLastException(Exception e) {
		lastException = e;
		if (e != null)
			Log.w("B4A", className, e);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String NumberToString(double value) {
		if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		DecimalFormat f = new DecimalFormat("0.##########");
		return f.format(value);
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		if (o instanceof AbsObjectWrapper)
			return String.valueOf(((AbsObjectWrapper<?>) o).getObject());
		return String.valueOf(o);
	}

	/** The index of the first case value equal to the tested value, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (String.valueOf(test).equals(String.valueOf(v)))
				return i;
		}
		return -1;
	}

	/** Type objects print as [field=value, ...] of their public fields. */
	public static String TypeToString(Object o, boolean offset) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				sb.append(f.getName());
			}
		}
		return sb.append(']').toString();
	}

	/** A resumable sub: state 0 at start, -1 when done; re-entered through resume. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	static class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rsub;
		final Object filter;

		Waiter(String event, BA ba, ResumableSub rsub, Object filter) {
			this.event = event;
			this.ba = ba;
			this.rsub = rsub;
			this.filter = filter;
		}

		static Object unwrap(Object o) {
			return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
		}

		/**
		 * The latest parked sub on ba (any BA when ba is null) for the event whose filter matches: a
		 * sub left waiting by a closed panel never takes the event of the one shown after it.
		 */
		static Waiter take(BA ba, String event, Object sender) {
			synchronized (waiters) {
				for (int i = waiters.size() - 1; i >= 0; i--) {
					Waiter w = waiters.get(i);
					if ((ba == null || w.ba == ba) && w.event.equals(event)
							&& (w.filter == null || unwrap(w.filter) == unwrap(sender))) {
						waiters.remove(i);
						return w;
					}
				}
			}
			return null;
		}

		void resume(Object[] params) {
			try {
				rsub.resume(ba, params);
			} catch (Exception e) {
				throw rethrow(e);
			}
		}
	}

	/** Activity results go back to the one who started the activity (main forwards them here). */
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, android.content.Intent intent);
	}

	static IOnActivityResult pendingResult;

	public static void startActivityForResult(IOnActivityResult listener, android.content.Intent intent) {
		pendingResult = listener;
		activity.startActivityForResult(intent, 1);
	}

	public static void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
		IOnActivityResult l = pendingResult;
		pendingResult = null;
		if (l != null)
			l.ResultArrived(resultCode, intent);
	}

	/** Parks rsub until event is raised on ba by sender (any sender when sender is null). */
	public void waitFor(String event, ResumableSub rsub, Object sender) {
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(), this, rsub, sender));
		}
	}

	/** Raises complete(value) once for whoever waits on rsub, later through the looper. */
	public static void completeResumableSub(final ResumableSub rsub, final Object value) {
		if (rsub.completed)
			return;
		rsub.completed = true;
		handler.post(new Runnable() {
			public void run() {
				Waiter w = Waiter.take(null, "complete", rsub);
				if (w != null)
					w.resume(new Object[] { value });
			}
		});
	}
}
