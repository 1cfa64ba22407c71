// Stand-in for the B4A runtime's DateTime keyword (written from its callers in this app): ticks are
// milliseconds since 1970 UTC; fields and formats use the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
	/** The process-wide pattern of Date and DateParse. */
	private static volatile String dateFormat = "MM/dd/yyyy";

	public static void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	private static SimpleDateFormat format() {
		SimpleDateFormat f = new SimpleDateFormat(dateFormat, Locale.US);
		f.setLenient(false);
		return f;
	}

	public static String Date(long ticks) {
		return format().format(new java.util.Date(ticks));
	}

	/** The ticks of the start of that day, parsed with the current date format. */
	public static long DateParse(String date) throws ParseException {
		return format().parse(date).getTime();
	}

	/** Adds years, then months, then days, as the calendar counts them. */
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return calendar(ticks).get(Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return calendar(ticks).get(Calendar.MINUTE);
	}

	public static int GetSecond(long ticks) {
		return calendar(ticks).get(Calendar.SECOND);
	}

	/** The default time zone's offset from UTC at that moment, in hours (daylight saving included). */
	public static double GetTimeZoneOffsetAt(long ticks) {
		return TimeZone.getDefault().getOffset(ticks) / 3600000.0;
	}
}
