/* Stand-in for the InMobi SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * InmobiAdFactory calls. A load posts its result to the main looper: loaded when the app id (given to
 * InMobi.initialize, or to the IMInterstitial) is non-empty, else the failure callback. No network,
 * no ad content. */
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY
	}

	private final String appId;
	private IMInterstitialListener interstitialListener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
		this.appId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener interstitialListener) {
		this.interstitialListener = interstitialListener;
	}

	public void loadInterstitial() {
		state = State.LOADING;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(appId)) {
				state = State.INIT;
				interstitialListener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
			} else {
				state = State.READY;
				interstitialListener.onInterstitialLoaded(this);
			}
		});
	}

	public State getState() {
		return state;
	}

	// Shows a ready ad once.
	public void show() {
		if (state == State.READY) {
			state = State.INIT;
			interstitialListener.onShowInterstitialScreen(this);
		}
	}
}
