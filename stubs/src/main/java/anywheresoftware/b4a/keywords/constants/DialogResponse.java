// Stand-in for the B4A runtime's DialogResponse keyword (written from its callers in this app).
package anywheresoftware.b4a.keywords.constants;

/** Dialog results: Android's button values (CANCEL is the neutral button or a cancelled dialog). */
public class DialogResponse {
	public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
