/* Stand-in for the MoPub SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * MoPubAdFactory calls. A load posts its result to the main looper: loaded when the ad unit id is
 * non-empty, else the failure callback. No network, no ad content. */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class MoPubView extends View {
	private String adUnitId;
	private BannerAdListener bannerAdListener;

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener bannerAdListener) {
		this.bannerAdListener = bannerAdListener;
	}

	public void loadAd() {
		final String requestedId = adUnitId;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(requestedId)) {
				bannerAdListener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
			} else {
				bannerAdListener.onBannerLoaded(this);
			}
		});
	}
}
