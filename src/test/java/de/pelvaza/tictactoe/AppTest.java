package de.pelvaza.tictactoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import de.pelvaza.tictactoe.paid.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a user does and drives its menu, dialogs and boards. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	TicTacToe app;

	/** The settings live in statics, so each test starts from those of a fresh process. */
	@Before
	public void freshProcess() {
		TicTacToe.tttsixActive = false;
		TicTacToe.playercount = 3;
		TicTacToe.difficulty = 3;
		TicTacToe.who_begins = 0;
		TicTacToe.who_is_cross = 0;
		TicTacToe.eingabe_moeglich = true;
		TicTacToe.wird_gespielt = false;
		TicTacToe.fenster_beendet = false;
		TicTacToe.colorScheme = 1;
		TicTacToe.clickedOnCpu = false;
		TicTacToe.forcedToChoose = false;
		TicTacToe.playerOneName = null;
		TicTacToe.playerTwoName = null;
		// Cleared so a test reading TicTacToe.ttt or tttsix sees only the board its own game
		// built.
		TicTacToe.ttt = null;
		TicTacToe.tttsix = null;
	}

	/** Launches the app and waits out the splash. */
	void startApp() {
		app = Robolectric.buildActivity(TicTacToe.class).setup().get();
		// The main menu buttons only exist once 3000 ms of looper time have passed; before that
		// the splash is showing.
		idle(3000);
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock and runs whatever falls due in that span;
		// nothing here waits on the wall clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Dialog dialog() {
		// Whichever dialog was created last, so after a click opens a name or result dialog the
		// helpers below look in that one; null when none was shown.
		return ShadowDialog.getLatestDialog();
	}

	static <T extends View> T inDialog(int id) {
		// The cast to T is unchecked, so a wrong view type fails only at the caller.
		return dialog().findViewById(id);
	}

	static void click(int id) {
		inDialog(id).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	void menu(int id) {
		app.findViewById(id).performClick();
	}

	/** Picks both players in the player dialog, naming the humans, then the level, then OK. */
	void choosePlayers(boolean android1, boolean android2, int level) {
		menu(R.id.player_selection);
		// Kept because the name dialogs become the latest dialog; the radio, level and OK clicks
		// must still reach the player dialog.
		Dialog players = dialog();
		players.findViewById(android1 ? R.id.radio_android_1 : R.id.radio_human_1).performClick();
		name(R.id.ed_player1, R.id.id_player_one_name_ok, android1 ? "Android" : "Anna");
		if (!android1) { // else the computer's name dialog leads to the human's
			players.findViewById(android2 ? R.id.radio_android_2 : R.id.radio_human_2).performClick();
		}
		name(R.id.ed_player2, R.id.id_player_two_name_ok, android2 ? "Android" : "Ben");
		// Zero leaves the difficulty at whatever the dialog preselects.
		if (level != 0) {
			players.findViewById(level).performClick();
		}
		players.findViewById(R.id.id_player_selection_okay).performClick();
	}

	private static void name(int field, int ok, String name) {
		((EditText) inDialog(field)).setText(name);
		click(ok);
	}

	/** New game, the who-begins choice, then the Game activity that the app starts. */
	Game newGame(int whoBegins) {
		menu(R.id.new_game_button);
		click(whoBegins);
		// Robolectric only records the intent, so the Game activity is built from it by hand.
		Intent intent = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(Game.class, intent).setup().get();
	}

	static void draw(View board) {
		// createBitmap refuses a zero width or height, so the view must be laid out before it is
		// drawn.
		board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(),
				Bitmap.Config.ARGB_8888)));
	}

	static void tap(View board, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent. The boards make the computer's answer and the win check while
		// drawing, so every tap is followed by a draw.
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		draw(board);
	}
}
