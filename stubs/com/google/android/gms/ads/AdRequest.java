/* Stand-in for the AdMob SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * AdMobAdFactory calls. A load posts its result to the main looper: loaded when the ad unit id is
 * non-empty, else onAdFailedToLoad. No network, no ad content. */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
