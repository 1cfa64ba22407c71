// Stand-in for the B4A runtime's Colors keyword (written from its callers in this app).
package anywheresoftware.b4a.keywords.constants;

/** Colours as ARGB ints. */
public class Colors {
	public static final int White = 0xFFFFFFFF;
	public static final int Transparent = 0x00000000;
	public static final int Red = 0xFFFF0000;
	public static final int Gray = 0xFF888888;
	public static final int DarkGray = 0xFF444444;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
	}

	public static int RGB(int red, int green, int blue) {
		return ARGB(255, red, green, blue);
	}
}
