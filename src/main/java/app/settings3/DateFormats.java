/*
 * Holds shared SimpleDateFormat instances that are built once, when the class loads. The timestamp
 * format is pinned to Locale.US so its layout never follows the device language. Every other
 * format takes the default locale at load time, so a later change of locale is not reflected in
 * them.
 */
package app.settings3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat dateFormatAlternate;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dayMonthNameFormat;
    public static final SimpleDateFormat isoTimestampFormat;
    public static final SimpleDateFormat shortDayMonthFormat;
    public static final SimpleDateFormat shortDayMonthYearFormat;
    public static final SimpleDateFormat timeFormat;
    public static final SimpleDateFormat timeSecondsFormat;

    static {
        // Four S letters pad the milliseconds to four digits, so 7 ms prints as 0007 and 123 ms
        // prints as 0123.
        isoTimestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS", Locale.US);
        // MMMM writes the full month name in the locale captured at load time.
        dayMonthNameFormat = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault());
        // Uses the same pattern and locale as dateFormat, so both format any date identically.
        dateFormatAlternate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        timeSecondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // MMM writes an abbreviated month name, followed by a literal period.
        shortDayMonthFormat = new SimpleDateFormat("dd. MMM.", Locale.getDefault());
        shortDayMonthYearFormat = new SimpleDateFormat("dd. MMM. yyyy", Locale.getDefault());
    }
}
