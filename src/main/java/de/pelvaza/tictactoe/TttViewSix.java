/*
 * Runs a 6x6 game in which four crosses or circles in a row, column or diagonal win, played by two
 * people on one screen or by one person against the computer at three strength levels. Nearly all
 * control passes through onDraw: its first pass loads the stroke bitmaps and sound and decides who
 * starts, and every pass redraws board and score, checks for a win or a full board, ends a round
 * over two passes and lets the computer move when it holds the turn. Touch and key input only
 * write into placesStats and call invalidate, so each move is handled by the draw pass that
 * follows. Round state is shared through static fields of TicTacToe, which the end-of-round
 * handlers and start_new read and write.
 */
package de.pelvaza.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import de.pelvaza.tictactoe.paid.R;

import java.util.Random;

public class TttViewSix extends View {
	
	public static final String TAG = "Tic Tac Toe Six";
	/**
	 * Screen rectangle of each field, indexed [column][row] like placesStats; setPlaces fills it
	 * on the first draw and on every reset, and because it is static every instance of the view
	 * shares it.
	 */
	static Rect[][] places = new Rect[6][6];
	
	public int adMobHeight;
	
	/**
	 * The hosting Context cast to Game in the constructor, so the view only works inside a Game
	 * activity; onDraw reads its start value once, and every symbol drawn increments its
	 * symbolsDrawn counter.
	 */
	public final Game game;
	/**
	 * Static and so shared by every instance; input handling, AI moves, score counting and the
	 * end-of-round handlers all branch on it.
	 */
	public static boolean vsHuman = true; //true for pvp , false for pvc
	public Bitmap cross_bm, score_bm, bm_score_cross, bm_score_circle;
	public Bitmap background_bm;
	public Bitmap circle_bm;
	/**
	 * Whose turn it is. Between two people true means cross moves next and false circle; against
	 * the computer true means the human may place a symbol, and false lets the next onDraw play
	 * the computer's move and set it back to true.
	 */
	public boolean player = true;
	/**
	 * Board contents indexed [column][row]: 0 is empty, 1 cross and 2 circle; drawing, the win
	 * checks and every AI scan read this array.
	 */
	public int[][] placesStats= new int[6][6];
	/**
	 * Selected column and row, kept in 0..5 by select; selRect is their screen rectangle.
	 */
	public int selX;
	public int selY;
	/**
	 * Screen rectangle of the selected field. Touch and ENTER find the field to fill by testing
	 * which places rectangle selRect contains, which works because getRect and setPlaces compute
	 * identical bounds.
	 */
	public final Rect selRect = new Rect();
	public Rect background_rect = new Rect();
	public Rect score_rect = new Rect();
	public Rect score_cross = new Rect(), score_circle = new Rect();
	public Bitmap stroke_vertical, stroke_horizontal, stroke_diagonal_1, stroke_diagonal_2;
	public Rect[] win_rect = new Rect[4];
	/**
	 * Pixel size of one field: width is a sixth of the view width and height 113 reference units,
	 * both set in onSizeChanged and static.
	 */
	static float width;
	static float height;
	/**
	 * once guards the one-time setup in onDraw; drawStroke turns true when a winning stroke has
	 * been drawn; touch is false after a key press so the selection is highlighted; gameEnd marks
	 * that the next draw pass ends the round.
	 */
	public boolean once = false, drawStroke = false, touch = true, gameEnd = false;
	/**
	 * Winner found by win(): 0 none, 1 cross, 2 circle; reset puts it back to 0.
	 */
	public int welche_partei_gewinnt = 0;
	public float main_height, main_width, gameScreenSizeHeight; //Dekoriert die Breite und Höhe auf Geräte, die eine andere Größe haben als das Original-Gerät
	Paint strokeColor = new Paint();
	/**
	 * Round wins shown in the score bar; against the computer onDraw counts them, between people
	 * cross_won and circle_won do.
	 */
	public int cross_wins = 0, circle_wins = 0;
	public Paint paint_score = new Paint();
	/**
	 * Instance initializers run after the View constructor, so getContext() already returns the
	 * context here; the font is loaded once per view and set on paint_score every frame.
	 */
	public Typeface typeface_score = Typeface.createFromAsset(getContext().getAssets(), "fonts/sui_generis_rg.ttf");
	public Context context;
	
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;
	/**
	 * Id returned by SoundPool.load for the crowd sample; onDraw plays it when a four in a row is
	 * detected.
	 */
	int mSoundPoolId;
	/**
	 * Music stream volume read once during setup and passed to play as both the left and the right
	 * volume.
	 */
	private int mStreamVolume;
	Button circleButton2, crossButton2;
	CustomizeDialog customizeDialog;
	
	//AI
	int computer = 1;
	/**
	 * Symbol the human places against the computer, 1 cross or 2 circle, while computer holds the
	 * computer's symbol. The first pass of onDraw and start_new set both from who_is_cross and
	 * who_begins.
	 */
	int playersymbol = 2;
	/**
	 * Shared generator for the easy and hard AI and for the order in which conter_easy scans
	 * orientations.
	 */
	Random random = new Random();
	/**
	 * Start field, length and orientation of the last four in a row found by the areSymbols scans;
	 * onDraw draws the winning stroke over its rectangle.
	 */
	ScannedPlace winPlace = new ScannedPlace();
	ScannedPlace conterPlace = new ScannedPlace();
	/**
	 * ScannedPlace orientation of a detected four in a row, 0 while there is none; the AI turns
	 * make no move while it is non-zero, and reset sets it back to 0.
	 */
	int winOrientation = 0;
	/**
	 * Per-field scores that the rating methods only add to; resetPlaceRating, reset and the end of
	 * kiTurn_hard zero it so one move's ratings do not carry into the next.
	 */
	int[][] placeRating = new int[6][6];
	
	/**
	 * The AttributeSet constructor, the one a layout uses when it inflates the view; being
	 * focusable lets D-pad keys reach onKeyDown.
	 */
	public TttViewSix(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Throws ClassCastException if the context is not a Game.
		this.game = (Game) context;
		setFocusable(true);
        setFocusableInTouchMode(true);
        // Stores this view in the static TicTacToe.tttsix; oncancel sets that reference back to
        // null.
        TicTacToe.tttsix= this;

	}
	
	private void resetPlaceRating(){
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 6; y++) {
				placeRating[x][y] = 0;
			}
		}
	}
	
	/**
	 * Only drops the static reference set by the constructor; the board and scores stay as they
	 * are.
	 */
	public void oncancel(){
		TicTacToe.tttsix = null;
	}

	/** The pool is made on the first draw and goes with the view. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// mSoundPool stays null until the first draw pass, so a view detached before it was drawn
		// has nothing to release.
		if (mSoundPool != null) mSoundPool.release();
	}
	
	/**
	 * Sets up a standard game board
	 */
	private void setPlaces() {
		// Each rectangle starts one pixel inside its cell and ends at the next cell's edge; with
		// width 80 and height 113, field (2,1) becomes left 161, top 114, right 240, bottom 226.
		// New Rect objects are made on every call.
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				places[x][y] = new Rect();
				places[x][y].set((int) (x * width +  1), (int) (y * height + 1),
						(int) (x * width + width), (int) (y * height
								+ height));
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				placesStats[x][y] = placesStats[x][y];
			}
		}
		// Scale factors relative to a 480 x 854 layout
		main_width = w / 480F;
		// Height scale: the view height divided by 854 minus the status bar height; an 800 px view
		// with a zero status bar gives about 0.937 px per unit, and a 480 px width gives
		// main_width 1.
		main_height = h / (854F -getStatusBarHeight());

		// Full view height; the background covers it and the score bar is anchored to its bottom.
		gameScreenSizeHeight = h;

		// Reduces to w / 6, so six columns exactly fill the view width, e.g. 80 px for w = 480.
		width = (main_width * 480F) / 6;
		// Six rows of 113 units use 678 reference units; with main_height 0.937 a row is about
		// 105.9 px.
		height = main_height * 113F;
		// The selection rectangle depends on the cell size, so it is rebuilt whenever the size
		// changes.
		getRect(selX, selY, selRect);
		// Fifteen percent of the view width, 72 px for w = 480.
		adMobHeight = (int) (w*0.15);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Same bounds as setPlaces, so selRect always equals exactly one places rectangle.
	 */
	private void getRect(int x, int y, Rect rect) {
		rect.set((int) (x * width +  1), (int) (y * height + 1), (int) (x
				* width + width), (int) (y * height + height));
	}

	/**
	 * Draws the Bitmaps and Strings of Rectangles on the screen.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// One-time setup that needs width and height from onSizeChanged, so it runs on the first
		// draw rather than in the constructor.
		if (!once) {
			resetPlaceRating();
			stroke_horizontal = BitmapFactory.decodeResource(getResources(),R.drawable.stroke_horizontal);
			// Stroke bitmaps are scaled to span four fields: the horizontal one four cells wide
			// and 4 px tall, the vertical one 4 px wide and four cells tall, the diagonals four by
			// four cells.
			stroke_horizontal = Bitmap.createScaledBitmap(stroke_horizontal,(int) (width * 4), 4, true);
			stroke_vertical = BitmapFactory.decodeResource(getResources(),R.drawable.stroke_vertical);
			stroke_vertical = Bitmap.createScaledBitmap(stroke_vertical, 4,(int) (height*4), true);
			stroke_diagonal_1 = BitmapFactory.decodeResource(getResources(), R.drawable.diagonal_1);
			stroke_diagonal_1 = Bitmap.createScaledBitmap(stroke_diagonal_1,(int) (width*4), (int) (height*4), true);
			stroke_diagonal_2 = BitmapFactory.decodeResource(getResources(), R.drawable.diagonal_2);
			stroke_diagonal_2 = Bitmap.createScaledBitmap(stroke_diagonal_2,(int) (width*4), (int) (height*4), true);
		    strokeColor.setColor(getResources().getColor(R.color.stroke));
			// Sets player from the Game's start value; the branches below run in both modes and
			// override it whenever who_is_cross and who_begins are each 0 or 1.
			setStartSymbol(game.start);
			setPlaces();
			once = true;
			mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
			mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Pool of up to three streams on the music stream; SoundPool loads asynchronously, so
			// play only sounds once the sample has finished loading.
			mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			mSoundPoolId = mSoundPool.load(getContext(), R.raw.crowd, 1);
			
			// Traced over the four branches, who_is_cross 0 means the human plays cross and 1 the
			// computer does, and who_begins 0 means cross moves first and 1 circle. Here the human
			// is cross and circle begins, so the computer moves first and setComputerStart(1)
			// makes it 2, circle.
			if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1){
				player = false;
				setComputerStart(TicTacToe.who_begins);
				playersymbol = 1;
			}
			else if(TicTacToe.who_is_cross  == 1 && TicTacToe.who_begins == 1){
				player = true;
				playersymbol = 2;
				computer = 1;
			}
			else if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0){
				playersymbol = 1;
				player = true;
				computer = 2;
			}
			else if(TicTacToe.who_is_cross  == 1 && TicTacToe.who_begins == 0){
				player = false;
				setComputerStart(TicTacToe.who_begins);
				playersymbol = 2;
			}
			// Opens input for touch handling; isFull and the end-of-round handlers close it again.
			TicTacToe.eingabe_moeglich = true;
		}
		// Bitmaps are decoded again on each frame because the glowing score icon follows whose
		// turn it is.
		decodeDrawables();
		drawBackground(canvas);
		drawScore(canvas);
		// After a key press the selected field gets the highlight color; after a touch the same
		// rectangle is painted with the zero_opacity color instead.
		if (!touch) {
			Paint selected = new Paint();
			selected.setColor(getResources().getColor(R.color.selected));
			canvas.drawRect(selRect, selected);
		} else {
			Paint zero_opacity = new Paint();
			zero_opacity.setColor(getResources().getColor(R.color.zero_opacity));
			canvas.drawRect(selRect, zero_opacity);
		}

		// Symbols are drawn only while gameEnd is false, so the pass that ends a round skips them.
		if (gameEnd == false) {
			for (int y = 0; y < 6; y++) {
				for (int x = 0; x < 6; x++) {
					if (placesStats[x][y] == 1) {
						drawcross(canvas, places[x][y]);
					} else if (placesStats[x][y] == 2) {
						drawcircle(canvas, places[x][y]);
					}
				}
			}
		}

		// win() runs on every pass and, through the scan methods, stores the winner, winPlace and
		// winOrientation that stroke uses here.
		if (win() == true) {
			stroke(canvas, winPlace.getRect(),winOrientation, strokeColor);
			// Once a win: the pass that ends the round sees gameEnd set.
			if (gameEnd == false) mSoundPool.play(mSoundPoolId, mStreamVolume, mStreamVolume, 1, 0,	1f);
		}
		
		// && binds tighter than ||, so this reads isFull() || (win() && drawStroke). A win takes
		// two passes: the first only sets gameEnd, and the invalidate calls inside stroke schedule
		// a second pass that scores and resets; a full board is handled in a single pass.
		if (isFull() || win() == true && drawStroke == true) {
			if (gameEnd == true || isFull()) {
				try {
					// Blocks the UI thread for 1.5 seconds before the round is scored, delaying
					// the dialog and the reset.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Against the computer wins are counted here; between people cross_won and
				// circle_won count them, so each win is counted once in either mode.
				if(welche_partei_gewinnt == 1){
					cross_won();
					if(vsHuman == false)
						cross_wins++;
				}
				else if(welche_partei_gewinnt == 2){
					circle_won();
					if(vsHuman == false)
						circle_wins++;
				}
				else if(isFull()){
					// A full board without four in a row is a draw; a full board that also has a
					// winner was scored above as a win.
					cross_or_circle_unentschieden();
				}
				// The winner handlers already reset, so this second reset also covers the draw
				// path and leaves an empty board either way.
				reset();
			} else {
				gameEnd = true;
			}
		}
		
		// The computer moves inside the draw pass once the human has handed over the turn and
		// input is open; the level comes from playercount 1 or 2 and difficulty 0, 1 or 2.
		if(player == false && vsHuman == false && TicTacToe.eingabe_moeglich == true){
			if((TicTacToe.playercount == 1 || TicTacToe.playercount == 2) && TicTacToe.difficulty == 2){
				kiTurn_hard(canvas);
			}
			else if((TicTacToe.playercount == 1 || TicTacToe.playercount == 2) && TicTacToe.difficulty == 1){
				kiTurn_middle(canvas);
			}
			else if((TicTacToe.playercount == 1 || TicTacToe.playercount == 2) && TicTacToe.difficulty == 0){
				kiTurn_easy(canvas);
			}
			// Hands the turn back even when no level matched and no move was made.
			player = true;
		}
		// When fenster_beendet is set and no round is running, a new round starts and the flag is
		// cleared; onTouchEvent runs the same check, so either a redraw or a tap can trigger it.
		if(TicTacToe.fenster_beendet == true && TicTacToe.wird_gespielt == false){
			TicTacToe.fenster_beendet = false;
			start_new();
			TicTacToe.wird_gespielt = true;
		}
	}

	/**
	 * Handles the touch input
	 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Between two people each tap fills the field for the player on turn and flips player, so
		// cross and circle alternate on one screen.
		if(vsHuman == true){
			if(TicTacToe.eingabe_moeglich == true){
				touch = true;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Pixels become a cell by integer division, e.g. a tap at (250, 300) with
					// cells 80 by 113 selects column 3, row 2; select clamps, so taps in the score
					// bar below the board land in row 5.
					select((int) (event.getX() / width), (int) (event.getY() / height));
					for (int y = 0; y < 6; y++) {
						for (int x = 0; x < 6; x++) {
							// Only an empty field accepts a symbol, so a tap on an occupied field
							// only moves the selection; since selRect matches one field, at most
							// one field is filled per tap.
							if (selRect.contains(places[x][y]) == true && player == true && placesStats[x][y] == 0) {
								invalidate(places[x][y]);
								placesStats[x][y] = 1;
								invalidate(places[x][y]);
								player = false;
							} else if (selRect.contains(places[x][y]) == true && player == false && placesStats[x][y] == 0 && vsHuman == true) {
								invalidate(places[x][y]);
								placesStats[x][y] = 2;
								invalidate(places[x][y]);
								player = true;
							}
						}
					}
					// Consuming ACTION_DOWN keeps the rest of the gesture coming to this view;
					// other actions go to the default handling.
					return true;
				} else {
					return super.onTouchEvent(event);
				}
			}
			// While input is locked the event is not consumed.
			return false;
		}
		else{
			if(TicTacToe.fenster_beendet == true && TicTacToe.wird_gespielt == false){
				TicTacToe.fenster_beendet = false;
				start_new();
				TicTacToe.wird_gespielt = true;
			}if(TicTacToe.eingabe_moeglich == true && TicTacToe.wird_gespielt == true){
				touch = true;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					select((int) (event.getX() / width), (int) (event.getY() / height));
					for (int y = 0; y < 6; y++) {
						for (int x = 0; x < 6; x++) {
							if (selRect.contains(places[x][y]) == true && player == true && placesStats[x][y] == 0) {
								invalidate(places[x][y]);
								placesStats[x][y] = playersymbol;
								invalidate(places[x][y]);
								player = false;
							}
						}
					}
					return true;
				} else {
					return super.onTouchEvent(event);
				}
			}
			return false;
		}
	}

	/**
	 * Handles the key input (D-pad and enter)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clearing touch makes onDraw highlight the selection, which a D-pad user needs to see.
		touch = false;
		Paint cross = new Paint();
		cross.setColor(getResources().getColor(R.color.cross));

		Paint circle = new Paint();
		circle.setColor(getResources().getColor(R.color.circle));
		switch (keyCode) {
		// Arrow keys move the selection one field; select clamps at the edges, so pressing left in
		// column 0 keeps column 0.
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
		// ENTER fills the selected field like a tap: between people cross or circle by turn,
		// against the computer the human's symbol.
		case KeyEvent.KEYCODE_ENTER:
			for (int y = 0; y < 6; y++) {
				for (int x = 0; x < 6; x++) {
					if (selRect.contains(places[x][y]) == true && player == true && placesStats[x][y] == 0) {
						// Copies selRect into the field's rectangle; the bounds are already equal
						// because both come from the same formula.
						places[x][y].set(selRect);
						invalidate(places[x][y]);
						placesStats[x][y] = vsHuman == true ? 1 : playersymbol;
						invalidate(places[x][y]);
						player = false;
					} else if (selRect.contains(places[x][y]) == true && player == false && placesStats[x][y] == 0 && vsHuman == true) {
						places[x][y].set(selRect);
						invalidate(places[x][y]);
						placesStats[x][y] = 2;
						invalidate(places[x][y]);
						player = true;
					}
				}
			}
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		// Handled keys are consumed; every other key went to View.onKeyDown in the default branch.
		return true;
	}

	/**
	 * Draws a Circle on the Canvas
	 */
	private void drawcircle(Canvas canvas, Rect r) {
		// Counted on every draw of every circle, so the counter grows with redraws, not with
		// moves.
		game.symbolsDrawn++;
		Rect circleRect = new Rect();
		// Fits a square symbol into the cell: its side is the smaller of width and height, centred
		// along the longer side. With cells 80 by 105.9 the side is 80 and the rectangle starts
		// about 12.9 px below the cell top.
		if (width > height) {
			circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) height, (int) height, true);
			circleRect.set((int) (r.left + (width / 2) - (height / 2)),r.top, (int) (r.right - (width / 2) + (height / 2)),r.bottom);
		} else {
			circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) width, (int) width, true);
			circleRect.set(r.left, (int) (r.top + (height / 2) - (width / 2)),r.right, (int) (r.bottom	- (height / 2) + (width / 2)));
		}
		// The null source rectangle draws the whole bitmap scaled into circleRect.
		canvas.drawBitmap(circle_bm, null, circleRect, null);
	}

	/**
	 * Draws a Cross on the Canvas
	 */
	private void drawcross(Canvas canvas, Rect r) {
		// Same counting and square fitting as drawcircle, with the cross bitmap.
		game.symbolsDrawn++;
		Rect crossRect = new Rect();
		if (width > height) {
			cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) height, (int) height, true);
			crossRect.set((int) (r.left + (width / 2) - (height / 2)),r.top, (int) (r.right - (width / 2) + (height / 2)),r.bottom);
		} else {
			cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) width, (int) width, true);
			crossRect.set(r.left, (int) (r.top + (height / 2) - (width / 2)),r.right, (int) (r.bottom - (height / 2) + (width / 2)));
		}
		canvas.drawBitmap(cross_bm, null, crossRect, null);
	}

	/**
	 * Focus on the selected Rect
	 */
	private void select(int x, int y) {
		// invalidate is called before and after moving, so the view is redrawn with the highlight
		// in its new place.
		invalidate();
		// Clamps into 0..5, e.g. select(-1, 3) becomes (0, 3) and select(6, 7) becomes (5, 5).
		selX = Math.min(Math.max(x, 0), 5);
		selY = Math.min(Math.max(y, 0), 5);
		getRect(selX, selY, selRect);
		invalidate();
	}

	/**
	 * Easy AI: completes or blocks four in a row, extends own lines, otherwise plays a random field
	 */
	private void kiTurn_easy(Canvas canvas) {
		// No move is made unless a round is marked as running.
		if(TicTacToe.wird_gespielt == true){
			// 7 lies outside the board and marks that no field has been chosen yet; each step
			// below runs only while both are still 7.
			int ergebnis_x = 7, ergebnis_y = 7;
			// No move is made once a four in a row has been detected or the round is ending.
			if(winOrientation == 0 && gameEnd == false){
				int der_andere;
				if(computer == 1)
				der_andere = 2;
				else
				der_andere = 1;
				// Priority: finish the computer's own four, block the opponent's four, extend an
				// own three, extend an own two, then a random empty field. conter_easy returns the
				// digits x and y followed by an orientation digit, so charAt(0) and charAt(1) give
				// the field.
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter_easy(computer, 4);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt(""+ conter.charAt(0));
						ergebnis_y = Integer.parseInt(""+ conter.charAt(1));
					}
				}
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					// Blocking runs the same search with the opponent's symbol: a window of four
					// holding three opposing symbols and one gap gets the computer's symbol in the
					// gap.
					String conter = conter_easy(der_andere, 4);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt(""+ conter.charAt(0));
						ergebnis_y = Integer.parseInt(""+ conter.charAt(1));
					}
				}
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter_easy(computer, 3);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt(""+ conter.charAt(0));
						ergebnis_y = Integer.parseInt(""+ conter.charAt(1));
					}
				}
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter_easy(computer, 2);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt(""+ conter.charAt(0));
						ergebnis_y = Integer.parseInt(""+ conter.charAt(1));
					}
				}
				// Draws random fields until an empty one comes up; the sentinel 7,7 also enters
				// this loop.
				while((ergebnis_x == 7 && ergebnis_y == 7)||(placesStats[ergebnis_x][ergebnis_y] != 0)){
					ergebnis_x = random.nextInt(6);
					ergebnis_y = random.nextInt(6);
					Log.d("CONTER_EASY", "zufall; ergebnis_x + ergebnix_y" + ergebnis_x + ergebnis_y);
				}
				// Writing the symbol and invalidating makes the next draw pass show the move and
				// check it for a win.
				placesStats[ergebnis_x][ergebnis_y] = computer;
				invalidate();
			}
		}
	}
	
	/**
	 * Middle AI: completes or blocks four in a row, then handles lines of three
	 * depending on who is cross and who begins, otherwise plays a random field
	 */
	private void kiTurn_middle(Canvas canvas){
		if (TicTacToe.wird_gespielt == true) {
			// Local generator hiding the field random.
			Random random = new Random();
			int ergebnis_x = 7, ergebnis_y = 7;
			// Same steps at four and at two as the easy level, but conter scans orientations in a
			// fixed order: rows, columns, down-right, then up-right diagonals.
			if (winOrientation == 0 && gameEnd == false) {
				int der_andere;
				if (computer == 1)
					der_andere = 2;
				else
					der_andere = 1;
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter(computer, 4);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt("" + conter.charAt(0));
						ergebnis_y = Integer.parseInt("" + conter.charAt(1));
					}
				}
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter(der_andere, 4);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt("" + conter.charAt(0));
						ergebnis_y = Integer.parseInt("" + conter.charAt(1));
					}
				}
				// These two settings are the ones where the computer moves first; then it extends
				// its own three before blocking the opponent's, otherwise it blocks first.
				if((TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 0) || 
						(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1)){
					if((ergebnis_x == 7 && ergebnis_y == 7)){
						String conter = conter(computer, 3);
						if (conter.equals("") == false) {
							ergebnis_x = Integer.parseInt("" + conter.charAt(0));
							ergebnis_y = Integer.parseInt("" + conter.charAt(1));
						}
					}
					if((ergebnis_x == 7 && ergebnis_y == 7)){
						String conter = conter(der_andere, 3);
						if (conter.equals("") == false) {
							ergebnis_x = Integer.parseInt("" + conter.charAt(0));
							ergebnis_y = Integer.parseInt("" + conter.charAt(1));
						}
					}
				}
				else{
					if((ergebnis_x == 7 && ergebnis_y == 7)){
						String conter = conter(der_andere, 3);
						if (conter.equals("") == false) {
							ergebnis_x = Integer.parseInt("" + conter.charAt(0));
							ergebnis_y = Integer.parseInt("" + conter.charAt(1));
						}
					}
					if((ergebnis_x == 7 && ergebnis_y == 7)){
						String conter = conter(computer, 3);
						if (conter.equals("") == false) {
							ergebnis_x = Integer.parseInt("" + conter.charAt(0));
							ergebnis_y = Integer.parseInt("" + conter.charAt(1));
						}
					}
				}
				if (ergebnis_x == 7 && ergebnis_y == 7) {
					String conter = conter(computer, 2);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt("" + conter.charAt(0));
						ergebnis_y = Integer.parseInt("" + conter.charAt(1));
					}
				}
				// The random fallback draws from the whole board until it finds an empty field.
				while ((ergebnis_x == 7 && ergebnis_y == 7)	|| (placesStats[ergebnis_x][ergebnis_y] != 0)) {
					ergebnis_x = random.nextInt(6);
					ergebnis_y = random.nextInt(6);
				}
				placesStats[ergebnis_x][ergebnis_y] = computer;
				invalidate();
			}
		}
	}
	
	/**
	 * Hard AI: plays the best rated field, otherwise a random field in the center
	 */
	private void kiTurn_hard(Canvas canvas){
		// Relies on the field ratings alone; there is no separate step to finish or block four,
		// since getBestPlace_hard rates such fields highest.
		if (TicTacToe.wird_gespielt == true) {
			int ergebnis_x = 7, ergebnis_y = 7;
			if (winOrientation == 0 && gameEnd == false) {
				// Either "xy" of the best free field or an empty string when no field got a
				// positive rating.
				String conter = getBestPlace_hard();
				if (ergebnis_x == 7 && ergebnis_y == 7 && !conter.equals("")) {
					Log.d("CONTER_HARD", "bestes Feld");
					Log.d("CONTER_HARD", "conter: " + conter);
					if (conter.equals("") == false) {
						ergebnis_x = Integer.parseInt("" + conter.charAt(0));
						ergebnis_y = Integer.parseInt("" + conter.charAt(1));
					}
				}
				// Fallback picks from the four centre fields only: nextInt(2) + 2 gives 2 or 3 for
				// each coordinate.
				while ((ergebnis_x == 7 && ergebnis_y == 7)	|| (placesStats[ergebnis_x][ergebnis_y] != 0)) {
					ergebnis_x = random.nextInt(2) + 2;
					ergebnis_y = random.nextInt(2) + 2;
					Log.d("CONTER_HARD", "Zufall");
					Log.d("CONTER_HARD", "conter: "+conter);
				}
				placesStats[ergebnis_x][ergebnis_y] = computer;
				invalidate();
				// getBestPlace_hard only adds to placeRating, so it is cleared here after the
				// move.
				for(int x = 0;x<6;x++){
					for(int y = 0;y<6;y++){
						placeRating[x][y] = 0;
					}
				}
			}
		}
	}
	
	/**
	 * Random number from untere (inclusive) to obere (exclusive)
	 */
	public static int randomZahl(int untere,int obere){
		int spanne = obere - untere;
		// Math.random() lies in [0, 1), so the result runs from untere to obere - 1; randomZahl(2,
		// 5) gives 2, 3 or 4.
		return (int) (Math.random() * spanne + untere);
	}

	/**
	 * Check for three connected Rects on a 3x3 board
	 */
	public boolean gewinnt(int wer, int[] places) {
		// Treats places as a flat 3x3 board in rows of three: indices 0-2, 3-5 and 6-8 are rows,
		// 0-3-6, 1-4-7 and 2-5-8 columns, 0-4-8 and 2-4-6 diagonals.
		return ((places[0] == wer && places[1] == wer && places[2] == wer)
				|| (places[3] == wer && places[4] == wer && places[5] == wer)
				|| (places[6] == wer && places[7] == wer && places[8] == wer)
				|| (places[0] == wer && places[3] == wer && places[6] == wer)
				|| (places[1] == wer && places[4] == wer && places[7] == wer)
				|| (places[2] == wer && places[5] == wer && places[8] == wer)
				|| (places[0] == wer && places[4] == wer && places[8] == wer) || (places[2] == wer
				&& places[4] == wer && places[6] == wer));
	}

	/**
	 * Draw a stroke on the win place
	 */
	private void stroke(Canvas canvas, Rect winRect, int orientation, Paint paint) {
		// DIAGONAL_ONE goes down-right and DIAGONAL_TWO up-right. 0 draws nothing and leaves
		// drawStroke false.
		switch (orientation){
		// Each case draws its stroke bitmap scaled into winRect and sets drawStroke, which onDraw
		// needs before it can end the round.
		case ScannedPlace.HORIZONTAL:
			invalidate(winRect);
			canvas.drawBitmap(stroke_horizontal, null, winRect, null);
			invalidate(winRect);
			drawStroke = true;
			break;
		case ScannedPlace.VERTICAL:
			invalidate(winRect);
			canvas.drawBitmap(stroke_vertical, null, winRect, null);
			invalidate(winRect);
			drawStroke = true;
			break;
		case ScannedPlace.DIAGONAL_ONE:
			invalidate(winRect);
			canvas.drawBitmap(stroke_diagonal_1, null, winRect, null);
			invalidate(winRect);
			drawStroke = true;
			break;
		case ScannedPlace.DIAGONAL_TWO:
			invalidate(winRect);
			canvas.drawBitmap(stroke_diagonal_2, null, winRect, null);
			invalidate(winRect);
			drawStroke = true;
			break;
		}
	}

	/**
	 * Resets the game board
	 */
	private void reset() {
		// Clears the finished round's board, selection and win state but leaves player, the scores
		// and the TicTacToe flags to the caller.
		resetPlaceRating();
		invalidate();
		// Rebuilds the field rectangles, since ENTER can overwrite one with selRect.
		setPlaces();
		// Moves the selection back to the top-left field.
		select(0, 0);
		resetPlacesStats();
		drawStroke = false;
		gameEnd = false;
		welche_partei_gewinnt = 0;
		invalidate();
		// Back to 0 so the AI turns are allowed to move again.
		winOrientation = 0;
	}

	/**
	 *  Check if the game board is full
	 */
	private boolean isFull() {
		// Counts occupied fields; only 36, the whole six by six board, counts as full.
		int count = 0;
		boolean retour;
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				if (placesStats[x][y] != 0) {
					count++;
				}
			}
		}
		if (count == 36) {
			// Between two people a full board also locks input until a new round starts.
			if(vsHuman == true){
				TicTacToe.eingabe_moeglich = false;
			}
			retour = true;
		} else {
			retour = false;
		}
		return retour;
	}

	/**
	 * Resets all Rects
	 */
	private void resetPlacesStats() {
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6; x++) {
				placesStats[x][y] = 0;
			}
		}
	}

	/**
	 * Draws the background on the Canvas
	 */
	private void drawBackground(Canvas canvas) {
		// Background covers the board width and the full view height; the score bar is drawn over
		// its lower part.
		background_rect.set(0, 0, (int) (width * 6), (int) gameScreenSizeHeight);
		background_bm = Bitmap.createScaledBitmap(background_bm,(int) (width * 6), (int) gameScreenSizeHeight, true);
		canvas.drawBitmap(background_bm, null, background_rect, null);
	}

	/**
	 * Set the start symbol
	 */
	private void setStartSymbol(int start) {
		// 0 gives the first turn to player true, which between people is cross.
		if (start == 0)
			player = true;
		else
			player = false;
	}
	
	/**
	 * Set the start symbol of the computer
	 */
	private void setComputerStart(int start){
		// Called only in the branches where the computer begins, so it takes the starting side's
		// symbol: who_begins 0 gives 1, cross, and 1 gives 2, circle.
		computer = start + 1;
	}

	/**
	 * If no side wins
	 */
	private void cross_or_circle_unentschieden(){
		// A draw locks input and marks no round running, so the AI turns stay idle until start_new
		// marks a round as running again.
		TicTacToe.eingabe_moeglich = false;
		TicTacToe.wird_gespielt = false;
		player = true;
		reset();
		invalidate();
		// Dialog type 3 announces the draw; types 4 and 5 are used for cross and circle wins.
		CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 3);
		customizeDialog.show();
	}
	
	/**
	 *  Starts a new game
	 */
	public void start_new(){
		// Between people the starter follows who_begins; against the computer the same four-way
		// mapping as the first draw pass picks the symbols and who moves first.
		if(vsHuman == true){
			setStartSymbol(TicTacToe.who_begins);
			reset();
			TicTacToe.eingabe_moeglich = true;
			TicTacToe.wird_gespielt = true;
			invalidate();
		}
		else{
		if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1){
			player = false;
			setComputerStart(TicTacToe.who_begins);
			playersymbol = 1;
		}
		else if(TicTacToe.who_is_cross  == 1 && TicTacToe.who_begins == 1){
			player = true;
			playersymbol = 2;
			computer = 1;
		}
		else if(TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0){
			playersymbol = 1;
			player = true;
			computer = 2;
		}
		else if(TicTacToe.who_is_cross  == 1 && TicTacToe.who_begins == 0){
			player = false;
			setComputerStart(TicTacToe.who_begins);
			playersymbol = 2;
		}
		// reset comes after the symbols are chosen; the flags then reopen input and mark the round
		// as running.
		reset();
		TicTacToe.eingabe_moeglich = true;
		TicTacToe.wird_gespielt = true;
		TicTacToe.fenster_beendet = false;
		invalidate();
	}
	}
	
	/**
	 *  Moves that will be done if circle won the game
	 */
	private void circle_won(){
		// Between people a circle win sets who_begins to 0, so cross opens the next round, and
		// dialog type 5 is shown.
		if(vsHuman == true){
			circle_wins++;
			TicTacToe.who_begins = 0;
			TicTacToe.eingabe_moeglich = false;
			reset();
			invalidate();
			setStartSymbol(TicTacToe.who_begins);
			CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 5);
			customizeDialog.show();
		}
		else {
			// Against the computer cross also begins next; if the computer plays cross its turn
			// comes first, so player is false.
			if(computer == 1){
				player = false;
			}
			else{
				player = true;
			}
			// player and who_begins are set before reset, which leaves both unchanged.
			TicTacToe.who_begins = 0;
			TicTacToe.eingabe_moeglich = false;
			reset();
			invalidate();
			CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 5);
			customizeDialog.show();
		}
	}
	
	/**
	 *  Moves that will be done if cross won the game
	 */
	private void cross_won(){
		// Mirror of circle_won: a cross win sets who_begins to 1, so circle opens the next round,
		// and dialog type 4 is shown.
		if(vsHuman == true){
			cross_wins++;
			TicTacToe.who_begins = 1;
			TicTacToe.eingabe_moeglich = false;
			reset();
			invalidate();
			setStartSymbol(TicTacToe.who_begins);
			CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 4);
			customizeDialog.show();
		}
		else  {
			TicTacToe.eingabe_moeglich = false;
			reset();
			invalidate();
			// If the computer plays circle it moves first in the next round, so player is false.
			if(computer == 2){
				player = false;
			}
			else{
				player = true;
			}
			TicTacToe.who_begins = 1;
			CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 4);
			customizeDialog.show();
		}
	}
	
	/**
	 * Draws the whole scoredisplay
	 */
	private void drawScore(Canvas canvas){
		// Score bar: the bottom 76 reference units across the board width, about 71 px tall with
		// main_height 0.937.
		score_rect.set(0, (int) (gameScreenSizeHeight - (main_height * 76)), (int) (width * 6), (int) gameScreenSizeHeight);
		// Decoded and rescaled on every frame.
		score_bm = BitmapFactory.decodeResource(getResources(),R.drawable.scorebg);
		score_bm = Bitmap.createScaledBitmap(score_bm, (int) (width * 6), (int) (main_height * 76), true);
		canvas.drawBitmap(score_bm, null, score_rect, null);
		// Icon areas in reference units: cross from x 11 to 55, circle from 238 to 289, each from
		// 18 units below the bar top to 6 units above its bottom.
		score_cross.set((int) (main_width * 11), (int) (score_rect.top + main_height * 18 ), (int) (main_width * 55), (int) (score_rect.bottom - main_height * 6));
		score_circle.set((int) (main_width * 238), (int) (score_rect.top + main_height * 18 ), (int) (main_width * 289), (int) (score_rect.bottom - main_height * 6));
		// Scheme 4 uses its own icon sizes; in both branches the icon of the side on turn is drawn
		// first, and decodeDrawables has already picked its glowing version.
		if(TicTacToe.colorScheme == 4){
			if (crossturn() == true) {
				bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross, (int) (42 * main_width), (int) (34 * main_height), true);
				canvas.drawBitmap(bm_score_cross, null, score_cross, null);
				bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,(int) (52 * main_width), (int) (32 * main_height),true);
				canvas.drawBitmap(bm_score_circle, null, score_circle, null);
			} else {
				bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle, (int) (52 * main_width), (int) (32 * main_height), true);
				canvas.drawBitmap(bm_score_circle, null, score_circle, null);
				bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross, (int) (42 * main_width), (int) (34 * main_height), true);
				canvas.drawBitmap(bm_score_cross, null, score_cross, null);
			}
		}
		else{
			if (crossturn() == true) {
				bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross, (int) (44 * main_width), (int) (26 * main_height), true);
				canvas.drawBitmap(bm_score_cross, null, score_cross, null);
				bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,(int) (51 * main_width), (int) (26 * main_height),true);
				canvas.drawBitmap(bm_score_circle, null, score_circle, null);
			} else {
				bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle, (int) (51 * main_width), (int) (26 * main_height), true);
				canvas.drawBitmap(bm_score_circle, null, score_circle, null);
				bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross, (int) (44 * main_width), (int) (26 * main_height), true);
				canvas.drawBitmap(bm_score_cross, null, score_cross, null);
			}
		}
		paint_score.setARGB(255, 255,255, 255);
		paint_score.setTypeface(typeface_score);
		paint_score.setFlags(Paint.ANTI_ALIAS_FLAG);
		// Text size is 22 reference units; the baseline sits at the icon's vertical middle plus a
		// third of the text size, which puts the text roughly level with the icon's middle.
		paint_score.setTextSize((22 * main_height));
		// Each label is the player name and win count in capitals, placed just right of its icon.
		canvas.drawText(("" + TicTacToe.playerTwoName + ": " + circle_wins).toUpperCase(), score_circle.right + (10 * main_width), ((score_circle.bottom + score_circle.top) / 2) + (paint_score.getTextSize() / 3), paint_score);
		canvas.drawText(("" + TicTacToe.playerOneName + ": " + cross_wins).toUpperCase(), score_cross.right + (7 * main_width), ((score_cross.bottom + score_cross.top) / 2) + (paint_score.getTextSize() / 3), paint_score);
	}
	
	/**
	 * Status bar height in pixels, taken as the top of the decor view's visible display frame; the
	 * context has to be an Activity for the cast to succeed.
	 */
	public Float getStatusBarHeight() {
		   Rect rectgle = new Rect();
		   Window window = ((Activity) getContext()).getWindow();
		   window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		   Float StatusBarHeight = (float) rectgle.top;
		   int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		   Float TitleBarHeight= contentViewTop - StatusBarHeight;
		   return StatusBarHeight;
	}
	
	/**
	 * Check which symbol is on turn
	 */
	private boolean crossturn(){
		// Between people cross is on turn when player is true. Against the computer cross is on
		// turn when the human is cross (who_is_cross 0) and player is true, or the computer is
		// cross (1) and player is false.
		return ((vsHuman == true && player == true)	? true : (vsHuman == false && ((TicTacToe.who_is_cross == 0 && player == true)|| (TicTacToe.who_is_cross == 1 && player == false))) ? true	: false);
	}
	
	/**
	 * Check horizontal lines of four and win if needed
	 */
	private boolean areSymbolsHorizontal(int anzahl, int symbol) {
		// Slides a window of anzahl fields along each row and counts matching symbols in it,
		// restarting the count for every window. With anzahl 4 a window wins only when all four
		// match: crosses in columns 1 to 4 of row 2 reach three in the window at column 0 and four
		// in the window at column 1, stored as start (1, 2).
		int oneInRow = 0;
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x <= 6 - anzahl; x++) {
				for (int i = 0; i < anzahl; i++) {
					if (placesStats[x + i][y] == symbol) {
						oneInRow++;
						if (oneInRow == 4) {
							// Records start, length and orientation for the stroke; this and the
							// three other scans are where winOrientation becomes non-zero.
							winPlace.set(x, y, 4, ScannedPlace.HORIZONTAL);
							winOrientation = ScannedPlace.HORIZONTAL;
							return true;
						}
					}
				}
				oneInRow = 0;
			}
		}
		return false;
	}

	/**
	 * Check vertical lines of four and win if needed
	 */
	private boolean areSymbolsVertical(int anzahl, int symbol) {
		// Same window count down each column; the stored start is the top field.
		int nInRow = 0;
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y <= 6 - anzahl; y++) {
				for (int i = 0; i < anzahl; i++) {
					if (placesStats[x][y + i] == symbol) {
						nInRow++;
						if (nInRow == 4) {
							winPlace.set(x, y, 4, ScannedPlace.VERTICAL);
							winOrientation = ScannedPlace.VERTICAL;
							return true;
						}
					}
				}
				nInRow = 0;
			}
		}
		return false;
	}

	/**
	 * Check first diagonal lines of four and win if needed
	 */
	private boolean areSymbolsDiagonalOne(int anzahl, int symbol) {
		int nInRow = 0;
		// Down-right windows: start columns and rows both run from 0 to 6 - anzahl, nine starts
		// for anzahl 4.
		for (int y = 0; y <= 6 - anzahl; y++) {
			for (int x = 0; x <= 6 - anzahl; x++) {
				for (int i = 0; i < anzahl; i++) {
					if (placesStats[x + i][y + i] == symbol) {
						nInRow++;
						if (nInRow == 4) {
							winPlace.set(x, y, 4, ScannedPlace.DIAGONAL_ONE);
							winOrientation = ScannedPlace.DIAGONAL_ONE;
							return true;
						}
					}
				}
				nInRow = 0;
			}
		}
		return false;
	}

	/**
	 * Check second diagonal lines of four and win if needed
	 */
	private boolean areSymbolsDiagonalTwo(int anzahl, int symbol) {
		int nInRow = 0;
		// Up-right windows start in rows 5 down to anzahl - 1 and step to y - i, so the stored
		// start is the lower-left end.
		for (int y = 5; y >= anzahl-1; y--) {
			for (int x = 0; x <= 6 - anzahl; x++) {
				for (int i = 0; i < anzahl; i++) {
					if (placesStats[x + i][y - i] == symbol) {
						nInRow++;
						if (nInRow == 4) {
							winPlace.set(x, y, 4, ScannedPlace.DIAGONAL_TWO);
							winOrientation = ScannedPlace.DIAGONAL_TWO;
							return true;
						}
					}
				}
				nInRow = 0;
			}
		}
		return false;
	}

	/**
	 * Checks whether cross or circle has four in a row
	 */
	private boolean win() {
		// Cross is tested first, so if both had four in a row cross would be reported; each ||
		// stops at the first orientation found, and only that one sets winPlace.
		boolean gewonnen = false;
		if (areSymbolsHorizontal(4, 1) || areSymbolsVertical(4, 1)
				|| areSymbolsDiagonalOne(4, 1)
				|| areSymbolsDiagonalTwo(4, 1)) {
			gewonnen = true;
			welche_partei_gewinnt = 1;
		}
		else if (areSymbolsHorizontal(4, 2) || areSymbolsVertical(4, 2)
				|| areSymbolsDiagonalOne(4, 2)
				|| areSymbolsDiagonalTwo(4, 2)) {
			gewonnen = true;
			welche_partei_gewinnt = 2;
		}
		return gewonnen;
	}
	/**
	 * EasyMode Counter: checks the orientations in random order for a line of anzahl
	 * with one free field and returns that field and the orientation, or an empty string
	 */
	private String conter_easy(int symbol, int anzahl){
		// Scans the four orientations in random order for a window of anzahl fields holding anzahl
		// - 1 of symbol and exactly one empty field, and returns that field's x and y followed by
		// an orientation digit: 1 row, 2 column, 3 down-right, 4 up-right.
		int counter = 0, inRow = 0, missed = 0, blockX = -1, blockY = -1;
		String ergebniss = "";
		// Marks orientations already scanned; counter rises only on a first visit, so the loop
		// ends once all four have been scanned without a match.
		boolean[] orientation = new boolean[4];
		Log.d("CONTER_EASY", "check1");
		for(int i = 0;i < 4;i++){
			orientation[i] = false;
		}
		Log.d("CONTER_EASY", "check2");
		while(counter < 4){
			// Drawing an orientation that was already scanned skips straight to the next draw.
			int randomInt = random.nextInt(4);
			Log.d("CONTER_EASY", "randomInt: " + randomInt);
		switch(randomInt){
		case 0: if(orientation[0] == false){
				for (int y = 0; y < 6; y++) {
					for (int x = 0; x < 6 - anzahl +1; x++) {
						for (int i = 0; i < anzahl; i++) {
						// inRow counts the symbol and missed the empty fields of the current
						// window.
						if(placesStats[x + i][y] == symbol){
							inRow++;
						}
						if(placesStats[x + i][y] == 0){
							missed++;
							blockX = x + i;
							blockY = y;
							// With two gaps the window can no longer qualify, so the check below
							// is skipped.
							if(missed == 2){
								continue;
							}
						}
							if(placesStats[x + i][y] == 0 || placesStats[x + i][y] == symbol){
								// Both counts can only meet on the last field of a window, after
								// all anzahl fields were the symbol or empty, and blockX, blockY
								// then hold the single gap. With anzahl 4 and symbol 1, row 1
								// holding 1, 1, 0, 1 in columns 0 to 3 returns "211" when rows are
								// scanned.
								if(inRow == anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
									ergebniss += "" + blockX + blockY + "1";
									return ergebniss;
								}
							}
							else{
								continue;
							}
						}
					// Counts restart for the next window.
					missed = 0;
					inRow = 0;
					}
				}
					counter++;
					orientation[0] = true;
			}
			// continue returns to the while loop, so control never falls through into the next
			// case.
			continue;	
		case 1: if(orientation[1] == false){
				for(int x = 0;x < 6;x++){
					for(int y = 0; y < 6-anzahl+1;y++){
						for(int i = 0;i<anzahl;i++){
							if(placesStats[x][y + i] == symbol){
								inRow++;
							}
							if(placesStats[x][y + i] == 0){
								missed++;
								blockX = x;
								blockY = y + i;
								if(missed == 2){
									continue;
								}
							}
							if(placesStats[x][y + i] == 0 || placesStats[x][y + i] == symbol){
								if(inRow== anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
									ergebniss += "" + blockX + blockY + "2";
									return ergebniss;
								}
							}
							else{
								continue;
							}
						}
						missed = 0;
						inRow = 0;
					}
				}
				counter++;
				orientation[1] = true;
			}
			continue;
		case 2: if(orientation[2] == false){
				for(int x = 0;x < 6 - anzahl+1;x++){
					for(int y = 0; y < 6 - anzahl+1;y++){
						for(int i = 0;i<anzahl;i++){
							if(placesStats[x + i][y + i] == symbol){
								inRow++;
							}
							if(placesStats[x + i][y + i] == 0){
								missed++;
								blockX = x + i;
								blockY = y + i;
								if(missed == 2){
									continue;
								}
							}
							if(placesStats[x + i][y + i] == 0 || placesStats[x + i][y + i] == symbol){
								if(inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
									ergebniss += "" + blockX + blockY + "3";
									return ergebniss;
								}
							}
							else{
								continue;
							}
						}
						missed = 0;
						inRow = 0;
					}
				}
				counter++;
				orientation[2] = true;
			}
			continue;
		case 3:
			Log.d("COUNTER_EASY", "anzahl: " + anzahl);
			if(orientation[3] == false){
				// Anti-diagonal windows start from lower rows: y runs from 5 down to anzahl - 1.
				for(int y = 5; y >= anzahl - 1;y--){
					for(int x = 0; x <  6 - anzahl+1;x++){
						for(int i = 0;i < anzahl;i++){
							if(placesStats[x + i][y - i] == symbol){
								inRow++;
							}
							if(placesStats[x + i][y - i] == 0){
								missed++;
								blockX = x + i;
								blockY = y - i;
								if(missed == 2){
									continue;
								}
							}
							if(placesStats[x + i][y - i] == 0 || placesStats[x + i][y - i] == symbol){
								if( inRow== anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
									ergebniss += "" + blockX + blockY + "4";
										return ergebniss;
								}
							}
							else{
								continue;
							}
						}
						missed = 0;
						inRow = 0;
					}
				}
				counter++;
				orientation[3] = true;
			}
			continue;
		}
	}
	// Reached only after every orientation was scanned without a match.
	ergebniss = "";
	return ergebniss;
	}
	
	/**
	 * Middle Mode Counter: finds a line of anzahl with one free field and returns
	 * that field and the orientation, or an empty string
	 */
	private String conter(int symbol, int anzahl){
		// Same window test as conter_easy, but orientations are scanned in a fixed order and the
		// first match in that order is returned, in the same "xy" plus orientation-digit form.
		int inRow = 0, missed = 0, blockX = -1, blockY = -1;
		String ergebniss = "";
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6 - anzahl +1; x++) {
				for (int i = 0; i < anzahl; i++) {
				if(placesStats[x + i][y] == symbol){
					inRow++;
				}
				if(placesStats[x + i][y] == 0){
					missed++;
					blockX = x + i;
					blockY = y;
					if(missed == 2){
						continue;
					}
				}
					if(placesStats[x + i][y] == 0 || placesStats[x + i][y] == symbol){
						if(inRow == anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							ergebniss += "" + blockX + blockY + "1";
							return ergebniss;
						}
					}
					else{
						continue;
					}
				}
			missed = 0;
			inRow = 0;
			}
		}
		for(int x = 0;x < 6;x++){
			for(int y = 0; y < 6-anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x][y + i] == 0){
						missed++;
						blockX = x;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x][y + i] == 0 || placesStats[x][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							ergebniss += "" + blockX + blockY + "2";
							return ergebniss;
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		for(int x = 0;x < 6 - anzahl+1;x++){
			for(int y = 0; y < 6 - anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x + i][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y + i] == 0){
						missed++;
						blockX = x + i;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y + i] == 0 || placesStats[x + i][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							ergebniss += "" + blockX + blockY + "3";
							return ergebniss;
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		// Same row range as in conter_easy: y from 5 down to anzahl - 1.
		for(int y = 5; y >= anzahl - 1;y--){
			for(int x = 0; x <  6 - anzahl+1;x++){
				for(int i = 0;i < anzahl;i++){
					if(placesStats[x + i][y - i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y - i] == 0){
						missed++;
						blockX = x + i;
						blockY = y - i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y - i] == 0 || placesStats[x + i][y - i] == symbol){
						if( inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							ergebniss += "" + blockX + blockY + "4";
								return ergebniss;
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
			// Empty string when no window matched in any orientation.
			ergebniss = "";
		return ergebniss;
		}
	
	
	
	/**
	 * Swaps each position with a random position of the array, in place.
	 */
	private void arrayShuffle(int[] array){
        Random rgen = new Random();  // Random number generator			
         
        for (int i=0; i<array.length; i++) {
            int randomPosition = rgen.nextInt(array.length);
            int temp = array[i];
            array[i] = array[randomPosition];
            array[randomPosition] = temp;
        }

	}
	
	/**
	 * Scores every empty field that would extend a line: for both symbols and window lengths 2 to
	 * 4, each window with anzahl - 1 of the symbol and one gap adds to the gap's rating, 2, 20 or
	 * 200 for the computer's symbol and 1, 10 or 100 for the opponent's. Completing an own four
	 * thus outranks blocking one, and the best free field is returned as "xy".
	 */
	private String getBestPlace_middle(){
		int inRow = 0, anzahl;
		String returnString = "";
		int missed = 0, blockX = -1, blockY = -1, best = 0;
		Log.d("CONTER", "start");
		for(int symbol = 1;symbol < 3;symbol++){
		// anzahl is the window length, so 2 rates fields beside a single symbol, 3 beside two and
		// 4 the field that completes four.
		for(anzahl = 2;anzahl < 5;anzahl++){
		Log.d("CONTER", "conter");
		for (int y = 0; y < 6; y++) {
			Log.d("CONTER", "horizontal");
			for (int x = 0; x < 6 - anzahl +1; x++) {
				for (int i = 0; i < anzahl; i++) {
				if(placesStats[x + i][y] == symbol){
					inRow++;
				}
				if(placesStats[x + i][y] == 0){
					missed++;
					blockX = x + i;
					blockY = y;
					if(missed == 2){
						continue;
					}
				}
					if(placesStats[x + i][y] == 0 || placesStats[x + i][y] == symbol){
						if(inRow == anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
							// At each window length the computer's own windows weigh twice as much
							// as the opponent's.
							switch(anzahl){
							case 2: placeRating[blockX][blockY] += 2;
								break;
							case 3: placeRating[blockX][blockY] += 20;
								break;
							case 4: placeRating[blockX][blockY] += 200;
								break;
							}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] ++;
									break;
								case 3: placeRating[blockX][blockY] += 10;
									break;
								case 4: placeRating[blockX][blockY] += 100;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
			missed = 0;
			inRow = 0;
			}
		}
		for(int x = 0;x < 6;x++){
			Log.d("CONTER", "vertikal");
			for(int y = 0; y < 6-anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x][y + i] == 0){
						missed++;
						blockX = x;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x][y + i] == 0 || placesStats[x][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
							switch(anzahl){
							case 2: placeRating[blockX][blockY] += 2;
								break;
							case 3: placeRating[blockX][blockY] += 20;
								break;
							case 4: placeRating[blockX][blockY] += 200;
								break;
							}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] ++;
									break;
								case 3: placeRating[blockX][blockY] += 10;
									break;
								case 4: placeRating[blockX][blockY] += 100;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		for(int x = 0;x < 6 - anzahl+1;x++){
			Log.d("CONTER", "diagonal1");
			for(int y = 0; y < 6 - anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x + i][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y + i] == 0){
						missed++;
						blockX = x + i;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y + i] == 0 || placesStats[x + i][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
							switch(anzahl){
							case 2: placeRating[blockX][blockY] += 2;
								break;
							case 3: placeRating[blockX][blockY] += 20;
								break;
							case 4: placeRating[blockX][blockY] += 200;
								break;
							}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] ++;
									break;
								case 3: placeRating[blockX][blockY] += 10;
									break;
								case 4: placeRating[blockX][blockY] += 100;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		// Up-right windows here start in rows 5 down to 7 - anzahl: rows 5 to 3 for anzahl 4 and
		// only row 5 for anzahl 2.
		for(int y = 5; y >  6 - anzahl;y--){
			Log.d("CONTER", "diagonal2");
			for(int x = 0; x <  6 - anzahl+1;x++){
				for(int i = 0;i < anzahl;i++){
					if(placesStats[x + i][y - i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y - i] == 0){
						missed++;
						blockX = x + i;
						blockY = y - i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y - i] == 0 || placesStats[x + i][y - i] == symbol){
						if( inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							if(symbol == computer){
							switch(anzahl){
							case 2: placeRating[blockX][blockY] += 2;
								break;
							case 3: placeRating[blockX][blockY] += 20;
								break;
							case 4: placeRating[blockX][blockY] += 200;
								break;
							}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] ++;
									break;
								case 3: placeRating[blockX][blockY] += 10;
									break;
								case 4: placeRating[blockX][blockY] += 100;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}

		}
		}
		// A strictly higher rating on a free field takes over; on a tie a later free field in the
		// central 2x2, or on the ring of fields in column or row 1 or 4 within the block 1..4,
		// takes over as well.
		for(int x = 0;x < 6;x++){
			Log.d("CONTER", "wertüberprüfung");
			for(int y =0;y<6;y++){
				if(placeRating[x][y] > best && placesStats[x][y] == 0){
					best = placeRating[x][y];
					blockX = x;
					blockY = y;
					returnString = ""+x+y;
				}
				if(placeRating[x][y] == best && placesStats[x][y] == 0){
					Log.d("CONTER", "gleicher wert");
					if(x == 2 && y == 2 || x == 2 && y == 3 || x == 3 && y ==2 || x == 3 && y == 3){
						best = placeRating[x][y];
						blockX = x;
						blockY = y;
						returnString = ""+x+y;
					}
					for (int i = 1;i<5;i++){
						if((x == 1 && y == i || x == 4 && y == i || x == i && y == 1 || x == i && y == 4) && 
							(blockX != 2 && blockY != 2 || blockX != 2 && blockY != 3 || blockX != 3 && blockY != 2 || blockX != 3 && blockY != 3)){
							best = placeRating[x][y];
							blockX = x;
							blockY = y;
							returnString = ""+x+y;
						}
					}
				}
			}
		}
	// With no positive rating the empty string tells the caller to fall back.
	if(best == 0){
		Log.d("CONTER", "return null");
		returnString = "";
	}
	else Log.d("CONTER", "return");
	return returnString;
	}
	
	/**
	 * Hard AI: rates all fields and returns the best free one as "xy", or an empty string
	 */
	private String getBestPlace_hard(){
		// Weights for the rating: h1 to h3 for windows of 2 to 4 holding the computer's symbol, l1
		// to l3 for the opponent's, plus bonuses near the centre. An own four at 300 beats
		// blocking one at 200.
		int h1 = 3, h2 = 30, h3 = 300, l1 = 2, l2 = 20, l3 = 200, mBonus = 1, hBonus = 2;//variablen zum ändern im Ranking
		String returnString = "";
		int inRow = 0, anzahl, missed = 0, blockX = -1, blockY = -1, best = 0;
		// Same window scan as getBestPlace_middle. Example: computer symbols at (2,0) and (3,0) on
		// an otherwise empty row 0 give (1,0) and (4,0) each 5 from the pairs and 30 from the
		// triples, 35 in all.
		for(int symbol = 1;symbol < 3;symbol++){
		for(anzahl = 2;anzahl < 5;anzahl++){
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 6 - anzahl +1; x++) {
				for (int i = 0; i < anzahl; i++) {
				if(placesStats[x + i][y] == symbol){
					inRow++;
				}
				if(placesStats[x + i][y] == 0){
					missed++;
					blockX = x + i;
					blockY = y;
					if(missed == 2){
						continue;
					}
				}
					if(placesStats[x + i][y] == 0 || placesStats[x + i][y] == symbol){
						if(inRow == anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
								switch(anzahl){
								// Only this row scan adds hBonus to the computer's pairs; the
								// other orientations give pairs h1 alone.
								case 2: placeRating[blockX][blockY] += h1 + hBonus;
									break;
								case 3: placeRating[blockX][blockY] += h2;
									break;
								case 4: placeRating[blockX][blockY] += h3;
									break;
								}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += l1;
									break;
								case 3: placeRating[blockX][blockY] += l2;
									break;
								case 4: placeRating[blockX][blockY] += l3;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
			missed = 0;
			inRow = 0;
			}
		}
		for(int x = 0;x < 6;x++){
			for(int y = 0; y < 6-anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x][y + i] == 0){
						missed++;
						blockX = x;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x][y + i] == 0 || placesStats[x][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1  && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += h1;
									break;
								case 3: placeRating[blockX][blockY] += h2;
									break;
								case 4: placeRating[blockX][blockY] += h3;
									break;
								}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += l1;
									break;
								case 3: placeRating[blockX][blockY] += l2;
									break;
								case 4: placeRating[blockX][blockY] += l3;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		for(int x = 0;x < 6 - anzahl+1;x++){
			for(int y = 0; y < 6 - anzahl+1;y++){
				for(int i = 0;i<anzahl;i++){
					if(placesStats[x + i][y + i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y + i] == 0){
						missed++;
						blockX = x + i;
						blockY = y + i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y + i] == 0 || placesStats[x + i][y + i] == symbol){
						if(inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							//ergibt Ranking basierend auf Form des Feldes
							if(symbol == computer){
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += h1;
									break;
								case 3: placeRating[blockX][blockY] += h2;
									break;
								case 4: placeRating[blockX][blockY] += h3;
									break;
								}
							}
							else{
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += l1;
									break;
								case 3: placeRating[blockX][blockY] += l2;
									break;
								case 4: placeRating[blockX][blockY] += l3;
									break;
								}
							}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		for(int x = 0;x < 6 - anzahl+1;x++){
			// Up-right windows start in rows 5 down to anzahl - 1, the full range for each length.
			for(int y = 5; y >  anzahl+0-2;y--){
				for(int i = 0;i < anzahl;i++){
					if(placesStats[x + i][y - i] == symbol){
						inRow++;
					}
					if(placesStats[x + i][y - i] == 0){
						missed++;
						blockX = x + i;
						blockY = y - i;
						if(missed == 2){
							continue;
						}
					}
					if(placesStats[x + i][y - i] == 0 || placesStats[x + i][y - i] == symbol){
						if( inRow== anzahl-1 && missed == 1 && blockX >= 0&& blockY >= 0){
							if(symbol == computer){
								switch(anzahl){
								case 2: placeRating[blockX][blockY] += h1;
									break;
								case 3: placeRating[blockX][blockY] += h2;
									break;
								case 4: placeRating[blockX][blockY] += h3;
									break;
								}
								}
								else{
									switch(anzahl){
									case 2: placeRating[blockX][blockY] += l1;
										break;
									case 3: placeRating[blockX][blockY] += l2;
										break;
									case 4: placeRating[blockX][blockY] += l3;
										break;
									}
								}
						}
					}
					else{
						continue;
					}
				}
				missed = 0;
				inRow = 0;
			}
		}
		}
		}
		//füge mittlerem Bereich einen bonus hinzu
		for(int x = 1;x < 5;x++){
			for(int y = 1; y < 5;y++){
				// Only fields that already scored get the bonus: +5 for the central four and +4
				// for the ring around them.
				if(placeRating[x][y] != 0){
				if((x == 2 || x == 3) && (y == 3|| y == 2)){
					placeRating[x][y]+=h1+hBonus;
				}
				else if((x == 1 || x == 4) && (y == 1|| y == 2 || y == 3|| y == 4) || (x == 2 || x == 3) && (y == 1|| y == 4)){
					placeRating[x][y]+=h1+mBonus;
				}
				}
			}
		}
		// A strictly higher rating takes over; an equal positive one takes over on a coin flip, so
		// each later tied field wins the tie with probability one half.
		for(int x = 0;x < 6;x++){
			for(int y =0;y<6;y++){
				if(placeRating[x][y] > best && placesStats[x][y] == 0){
					best = placeRating[x][y];
					returnString = ""+x+y;
				}
				if(placeRating[x][y] == best && placesStats[x][y] == 0 && best != 0){
					if(random.nextInt(2) == 0){
						best = placeRating[x][y];
						returnString = ""+x+y;
					}
				}
			}
		}
	if(best == 0){
		returnString = "";
	}
	return returnString;
	}
	
	/**
	 * Finds the fields that block two symbols in a row with free ends
	 */
	private String avoidBadSituation(int symbol){
		// Called for its side effect of filling placeRating, which the tie-breaks below compare;
		// its returned string is dropped.
		getBestPlace_hard();
		String returnString = "";
		int anzahl = 4, blockX1 = -1, blockY1 = -1, y = 0, x, blockX2 = -1, blockY2 = -1;
		while(y< 6){
		// Row pattern empty, empty, symbol, symbol, empty, empty returns both blocking fields as
		// four digits, e.g. "1343" for row 3.
		if(placesStats[0][y] == 0 && placesStats[1][y]== 0 && placesStats[2][y] ==symbol && placesStats[3][y]==symbol && placesStats[4][y]==0 && placesStats[5][y]==0){	
			blockX1 = 1;
			blockY1 = y;
			blockX2 = 4;
			blockY2 = y;
			returnString = ""+blockX1+blockY1+ blockX2+blockY2;
			return returnString;
		}
		else if(placesStats[0][y] == 0 && placesStats[1][y] == symbol && placesStats[2][y] == symbol && placesStats[3][y] == 0 && placesStats[4][y] == 0){
			if(placeRating[3][y] >= placeRating[0][y]){
				blockX1 = 3;
				blockY1 = y;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
			else{
				blockX1 = 0;
				blockY1 = y;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
		}
		else if(placesStats[1][y] == 0 && placesStats[2][y] == 0 && placesStats[3][y] == symbol && placesStats[4][y] == symbol && placesStats[5][y] == 0){
			if(placeRating[2][y] >= placeRating[5][y]){
				blockX1 = 2;
				blockY1 = y;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
			else{
				blockX1 = 5;
				blockY1 = y;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
		}
		else{
			y++;
			continue;
		}
		}	
		// Columns are checked the same way, but only after no row matched.
		x = 0;
		while(x< 6){
		if(placesStats[x][0] == 0 && placesStats[x][1]== 0 && placesStats[x][2] ==symbol && placesStats[x][3]==symbol && placesStats[x][4]==0 && placesStats[x][5]==0){	
			blockX1 = x;
			blockY1 = 1;
			blockX2 = x;
			blockY2 = 4;
			returnString = ""+blockX1+blockY1+ blockX2+blockY2;
			return returnString;
		}
		else if(placesStats[x][0] == 0 && placesStats[x][1] == symbol && placesStats[x][2] == symbol && placesStats[x][3] == 0 && placesStats[x][4] == 0){
			if(placeRating[x][3] >= placeRating[x][0]){
				blockX1 = x;
				blockY1 = 3;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
			else{
				blockX1 = x;
				blockY1 = 0;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
		}
		else if(placesStats[x][1] == 0 && placesStats[x][2] == 0 && placesStats[x][3] == symbol && placesStats[x][4] == symbol && placesStats[x][5] == 0){
			if(placeRating[x][2] >= placeRating[x][5]){
				blockX1 = x;
				blockY1 = 2;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
			else{
				blockX1 = x;
				blockY1 = 5;
				returnString = ""+blockX1+blockY1;
				return returnString;
			}
		}
		else{
			x++;
			continue;
		}
		}
		anzahl = 4;
		// Down-right windows of four with the symbol in the middle two fields and both ends empty
		// return both ends.
		for(x = 0;x < 6 - anzahl +1;x++){
		for(y = 0; y < 6 - anzahl+1;y++){
			if(placesStats[x][y] == 0 && placesStats[x+1][y+1] == symbol && placesStats[x+2][y+2] == symbol && placesStats[x+3][y+3] == 0){
				blockX1 = x;
				blockY1 = y;
				blockX2 = x + 3;
				blockY2 = y + 3;
				returnString = ""+blockX1+blockY1+ blockX2+blockY2;
				return returnString;
				}
			}
		}
		for(x = 0; x < 6 - anzahl+1;x++){
			// Up-right windows start in rows 5 down to 3, so y - 3 stays on the board.
			for(y = 5; y >  anzahl+0-2;y--){
				if(placesStats[x][y] == 0 && placesStats[x+1][y-1] == symbol && placesStats[x+2][y-2] == symbol && placesStats[x+3][y-3] == 0){
					blockX1 = x;
					blockY1 = y;
					blockX2 = x + 3;
					blockY2 = y - 3;
					returnString = ""+blockX1+blockY1+ blockX2+blockY2;
					return returnString;
				}
			}
		}
		// Empty when no pattern matched; otherwise callers get two or four digits.
		return returnString;
	}
	
	/**
	 * Adds the symbols in reach of the field to its rating and weights it by the open orientations
	 */
	private int placeRating(int x, int y, int symbol){
		// For each offset k it walks windows of four fields shifted back by k from (x, y) in four
		// directions, stops a direction at the first field that is off the board or holds another
		// symbol, adds the own symbols passed to this field's rating, and counts windows that
		// stayed open through all four fields. The result is the rating times the number of open
		// windows.
		int[] inRow = new int[4];
		int[] orientation = new int[4];
		boolean[] stolpersteinMelden = new boolean[4];
		for(int k = 0;k<4;k++){
			Log.d("CONTER", "check1");
			for(int i = 0;i<4;i++){
			Log.d("CONTER", "check2 k="+k+"; i="+i + "; x=" + x +"; y="+ y+"; ");
			if(stolpersteinMelden[0] && x+i-k < 6 && x+i-k >= 0 && (placesStats[x+i-k][y] == symbol || placesStats[x+i-k][y] == 0)){
				if(placesStats[x+i-k][y] == symbol)
				inRow[0]++;
				Log.d("CONTER", "check3");
				if(i == 3)
					orientation[0]++;
			}
			else
				stolpersteinMelden[0] = false;
			Log.d("CONTER", "check4");
			if(stolpersteinMelden[1] && y+i-k < 6 && y+i-k >= 0 && (placesStats[x][y+i-k] == symbol || placesStats[x][y+i-k] == 0)){
				if(placesStats[x][y+i-k] == symbol)
				inRow[1]++;
				Log.d("CONTER", "check5");
				if(i == 3)
					orientation[1]++;
			}
			else
				stolpersteinMelden[1] = false;
			Log.d("CONTER", "check6");
			if(stolpersteinMelden[2] && x+i-k < 6 && x+i-k >= 0 && y+i-k < 6 && y+i-k >= 0 && (placesStats[x+i-k][y+i-k] == symbol || placesStats[x+i-k][y+i-k] == 0)){
				if(placesStats[x+i-k][y+i-k] == symbol)
				inRow[2]++;
				Log.d("CONTER", "check7");
				if(i == 3)
					orientation[2]++;
			}
			else
				stolpersteinMelden[2] = false;
			Log.d("CONTER", "check8");
			if(stolpersteinMelden[3] && x+i-k < 6 && x+i-k >= 0 && y-i-k < 6 && y-i-k >= 0 && (placesStats[x+i-k][y-i-k] == symbol || placesStats[x+i-k][y-i-k] == 0)){
				if(placesStats[x+i-k][y-i-k] == symbol)
				inRow[3]++;
				Log.d("CONTER", "check9");
				if(i == 3)
					orientation[3]++;
			}
			else
				stolpersteinMelden[3] = false;
		}
			placeRating[x][y] = placeRating[x][y] + inRow[0] + inRow[1]+ inRow[2]+ inRow[3];
			Log.d("CONTER", "check10");
			for(int j = 0;j < 4;j++){
				Log.d("CONTER", "check11");
				// Flags and counts are reset for the next offset; only placeRating keeps the sums.
				stolpersteinMelden[j] = true;
				inRow[j] = 0;
			}
		}
		return placeRating[x][y]*(orientation[0]+orientation[1]+orientation[2]+orientation[3]);
	}
	
	/**
	 * Adds the symbols in reach of the field to its rating; always returns false
	 */
	private boolean winPossible(int x, int y, int symbol){
		// Performs the same walk as placeRating and adds to placeRating the same way, but discards
		// the open-window counts.
		int[] inRow = new int[4];
		int[] orientation = new int[4];
		boolean[] stolpersteinMelden = new boolean[4];
		for(int k = 0;k<4;k++){
			Log.d("CONTER", "check1");
			for(int i = 0;i<4;i++){
			Log.d("CONTER", "check2 k="+k+"; i="+i + "; x=" + x +"; y="+ y+"; ");
			if(stolpersteinMelden[0] && x+i-k < 6 && x+i-k >= 0 && (placesStats[x+i-k][y] == symbol || placesStats[x+i-k][y] == 0)){
				if(placesStats[x+i-k][y] == symbol)
				inRow[0]++;
				Log.d("CONTER", "check3");
				if(i == 3)
					orientation[0]++;
			}
			else
				stolpersteinMelden[0] = false;
			Log.d("CONTER", "check4");
			if(stolpersteinMelden[1] && y+i-k < 6 && y+i-k >= 0 && (placesStats[x][y+i-k] == symbol || placesStats[x][y+i-k] == 0)){
				if(placesStats[x][y+i-k] == symbol)
				inRow[1]++;
				Log.d("CONTER", "check5");
				if(i == 3)
					orientation[1]++;
			}
			else
				stolpersteinMelden[1] = false;
			Log.d("CONTER", "check6");
			if(stolpersteinMelden[2] && x+i-k < 6 && x+i-k >= 0 && y+i-k < 6 && y+i-k >= 0 && (placesStats[x+i-k][y+i-k] == symbol || placesStats[x+i-k][y+i-k] == 0)){
				if(placesStats[x+i-k][y+i-k] == symbol)
				inRow[2]++;
				Log.d("CONTER", "check7");
				if(i == 3)
					orientation[2]++;
			}
			else
				stolpersteinMelden[2] = false;
			Log.d("CONTER", "check8");
			if(stolpersteinMelden[3] && x+i-k < 6 && x+i-k >= 0 && y-i-k < 6 && y-i-k >= 0 && (placesStats[x+i-k][y-i-k] == symbol || placesStats[x+i-k][y-i-k] == 0)){
				if(placesStats[x+i-k][y-i-k] == symbol)
				inRow[3]++;
				Log.d("CONTER", "check9");
				if(i == 3)
					orientation[3]++;
			}
			else
				stolpersteinMelden[3] = false;
		}
			placeRating[x][y] = placeRating[x][y] + inRow[0] + inRow[1]+ inRow[2]+ inRow[3];
			Log.d("CONTER", "check10");
			for(int j = 0;j < 4;j++){
				Log.d("CONTER", "check11");
				stolpersteinMelden[j] = true;
				inRow[j] = 0;
			}
		}
		return false;
	}
	
	/**
	 * Decode all necessary game bitmaps according to the colorScheme
	 */
	private void decodeDrawables() {
		// Schemes 1 to 4 pick their own bitmaps and any other value uses the bitmaps of scheme 1;
		// in every scheme the side on turn, judged by crossturn, gets the glowing score icon.
		switch (TicTacToe.colorScheme) {
		case 1:
			cross_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_star);
			circle_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_ball);
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background_six);
			if (crossturn() == true) {
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_glow);
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle);
			} else {
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_glow);
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross);
			}
			break;
		case 2:
			cross_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_star_2);
			circle_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_ball_2);
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background_six_2);
			if (crossturn() == true) {
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_glow_2);
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_2);
			} else {
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_glow_2);
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_2);
			}
			break;
		case 3:
			cross_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_star_3);
			circle_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_ball_3);
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background_six_3);
			if (crossturn() == true) {
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_glow_3);
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_3);
			} else {
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_glow_3);
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_3);
			}
			break;
		// Scheme 4 pairs its own symbols with the background of scheme 2.
		case 4:
			cross_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.bunny);
			circle_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.egg);
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background_six_2);
			if (crossturn() == true) {
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_bunny_glow);
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_egg);
			} else {
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_egg_glow);
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_bunny);
			}
			break;
		default:
			cross_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_star);
			circle_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.christmas_ball);
			background_bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.background_six);
			if (crossturn() == true) {
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross_glow);
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle);
			} else {
				bm_score_circle = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_circle_glow);
				bm_score_cross = BitmapFactory.decodeResource(
						getResources(), R.drawable.score_cross);
			}
			break;
		}
	}
}
