/*
 * Stand-in for AdMob's AdManager, an ad service that can't be had here. It keeps only the member
 * that Game calls and shows no ads.
 */
package com.admob.android.ads;

public class AdManager {

	private static String[] testDevices = new String[0];

	/** Remembers the devices that would get test ads. */
	public static void setTestDevices(String[] devices) {
		testDevices = devices;
	}
}
