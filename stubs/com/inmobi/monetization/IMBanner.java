/* Stand-in for the InMobi SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * InmobiAdFactory calls. A load posts its result to the main looper: loaded when the app id (given to
 * InMobi.initialize, or to the IMInterstitial) is non-empty, else the failure callback. No network,
 * no ad content. */
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.inmobi.commons.InMobi;

public class IMBanner extends View {
	private IMBannerListener bannerListener;

	public IMBanner(Activity activity, int slotSize) {
		super(activity);
	}

	public void setIMBannerListener(IMBannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	public void loadBanner() {
		final String appId = InMobi.getAppId();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(appId)) {
				bannerListener.onBannerRequestFailed(this, IMErrorCode.INVALID_REQUEST);
			} else {
				bannerListener.onBannerRequestSucceeded(this);
			}
		});
	}
}
