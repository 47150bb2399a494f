/* Stand-in for the InMobi SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * InmobiAdFactory calls. A load posts its result to the main looper: loaded when the app id (given to
 * InMobi.initialize, or to the IMInterstitial) is non-empty, else the failure callback. No network,
 * no ad content. */
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
	void onBannerRequestSucceeded(IMBanner banner);

	void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);

	void onBannerInteraction(IMBanner banner, Map<String, String> params);

	void onShowBannerScreen(IMBanner banner);

	void onDismissBannerScreen(IMBanner banner);

	void onLeaveApplication(IMBanner banner);
}
