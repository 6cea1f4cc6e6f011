/*
 * Runs the main menu. onCreate loads preferences, prepares two sounds and shows a splash, and a
 * Handler calls startgame three seconds later to build the menu and wire its buttons. Settings
 * live in public static fields that other classes, such as Game, read and write, so their values
 * persist across activities. Clicks open dialogs, and a three-second hold on the unlock button,
 * tracked in onTouch, opens the unlock dialog. openNewGameDialog refuses to start until a player
 * mode and, for one or two players, a difficulty are chosen; startGame then launches Game with the
 * start symbol.
 */
package de.pelvaza.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import de.pelvaza.tictactoe.paid.R;

import java.sql.Timestamp;
import java.util.Date;

public class TicTacToe extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	private static final String TAG = "Tic Tac Toe";

	private static final String SHARE_URL = "http://www.publisher.example/android/landing/";

	public static boolean tttsixActive = false;
	/**
	 * The value 3 means no player mode chosen yet, and difficulty 3 means no difficulty chosen;
	 * openNewGameDialog checks both.
	 */
	public static int playercount = 3;
	public static int symbol = 0;
	public static int who_begins = 0;
	public static int difficulty = 3;
	public static int who_is_cross = 0;
	public static boolean eingabe_moeglich = true;
	public static boolean wird_gespielt = false;
	public static boolean fenster_beendet = false;
	public static int colorScheme = 1;
	public static boolean clickedOnCpu = false;
	public static boolean forcedToChoose = false;

	public static String playerOneName;
	public static String playerTwoName;

	/**
	 * Set in onCreate and read by Game as well, so it must exist before any Game starts.
	 */
	public static SharedPreferences app_preferences;
	public static SharedPreferences.Editor editor;

	private boolean unlocked;

	private Resources res;

	public static TttView_alone_easy ttt_easy = null;
	public static TttView_alone_middle ttt_normal = null;
	public static TttView_alone_hard ttt_hard = null;
	public static TttView ttt = null;
	public static TttViewSix tttsix = null;

	public static boolean unlockedBildFeatures;
	ImageButton unlockButton;
	Rect rect_unlockButton;
	CustomizeDialog unlock;
	/**
	 * Start time of the current unlock hold and whether a hold is in progress; onTouch sets both
	 * on ACTION_DOWN and clears the flag on ACTION_UP.
	 */
	long touchTime;
	boolean touchToUnlock;
	private Timestamp timestamp;
	private Handler h;

	public static SoundPool mSoundPool;
	public static AudioManager mAudioManager;
	public static int mStreamVolume;
	public static int crowd;
	public static int silence;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Captured once here; startgame later parses this text rather than the current time.
		timestamp = new Timestamp(new Date().getTime());
		Log.d(TAG, timestamp.toString());
		
		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = app_preferences.edit();
		unlockedBildFeatures = app_preferences.getBoolean("unlockedBildFeatures", false);

		// Built once and reused, so onTouch can ask isShowing and avoid showing it again on every
		// later touch event of the same hold.
		unlock = new CustomizeDialog(this, 9);

		mAudioManager = (AudioManager) getBaseContext().getSystemService(
				Context.AUDIO_SERVICE);
		mStreamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		// Up to 3 streams play at once on the music stream; load returns the sound IDs that play
		// needs later.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		crowd = mSoundPool.load(getBaseContext(), R.raw.crowd, 1);
		silence = mSoundPool.load(getBaseContext(), R.raw.silence, 1);
		
		setContentView(R.layout.splash);
		h = new Handler();
		// The Handler posts to the main thread, so startgame replaces the splash layout 3000 ms
		// after onCreate unless onDestroy removes the callback first.
		h.postDelayed(new Runnable() {

			public void run() {
				startgame();
			}
		}, 3000);
	}
	
	/**
	 * Drops a splash that is still pending and stops the looping silence with the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		h.removeCallbacksAndMessages(null);
		mSoundPool.release();
	}

	public void startgame() {
		setContentView(R.layout.main_android);
		
		// The loop value -1 repeats the silence sound until the pool is released in onDestroy.
		mSoundPool.play(silence, mStreamVolume, mStreamVolume, 1, -1, 1f);

		res = getResources();

		// Uses a touch listener rather than a click listener, because the unlock depends on how
		// long the button is held.
		unlockButton = (ImageButton) findViewById(R.id.unlock_button);
		unlockButton.setOnTouchListener(this);

		View newGameButton = findViewById(R.id.new_game_button);
		newGameButton.setOnClickListener(this);

		View playerButton = findViewById(R.id.player_selection);
		playerButton.setOnClickListener(this);

		View options = findViewById(R.id.id_spielfeldoptionen);
		options.setOnClickListener(this);

		View more = findViewById(R.id.id_mehr);
		more.setOnClickListener(this);

		View share = findViewById(R.id.id_share);
		share.setOnClickListener(this);

		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so these substrings are the day,
		// month and year.
		Log.d(TAG, "" + Integer.parseInt(new String(timestamp.toString()).substring(8, 10)));
		Log.d(TAG, "" + Integer.parseInt(new String(timestamp.toString()).substring(5, 7)));
		Log.d(TAG, "" + Integer.parseInt(new String(timestamp.toString()).substring(0, 4)));
		
		// Each field is compared on its own, not as one date: the day must be below 25, the month
		// at most 4 and the year within the limit. Once the toast shows, firstStart is saved as
		// false, so it does not show again.
		if (app_preferences.getBoolean("firstStart", true)
				&& Integer.parseInt(new String(timestamp.toString())
						.substring(8, 10)) < 25
				&& Integer.parseInt(new String(timestamp.toString())
						.substring(5, 7)) <= 4
				&& Integer.parseInt(new String(timestamp.toString())
						.substring(0, 4)) <= 2011) {
			Toast easter = Toast.makeText(this,
					R.string.easter_scheme_available, Toast.LENGTH_LONG);
			easter.show();
			editor.putBoolean("firstStart", false);
			editor.commit();
		}
	}

	public void onClick(View v) {
		// Each menu button maps to one dialog or action; unmatched view IDs are ignored.
		switch (v.getId()) {
		case R.id.new_game_button:
			openNewGameDialog();
			break;
		case R.id.player_selection:
			openChoosePlayersDialog();
			break;
		case R.id.id_mehr:
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:ExamplePublisher"));
			startActivity(i);
			break;
		case R.id.id_share:
			openShareDialog();
			break;
		case R.id.id_spielfeldoptionen:
			openOptionDialog();
			break;
		}
	}

	public boolean onTouch(View v, MotionEvent event) {

		// Once either unlock flag is set, the whole hold logic is skipped.
		if (!unlocked && !unlockedBildFeatures) {

			switch (v.getId()) {
			case R.id.unlock_button:
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (!touchToUnlock) {
						touchTime = System.currentTimeMillis();
						touchToUnlock = true;
						Log.d("UNLOCK", "touched!");
					}
				}
				break;
			}

			// The three-second check runs only when a touch event arrives while the button is
			// pressed, so the dialog opens on a later event of the hold, not from a timer.
			if (unlockButton.isPressed() && touchToUnlock) {
				// Unlock dialog opens after the button was held for 3 seconds
				if (System.currentTimeMillis() - touchTime >= 3000) {
					if (!unlock.isShowing()) {
						unlock.show();
					}
				}
			}

			if (event.getAction() == MotionEvent.ACTION_UP && touchToUnlock) {
				Log.d("UNLOCK", "released!");
				touchToUnlock = false;
			}
		}

		// Returning false leaves the event unconsumed, so the button still handles it and keeps
		// its pressed state.
		return false;
	}

	/**
	 * 
	 * MENÜ Einstellungen
	 * 
	 */

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.game_menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.menu_hilfe:
			hilfe_aufruf();
			return true;

		case R.id.menu_info:
			info_aufruf();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void hilfe_aufruf() {
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setIcon(R.drawable.cross_or_circle_icon);
		builder2.setTitle(R.string.hilfe_string);
		builder2.setMessage(R.string.help_message).setPositiveButton(
				R.string.okay, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		builder2.show();
	}

	private void info_aufruf() {
		AlertDialog.Builder builder_info_max = new AlertDialog.Builder(this);
		builder_info_max.setIcon(R.drawable.cross_or_circle_icon);
		builder_info_max.setTitle(R.string.info_string);
		builder_info_max.setMessage(R.string.info_message).setPositiveButton(
				R.string.okay, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		builder_info_max.show();
	}

	/**
	 * 
	 * Neues Spiel wird beginnen
	 * 
	 */
	public void openNewGameDialog() {
		// A missing mode or, for one or two players, a missing difficulty sets forcedToChoose and
		// reopens the player dialog instead of starting; playercount 0 needs no difficulty.
		if (playercount == 3) {
			forcedToChoose = true;
			Toast toast_keinSpieler = Toast.makeText(this,
					R.string.toast_no_player_selected, Toast.LENGTH_SHORT);
			toast_keinSpieler.show();
			openChoosePlayersDialog();
		} else if ((playercount == 1 && difficulty == 3)
				|| (playercount == 2 && difficulty == 3)) {
			forcedToChoose = true;
			Toast toast_keinSpieler = Toast.makeText(this,
					R.string.toast_no_difficulty_selected, Toast.LENGTH_SHORT);
			toast_keinSpieler.show();
			openChoosePlayersDialog();
		} else {
			// Only with both choices made does the dialog built with code 2 open.
			CustomizeDialog customizeDialog = new CustomizeDialog(this, 2);
			customizeDialog.show();
		}

	}

	/**
	 * 
	 * Ein- oder Zweispielermodus
	 * 
	 */
	public void openChoosePlayersDialog() {
		CustomizeDialog customizeDialog = new CustomizeDialog(this, 1);
		customizeDialog.show();
	}

	/**
	 * 
	 * Spielfeldoptionen
	 * 
	 */
	private void openOptionDialog() {
		CustomizeDialog customizeDialog = new CustomizeDialog(this, 10);
		Log.d(TAG, "check1");
		customizeDialog.show();
	}

	/**
	 * 
	 * Dialog zum Teilen
	 * 
	 */
	public void openShareDialog() {
		CustomizeDialog customizeDialog = new CustomizeDialog(this, 6);
		customizeDialog.show();
	}

	/**
	 * 
	 * Startet das eigentliche Spiel.
	 * 
	 */
	public void startGame(int crossOrCircle) {
		// Game reads this extra and treats any value other than CROSS_OR_CIRCLE_CIRCLE as cross.
		Intent i = new Intent(this, Game.class);
		// Add extras to the bundle
		i.putExtra(Game.CROSS_OR_CIRCLE, crossOrCircle);
		// Start the new activity
		startActivity(i);
	}

}
