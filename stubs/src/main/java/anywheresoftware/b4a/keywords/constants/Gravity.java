// Stand-in for the B4A runtime's Gravity keyword (written from its callers in this app).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int FILL = android.view.Gravity.FILL;
}
