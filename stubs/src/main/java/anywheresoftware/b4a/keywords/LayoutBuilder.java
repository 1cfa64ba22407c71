// Stand-in for the B4A runtime's LayoutBuilder (written from its callers in this app): the designer
// scripts' scaling calls, and the loader of the app's layout files (assets/<name>.json).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;
import b4a.example3.customlistview;

public class LayoutBuilder {

	public static class ViewWrapperAndAnchor {
		public B4XViewWrapper vw;
	}

	/** Scale 1: nothing to do. */
	public static void setScaleRate(double rate) {
	}

	/** Scale 1: nothing to do. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
	}

	/**
	 * Loads assets/<name lower-case>.json into parent: makes the views (parents first, file order =
	 * z-order), runs designerscripts.LS_<name>.LS_general to place them, binds them to the fields
	 * _<view name> of ba.target, then sizes the custom lists. Answers the views by name.
	 */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) {
		String file = name.toLowerCase();
		try {
			JSONArray items = new JSONArray(readAsset(file + ".json"));
			LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
			LinkedHashMap<String, customlistview> lists = new LinkedHashMap<String, customlistview>();
			B4XViewWrapper root = wrap(parent);
			for (int i = 0; i < items.length(); i++) {
				JSONObject o = items.getJSONObject(i);
				String viewName = o.getString("name").toLowerCase();
				String parentName = o.optString("parent", "").toLowerCase();
				B4XViewWrapper into = parentName.length() == 0 ? root : views.get(parentName).vw;
				String type = o.getString("type");
				String prefix = o.has("event") ? o.getString("event").toLowerCase() : viewName;
				B4XViewWrapper vw;
				if (type.equals("CustomListView")) {
					B4XViewWrapper base = wrap(new BALayout(BA.activity));
					into.AddView((View) base.getObject(), 0, 0, 0, 0);
					customlistview clv = new customlistview();
					clv._initialize(ba, ba.target, viewName);
					clv._designercreateview(base);
					lists.put(viewName, clv);
					vw = base;
				} else {
					vw = wrap(makeView(type, ba, prefix));
					into.AddView((View) vw.getObject(), 0, 0, 0, 0);
					applyProperties(vw, type, o);
					if (type.equals("EditText"))
						addTextChanged(ba, (EditText) vw.getObject(), prefix);
				}
				ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
				va.vw = vw;
				views.put(viewName, va);
			}
			// A panel not yet added to a parent has no size of its own: its layout is made for the screen.
			android.util.DisplayMetrics dm = parent.getResources().getDisplayMetrics();
			boolean loose = parent.getLayoutParams() == null;
			runScript(file, ba, parent, views, loose ? dm.widthPixels : root.getWidth(), loose ? dm.heightPixels : root.getHeight());
			bind(ba, views, lists);
			for (Map.Entry<String, customlistview> e : lists.entrySet()) {
				B4XViewWrapper base = views.get(e.getKey()).vw;
				e.getValue()._base_resize(base.getWidth(), base.getHeight());
			}
			return views;
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException("layout " + name, t);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("layout " + name, e);
		}
	}

	private static B4XViewWrapper wrap(Object view) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
	}

	private static String readAsset(String fileName) throws java.io.IOException {
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * With an event prefix, a click raises prefix_click and a long click prefix_longclick (when the
	 * loading class has that sub; else the touch stays a click) on ba, the view as sender.
	 */
	private static View makeView(String type, final BA ba, String prefix) {
		Context ctx = BA.activity;
		View v;
		if (type.equals("Panel")) {
			v = new BALayout(ctx);
		} else if (type.equals("Label")) {
			v = new TextView(ctx);
		} else if (type.equals("EditText")) {
			EditText et = new EditText(ctx);
			et.setSingleLine(true);
			return et;
		} else if (type.equals("ImageView")) {
			v = new ImageView(ctx);
		} else {
			throw new RuntimeException("unknown view type " + type);
		}
		if (prefix.length() == 0)
			return v;
		final View view = v;
		final String click = prefix + "_click";
		final String longClick = prefix + "_longclick";
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View x) {
				ba.raiseEvent(view, click);
			}
		});
		v.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View x) {
				if (!ba.subExists(longClick))
					return false;
				ba.raiseEvent(view, longClick);
				return true;
			}
		});
		return v;
	}

	/** After the initial text is set: raises prefix_textchanged(old, new) on ba, the EditText as sender. */
	private static void addTextChanged(final BA ba, final EditText et, String prefix) {
		final String event = prefix + "_textchanged";
		et.addTextChangedListener(new TextWatcher() {
			private String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(et, event, old, s.toString());
			}
		});
	}

	/** Defaults: visible, transparent background, black 14 sp text, vertically centred. */
	private static void applyProperties(B4XViewWrapper vw, String type, JSONObject o) throws Exception {
		View v = (View) vw.getObject();
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			tv.setText(o.optString("text", ""));
			float size = (float) o.optDouble("textSize", 14);
			tv.setTextSize(size);
			tv.setTextColor(o.has("textColor") ? Color.parseColor(o.getString("textColor")) : Color.BLACK);
			String align = o.optString("align", "LEFT");
			vw.SetTextAlignment("CENTER", align);
			if ("fontawesome".equalsIgnoreCase(o.optString("font", "")))
				vw.setFont(B4XViewWrapper.XUI.CreateFontAwesome(size));
		}
		if (o.has("color"))
			vw.setColor(Color.parseColor(o.getString("color")));
		if (o.has("image")) {
			InputStream in = BA.applicationContext.getAssets().open(o.getString("image"));
			Bitmap b;
			try {
				b = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (b == null)
				throw new RuntimeException("cannot decode image " + o.getString("image"));
			vw.SetBitmap(b);
		}
		if (o.has("tag"))
			vw.setTag(o.get("tag"));
		if (!o.optBoolean("visible", true))
			vw.setVisible(false);
	}

	/** LS_general(ba, parent, LayoutValues, Map, views, w, h, scale). */
	private static void runScript(String file, BA ba, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views,
			int width, int height) throws Exception {
		Class<?> script = Class.forName("www.sagital.buysmart.designerscripts.LS_" + file);
		for (Method m : script.getMethods()) {
			if (!m.getName().equals("LS_general"))
				continue;
			m.invoke(null, ba, parent, null, new HashMap<Object, Object>(), views, width, height, 1f);
			return;
		}
		throw new RuntimeException("no LS_general in " + script.getName());
	}

	/**
	 * Each view goes to the field _<name> of ba.target (always a class instance) when it has one;
	 * custom lists go as themselves.
	 */
	private static void bind(BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views,
			LinkedHashMap<String, customlistview> lists) throws Exception {
		Object instance = ba.target;
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			Field f;
			try {
				f = instance.getClass().getDeclaredField("_" + e.getKey());
			} catch (NoSuchFieldException x) {
				continue;
			}
			f.setAccessible(true);
			Class<?> type = f.getType();
			customlistview clv = lists.get(e.getKey());
			if (clv != null && type.isInstance(clv)) {
				f.set(instance, clv);
			} else if (AbsObjectWrapper.class.isAssignableFrom(type)) {
				AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) type.getDeclaredConstructor().newInstance();
				AbsObjectWrapper.ConvertToWrapper(w, e.getValue().vw.getObject());
				f.set(instance, w);
			}
		}
	}
}
