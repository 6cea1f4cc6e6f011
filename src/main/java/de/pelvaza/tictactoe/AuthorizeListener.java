package de.pelvaza.tictactoe;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.Facebook;

/**
 * Hears how the Facebook share dialog that CustomizeDialog.createFacebook opens has ended.
 */
public class AuthorizeListener implements Facebook.DialogListener {

	private static final String TAG = "Facebook";

	public void onComplete(Bundle values) {
		// A missing "message" key logs as "shared: null".
		Log.d(TAG, "shared: " + values.getString("message"));
	}

	public void onError(Exception error) {
		Log.e(TAG, "not shared", error);
	}
}
