package de.pelvaza.tictactoe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * Klasse Social Networking
 * 
 * Verbindet die Android Share Funktion mit Social Networking Webseiten wie Facebook oder Twitter
 * 
 */
public class SocialNetworking {
	public static final String FACEBOOK = "Facebook";
	public static final String GOOGLE = "Google";
	public static final String STUDIVZ = "StudiVZ";
	public static final String MYSPACE = "MySpace";
	public static final String TWITTER = "Twitter";
	private SocialNetworking() {
		//no instances desired
	}
	/**
	* Share content via a web-based service.
	* @param context the context from which the sharing is
	* initiated
	* @param platform "Facebook" or "Twitter"; anything else
	* throws an IllegalArgumentException
	* @param url the link shared on Facebook
	* @param text the status text shared on Twitter
	*/
	public static void share(Context context, String platform,
	String url, String text) {
	String shareUrl;
	// Interning lets the == checks below match the constants even for strings built at runtime.
	platform = platform.intern();
	String encodedUrl = Uri.encode(url);
	if (platform == FACEBOOK) {
		shareUrl = "http://www.facebook.com/share.php?u="
				+ encodedUrl + " http://tinyurl.com/6xq9cr4";
	} else if (platform == TWITTER) {
		// The Twitter text is not URI-encoded, unlike the Facebook URL.
		shareUrl = "http://twitter.com/home?status="
				+ text + " http://tinyurl.com/6xq9cr4";
	} else {
		throw new IllegalArgumentException("Unknown platform: "
				+ platform);
	}
	Intent intent = new Intent(Intent.ACTION_VIEW, Uri
			.parse(shareUrl));
	context.startActivity(intent);
	}
}
