/*
 * Ad listener that reports to AdManager. A loaded ad calls onAdRequestFinished; an error calls
 * onAdRequestFailed and then onAdRequestFinished, so both outcomes end the request.
 */
package com.albelio.utility;

final class InterstitialAdListener extends com.facebook.ads.AbstractAdListener {
	InterstitialAdListener() {
	}

	@Override
	public final void onAdLoaded(com.facebook.ads.Ad ad) {
		super.onAdLoaded(ad);
		AdManager.onAdRequestFinished();
	}

	@Override
	public final void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
		super.onError(ad, adError);
		AdManager.onAdRequestFailed();
		AdManager.onAdRequestFinished();
	}
}
