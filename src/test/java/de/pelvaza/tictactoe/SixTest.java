/*
 * Tests the 6x6 board and the options dialog. The unlock flag is stored as a preference before
 * launch, after which the options offer the 6x6 board. Games then run as on the 3x3 board, with
 * placesStats indexed [x][y].
 */
package de.pelvaza.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;

import de.pelvaza.tictactoe.paid.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Options with their colour schemes, and the 6x6 board that the unlock opens. */
public class SixTest extends AppTest {

	private TttViewSix board;

	/**
	 * Returns the resource id that the button's background drawable was loaded from, which tells
	 * one colour scheme's art from another's.
	 */
	private static int art(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void schemeTwoDrawsItsOwnButtonsAndBoard() {
		startApp();
		menu(R.id.id_spielfeldoptionen);
		assertNull("locked: no board choice", inDialog(R.id.id_six));
		click(R.id.color_scheme2);
		click(R.id.optionOk);
		choosePlayers(false, false, 0);
		newGame(R.id.id_cross_button);
		assertEquals(R.drawable.cross_button_2, art(inDialog(R.id.id_cross_button)));
		assertEquals(R.drawable.circle_button_2, art(inDialog(R.id.id_circle_button)));
		TttView ttt = TicTacToe.ttt;
		draw(ttt);
		assertEquals(R.drawable.christmas_star_2, shadowOf(ttt.cross_bm).getCreatedFromResId());
		assertEquals(R.drawable.christmas_ball_2, shadowOf(ttt.circle_bm).getCreatedFromResId());
		for (int cell : new int[] {0, 3, 1, 4, 2}) {
			tap(ttt, (cell % 3 + .5f) * ttt.width, (cell / 3 + .5f) * ttt.height);
		}
		draw(ttt);
		assertEquals(R.drawable.cross_button2_2, art(inDialog(R.id.id_cross_button_won)));
	}

	/** Unlocks through the stored preference, picks 6x6 in the options and starts a game. */
	private void startBoard(boolean android1, boolean android2, int level, int whoBegins) {
		// Written before launch so the app starts already unlocked.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("unlockedBildFeatures", true).commit();
		startApp();
		menu(R.id.id_spielfeldoptionen);
		click(R.id.id_six);
		click(R.id.optionOk);
		choosePlayers(android1, android2, level);
		newGame(whoBegins);
		board = TicTacToe.tttsix;
		draw(board);
	}

	private void play(int... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			// Takes x, y pairs and taps each cell's centre, using the static cell size of
			// TttViewSix.
			tap(board, (xy[i] + .5f) * TttViewSix.width, (xy[i + 1] + .5f) * TttViewSix.height);
		}
	}

	private int count(int symbol) {
		return (int) Arrays.stream(board.placesStats).flatMapToInt(Arrays::stream)
				.filter(s -> s == symbol).count();
	}

	@Test
	public void twoHumansPlayToFourInARowAndTheNextRound() {
		startBoard(false, false, 0, R.id.id_cross_button);
		// Cross takes (0,0) to (3,0) and circle takes (0,1) to (2,1), so the fourth cross on row 0
		// wins.
		play(0, 0, 0, 1, 1, 0, 1, 1, 2, 0, 2, 1, 3, 0);
		draw(board);
		click(R.id.id_cross_won_okay);
		assertEquals(1, board.cross_wins);
		assertEquals(0, count(1) + count(2));
	}

	@Test
	public void computerAnswersEveryTapOnAnEmptyCellAtEachLevel() {
		for (int level : new int[] {R.id.radio_dif_easy, R.id.radio_dif_normal, R.id.radio_dif_hard}) {
			freshProcess();
			startBoard(false, true, level, R.id.id_cross_button);
			for (int move = 1; move <= 3; move++) {
				int empty = 0;
				// Finds the first empty cell, scanning each row from the top, since empty % 6 is x
				// and empty / 6 is y.
				while (board.placesStats[empty % 6][empty / 6] != 0) {
					empty++;
				}
				play(empty % 6, empty / 6);
				assertEquals(move, count(1));
				assertEquals(move, count(2));
			}
		}
	}

	private void computerMoves(String... rows) {
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				// Each string is a row from the top; '.' becomes 0, 'X' becomes 1 and 'O' becomes
				// 2.
				board.placesStats[x][y] = ".XO".indexOf(rows[y].charAt(x));
			}
		}
		board.player = false;
		draw(board);
	}

	@Test
	public void middleFallsBackOnTheLastFreeEdgeCell() {
		startBoard(false, true, R.id.radio_dif_normal, R.id.id_cross_button);
		// Only (0,0) is empty, so the normal computer must place its circle there.
		computerMoves(".XOOOX", "XXOXOX", "OOOXXX", "XXXOXO", "OOXOOX", "XOOOXX");
		assertEquals(2, board.placesStats[0][0]);
	}

	@Test
	public void normalAndEasyExtendTheirRisingDiagonalInTheUpperRows() {
		for (int level : new int[] {R.id.radio_dif_normal, R.id.radio_dif_easy}) {
			freshProcess();
			startBoard(false, true, level, R.id.id_cross_button);
			// Circles at (0,3) and (1,2) start a rising diagonal that (2,1) extends, and both
			// levels must pick that cell.
			computerMoves(".....X", "......", ".O....", "O.....", ".....X", "..X...");
			assertEquals(2, board.placesStats[2][1]);
		}
	}

	@Test
	public void enterPlacesTheHumansOwnSymbol() {
		// The human plays circle and begins; Enter places it at (0,0), where the selection starts,
		// and the next draw brings the computer's single cross.
		startBoard(true, false, R.id.radio_dif_normal, R.id.id_circle_button);
		board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(2, board.placesStats[0][0]);
		draw(board);
		assertEquals(1, count(1));
	}
}
