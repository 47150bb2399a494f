/* Stand-in for the MoPub SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * MoPubAdFactory calls. A load posts its result to the main looper: loaded when the ad unit id is
 * non-empty, else the failure callback. No network, no ad content. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MoPubInterstitial {
	private final String adUnitId;
	private InterstitialAdListener interstitialAdListener;
	private boolean ready;

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
		this.interstitialAdListener = interstitialAdListener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = !TextUtils.isEmpty(adUnitId);
			if (ready) {
				interstitialAdListener.onInterstitialLoaded(this);
			} else {
				interstitialAdListener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	// Shows a ready ad once.
	public void show() {
		if (ready) {
			ready = false;
			interstitialAdListener.onInterstitialShown(this);
		}
	}
}
