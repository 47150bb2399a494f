/* Stand-in for the InMobi SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * InmobiAdFactory calls. A load posts its result to the main looper: loaded when the app id (given to
 * InMobi.initialize, or to the IMInterstitial) is non-empty, else the failure callback. No network,
 * no ad content. */
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);
}
