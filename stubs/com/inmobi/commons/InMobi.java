/* Stand-in for the InMobi SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * InmobiAdFactory calls. A load posts its result to the main looper: loaded when the app id (given to
 * InMobi.initialize, or to the IMInterstitial) is non-empty, else the failure callback. No network,
 * no ad content. */
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
	private static String appId;

	public static void initialize(Activity activity, String appId) {
		InMobi.appId = appId;
	}

	// The app id that banners load with (this stand-in's own accessor).
	public static String getAppId() {
		return appId;
	}
}
