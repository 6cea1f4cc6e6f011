/*
 * Checks the main activity: the splash, the main menu with its help and info dialogs, the share
 * and more buttons that start browser or market intents, and the unlock button, whose long hold
 * opens a code dialog.
 */
package de.pelvaza.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import de.pelvaza.tictactoe.paid.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TicTacToeTest extends AppTest {

	@Test
	public void startShowsSplashThenMainMenu() {
		app = Robolectric.buildActivity(TicTacToe.class).setup().get();
		// While the splash shows, no menu button can be found.
		assertNull(app.findViewById(R.id.new_game_button));
		System.out.println("Splash shown; after 3 s:");
		idle(3000);
		List<String> buttons = new ArrayList<>();
		for (int id : new int[] {R.id.new_game_button, R.id.player_selection,
				R.id.id_spielfeldoptionen, R.id.id_share, R.id.id_mehr}) {
			buttons.add(((Button) app.findViewById(id)).getText().toString());
		}
		assertEquals(List.of("New game", "Players", "Options", "Share", "More"), buttons);
		assertTrue(app.findViewById(R.id.unlock_button).isShown());
		System.out.println("Main menu: unlock button, " + buttons);
		// Startup plays the silence sound through the shared sound pool.
		assertTrue(shadowOf(TicTacToe.mSoundPool).wasResourcePlayed(R.raw.silence));
		assertNull("no easter toast today", toast());
		for (int item : new int[] {R.id.menu_hilfe, R.id.menu_info}) {
			shadowOf(app).clickMenuItem(item);
			// Each menu item opens an alert whose title and message must begin with the expected
			// help or info text.
			AlertDialog shown = (AlertDialog) dialog();
			String text = shadowOf(shown).getTitle() + ": " + shadowOf(shown).getMessage();
			System.out.println(text);
			assertTrue(text, text.matches("(Help: Choose the players|Info: Tic Tac Toe).*"));
		}
	}

	@Test
	public void shareOnTwitterOpensItWithTheShareText() {
		startApp();
		menu(R.id.id_share);
		click(R.id.id_twitter);
		// The Twitter choice opens a view intent on the status URL carrying the share text.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith(
				"http://twitter.com/home?status=I am playing Tic Tac Toe on Android!"));
	}

	@Test
	public void shareOnFacebookShowsTheFourTexts() {
		startApp();
		menu(R.id.id_share);
		click(R.id.id_facebook);
		// The share goes through Facebook.dialog, which opens stream.publish as a page whose query
		// carries the four share texts.
		Uri page = shadowOf(app).getNextStartedActivity().getData();
		assertEquals("/dialog/stream.publish", page.getPath());
		assertEquals(app.getString(R.string.string_facebook_message), page.getQueryParameter("message"));
		assertEquals(app.getString(R.string.string_facebook_description), page.getQueryParameter("description"));
		assertEquals(app.getString(R.string.string_facebook_link), page.getQueryParameter("link"));
		assertEquals(app.getString(R.string.string_facebook_picture), page.getQueryParameter("picture"));
	}

	@Test
	public void moreSearchesThePublisherInTheMarket() {
		startApp();
		menu(R.id.id_mehr);
		assertEquals("market://search?q=pub:ExamplePublisher",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	/** The hold is timed by the wall clock, so the test waits it out for real. */
	private void hold(long millis) throws InterruptedException {
		View button = app.findViewById(R.id.unlock_button);
		long down = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Idling advances the looper's clock and sleeping advances the wall clock, so both see the
		// full hold; the up event is stamped millis after the down.
		idle(millis);
		Thread.sleep(millis);
		button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void unlockAfterAHoldRefusesTheCodeAndStaysLocked() throws Exception {
		startApp();
		hold(3000);
		EditText code = inDialog(R.id.unlockCode);
		assertTrue(dialog().isShowing());
		// Tapping the code field leaves it empty.
		code.performClick();
		assertEquals("", code.getText().toString());
		code.setText("ABC-123");
		click(R.id.idUnlockOk);
		// A wrong code is refused with a toast, the dialog stays open, and neither the static flag
		// nor the stored preference becomes true.
		assertEquals("This code is not valid.", toast());
		assertTrue(dialog().isShowing());
		assertFalse(TicTacToe.unlockedBildFeatures);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
				.getBoolean("unlockedBildFeatures", false));
		click(R.id.unlock_cancel);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void shortHoldOpensNoUnlockDialog() throws Exception {
		startApp();
		// One second is too short to open the unlock dialog, while the three-second hold above
		// does open it.
		hold(1000);
		assertNull(dialog());
	}
}
