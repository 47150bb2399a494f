/* Stand-in for the Facebook Audience Network SDK (not the real SDK; ad services are not rebuilt here):
 * only the members that FacebookAdFactory calls. A load posts its result to the main looper: loaded
 * when the placement id is non-empty, else onError. No network, no ad content. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = !TextUtils.isEmpty(placementId);
			if (loaded) {
				adListener.onAdLoaded(this);
			} else {
				adListener.onError(this, new AdError("No placement id"));
			}
		});
	}

	// Shows a loaded ad once.
	public void show() {
		if (loaded) {
			loaded = false;
			adListener.onInterstitialDisplayed(this);
		}
	}
}
