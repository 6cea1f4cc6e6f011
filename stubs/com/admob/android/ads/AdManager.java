/*
 * Stand-in for AdMob's AdManager, an ad service that can't be had here. It keeps only the member
 * that Game calls and shows no ads.
 */
package com.admob.android.ads;

public class AdManager {

	/** No ads are served here, so there are no test ads to ask for. */
	public static void setTestDevices(String[] devices) {
	}
}
