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
	 * Loading this enum builds every factory, and their static setup reads
	 * DTGamesLibraryConstants.ACTIVITY, so that must be set before any constant is first touched.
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
	
	public AdNetwork getByNetworkId(int id) {
		AdNetwork query;
		switch(id) {
		case 1: query=ADMOB;break;
		case 2: query=MOBFOX;break;
		case 3: query=MOPUB;break;
		case 4: query=INMOBI;break;
		case 5: query=FACEBOOK;break;
		// Ids outside 1 to 5 give null.
		default: query=null;
		}
		return query;
	}
	
	public AdManager getAdNetworkClient() {
		AdManager query;
		switch(this) {
		case ADMOB   : query = AdNetwork.adMobAdFactory;break;
		case MOBFOX  : query = mobFoxAdFactory;break;
		case MOPUB   : query = moPubAdFactory;break;
		case INMOBI  : query = inmobiFactory;break;
		case FACEBOOK: query = facebookAdFactory;break;
		default      : query = null;
		}
		return query;
	}
}
