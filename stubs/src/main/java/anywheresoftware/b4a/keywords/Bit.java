// Stand-in for the B4A runtime's Bit keyword (written from its callers in this app).
package anywheresoftware.b4a.keywords;

public class Bit {
	/** Parses a number written in the given radix, e.g. ("05D0", 16). */
	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}
}
