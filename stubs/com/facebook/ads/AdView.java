/* Stand-in for the Facebook Audience Network SDK (not the real SDK; ad services are not rebuilt here):
 * only the members that FacebookAdFactory calls. A load posts its result to the main looper: loaded
 * when the placement id is non-empty, else onError. No network, no ad content. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(placementId)) {
				adListener.onError(this, new AdError("No placement id"));
			} else {
				adListener.onAdLoaded(this);
			}
		});
	}
}
