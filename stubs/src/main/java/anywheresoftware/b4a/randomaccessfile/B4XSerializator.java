// Stand-in for the B4A runtime's B4XSerializator (written from its callers in this app): its own
// binary format (not B4A's) that turns values, lists, maps and the app's type objects into bytes
// and back.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Format: the magic int, then one value. A value is a tag byte and its data: strings as UTF-8 with
 * an int length, lists and maps as an int count and their items (map: key, value), and type
 * objects (a class with public fields, like b4xmainpage._shopitem) as the class name, the count of
 * public non-static fields and each field's name and value. List and Map wrappers are stored as
 * the java.util.List / java.util.Map they hold, and read back as ArrayList / LinkedHashMap.
 */
public class B4XSerializator {
	private static final int MAGIC = 0x42345853;
	private static final byte NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6,
			BYTES = 7, LIST = 8, MAP = 9, TYPE = 10;

	public byte[] ConvertObjectToBytes(Object value) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(MAGIC);
		write(out, value);
		out.flush();
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		if (in.readInt() != MAGIC)
			throw new IOException("Not serialized data.");
		return read(in);
	}

	private void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		if (o == null) {
			out.writeByte(NULL);
		} else if (o instanceof String) {
			out.writeByte(STRING);
			writeString(out, (String) o);
		} else if (o instanceof Integer) {
			out.writeByte(INT);
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) o);
		} else if (o instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble((Double) o);
		} else if (o instanceof Float) {
			out.writeByte(FLOAT);
			out.writeFloat((Float) o);
		} else if (o instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof byte[]) {
			byte[] b = (byte[]) o;
			out.writeByte(BYTES);
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof java.util.List) {
			java.util.List<?> l = (java.util.List<?>) o;
			out.writeByte(LIST);
			out.writeInt(l.size());
			for (Object item : l)
				write(out, item);
		} else if (o instanceof java.util.Map) {
			java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
			out.writeByte(MAP);
			out.writeInt(m.size());
			for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (o.getClass().getName().startsWith("java.")) {
			throw new IOException("Cannot serialize " + o.getClass().getName());
		} else {
			ArrayList<Field> fields = new ArrayList<Field>();
			for (Field f : o.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					fields.add(f);
			out.writeByte(TYPE);
			writeString(out, o.getClass().getName());
			out.writeInt(fields.size());
			try {
				for (Field f : fields) {
					writeString(out, f.getName());
					write(out, f.get(o));
				}
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	private Object read(DataInputStream in) throws IOException {
		byte tag = in.readByte();
		switch (tag) {
		case NULL:
			return null;
		case STRING:
			return readString(in);
		case INT:
			return in.readInt();
		case LONG:
			return in.readLong();
		case DOUBLE:
			return in.readDouble();
		case FLOAT:
			return in.readFloat();
		case BOOLEAN:
			return in.readBoolean();
		case BYTES: {
			byte[] b = new byte[count(in)];
			in.readFully(b);
			return b;
		}
		case LIST: {
			int n = count(in);
			ArrayList<Object> l = new ArrayList<Object>(n);
			for (int i = 0; i < n; i++)
				l.add(read(in));
			return l;
		}
		case MAP: {
			int n = count(in);
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++) {
				Object k = read(in);
				m.put(k, read(in));
			}
			return m;
		}
		case TYPE:
			return readType(in);
		default:
			throw new IOException("Bad serialized data (tag " + tag + ").");
		}
	}

	/** A type object: made with its no-arg constructor, then the stored fields it still has set. */
	private Object readType(DataInputStream in) throws IOException {
		String className = readString(in);
		int n = count(in);
		try {
			Class<?> cls = Class.forName(className, true, B4XSerializator.class.getClassLoader());
			Constructor<?> ctor = cls.getDeclaredConstructor();
			ctor.setAccessible(true);
			Object o = ctor.newInstance();
			for (int i = 0; i < n; i++) {
				String name = readString(in);
				Object value = read(in);
				Field f;
				try {
					f = cls.getField(name);
				} catch (NoSuchFieldException e) {
					continue;
				}
				if (!Modifier.isStatic(f.getModifiers()))
					f.set(o, value);
			}
			return o;
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new IOException("Cannot read " + className, e);
		}
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] b = new byte[count(in)];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	private static int count(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0 || n > in.available())
			throw new IOException("Bad serialized data (length " + n + ").");
		return n;
	}
}
