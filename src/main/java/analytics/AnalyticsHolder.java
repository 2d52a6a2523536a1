/*
 * Static holder for a shared FirebaseAnalytics instance and a lock object.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {
	public static volatile FirebaseAnalytics analytics;
	public static final Object lock = new Object();
}
