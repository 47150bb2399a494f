/* Stand-in for the AdMob SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * AdMobAdFactory calls. A load posts its result to the main looper: loaded when the ad unit id is
 * non-empty, else onAdFailedToLoad. No network, no ad content. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		final String requestedId = adUnitId;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(requestedId)) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				adListener.onAdLoaded();
			}
		});
	}
}
