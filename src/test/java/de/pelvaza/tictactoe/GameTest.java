/*
 * Drives the 3x3 board as a user would. Each test launches the app, picks players and level,
 * starts a game, then taps or presses keys and reads placesStats, where 0 is empty, 1 a cross and
 * 2 a circle. The computer answers on the next draw, so tests redraw before checking its move.
 * Setting placesStats and player directly poses a position, so a test can see which cell the
 * computer picks.
 */
package de.pelvaza.tictactoe;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import de.pelvaza.tictactoe.paid.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GameTest extends AppTest {

	private TttView board;

	/**
	 * Taps cell centres numbered row by row, taking width and height as one cell's size; cell 5 is
	 * column 2, row 1, so x is 2.5 widths and y is 1.5 heights.
	 */
	private void play(int... cells) {
		for (int cell : cells) {
			tap(board, (cell % 3 + .5f) * board.width, (cell / 3 + .5f) * board.height);
		}
	}

	private void startBoard(boolean android1, boolean android2, int level, int whoBegins) {
		startApp();
		choosePlayers(android1, android2, level);
		newGame(whoBegins);
		board = TicTacToe.ttt;
		draw(board);
	}

	@Test
	public void newGameWithoutPlayersAsksForThem() {
		startApp();
		menu(R.id.new_game_button);
		assertEquals("Please choose the players first.", toast());
		assertNotNull(inDialog(R.id.id_player_selection_okay));
	}

	@Test
	public void twoHumansPlayToACrossWinAndTheNextRound() {
		startBoard(false, false, 0, R.id.id_cross_button);
		// Cross takes the top row 0, 1, 2 while circle gets 3 and 4.
		play(0, 3, 1, 4, 2);
		draw(board);
		assertNotNull(inDialog(R.id.id_cross_won_okay));
		click(R.id.id_cross_won_okay);
		assertFalse(dialog().isShowing());
		assertEquals(1, board.cross_wins);
		assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0]", Arrays.toString(board.placesStats));
		play(4);
		assertEquals(2, board.placesStats[4]); // circle begins the next round
	}

	@Test
	public void fullBoardWithoutALineOffersTheDrawDialog() {
		startBoard(false, false, 0, R.id.id_cross_button);
		// Crosses end on 0, 2, 3, 7, 8 and circles on 1, 4, 5, 6, so no line forms; picking circle
		// in the draw dialog makes the next tap a circle.
		play(0, 1, 2, 4, 3, 5, 7, 6, 8);
		click(R.id.id_circle_button2);
		play(4);
		assertEquals("[0, 0, 0, 0, 2, 0, 0, 0, 0]", Arrays.toString(board.placesStats));
	}

	private int count(int symbol) {
		return (int) Arrays.stream(board.placesStats).filter(s -> s == symbol).count();
	}

	@Test
	public void computerAnswersEveryTapOnAnEmptyCellAtEachLevel() {
		for (int level : new int[] {R.id.radio_dif_easy, R.id.radio_dif_normal, R.id.radio_dif_hard}) {
			// Each level relaunches the app, so the statics are reset first.
			freshProcess();
			startBoard(false, true, level, R.id.id_cross_button);
			for (int move = 1; move <= 2; move++) { // easy may let a third cross win
				play(Arrays.stream(board.placesStats).boxed().toList().indexOf(0));
				assertEquals(move, count(1));
				assertEquals(move, count(2));
			}
		}
	}

	@Test
	public void hardTakesItsOwnWinBeforeBlocking() {
		startBoard(false, true, R.id.radio_dif_hard, R.id.id_cross_button);
		// Circles at 0 and 1 can win at 2, and crosses at 3 and 4 threaten 5; hard must take 2.
		board.placesStats = new int[] {2, 2, 0, 1, 1, 0, 1, 0, 0};
		board.player = false;
		draw(board);
		assertEquals(2, board.placesStats[2]);
		assertEquals(0, board.placesStats[5]);
		// Now only crosses threaten, so taking 2 is a block.
		board.placesStats = new int[] {1, 1, 0, 0, 2, 0, 0, 0, 0};
		board.player = false;
		draw(board);
		assertEquals(2, board.placesStats[2]);
	}

	@Test
	public void nameDialogsInsistOnANameAndChainAgainstTheComputer() {
		startApp();
		menu(R.id.player_selection);
		// Choosing the computer fills in its name; an emptied field is refused and the dialog
		// stays open.
		click(R.id.radio_android_1);
		assertEquals("Android", ((EditText) inDialog(R.id.ed_player1)).getText().toString());
		((EditText) inDialog(R.id.ed_player1)).setText("");
		click(R.id.id_player_one_name_ok);
		assertEquals("Please enter a name.", toast());
		assertTrue(dialog().isShowing());
		((EditText) inDialog(R.id.ed_player1)).setText("Robo");
		click(R.id.id_player_one_name_ok);
		assertEquals("Robo", TicTacToe.playerOneName);
		assertNotNull(inDialog(R.id.ed_player2));
		assertEquals("Please enter the other player's name too.", toast());
	}

	@Test
	public void enterPlacesTheHumansOwnSymbol() {
		startBoard(true, false, R.id.radio_dif_normal, R.id.id_circle_button);
		// The human plays circle; right arrow moves the selection from cell 0 to 1, where Enter
		// places the circle.
		board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(2, board.placesStats[1]);
		draw(board);
		assertEquals(1, count(1));
	}

	/** The older one-level boards, built on the Game as a layout would build them. */
	@Test
	public void olderBoardsDrawInLandscapeAndPlaceEachSidesOwnSymbol() throws Exception {
		startBoard(false, true, R.id.radio_dif_normal, R.id.id_circle_button);
		TicTacToe.who_is_cross = 1; // the human plays circle and begins
		TicTacToe.who_begins = 1;
		for (Class<? extends View> type : List.of(TttView_alone_easy.class,
				TttView_alone_middle.class, TttView_alone_hard.class)) {
			// Built through the (Context, AttributeSet) constructor as inflation would build it,
			// in a 300x200 landscape frame; placesStats and vsHuman are read by reflection, so
			// they must stay public.
			View alone = type.getConstructor(Context.class, AttributeSet.class)
					.newInstance(board.getContext(), null);
			alone.layout(0, 0, 300, 200);
			draw(alone);
			alone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			int[] stats = (int[]) type.getField("placesStats").get(alone);
			assertEquals(type.getSimpleName(), 2, stats[0]);
			type.getField("vsHuman").setBoolean(alone, true); // a second person taps
			// The centre of 300x200 falls in cell 4.
			tap(alone, 150, 100);
			assertEquals(type.getSimpleName(), 1, stats[4]);
		}
	}
}
