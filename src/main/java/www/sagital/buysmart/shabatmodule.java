package www.sagital.buysmart;

import java.util.Calendar;
import java.util.TimeZone;

import anywheresoftware.b4a.BA;
import meldevo.libs.Astro;

/**
 * Code module that tells whether it is Shabbat, when no ads are shown: from Friday's sunset to
 * Saturday's nightfall, computed for Jerusalem.
 */
public class shabatmodule {
	public static final double _latitude = 31.778;
	public static final double _longitude = 35.235;

	/**
	 * True from Friday's sunset to Saturday's nightfall (the sun 12 degrees below the horizon), in
	 * Israel's time.
	 */
	public static boolean _isshabbat(BA _ba, long _ticks) throws Exception {
		TimeZone tz = TimeZone.getTimeZone("Asia/Jerusalem");
		Calendar c = Calendar.getInstance(tz);
		c.setTimeInMillis(_ticks);
		int day = c.get(Calendar.DAY_OF_WEEK);
		if (day != Calendar.FRIDAY && day != Calendar.SATURDAY)
			return false;
		Astro astro = new Astro();
		if (day == Calendar.SATURDAY)
			astro.setZenith(astro.NAUTICAL);
		String set = astro.Sun(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR),
				_latitude, _longitude, tz.getOffset(_ticks) / 3600000.0)[1];
		int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		int setMinutes = Integer.parseInt(set.substring(0, 2)) * 60 + Integer.parseInt(set.substring(3));
		return day == Calendar.FRIDAY ? minutes >= setMinutes : minutes < setMinutes;
	}
}
