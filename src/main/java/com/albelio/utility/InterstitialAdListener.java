package com.albelio.utility;

/**
 * Both callbacks end with onAdRequestFinished. On error, onAdRequestFailed runs first.
 */
final class InterstitialAdListener extends com.facebook.ads.a_2 {
	InterstitialAdListener() {
	}

	@Override
	public final void a(com.facebook.ads.b_2 ad) {
		super.a(ad);
		AdManager.onAdRequestFinished();
	}

	@Override
	public final void a(com.facebook.ads.b_2 ad, com.facebook.ads.i adError) {
		super.a(ad, adError);
		AdManager.onAdRequestFailed();
		AdManager.onAdRequestFinished();
	}
}
