/* Stand-in for the MoPub SDK (not the real SDK; ad services are not rebuilt here): only the members that
 * MoPubAdFactory calls. A load posts its result to the main looper: loaded when the ad unit id is
 * non-empty, else the failure callback. No network, no ad content. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	MISSING_AD_UNIT_ID
}
