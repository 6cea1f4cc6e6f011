/*
 * Starts one game round: it reads the start symbol from the launching intent and normalizes it. It
 * marks a game as running in TicTacToe's static state and stores network availability in the
 * static connected flag. From TicTacToe.tttsixActive it loads the 3 x 3 or the 6 x 6 layout, and
 * from TicTacToe.playercount it tells TttView or TttViewSix whether both players are human.
 */
package de.pelvaza.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.admob.android.ads.AdManager;

import de.pelvaza.tictactoe.paid.R;

/**
 * 
 * Klasse Game
 * 
 * Hauptklasse des eigentlichen Spiels
 * 
 */
public class Game extends Activity {
	public int start;
	/**
	 * Static, so it holds the result of the most recently created Game and is overwritten on each
	 * onCreate.
	 */
	public static boolean connected;
	public static final String CROSS_OR_CIRCLE = "de.pelvaza.tictactoe.cross_or_circle";
	public static final int CROSS_OR_CIRCLE_CROSS = 0;
	public static final int CROSS_OR_CIRCLE_CIRCLE = 1;
	public int symbolsDrawn;
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AdManager.setTestDevices(new String[] {
				"emulator",             // Android emulator
		}); // To get test ads on this device.

		// Falls back to cross when the launching intent carries no such extra.
		int cross_or_circle = getIntent().getIntExtra(CROSS_OR_CIRCLE,
				CROSS_OR_CIRCLE_CROSS);
		start = getStartSymbol(cross_or_circle);
		TicTacToe.wird_gespielt = true;

		connected = isOnline();

		if (!TicTacToe.tttsixActive) {
			// A playercount of 0 is the two-human case; it also resets who_is_cross to 0 before
			// the layout is loaded.
			if (TicTacToe.playercount == 0) {
				TicTacToe.who_is_cross = 0;
				TttView.vsHuman = true;

				if(TicTacToe.app_preferences.getBoolean("unlockedBildFeatures", false) || TicTacToe.unlockedBildFeatures){
					setContentView(R.layout.ttt_no_ads);
				} else {
					setContentView(R.layout.ttt_no_ads);
				}
			} else {
				TttView.vsHuman = false;
				
				if(TicTacToe.app_preferences.getBoolean("unlockedBildFeatures", false) || TicTacToe.unlockedBildFeatures){
					setContentView(R.layout.ttt_no_ads);
				} else {
					setContentView(R.layout.ttt_no_ads);
				}
			}
		} else {
			if (TicTacToe.playercount == 0) {
				TicTacToe.who_is_cross = 0;
				TttViewSix.vsHuman = true;

				if(TicTacToe.app_preferences.getBoolean("unlockedBildFeatures", false) || TicTacToe.unlockedBildFeatures){
					setContentView(R.layout.tttsix_no_ads);
				} else {
					setContentView(R.layout.tttsix_no_ads);
				}
			} else {
				TttViewSix.vsHuman = false;


				if(TicTacToe.app_preferences.getBoolean("unlockedBildFeatures", false) || TicTacToe.unlockedBildFeatures){
					setContentView(R.layout.tttsix_no_ads);
				} else {
					setContentView(R.layout.tttsix_no_ads);
				}
			}
		}

	}

	/**
	 * Any value other than CROSS_OR_CIRCLE_CIRCLE becomes cross; for example 1 stays 1, while 5 or
	 * -1 yields 0.
	 */
	private int getStartSymbol(int cross_or_circle) {
		int trulyCrossOrCircle;
		switch (cross_or_circle) {
		case CROSS_OR_CIRCLE_CIRCLE:
			trulyCrossOrCircle = CROSS_OR_CIRCLE_CIRCLE;
			break;
		case CROSS_OR_CIRCLE_CROSS:
		default:
			trulyCrossOrCircle = CROSS_OR_CIRCLE_CROSS;
			break;
		}
		return trulyCrossOrCircle;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which gives false; a
		// network that is still connecting already counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
