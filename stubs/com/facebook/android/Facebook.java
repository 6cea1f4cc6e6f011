/*
 * Stand-in for the Facebook SDK's Facebook class, a sign-in and social service that can't be had
 * here. It keeps only the members that CustomizeDialog calls: its dialog opens the given action
 * with all its parameters as a web page in the browser and tells the listener how that went. It
 * holds no session.
 */
package com.facebook.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

public class Facebook {

	/** Hears the outcome of a dialog. */
	public interface DialogListener {
		void onComplete(Bundle values);

		void onError(Exception error);
	}

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void dialog(Context context, String action, Bundle parameters,
			DialogListener listener) {
		Uri.Builder page = Uri.parse("https://www.facebook.com/dialog/" + action).buildUpon()
				.appendQueryParameter("app_id", appId);
		for (String key : parameters.keySet()) {
			page.appendQueryParameter(key, parameters.getString(key));
		}
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, page.build()));
			// Passes back the sent parameters at once; the SDK passes the finished dialog's
			// values.
			listener.onComplete(parameters);
		} catch (ActivityNotFoundException e) {
			listener.onError(e);
		}
	}

	/** Nothing to end: the stand-in never signs in. */
	public void logout(Context context) throws MalformedURLException, IOException {
	}
}
