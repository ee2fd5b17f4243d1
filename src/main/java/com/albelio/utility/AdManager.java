package com.albelio.utility;

/**
 * Book-keeping for the interstitial request that CommonUtils.loadFullScreenAd starts.
 */
final class AdManager {

	/** The request ended, loaded or not; a new one may start. */
	static void onAdRequestFinished() {
		CommonUtils.adRequested = false;
	}

	/** The request failed: the ad is dropped, so the next load builds a new one. */
	static void onAdRequestFailed() {
		CommonUtils.interstitialAd = null;
	}
}
