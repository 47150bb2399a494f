/* Stand-in for the Facebook Audience Network SDK (not the real SDK; ad services are not rebuilt here):
 * only the members that FacebookAdFactory calls. A load posts its result to the main looper: loaded
 * when the placement id is non-empty, else onError. No network, no ad content. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
