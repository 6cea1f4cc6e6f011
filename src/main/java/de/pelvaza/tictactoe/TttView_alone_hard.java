/*
 * Draws a 3x3 tic-tac-toe board in an Android View, takes moves by touch or by D-pad and Enter,
 * and lets the computer answer with a fixed list of rule checks. The board lives in placesStats (0
 * empty, 1 cross, 2 circle) with one screen rectangle per cell in places. Both input handlers
 * write a symbol, flip player and call invalidate. The next onDraw then draws the board, looks for
 * a win or a full board, shows the result dialog and resets, and plays the computer's move. Static
 * fields in TicTacToe choose the sides and gate input and restarts.
 */
package de.pelvaza.tictactoe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import de.pelvaza.tictactoe.paid.R;

/**
 * A layout builds it with a Context and AttributeSet; all game state is held in fields and is
 * changed only on input and inside onDraw.
 */
public class TttView_alone_hard extends View {

	/**
	 * The audio fields are filled during the first onDraw and are used to play one sound when a
	 * win is drawn.
	 */
	private AudioManager mAudioManager;
	private SoundPool mSoundPool;
	/**
	 * Id returned by SoundPool.load and passed to play when a win appears.
	 */
	int mSoundPoolId;
	private int mStreamVolume;

	Paint p_line = new Paint();
	public Context context;

	/**
	 * The hosting Context itself, so the view can only be placed in a Game; drawcross and
	 * drawcircle bump its symbolsDrawn counter once per symbol per frame.
	 */
	public final Game game;

	/**
	 * Size of one cell, a third of the view in each direction, set in onSizeChanged; every cell,
	 * stroke and bitmap size is derived from these two.
	 */
	public float width;
	public float height;
	
	/**
	 * Rectangle of the highlighted cell, recomputed by getRect so that it equals the matching
	 * places entry exactly.
	 */
	public final Rect selRect = new Rect();

	/**
	 * True while the human (or the first side in vsHuman mode) may move; onDraw runs the computer
	 * move when it is false.
	 */
	public boolean player = true;

	/**
	 * Cell rectangles in row-major order: index i is column i % 3 and row i / 3.
	 */
	public Rect[] places = new Rect[9];
	/**
	 * Filled from placesStats only in the first onDraw, with placesMatrix[x][y] = placesStats[3 *
	 * x + y], so the first index is the row.
	 */
	public int[][] placesMatrix = new int[3][3];
	public int[] placesStats = new int[9];

	public int selX;
	public int selY;
	public boolean vsHuman = false;

	public int[] warning = new int[9];

	public Bitmap cross_bm;
	public Bitmap circle_bm;
	public Bitmap background_bm;
	public Rect background_rect = new Rect();
	public static final String TAG = "Tic Tac Toe";

	/**
	 * Eight thin drawing areas for the winning stroke; index k belongs to win() code k + 1.
	 */
	public Rect[] win_rect = new Rect[8];
	public Bitmap stroke_horizontal;
	public Bitmap stroke_vertical;
	public Bitmap stroke_diagonal_1;
	public Bitmap stroke_diagonal_2;

	/**
	 * Guards the one-time setup in onDraw, which needs width and height and so cannot run in the
	 * constructor.
	 */
	public boolean once = false;
	/**
	 * Set by stroke once a winning line has been drawn; onDraw needs it together with a win before
	 * ending the game.
	 */
	public boolean drawStroke = false;
	/**
	 * True after touch input and false after a key press; it decides whether the selection is
	 * drawn in the visible colour or in zero_opacity.
	 */
	public boolean touch = true;
	/**
	 * Set on the first frame that shows a stroke; the next frame shows the result and resets.
	 * While it is true the symbols are not drawn and kiTurn does nothing.
	 */
	public boolean gameEnd = false;

	public TttView_alone_hard(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Throws ClassCastException if the view is created from any Context that is not a Game.
		game = (Game) context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Publishes this instance through the static TicTacToe.ttt_hard; oncancel clears that
		// reference again.
		TicTacToe.ttt_hard = this;
	}

	public void oncancel()
	{
		TicTacToe.ttt_hard= null;
	}

	/** The pool is made on the first draw and goes with the view. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// mSoundPool stays null if the view was never drawn, hence the check.
		if (mSoundPool != null) mSoundPool.release();
	}

	/**
	 * Written by win() with the symbol (1 or 2) of the line found; onDraw picks cross_won or
	 * circle_won from it, and reset sets it back to 0.
	 */
	public int welche_partei_gewinnt = 0;

	/**
	 * Builds the nine cells from width and height, leaving a one-pixel gap on the left and top of
	 * each. Example with width 100 and height 150: cell 4 gets left 101, top 151, right 200,
	 * bottom 300.
	 */
	private void setPlaces() {
		for (int i = 0; i < 9; i++) {
			places[i] = new Rect();

			if (i <= 2) {
				places[i].set((int) (i * width + 1f), 1, (int) (i
						* width + width), (int) height);
			} else if (i <= 5) {
				places[i].set((int) ((i - 3) * width + 1f),
						(int) (height + 1f), (int) ((i - 3) * width + width),
						(int) (height * 2f));
			} else if (i <= 8) {
				places[i].set((int) ((i - 6) * width + 1f),
						(int) (height * 2f + 1f), (int) ((i - 6) * width
								+ width), (int) (height * 3f));
			}
		}
	}

	/**
	 * counter walks placesStats from 0 to 8 while y runs fastest, so each x holds one board row.
	 */
	private void setPlacesMatrix() {
		int counter = 0;

		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				placesMatrix[x][y] = placesStats[counter];
				counter++;
			}
		}
	}

	/**
	 * Only the cell size and the selection are updated here; places and win_rect are built from
	 * width and height in the first onDraw and, for places, again in reset.
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		for (int i = 0; i < 9; i++) {
			placesStats[i] = placesStats[i];
		}

		width = w / 3f;
		height = h / 3f;

		getRect(selX, selY, selRect);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Uses the same formula as setPlaces, so the selection equals one cell exactly. Example with
	 * width 100 and height 150: x 2, y 0 gives (201, 1, 300, 150), the same as places[2].
	 */
	private void getRect(int x, int y, Rect rect) {
		rect.set((int) (x * width + 1f), (int) (y * height + 1f),
				(int) (x * width + width), (int) (y * height + height));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// One-time setup: cells, matrix and stroke areas, stroke colour, sound, and which side
		// moves first.
		if (!once) {
			setPlaces();
			setPlacesMatrix();
			setWin_rect();
			once = true;
			p_line.setColor(getResources().getColor(R.color.stroke));

			// Get the AudioManager
			mAudioManager = (AudioManager) getContext().getSystemService(
					getContext().AUDIO_SERVICE);
			// Get the current stream volume
			mStreamVolume = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);

			// Load the sound
			mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			mSoundPoolId = mSoundPool.load(getContext(), R.raw.crowd, 1);
			
			// who_begins 1 means circle moves first and 0 means cross moves first, while
			// who_is_cross 0 gives the human cross. Example: cross 0 and begins 1 makes the human
			// 1 and the computer 1 + 1 = 2, and the computer starts. If neither value matches, the
			// field defaults stay: computer 1, playersymbol 2, player true.
			if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1){
				player = false;
				setComputerStart(TicTacToe.who_begins);
				playersymbol = 1;
			}
			else if(TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 1){
				player = true;
				playersymbol = 2;
				computer = 1;
			}
			else if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0){
				playersymbol = 1;
				player = true;
				computer = 2;
			}
			else if(TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 0){
				player = false;
				setComputerStart(TicTacToe.who_begins);
				playersymbol = 2;
			}

			// Opens input and computer moves; the dialog methods close it again.
			TicTacToe.eingabe_moeglich = true;
		}

		// Background first, so the selection, symbols and stroke are drawn on top of it.
		drawBackground(canvas);

		if (touch == false) {
			Paint p_marker = new Paint();
			p_marker.setColor(getResources().getColor(R.color.selected));
			canvas.drawRect(selRect, p_marker);
		} else {
			Paint p_marker2 = new Paint();
			p_marker2.setColor(getResources().getColor(R.color.zero_opacity));
			canvas.drawRect(selRect, p_marker2);
		}

		// Only while the game has not ended do the symbols get drawn, so on the gameEnd frame only
		// the stroke stays visible.
		if(!gameEnd){
		for (int i = 0; i < 9; i++) {
			
				if (placesStats[i] == 1) {
					drawcross(canvas, places[i]);
				} else if (placesStats[i] == 2) {
					drawcircle(canvas, places[i]);
				}
		}
		}

		// win() is called up to three times per frame. Each call also overwrites
		// welche_partei_gewinnt. The sound plays once a win, on the frame before gameEnd is set.
		if (win() != 0) {
			stroke(canvas, win(), p_line);
			if (!gameEnd)
				mSoundPool.play(mSoundPoolId, mStreamVolume, mStreamVolume, 1, 0, 1f);
		}
		// Parsed as isFull() || (win() != 0 && drawStroke). A win that leaves the board not full
		// first only sets gameEnd, and the redraw requested by stroke finishes it in the else
		// branch on the next frame. A full board goes straight to the else branch, even when its
		// last move won.
		if (isFull() || win() != 0 && drawStroke == true) {
			
			if(!gameEnd && !isFull()){
				
				gameEnd = true;
			}
			else{
			
			try {
				// Pauses 1500 ms inside onDraw, before the result dialog appears.
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The winner is checked before isFull, so a win on the ninth cell is reported as a win
			// and not as a draw.
			if (welche_partei_gewinnt == 1) 
			{
				cross_won();
			}
			else if (welche_partei_gewinnt == 2) 
			{				
				circle_won();
			}
			else if(isFull())
				{
				cross_or_circle_unentschieden();
				}
			// Clears the board again after the result method, which has already reset it and
			// changed player.
			reset();
			}
		}
		
		// The computer moves inside drawing; kiTurn calls invalidate, so the next frame draws its
		// symbol and checks for a win, with the turn handed back here.
		if (!player && !vsHuman && TicTacToe.eingabe_moeglich) 
		{
			kiTurn(canvas);
			player = true;
		}
		// Restart once the dialog has ended and no game is running; onTouchEvent makes the same
		// check, so a tap also restarts.
		if(TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt)
		{
			TicTacToe.fenster_beendet = false;
			start_new();		
			TicTacToe.wird_gespielt= true;	
		}
	}

	/**
	 * Maps the tap to a column and row, moves the selection there, and writes the mover's symbol
	 * into the one empty cell equal to the selection. When input is closed or no game is running
	 * it returns false.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if(TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt)
		{
			TicTacToe.fenster_beendet = false;
			start_new();		
			TicTacToe.wird_gespielt= true;	
		}

		if( TicTacToe.eingabe_moeglich && TicTacToe.wird_gespielt){
			
		touch = true;


		int actionCode = event.getAction();

		if (actionCode == MotionEvent.ACTION_DOWN) {

			// Truncating division gives 0 to 2 inside the view; a tap on the far edge gives 3,
			// which select clamps to 2.
			select((int) (event.getX() / width), (int) (event.getY() / height));

			for (int i = 0; i < 9; i++) {
				// contains is true only for the cell equal to selRect, because cells do not
				// overlap; a taken cell is ignored, so the turn stays with the same side.
				if (selRect.contains(places[i]) && player && placesStats[i] == 0) {
					invalidate(places[i]);

					placesStats[i] = playersymbol;

					invalidate(places[i]);

					// Hands the turn over; against the computer the next onDraw runs kiTurn.
					player = false;
				} else if (selRect.contains(places[i]) && !player
						&& placesStats[i] == 0 && vsHuman) {
					// A second person takes the other side's symbol.
					invalidate(places[i]);
					placesStats[i] = computer;
					invalidate(places[i]);
					player = true;
				}
			}
			// Consumes every ACTION_DOWN, even when no cell was set.
			return true;
		}

		return super.onTouchEvent(event);
	}
		return false;
	}

	/**
	 * Arrow keys move the selection one cell, clamped by select, and Enter places a symbol in the
	 * selected empty cell; any other key goes to View.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		touch = false;

		Paint cross = new Paint();
		cross.setColor(getResources().getColor(R.color.cross));

		Paint circle = new Paint();
		circle.setColor(getResources().getColor(R.color.circle));

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			select(selX, selY - 1);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			select(selX, selY + 1);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			select(selX - 1, selY);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			select(selX + 1, selY);
			break;
		case KeyEvent.KEYCODE_ENTER:
			for (int i = 0; i < 9; i++) {
				// Against the computer Enter writes playersymbol, as touch does; with vsHuman it
				// writes 1 for the first side and 2 for the second.
				if (selRect.contains(places[i]) && player && placesStats[i] == 0) {
					places[i].set(selRect);

					invalidate(places[i]);

					placesStats[i] = vsHuman ? 1 : playersymbol;

					invalidate(places[i]);

					player = false;

				} else if (selRect.contains(places[i]) && !player
						&& placesStats[i] == 0 && vsHuman) {
					places[i].set(selRect);

					invalidate(places[i]);

					placesStats[i] = 2;

					invalidate(places[i]);

					player = true;
				}
			}

			break;

		default:
			// Unhandled keys keep the default View behaviour and its return value.
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	/**
	 * Decodes the circle image on each call and scales it to a square of the smaller cell side,
	 * centred in the cell. Example with width 100 and height 150: a 100 by 100 bitmap from r.top +
	 * 25 to r.bottom - 25.
	 */
	private void drawcircle(Canvas canvas, Rect r) {
		game.symbolsDrawn = game.symbolsDrawn + 1;
		
		Rect circle_rect = new Rect();

		circle_bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.christmas_ball);
		if (width > height) {
			circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) height,
					(int) height, true);
			circle_rect.set((int) (r.left + width / 2f - height / 2f),
					r.top, (int) (r.right - width / 2f + height / 2f), r.bottom);
		} else {

			circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) width,
					(int) width, true);
			circle_rect.set(r.left,
					(int) (r.top + height / 2f - width / 2f), r.right,
					(int) (r.bottom - height / 2f + width / 2f));
		}

		canvas.drawBitmap(circle_bm, null, circle_rect, null);
	}

	/**
	 * Same sizing and centring as drawcircle, using the star image for value 1.
	 */
	private void drawcross(Canvas canvas, Rect r) {
		game.symbolsDrawn = game.symbolsDrawn + 1;
		Rect cross_rect = new Rect();

		cross_bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.christmas_star);
		if (width > height) {
			cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) height,
					(int) height, true);
			cross_rect.set((int) (r.left + width / 2f - height / 2f),
					r.top, (int) (r.right - width / 2f + height / 2f), r.bottom);
		} else {

			cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) width,
					(int) width, true);
			cross_rect.set(r.left,
					(int) (r.top + height / 2f - width / 2f), r.right,
					(int) (r.bottom - height / 2f + width / 2f));
		}

		canvas.drawBitmap(cross_bm, null, cross_rect, null);
	}

	/**
	 * Clamps both coordinates to 0..2, so select(3, -1) lands on (2, 0), then rebuilds selRect and
	 * requests redraws.
	 */
	private void select(int x, int y) {
		invalidate();
		selX = Math.min(Math.max(x, 0), 2);
		selY = Math.min(Math.max(y, 0), 2);
		getRect(selX, selY, selRect);
		invalidate();
	}

	/**
	 * Picks a cell into ergebnis, where 10 means none yet, in four stages: complete the computer's
	 * own line, block der_andere's line, apply position rules, then scan at random. A stage runs
	 * only while ergebnis is still 10, and within a stage each matching check overwrites the
	 * earlier ones, so the last match wins.
	 */
	private void kiTurn(Canvas canvas) {
		if(TicTacToe.wird_gespielt){
		int ergebnis = 10;
		int randomwert;
		int der_andere;
		// der_andere is whichever symbol the computer does not use.
		if (computer == 2) {
			der_andere = 1;
		} else {
			der_andere = 2;
		}
		
		// No move once a line is complete or the game has ended.
		if (win() == 0 && !gameEnd) {
			if (ergebnis == 10) {

				// Stage one: two computer symbols and an empty third cell in a row, column or
				// diagonal. Example: cells 0 and 1 are the computer's and 2 is empty, so ergebnis
				// becomes 2.
				if (placesStats[0] == computer && placesStats[1] == computer
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[0] == computer && placesStats[2] == computer
						&& placesStats[1] == 0) {
					ergebnis = 1;
				}
				if (placesStats[1] == computer && placesStats[2] == computer
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}

				if (placesStats[3] == computer && placesStats[4] == computer
						&& placesStats[5] == 0) {
					ergebnis = 5;
				}
				if (placesStats[3] == computer && placesStats[5] == computer
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
				if (placesStats[4] == computer && placesStats[5] == computer
						&& placesStats[3] == 0) {
					ergebnis = 3;
				}

				if (placesStats[6] == computer && placesStats[7] == computer
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[6] == computer && placesStats[8] == computer
						&& placesStats[7] == 0) {
					ergebnis = 7;
				}
				if (placesStats[7] == computer && placesStats[8] == computer
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}

				if (placesStats[0] == computer && placesStats[3] == computer
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[0] == computer && placesStats[6] == computer
						&& placesStats[3] == 0) {
					ergebnis = 3;
				}
				if (placesStats[3] == computer && placesStats[6] == computer
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}

				if (placesStats[1] == computer && placesStats[4] == computer
						&& placesStats[7] == 0) {
					ergebnis = 7;
				}
				if (placesStats[1] == computer && placesStats[7] == computer
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
				if (placesStats[4] == computer && placesStats[7] == computer
						&& placesStats[1] == 0) {
					ergebnis = 1;
				}

				if (placesStats[2] == computer && placesStats[5] == computer
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[2] == computer && placesStats[8] == computer
						&& placesStats[5] == 0) {
					ergebnis = 5;
				}
				if (placesStats[5] == computer && placesStats[8] == computer
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}

				if (placesStats[0] == computer && placesStats[4] == computer
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[4] == computer && placesStats[8] == computer
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}
				if (placesStats[0] == computer && placesStats[8] == computer
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}

				if (placesStats[2] == computer && placesStats[4] == computer
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[4] == computer && placesStats[6] == computer
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[2] == computer && placesStats[6] == computer
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
			}

			// Stage two repeats the same 24 patterns for der_andere, taking the empty cell to
			// block its line.
			if (ergebnis == 10) {
				if (placesStats[0] == der_andere && placesStats[1] == der_andere
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[0] == der_andere && placesStats[2] == der_andere
						&& placesStats[1] == 0) {
					ergebnis = 1;
				}
				if (placesStats[1] == der_andere && placesStats[2] == der_andere
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}

				if (placesStats[3] == der_andere && placesStats[4] == der_andere
						&& placesStats[5] == 0) {
					ergebnis = 5;
				}
				if (placesStats[3] == der_andere && placesStats[5] == der_andere
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
				if (placesStats[4] == der_andere && placesStats[5] == der_andere
						&& placesStats[3] == 0) {
					ergebnis = 3;
				}

				if (placesStats[6] == der_andere && placesStats[7] == der_andere
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[6] == der_andere && placesStats[8] == der_andere
						&& placesStats[7] == 0) {
					ergebnis = 7;
				}
				if (placesStats[7] == der_andere && placesStats[8] == der_andere
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}

				if (placesStats[0] == der_andere && placesStats[3] == der_andere
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[0] == der_andere && placesStats[6] == der_andere
						&& placesStats[3] == 0) {
					ergebnis = 3;
				}
				if (placesStats[3] == der_andere && placesStats[6] == der_andere
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}

				if (placesStats[1] == der_andere && placesStats[4] == der_andere
						&& placesStats[7] == 0) {
					ergebnis = 7;
				}
				if (placesStats[1] == der_andere && placesStats[7] == der_andere
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
				if (placesStats[4] == der_andere && placesStats[7] == der_andere
						&& placesStats[1] == 0) {
					ergebnis = 1;
				}

				if (placesStats[2] == der_andere && placesStats[5] == der_andere
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[2] == der_andere && placesStats[8] == der_andere
						&& placesStats[5] == 0) {
					ergebnis = 5;
				}
				if (placesStats[5] == der_andere && placesStats[8] == der_andere
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}

				if (placesStats[0] == der_andere && placesStats[4] == der_andere
						&& placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[4] == der_andere && placesStats[8] == der_andere
						&& placesStats[0] == 0) {
					ergebnis = 0;
				}
				if (placesStats[0] == der_andere && placesStats[8] == der_andere
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}

				if (placesStats[2] == der_andere && placesStats[4] == der_andere
						&& placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[4] == der_andere && placesStats[6] == der_andere
						&& placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[2] == der_andere && placesStats[6] == der_andere
						&& placesStats[4] == 0) {
					ergebnis = 4;
				}
			}

			// Stage three, position rules. Because later checks override earlier ones, the center
			// and corner rules at its end decide whenever they match.
			if (ergebnis == 10) {
				// With the computer in the center and der_andere on two given cells, these take a
				// chosen edge or corner cell.
				if (placesStats[0] == der_andere && placesStats[8] == der_andere
						&& placesStats[4] == computer && placesStats[1] == 0) {
					ergebnis = 1;
				}
				if (placesStats[0] == der_andere && placesStats[7] == der_andere
						&& placesStats[4] == computer && placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[2] == der_andere && placesStats[6] == der_andere
						&& placesStats[4] == computer && placesStats[1] == 0) {
					ergebnis = 1;
				}
				if (placesStats[8] == der_andere && placesStats[1] == der_andere
						&& placesStats[4] == computer && placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[1] == der_andere && placesStats[6] == der_andere
						&& placesStats[4] == computer && placesStats[0] == 0) {
					ergebnis = 0;
				}
				if (placesStats[2] == der_andere && placesStats[7] == der_andere
						&& placesStats[4] == computer && placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[0] == der_andere && placesStats[5] == der_andere
						&& placesStats[4] == computer && placesStats[2] == 0) {
					ergebnis = 2;
				}
				if (placesStats[5] == der_andere && placesStats[6] == der_andere
						&& placesStats[4] == computer && placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[3] == der_andere && placesStats[8] == der_andere
						&& placesStats[4] == computer && placesStats[6] == 0) {
					ergebnis = 6;
				}
				if (placesStats[2] == der_andere && placesStats[3] == der_andere
						&& placesStats[4] == computer && placesStats[0] == 0) {
					ergebnis = 0;
				}
				if (placesStats[5] == der_andere && placesStats[6] == der_andere
						&& placesStats[4] == computer && placesStats[8] == 0) {
					ergebnis = 8;
				}
				if (placesStats[2] == der_andere && placesStats[3] == der_andere
						&& placesStats[4] == computer && placesStats[0] == 0) {
					ergebnis = 0;
				}
				if (placesStats[0] == der_andere && placesStats[5] == der_andere
						&& placesStats[4] == computer && placesStats[0] == 0) {
					ergebnis = 2;
				}
				if (placesStats[3] == der_andere && placesStats[8] == der_andere
						&& placesStats[4] == computer && placesStats[6] == 0) {
					ergebnis = 6;
				}
				
				// With the computer holding the center and one corner, these take an edge cell
				// when the listed cells are empty.
				if (placesStats[2] == computer && placesStats[4] == computer 
						&& placesStats[0] == 0 && placesStats[1] == 0 && placesStats[1] == 0){
					ergebnis = 1;
				}
				if (placesStats[4] == computer && placesStats[8] == computer && placesStats[2] == 0 && placesStats[3] == 0 && placesStats[5] == 0){
					ergebnis = 5;
				}
				if (placesStats[4] == computer && placesStats[6] == computer && placesStats[1] == 0 && placesStats[7] == 0 && placesStats[8] == 0){
					ergebnis = 7;
				}
				if (placesStats[0] == computer && placesStats[4] == computer && placesStats[3] == 0 && placesStats[5] == 0&& placesStats[6] == 0){
					ergebnis = 3;
				}
				
				
				if(placesStats[1] == computer && placesStats[4] == computer && placesStats[5] == der_andere && placesStats[7] == der_andere && placesStats[2] == 0){
					ergebnis = 2;
				}
				if(placesStats[4] == computer && placesStats[5] == computer && placesStats[3] == der_andere && placesStats[7] == der_andere && placesStats[8] == 0){
					ergebnis = 8;
				}
				if(placesStats[4] == computer && placesStats[7] == computer && placesStats[1] == der_andere && placesStats[3] == der_andere && placesStats[6] == 0){
					ergebnis = 6;
				}
				if(placesStats[3] == computer && placesStats[4] == computer && placesStats[1] == der_andere && placesStats[5] == der_andere && placesStats[0] == 0){
					ergebnis = 0;
				}

				// A computer corner with a center der_andere does not hold makes it take the
				// opposite corner; for example, a computer piece at 0 with 8 empty gives 8.
				if(placesStats[4] != der_andere && placesStats[0] == computer && placesStats[8] == 0){
					ergebnis = 8;
				}
				if(placesStats[4] != der_andere && placesStats[2] == computer && placesStats[6] == 0){
					ergebnis = 6;
				}
				if(placesStats[4] != der_andere && placesStats[6] == computer && placesStats[2] == 0){
					ergebnis = 2;
				}
				if(placesStats[4] != der_andere && placesStats[8] == computer && placesStats[0] == 0){
					ergebnis = 0;
				}
				
				// der_andere on the two edge cells beside a corner makes the computer take that
				// corner.
				if(placesStats[3] == der_andere && placesStats[7] == der_andere && placesStats[6] == 0){
					ergebnis = 6;
				}
				if(placesStats[3] == der_andere && placesStats[7] == der_andere && placesStats[6] == 0){
					ergebnis = 6;
				}
				if(placesStats[5] == der_andere && placesStats[7] == der_andere && placesStats[8] == 0){
					ergebnis = 8;
				}
				if(placesStats[1] == der_andere && placesStats[3] == der_andere && placesStats[0] == 0){
					ergebnis = 0;
				}
				if(placesStats[1] == der_andere && placesStats[5] == der_andere && placesStats[2] == 0){
					ergebnis = 2;
				}
	
				
				
				// If the center is empty and der_andere has any symbol, the computer takes the
				// center; on an empty board no rule here matches, so stage four chooses.
				if ((placesStats[0] == der_andere 
						|| placesStats[2] == der_andere
						|| placesStats[6] == der_andere
						|| placesStats[8] == der_andere) && placesStats[4] == 0) {
					ergebnis = 4;
				}
				if ((placesStats[1] == der_andere 
						|| placesStats[3] == der_andere
						|| placesStats[5] == der_andere
						|| placesStats[7] == der_andere) && placesStats[4] == 0) {
					ergebnis = 4;
				}
				// With der_andere in the center the last empty corner in the order 0, 2, 6, 8
				// wins; with only 2 and 6 empty, the result is 6.
				if (placesStats[4] == der_andere 
						&& placesStats[0] == 0){
					ergebnis = 0;
				}
				if (placesStats[4] == der_andere 
						&& placesStats[2] == 0){
					ergebnis = 2;
				}
				if (placesStats[4] == der_andere 
						&& placesStats[6] == 0){
					ergebnis = 6;
				}
				if (placesStats[4] == der_andere 
						&& placesStats[8] == 0){
					ergebnis = 8;
				}
			}

			// Stage four: each empty cell met in the scan becomes ergebnis, and once one is found
			// each further step stops the loop with chance of about one in three. Example with 3
			// and 7 empty: a = 3 sets 3, and if the draw stops there the move is 3, otherwise 7.
			if (ergebnis == 10) {

				for (int a = 0; a <= 8; a++) {

					if (placesStats[a] == 0) {
						ergebnis = a;
					}

					if (a >= 0 && (ergebnis != 10 && Math.random() <= 0.33)) {
						a = 10;
					}
				}
			}

			randomwert = ergebnis;

			// Writes the computer's symbol; the following invalidate lets onDraw show it and check
			// for a win.
			placesStats[randomwert] = computer;

			invalidate();

		}

	}
	}

	/**
	 * Returns true if wer fills any of the eight lines of the given 9-cell array; with wer 0 an
	 * all-empty line also counts.
	 */
	public boolean gewinnt(int wer, int[] places) {
		if(places[0] == wer && places[1] == wer && places[2] == wer){
			return true;
		}
		if(places[3] == wer && places[4] == wer && places[5] == wer){
			return true;
		}
		if(places[6] == wer && places[7] == wer && places[8] == wer){
			return true;
		}
		if(places[0] == wer && places[3] == wer && places[6] == wer){
			return true;
		}
		if(places[1] == wer && places[4] == wer && places[7] == wer){
			return true;
		}
		if(places[2] == wer && places[5] == wer && places[8] == wer){
			return true;
		}
		if(places[0] == wer && places[4] == wer && places[8] == wer){
			return true;
		}
		if(places[2] == wer && places[4] == wer && places[6] == wer){
			return true;
		}
		
		return false;
	}

	/**
	 * Returns 1 to 3 for the rows from the top, 4 to 6 for the columns from the left, 7 for
	 * diagonal 0-4-8 and 8 for 2-4-6, taking the first match in that order, and 0 if there is
	 * none. It also sets welche_partei_gewinnt to the symbol of the line found and leaves it
	 * unchanged when there is none.
	 */
	private int win() {
		int result = 0;

		/** Horizontal **/
		if (placesStats[0] != 0 && placesStats[0] == placesStats[1]
				&& placesStats[1] == placesStats[2]) {
			result = 1;
			welche_partei_gewinnt = placesStats[0];
		} else if (placesStats[3] != 0 && placesStats[3] == placesStats[4]
				&& placesStats[4] == placesStats[5]) {
			result = 2;
			welche_partei_gewinnt = placesStats[4];
		} else if (placesStats[6] != 0 && placesStats[6] == placesStats[7]
				&& placesStats[7] == placesStats[8]) {
			result = 3;
			welche_partei_gewinnt = placesStats[8];
		}
		/** Horizontal **/

		/** Vertical **/
		else if (placesStats[0] != 0 && placesStats[0] == placesStats[3]
				&& placesStats[3] == placesStats[6]) {
			result = 4;
			welche_partei_gewinnt = placesStats[0];
		} else if (placesStats[1] != 0 && placesStats[1] == placesStats[4]
				&& placesStats[4] == placesStats[7]) {
			result = 5;
			welche_partei_gewinnt = placesStats[4];
		} else if (placesStats[2] != 0 && placesStats[2] == placesStats[5]
				&& placesStats[5] == placesStats[8]) {
			result = 6;
			welche_partei_gewinnt = placesStats[8];
		}
		/** Vertical **/

		/** Diagonal **/
		else if (placesStats[0] != 0 && placesStats[0] == placesStats[4]
				&& placesStats[4] == placesStats[8]) {
			result = 7;
			welche_partei_gewinnt = placesStats[0];
		} else if (placesStats[2] != 0 && placesStats[2] == placesStats[4]
				&& placesStats[4] == placesStats[6]) {
			result = 8;
			welche_partei_gewinnt = placesStats[4];
		}
		/** Diagonal **/

		return result;
	}

	/**
	 * Decodes and scales the four stroke images on each call: horizontal ones are board-wide and 8
	 * px high, vertical ones 8 px wide and board-high, and diagonals cover the whole board. It
	 * then draws the one for winPlace into win_rect[winPlace - 1]. A code outside 1 to 8 draws
	 * nothing and leaves drawStroke unchanged.
	 */
	private void stroke(Canvas canvas, int winPlace, Paint p) {
		stroke_horizontal = BitmapFactory.decodeResource(getResources(),
				R.drawable.stroke_horizontal);
		stroke_horizontal = Bitmap.createScaledBitmap(stroke_horizontal,
				(int) (width * 3f), 8, true);

		stroke_vertical = BitmapFactory.decodeResource(getResources(),
				R.drawable.stroke_vertical);
		stroke_vertical = Bitmap.createScaledBitmap(stroke_vertical, 8,
				(int) (height * 3f), true);

		stroke_diagonal_1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.diagonal_1);
		stroke_diagonal_1 = Bitmap.createScaledBitmap(stroke_diagonal_1,
				(int) (width * 3f), (int) (height * 3f), true);

		stroke_diagonal_2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.diagonal_2);
		stroke_diagonal_2 = Bitmap.createScaledBitmap(stroke_diagonal_2,
				(int) (width * 3f), (int) (height * 3f), true);

		switch (winPlace) {
		case 1:
			invalidate(win_rect[0]);
			canvas.drawBitmap(stroke_horizontal, null, win_rect[0], null);
			invalidate(win_rect[0]);
			drawStroke = true;

			break;
		case 2:
			invalidate(win_rect[1]);
			canvas.drawBitmap(stroke_horizontal, null, win_rect[1], null);
			invalidate(win_rect[1]);
			drawStroke = true;

			break;
		case 3:
			invalidate(win_rect[2]);
			canvas.drawBitmap(stroke_horizontal, null, win_rect[2], null);
			invalidate(win_rect[2]);
			drawStroke = true;

			break;
		case 4:
			invalidate(win_rect[3]);
			canvas.drawBitmap(stroke_vertical, null, win_rect[3], null);
			invalidate(win_rect[3]);
			drawStroke = true;

			break;
		case 5:
			invalidate(win_rect[4]);
			canvas.drawBitmap(stroke_vertical, null, win_rect[4], null);
			invalidate(win_rect[4]);
			drawStroke = true;

			break;
		case 6:
			invalidate(win_rect[5]);
			canvas.drawBitmap(stroke_vertical, null, win_rect[5], null);
			invalidate(win_rect[5]);
			drawStroke = true;

			break;
		case 7:
			invalidate(win_rect[6]);
			canvas.drawBitmap(stroke_diagonal_1, null, win_rect[6], null);
			invalidate(win_rect[6]);
			drawStroke = true;

			break;
		case 8:
			invalidate(win_rect[7]);
			canvas.drawBitmap(stroke_diagonal_2, null, win_rect[7], null);
			invalidate(win_rect[7]);
			drawStroke = true;

			break;
		}
	}

	/**
	 * Rebuilds the cells, moves the selection to the top-left cell, empties the board and clears
	 * the end flags; player, computer, playersymbol and the TicTacToe flags are left to the
	 * callers.
	 */
	private void reset() {

		invalidate();
		setPlaces();
		select(0, 0);
		resetPlacesStats();

		drawStroke = false;
		gameEnd = false;
		welche_partei_gewinnt = 0;

		invalidate();
	}

	/**
	 * Counts occupied cells and reports true only when all nine are taken.
	 */
	private boolean isFull() {
		int value = 0;

		for (int i = 0; i < 9; i++) {
			if (placesStats[i] != 0) {
				value++;
			}
		}
		return value == 9;
	}

	private void resetPlacesStats() {
		for (int i = 0; i < 9; i++) {
			/** 0 for empty field, 1 for crosses, 2 for circles **/
			placesStats[i] = 0;
		}
	}

	private void drawBackground(Canvas canvas) {
		// Both orientations decode the background afresh and scale it to the board.
		if (height > width) {
			// Covers 3 * width by 3 * height, which is the whole view up to float truncation.
			background_rect.set(0, 0, (int) (width * 3f),(int) (height * 3f));
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background);
			background_bm = Bitmap.createScaledBitmap(background_bm,
					(int) (width * 3f), (int) (height * 3f), true);

			canvas.drawBitmap(background_bm, null, background_rect, null);
		}

		else {
			background_rect.set(0, 0, (int) (width * 3f), (int) (height * 3f));
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background);
			background_bm = Bitmap.createScaledBitmap(background_bm,
					(int) (width * 3f), (int) (height * 3f), true);

			canvas.drawBitmap(background_bm, null, background_rect, null);
		}

	}

	/**
	 * Reads places, so it must run after setPlaces. Row strips are 8 px high around the row
	 * middle: with height 150, row 1 spans y 222 to 230. Column strips are 8 px wide around the
	 * column middle, and both diagonals use the full board from (0, 0) to cell 8's corner.
	 */
	private void setWin_rect() {
		for (int i = 0; i < 8; i++) {
			win_rect[i] = new Rect();
		}
		// For the strokes
		win_rect[0].set(places[0].left,
				(int) (places[0].top + height / 2f - 4),
				places[2].right,
				(int) (places[2].top + height / 2f + 4));

		win_rect[1].set(places[3].left,
				(int) (places[3].top + height / 2f - 4),
				places[5].right,
				(int) (places[5].top + height / 2f + 4));

		win_rect[2].set(places[6].left,
				(int) (places[6].top + height / 2f - 4),
				places[8].right,
				(int) (places[8].top + height / 2f + 4));

		win_rect[3].set(
				(int) (places[0].left + width / 2f - 4),
				places[0].top,
				(int) (places[0].left + width / 2f + 4),
				places[6].bottom);

		win_rect[4].set(
				(int) (places[1].left + width / 2f - 4),
				places[1].top,
				(int) (places[7].left + width / 2f + 4),
				places[7].bottom);

		win_rect[5].set(
				(int) (places[2].left + width / 2f - 4),
				places[2].top,
				(int) (places[8].left + width / 2f + 4),
				places[8].bottom);

		win_rect[6].set(0, 0, places[8].right, places[8].bottom);
		win_rect[7].set(0, 0, places[8].right, places[8].bottom);
	}
	
	
	/**
	 * Default symbols until the first onDraw or start_new assigns the sides.
	 */
	int computer = 1;
	int playersymbol = 2;

	/**
	 * The computer takes the symbol that moves first: who_begins 0 gives 1 (cross) and 1 gives 2
	 * (circle).
	 */
	private void setComputerStart(int start) {
		computer = start+1;
	}
	
	/**
	 * Draw: closes input and marks no game running, so neither touches nor kiTurn act until
	 * start_new; it then shows dialog type 3.
	 */
	private void cross_or_circle_unentschieden() 
	{
		TicTacToe.eingabe_moeglich = false;
		TicTacToe.wird_gespielt= false;
		player = true;
		
		reset();
		invalidate();
		
		final CustomizeDialog customizeDialog = new CustomizeDialog(this.getContext(), 3);
		customizeDialog.show();
	}
	
	/**
	 * Reassigns the sides from who_is_cross and who_begins exactly as the first onDraw does,
	 * clears the board and reopens play.
	 */
	public void start_new()
	{
		if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1)
		{
			player = false;
			setComputerStart(TicTacToe.who_begins);
			playersymbol = 1;
		}
		else if(TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 1)
		{
			player = true;
			playersymbol = 2;
			computer = 1;
		}
		else if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0)
		{
			playersymbol = 1;
			player = true;
			computer = 2;
		}
		else if(TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 0)
		{
			player = false;
			setComputerStart(TicTacToe.who_begins);
			playersymbol = 2;
		}
		reset();
		TicTacToe.eingabe_moeglich = true;
		TicTacToe.wird_gespielt = true;
		TicTacToe.fenster_beendet = false;
		invalidate();
	}
	
	/**
	 * Circle won, so cross moves next: who_begins becomes 0, and the turn goes to the computer if
	 * it holds cross. Input stays closed until a restart; dialog type 5.
	 */
	private void circle_won()
	{
		if(computer == 1){
			player = false;
		}
		else{
			player = true;
		}
		TicTacToe.who_begins = 0;
		TicTacToe.eingabe_moeglich = false;
		reset();
		invalidate();
		
		final CustomizeDialog customizeDialog = new CustomizeDialog(this.getContext(), 5);
		customizeDialog.show();
	}
	
	/**
	 * Cross won, so circle moves next: who_begins becomes 1, and the turn goes to the computer if
	 * it holds circle. Input stays closed until a restart; dialog type 4.
	 */
	private void cross_won()
	{
		TicTacToe.eingabe_moeglich = false;
		reset();
		invalidate();
		if(computer == 2){
			player = false;
		}
		else{
			player = true;
		}
		TicTacToe.who_begins = 1;
		
		final CustomizeDialog customizeDialog = new CustomizeDialog(this.getContext(), 4);
		customizeDialog.show();
	}

}
