// Stand-in for the B4A runtime's JSON parser and generator (written from their callers in this
// app), on top of org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The text as a JSON array: objects become java.util.Maps, arrays java.util.Lists, null null. */
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toJava(new JSONArray(text)));
		return l;
	}

	@SuppressWarnings("unchecked")
	private static <T> T toJava(Object o) throws JSONException {
		if (o == JSONObject.NULL)
			return null;
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>(a.length());
			for (int i = 0; i < a.length(); i++)
				l.add(toJava(a.get(i)));
			return (T) l;
		}
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toJava(j.get(k)));
			}
			return (T) m;
		}
		return (T) o;
	}

	public static class JSONGenerator {
		private Map map;

		public void Initialize(Map map) {
			this.map = map;
		}

		/** The map as JSON text, nested levels indented by indent spaces. */
		public String ToPrettyString(int indent) throws JSONException {
			return ((JSONObject) toJson(map)).toString(indent);
		}

		/** The app's maps hold only strings, numbers and nulls. */
		private static Object toJson(Object o) throws JSONException {
			if (o instanceof AbsObjectWrapper)
				o = ((AbsObjectWrapper<?>) o).getObject();
			if (o == null)
				return JSONObject.NULL;
			if (o instanceof java.util.Map) {
				JSONObject j = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return j;
			}
			return o;
		}
	}
}
