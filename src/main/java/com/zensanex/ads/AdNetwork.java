/*
 * Enumerates the ad networks and gives each one a fixed numeric id and one shared AdManager held
 * in a static field. getByNetworkId turns an id back into a constant. getAdNetworkClient returns
 * that constant's manager, and the dispatcher uses it to reach each network's load and show calls.
 */
package com.zensanex.ads;

import com.zensanex.ads.impl.AdMobAdFactory;
import com.zensanex.ads.impl.FacebookAdFactory;
import com.zensanex.ads.impl.InmobiAdFactory;
import com.zensanex.ads.impl.MoPubAdFactory;
import com.zensanex.ads.impl.MobFoxAdFactory;

public enum AdNetwork {
	ADMOB(1),
	MOBFOX(2),
	MOPUB(3),
	INMOBI(4),
	FACEBOOK(5);
	
	/**
	 * These managers are built when this enum loads, so their own static setup runs the first time
	 * any AdNetwork constant is used.
	 */
	static AdMobAdFactory    adMobAdFactory    =    new AdMobAdFactory();
	static MobFoxAdFactory   mobFoxAdFactory   =    null;
	static MoPubAdFactory    moPubAdFactory    =    new MoPubAdFactory();
	static InmobiAdFactory   inmobiFactory     =    new InmobiAdFactory();
	static FacebookAdFactory facebookAdFactory =    new FacebookAdFactory();
	
	Integer networkId;
	
	private AdNetwork(Integer _id) {
		this.networkId=_id;
	}

	public Integer getNetworkId() {
		return networkId;
	}
	
	/**
	 * Maps 1 to 5 onto the constants in declaration order, so 3 gives MOPUB; any other id, such as
	 * 0 or 6, gives null.
	 */
	public AdNetwork getByNetworkId(int id) {
		AdNetwork network;
		switch(id) {
		case 1: network=ADMOB;break;
		case 2: network=MOBFOX;break;
		case 3: network=MOPUB;break;
		case 4: network=INMOBI;break;
		case 5: network=FACEBOOK;break;
		default: network=null;
		}
		return network;
	}
	
	public AdManager getAdNetworkClient() {
		AdManager adManager;
		switch(this) {
		case ADMOB   : adManager = adMobAdFactory;break;
		case MOBFOX  : adManager = mobFoxAdFactory;break;
		case MOPUB   : adManager = moPubAdFactory;break;
		case INMOBI  : adManager = inmobiFactory;break;
		case FACEBOOK: adManager = facebookAdFactory;break;
		default      : adManager = null;
		}
		return adManager;
	}
}
