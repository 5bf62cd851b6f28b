// Stand-in for the B4A runtime's DateTime keyword: current time and date/time formatting.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static long getNow() { return System.currentTimeMillis(); }
	public static void setDateFormat(String f) { dateFormat = new SimpleDateFormat(f); }
	public static void setTimeFormat(String f) { timeFormat = new SimpleDateFormat(f); }
	public static String Date(long ticks) { return dateFormat.format(new Date(ticks)); }
	public static String Time(long ticks) { return timeFormat.format(new Date(ticks)); }
}
