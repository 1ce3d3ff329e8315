/* AdMob stand-in (not the real SDK): an ad service is not rebuilt here, so no ad ever loads or shows. */
package com.google.android.gms.ads;

import android.content.Context;

/** A request stays loading: no ad is fetched, so the listener is never told of one and none shows. */
public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoading;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		mLoading = true;
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void show() {
	}
}
