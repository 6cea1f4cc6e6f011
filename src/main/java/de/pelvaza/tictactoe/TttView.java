/*
 * Renders a tic-tac-toe board inside an Android view and runs each round, either between two
 * people on one device or between a person and a computer opponent, as chosen by the static
 * vsHuman flag. The board is the nine-entry placesStats array. onTouchEvent, onKeyDown and the
 * kiTurn_* methods write to it, and every onDraw pass reads it. Layout sizes come from
 * onSizeChanged, which has to run before the first onDraw builds the cell rectangles from them.
 * Each onDraw pass loads theme bitmaps, paints the background, score bar and symbols, and looks
 * for a finished line with win(). At the end of a round it waits, scores, shows a CustomizeDialog
 * and resets. Static TicTacToe fields such as eingabe_moeglich, wird_gespielt, fenster_beendet,
 * who_begins and who_is_cross gate input and the start of new rounds.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import de.pelvaza.tictactoe.paid.R;

/**
 * The constructor casts its context to Game, so the view works only inside a Game activity.
 * getStatusBarHeight later casts the same context to Activity.
 */
public class TttView extends View
{

    /**
     * The hosting activity, cast from the constructor's context. onDraw reads its start field for
     * the first-turn setup, and drawcross and drawcircle add one to its symbolsDrawn field for
     * every symbol they paint.
     */
    public final Game game;

    public Context context;

    // Public for AdMob height
    public int adMobHeight;

    // Used for support of different screen sizes
    public float main_height;
    /**
     * Scale factors derived from the view size: main_width is w / 480, and main_height is h
     * divided by 427 minus half the status bar height. Every pixel size below is a constant times
     * one of them.
     */
    public float main_width;
    /**
     * Height of one board row in pixels, main_height * 112. With main_height 2 a row is 224 px,
     * and the three rows take 672 px from the top.
     */
    public float height;
    /**
     * Width of one board column, main_width * 160, which always works out to one third of the view
     * width. A 480 px wide view gives 160 px columns.
     */
    public float width;
    /**
     * Full view height in pixels. The background is scaled to it, and the score band is anchored
     * to its bottom.
     */
    public float gameScreenSizeHeight;

    // Array with 0 as empty, 1 as cross, 2 as circle for places
    public boolean player = true;
    /**
     * Filled once from placesStats in the first onDraw, row by row, so placesMatrix[r][c] holds
     * placesStats[3 * r + c]. Later moves do not update it.
     */
    public int[][] placesMatrix = new int[3][3];
    /**
     * Board cells in row-major order, at index 3 * row + column. Indices 0–2 are the top row, 4 is
     * the centre and 8 is the bottom-right corner, which is the same order as places.
     */
    public int[] placesStats = new int[9];
    public int[] warning = new int[9];

    // Rects for the field and the background
    public final Rect selRect = new Rect();
    /**
     * Screen rectangle of each cell, in placesStats order. setPlaces builds them from width and
     * height, and reset rebuilds them.
     */
    public Rect[] places = new Rect[9];
    public Rect background_rect = new Rect();
    /**
     * Bottom band holding the score background, main_height * 38 px tall, positioned by drawScore
     * on every pass.
     */
    public Rect score_rect = new Rect();
    /**
     * Icon rectangles for the cross and circle scores, recomputed on every drawScore pass relative
     * to score_rect.
     */
    public Rect score_cross = new Rect();
    public Rect score_circle = new Rect();

    // Rects the winning strokes are drawn into
    public Rect[] win_rect = new Rect[8];
    /**
     * Column and row of the highlighted cell, kept in 0–2 by select. selRect holds that cell's
     * rectangle, and both touch and key input test the cells against it.
     */
    public int selX;
    public int selY;

    // Booleans in charge of drawing the strokes and ending the game play
    public boolean once = false;
    /**
     * Set by stroke once a winning line has been drawn. onDraw uses it to enter the end-of-round
     * branch, and reset clears it.
     */
    public boolean drawStroke = false;
    /**
     * True after touch input and false after key input. onDraw paints selRect with
     * R.color.selected when it is false and with R.color.zero_opacity when it is true.
     */
    public boolean touch = true;
    /**
     * Marks the draw pass after a win. The first pass that sees a win sets it; the next pass skips
     * the symbols, scores the round and resets, and reset clears it.
     */
    public boolean gameEnd = false;
    /**
     * Symbol value of the line last found by win(). onDraw reads it to choose between cross_won
     * and circle_won, and reset sets it back to 0.
     */
    public int welche_partei_gewinnt = 0;
    Paint strokeColor = new Paint();

    Button circleButton2;
    Button crossButton2;

    CustomizeDialog customizeDialog;

    public static final String TAG = "Tic Tac Toe";
    /**
     * Theme bitmaps, re-decoded from resources by decodeDrawables on every onDraw. drawcircle,
     * drawcross, drawBackground and drawScore replace them with scaled copies that last until the
     * next decode.
     */
    public Bitmap background_bm;
    public Bitmap circle_bm;
    public Bitmap cross_bm;
    public Bitmap score_bm;
    public Bitmap bm_score_circle;
    public Bitmap bm_score_cross;

    /**
     * Winning-line bitmaps, decoded and scaled afresh on each call to stroke.
     */
    public Bitmap stroke_horizontal;
    public Bitmap stroke_vertical;
    public Bitmap stroke_diagonal_1;
    public Bitmap stroke_diagonal_2;

    // Stats
    public int cross_wins = 0;
    /**
     * Round wins shown in the score bar. In two-human mode cross_won and circle_won increment
     * them; in computer mode onDraw increments them after calling those methods. reset leaves them
     * unchanged.
     */
    public int circle_wins = 0;
    /**
     * One Paint reused for both score strings. drawScore sets its colour, typeface, flags and size
     * again on every pass.
     */
    public Paint paint_score = new Paint();
    /**
     * Loaded from the app assets while the view is constructed. Field initialisers run after the
     * View constructor, so getContext() already returns the context here.
     */
    public Typeface typeface_score = Typeface.createFromAsset(getContext()
            .getAssets(), "fonts/sui_generis_rg.ttf");

    // Computer/Player
    int computer = 1;
    /**
     * In computer mode, computer is the symbol the computer places and playersymbol is the one the
     * human places. Both are set from TicTacToe.who_is_cross and who_begins in the first onDraw
     * and in start_new. computer keeps its default of 1 if no branch there matches.
     */
    int playersymbol = 2; // 1 = cross, 2 = circle

    // Whether two humans play against each other
    public static boolean vsHuman = true;

    /**
     * Two-argument constructor, the form used when the view is inflated from layout XML. A context
     * that is not a Game throws ClassCastException at the cast. The instance registers itself in
     * the static TicTacToe.ttt, which oncancel clears.
     */
    public TttView(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        game = (Game) context;

        // Taking focus lets onKeyDown receive the D-pad and Enter keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
        TicTacToe.ttt = this;
    }

    /**
     * Drops the static reference set by the constructor, so TicTacToe.ttt no longer points at this
     * view.
     */
    public void oncancel()
    {
        TicTacToe.ttt = null;
    }

    /**
     * Builds the nine cell rectangles from width and height, each starting one pixel in from its
     * top-left grid line. With width 160 and height 112, cell 4 becomes (161, 113, 320, 224) and
     * cell 8 becomes (321, 225, 480, 336). Width and height are 0 until onSizeChanged sets them.
     */
    private void setPlaces()
    {

        for (int i = 0; i < 9; i++)
        {
            places[i] = new Rect();
            if (i <= 2)
            {

                places[i].set((int) (i * width + 1), 1,
                        (int) (i * width + width), (int) (height));

            }
            else if (i <= 5)
            {

                places[i].set((int) ((i - 3) * width + 1), (int) (height + 1),
                        (int) ((i - 3) * width + width), (int) (height * 2));

            }
            else if (i <= 8)
            {
                places[i].set((int) ((i - 6) * width + 1),
                        (int) (height * 2 + 1), (int) ((i - 6) * width + width),
                        (int) (height * 3));
            }
        }
    }

    /**
     * Copies placesStats into placesMatrix row by row, advancing a running index i across both
     * loops.
     */
    private void setPlacesMatrix()
    {
        int i = 0;
        for (int x = 0; x < 3; x++)
        {
            for (int y = 0; y < 3; y++)
            {
                placesMatrix[x][y] = placesStats[i];
                i++;
            }
        }
    }

    /**
     * Derives every size from the new view size. Example with w 480, h 804 and a 50 px status bar:
     * main_width 1, width 160, divisor 427 − 25 = 402, main_height 2, height 224. adMobHeight
     * becomes 15% of the width (72 px here) and is logged. places and win_rect are not rebuilt
     * here; they keep the sizes they had at the first onDraw until reset calls setPlaces again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        for (int i = 0; i < 9; i++)
        {
            placesStats[i] = placesStats[i];
        }

        float divider = 480.0F;
        main_width = (w / divider);
        // getStatusBarHeight reads the decor view's visible frame, so the result depends on the
        // window being laid out at this point.
        main_height = h / (427.0F - ((getStatusBarHeight() / 2.0F)));

        width = main_width * 480.0F / 3.0F;
        gameScreenSizeHeight = h;
        height = main_height * 112.0F;

        // Refreshes selRect for the current selection with the new cell size, so the highlight
        // lines up with the grid.
        getRect(selX, selY, selRect);

        // AdMob banner height
        adMobHeight = (int) (w * .15);
        Log.d("TTTView", "adMobHeight: " + adMobHeight);

        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Writes the rectangle of column x, row y into rect using the same formula as setPlaces, so
     * selRect equals the matching places entry and Rect.contains picks out that cell. Example: x
     * 2, y 1, width 160, height 112 gives (321, 113, 480, 224).
     */
    private void getRect(int x, int y, Rect rect)
    {
        rect.set((int) (x * width + 1), (int) (y * height + 1),
                (int) (x * width + width), (int) (y * height + height));
    }

    /**
     * One pass runs, in order: first-call setup, drawing, end-of-round handling, the computer's
     * move and a pending restart. Invalidations from stroke, the kiTurn methods and reset schedule
     * further passes, and these passes carry a round from the win through scoring to the next
     * game.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // This is only called once for the initial state
        if (!once)
        {
            // First-pass setup: the stroke colour and the initial turn from game.start. The mode
            // branches below may override player.
            strokeColor.setColor(getResources().getColor(R.color.stroke));
            setStartSymbol(game.start);

            // Sets up the rects of the nine places
            setPlaces();

            // Copies the place states into the matrix
            setPlacesMatrix();

            // Sets the rects for the winning strokes
            setWin_rect();

            // Set before the mode branches, so this whole block is skipped on every later pass.
            // Later rounds are configured by start_new instead.
            once = true;

            // Only for the KI interface

            // < Human | PC >
            if (TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1)
            {
                // 0 is cross and starts
                // PC
                player = false;
                // who_is_cross 0 with who_begins 1: setComputerStart(1) makes computer 2, and
                // player false lets the computer move first while the human plays cross.
                setComputerStart(TicTacToe.who_begins);
                playersymbol = 1;
            }

            // < PC | Human >
            else if (TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 1)
            {
                // 1 is cross and starts
                // Human
                player = true;
                // who_is_cross 1 with who_begins 1: the human moves first with circle, and the
                // computer plays cross.
                playersymbol = 2;
                computer = 1;
            }

            // < Human | PC >
            else if (TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0)
            {
                // 0 is cross and there is not starting
                // Human starts
                playersymbol = 1;
                // who_is_cross 0 with who_begins 0: the human moves first with cross, and the
                // computer plays circle.
                player = true;
                computer = 2;
            }

            // < PC | Human >
            else if (TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 0)
            {
                // 1 is cross and there is not starting
                // PC
                player = false;
                // who_is_cross 1 with who_begins 0: setComputerStart(0) makes computer 1, so the
                // computer plays cross and moves first.
                setComputerStart(TicTacToe.who_begins);
                playersymbol = 2;
            }

            // Input opens once setup is done. The four branches above also run in two-human mode,
            // where their player value sets the first turn. computer and playersymbol go unread
            // there, because two-human moves place 1 and 2 directly.
            TicTacToe.eingabe_moeglich = true;
        }

        // Do the draw work
        //
        // Loads the bitmaps of the current colour scheme
        decodeDrawables();

        // This draws the background
        drawBackground(canvas);

        // Draws the score bar
        drawScore(canvas);

        // Highlights the selected cell in R.color.selected when touch is false, which onKeyDown
        // sets. After a touch the same rect is drawn in R.color.zero_opacity.
        if (!touch)
        {
            Paint select = new Paint();
            select.setColor(getResources().getColor(R.color.selected));
            canvas.drawRect(selRect, select);
        }
        else
        {

            Paint select = new Paint();
            select.setColor(getResources().getColor(R.color.zero_opacity));
            canvas.drawRect(selRect, select);
        }

        // Draws the cross and the circle based on their values
        if (!gameEnd)
        {

            // Draws each occupied cell from its placesStats value. Any value other than 1 or 2
            // leaves the cell blank.
            for (int i = 0; i < 9; i++)
            {
                if (placesStats[i] == 1)
                {
                    drawcross(canvas, places[i]);
                }
                else if (placesStats[i] == 2)
                {

                    drawcircle(canvas, places[i]);

                }
            }
        }

        // win() also records the winner in welche_partei_gewinnt as a side effect. It is called
        // again below, so the value read later reflects the current board.
        if (win() != 0)
        {

            // stroke sets drawStroke and invalidates the winning line's rect, which schedules the
            // next pass.
            stroke(canvas, win(), strokeColor);
            // Once a win: the pass that ends the round sees gameEnd set.
            if (!gameEnd)
                TicTacToe.mSoundPool.play(TicTacToe.crowd, TicTacToe.mStreamVolume, TicTacToe.mStreamVolume, 1, 0, 1f);
        }

        // If the field is full -> reset
        if (isFull() || (win() != 0 && drawStroke))
        {
            // The round ends over two passes. On a win with a non-full board, this pass only sets
            // gameEnd, and the pass queued by stroke then takes the else branch. A full board goes
            // straight to the else branch, with or without a winner.
            if (!gameEnd && !isFull())
            {
                gameEnd = true;
            }
            else
            {

                try
                {
                    // Pauses this draw pass for 1500 ms before scoring. An interrupt only prints
                    // the stack trace, and the round still ends.
                    Thread.sleep(1500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // cross_won and circle_won reset the board and clear welche_partei_gewinnt, so the
                // counter is incremented after they return, inside the branch already chosen. In
                // two-human mode those methods count the win themselves.
                if (welche_partei_gewinnt == 1)
                {
                    cross_won();
                    // Adds one to the player
                    if (!vsHuman)
                        cross_wins++;
                }
                else if (welche_partei_gewinnt == 2)
                {
                    circle_won();
                    // Adds one to the player
                    if (!vsHuman)
                        circle_wins++;
                }
                else if (isFull())
                {
                    // Reached when the board is full and no line was found, so neither side
                    // scores.
                    cross_or_circle_unentschieden();
                }
                // Clears the board again after the outcome handlers. It also runs when none of the
                // three outcomes matched.
                reset();
            }
        }
        // The computer moves in the same pass when the view is in computer mode, player is false
        // and input is open. Difficulty 2, 1 or 0 selects the hard, middle or easy strategy when
        // TicTacToe.playercount is 1 or 2; any other combination makes no move.
        if (!player && !vsHuman && TicTacToe.eingabe_moeglich)
        {

            if ((TicTacToe.playercount == 1 || TicTacToe.playercount == 2)
                    && TicTacToe.difficulty == 2)
            {
                kiTurn_hard(canvas);
            }
            else if ((TicTacToe.playercount == 1 || TicTacToe.playercount == 2)
                    && TicTacToe.difficulty == 1)
            {
                kiTurn_middle(canvas);
            }
            else if ((TicTacToe.playercount == 1 || TicTacToe.playercount == 2)
                    && TicTacToe.difficulty == 0)
            {
                kiTurn_easy(canvas);
            }
            Log.d("kiTurn", "weiterleitung");

            // Hands the turn back to the human whether or not a kiTurn method placed a symbol, for
            // example when the board had already been won.
            player = true;
        }
        // Starts a pending round once fenster_beendet is set while wird_gespielt is false.
        // onTouchEvent makes the same check in computer mode.
        if (TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt)
        {
            TicTacToe.fenster_beendet = false;
            start_new();
            TicTacToe.wird_gespielt = true;
        }
    }

    /**
     * In two-human mode, a touch places 1 when player is true and 2 when it is false, flipping
     * player each time. In computer mode it places playersymbol and hands the turn over, and the
     * computer replies in the next onDraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        if (vsHuman)
        {

            if (TicTacToe.eingabe_moeglich)
            {

                touch = true;

                // Only the initial press places a symbol. Moves and releases go to the default
                // View handling.
                if (event.getAction() != MotionEvent.ACTION_DOWN)
                    return super.onTouchEvent(event);

                // Converts the touch point to a column and row, which select clamps to 0–2.
                // Example with width 160 and height 112: x 250, y 130 selects column 1, row 1,
                // which is cell 4. A touch at y 700, below the grid, clamps to row 2.
                select((int) (event.getX() / width),
                        (int) (event.getY() / height));

                // selRect is built with the same formula as the cells, so at most one index passes
                // the contains test. Touching an occupied cell leaves the board and the turn
                // unchanged.
                for (int i = 0; i < 9; i++)
                {
                    // This selects the place where the user wants so make his action
                    if (selRect.contains(places[i]) && player
                            && placesStats[i] == 0)
                    {

                        invalidate(places[i]);
                        placesStats[i] = 1;
                        invalidate(places[i]);
                        player = false;

                    }
                    else if (selRect.contains(places[i]) && !player
                            && placesStats[i] == 0 && vsHuman)
                    {

                        invalidate(places[i]);
                        placesStats[i] = 2;
                        invalidate(places[i]);
                        player = true;

                    }
                }
                // Consumes the press even when it landed on an occupied cell.
                return true;
            }
            else
            {
                // Returns false while input is blocked, so the event is not consumed.
                return false;
            }
        }
        else
        {

            // A touch while a round is pending starts that round. Because start_new opens input,
            // the same touch can then place a symbol in the check below.
            if (TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt)
            {
                TicTacToe.fenster_beendet = false;
                start_new();
                TicTacToe.wird_gespielt = true;
            }

            if (TicTacToe.eingabe_moeglich && TicTacToe.wird_gespielt)
            {

                touch = true;

                if (event.getAction() != MotionEvent.ACTION_DOWN)
                    return super.onTouchEvent(event);

                select((int) (event.getX() / width),
                        (int) (event.getY() / height));

                for (int i = 0; i < 9; i++)
                {
                    // This selects the place where the user wants so make his action
                    if (selRect.contains(places[i]) && player
                            && placesStats[i] == 0)
                    {
                        invalidate(places[i]);
                        // Places the human's own symbol. Setting player to false lets the next
                        // onDraw make the computer's move.
                        placesStats[i] = playersymbol;
                        invalidate(places[i]);
                        player = false;
                    }
                }
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * D-pad keys move the selection one cell, with select keeping it on the board. Enter places a
     * symbol in the selected cell under the same turn rules as onTouchEvent.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Switches the highlight to the visible selected colour used during key navigation.
		touch = false;

		// paints for rect and for circle or cross
		Paint cross = new Paint();
		cross.setColor(getResources().getColor(R.color.cross));
		Paint circle = new Paint();
		circle.setColor(getResources().getColor(R.color.circle));

		// user selects place on the keyboard and continues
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
				if (selRect.contains(places[i]) && player
						&& placesStats[i] == 0) {
					places[i].set(selRect);

					invalidate(places[i]);
					// In two-human mode, player's turn places cross here; in computer mode it
					// places the human's symbol.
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

		// In case the user misses a symbol and hits a number or something
		default:
			// Other keys go to View's default handling, and its return value is passed on.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

    /**
     * Draws the circle bitmap as the largest square that fits the cell, centred along the cell's
     * longer side. Example with width 160, height 112 and cell (161, 113, 320, 224): a 112 px
     * square at (185, 113, 296, 224). Each call adds one drawn symbol to game.
     */
    private void drawcircle(Canvas canvas, Rect place)
    {

        Rect circleRect = new Rect();
        game.symbolsDrawn++;
        // Handle x < y
        if (width > height)
        {
            // Replaces circle_bm with a scaled copy. decodeDrawables loads a fresh bitmap at the
            // start of each pass, so scaling always starts from the decoded resource.
            circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) height,
                    (int) height, true);
            circleRect.set((int) (place.left + width / 2.0F - height / 2.0F),
                    place.top, (int) (place.right - width / 2.0F + height / 2.0F),
                    place.bottom);
        }
        else
        {
            circle_bm = Bitmap.createScaledBitmap(circle_bm, (int) width,
                    (int) width, true);
            circleRect.set(place.left,
                    (int) (place.top + height / 2.0F - width / 2.0F),
                    place.right, (int) (place.bottom - height / 2.0F + width / 2.0F));
        }
        canvas.drawBitmap(circle_bm, null, circleRect, null);
    }

    /**
     * Places the cross bitmap the same way drawcircle places the circle: a square of the smaller
     * cell side, centred in the cell.
     */
    private void drawcross(Canvas canvas, Rect place)
    {

        Rect crossRect = new Rect();
        // Handle x < y
        game.symbolsDrawn++;
        if (width > height)
        {
            cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) height,
                    (int) height, true);
            crossRect.set((int) (place.left + width / 2.0F - height / 2.0F),
                    place.top, (int) (place.right - width / 2.0F + height / 2.0F),
                    place.bottom);
        }
        else
        {
            cross_bm = Bitmap.createScaledBitmap(cross_bm, (int) width,
                    (int) width, true);
            crossRect.set(place.left,
                    (int) (place.top + height / 2.0F - width / 2.0F), place.right,
                    (int) (place.bottom - height / 2.0F + width / 2.0F));
        }
        canvas.drawBitmap(cross_bm, null, crossRect, null);
    }

    /**
     * Clamps the requested column and row to 0–2, so select(-1, 3) selects (0, 2), then recomputes
     * selRect. The whole view is invalidated both before and after.
     */
    private void select(int x, int y)
    {
        invalidate();
        selX = Math.min(Math.max(x, 0), 2);
        selY = Math.min(Math.max(y, 0), 2);
        getRect(selX, selY, selRect);
        invalidate();
    }

    /**
     * Returns true when value wer fills any of the eight lines of the given nine-cell array: the
     * rows, then the columns, then the two diagonals. The parameter named places is a value array
     * and hides the Rect field of the same name.
     */
    public boolean gewinnt(int wer, int[] places)
    {
        return (places[0] == wer && places[1] == wer && places[2] == wer) ? true
                : (places[3] == wer && places[4] == wer && places[5] == wer) ? true
                : (places[6] == wer && places[7] == wer && places[8] == wer) ? true
                : (places[0] == wer && places[3] == wer && places[6] == wer) ? true
                : (places[1] == wer && places[4] == wer && places[7] == wer) ? true
                : (places[2] == wer && places[5] == wer && places[8] == wer) ? true
                : (places[0] == wer && places[4] == wer && places[8] == wer) ? true
                : (places[2] == wer && places[4] == wer && places[6] == wer);
    }

    /**
     * Easy strategy, in stages that each run only while ergebnis is still 10. With a 25% chance it
     * completes an own line; otherwise, with a 75% chance, it blocks the opponent. Failing that,
     * it extends an own corner to the opposite corner through an empty centre, and last of all it
     * takes a random empty cell. Within a stage, later matching checks overwrite earlier ones, so
     * the last match wins.
     */
    private void kiTurn_easy(Canvas canvas)
    {

        Log.d("DIFFICULTY", "easy");

        if (TicTacToe.wird_gespielt)
        {

            // 10 means no cell chosen yet, since it lies outside the valid indices 0–8.
            int ergebnis = 10;

            if (win() == 0 && !gameEnd)
            {

                // Math.random() is at least .75 a quarter of the time, so most easy turns skip
                // looking for an own win.
                if (ergebnis == 10 && Math.random() >= .75)
                {
                    // Each group of three checks covers one line: two own symbols plus an empty
                    // third cell selects that third cell. The groups run through the rows, then
                    // the columns, then the diagonals.
                    if (placesStats[0] == computer && placesStats[1] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[0] == computer && placesStats[2] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[1] == computer && placesStats[2] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[3] == computer && placesStats[4] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[3] == computer && placesStats[5] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[5] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;

                    if (placesStats[6] == computer && placesStats[7] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[6] == computer && placesStats[8] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[7] == computer && placesStats[8] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;

                    if (placesStats[0] == computer && placesStats[3] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[0] == computer && placesStats[6] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;
                    if (placesStats[3] == computer && placesStats[6] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[1] == computer && placesStats[4] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[1] == computer && placesStats[7] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[7] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;

                    if (placesStats[2] == computer && placesStats[5] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == computer && placesStats[8] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[5] == computer && placesStats[8] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;

                    if (placesStats[0] == computer && placesStats[4] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == computer && placesStats[8] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == computer && placesStats[8] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if (placesStats[2] == computer && placesStats[4] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == computer && placesStats[6] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == computer && placesStats[6] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                }

                if (ergebnis == 10)
                { // Blockiere den menschen
                    // der_andere is the opposite symbol: 2 when the computer plays 1, and 1
                    // otherwise.
                    int der_andere;
                    if (computer == 1)
                    {
                        der_andere = 2;
                        // circle
                    }
                    else
                    {
                        der_andere = 1;
                        // cross
                    }

                    // Blocking is tried three times in four. Otherwise the turn falls through to
                    // the corner and random stages, even when the opponent could win on its next
                    // move.
                    if (Math.random() < .75)
                    {
                        if (placesStats[0] == der_andere
                                && placesStats[1] == der_andere
                                && placesStats[2] == 0)
                            ergebnis = 2;
                        if (placesStats[0] == der_andere
                                && placesStats[2] == der_andere
                                && placesStats[1] == 0)
                            ergebnis = 1;
                        if (placesStats[1] == der_andere
                                && placesStats[2] == der_andere
                                && placesStats[0] == 0)
                            ergebnis = 0;

                        if (placesStats[3] == der_andere
                                && placesStats[4] == der_andere
                                && placesStats[5] == 0)
                            ergebnis = 5;
                        if (placesStats[3] == der_andere
                                && placesStats[5] == der_andere
                                && placesStats[4] == 0)
                            ergebnis = 4;
                        if (placesStats[4] == der_andere
                                && placesStats[5] == der_andere
                                && placesStats[3] == 0)
                            ergebnis = 3;

                        if (placesStats[6] == der_andere
                                && placesStats[7] == der_andere
                                && placesStats[8] == 0)
                            ergebnis = 8;
                        if (placesStats[6] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[7] == 0)
                            ergebnis = 7;
                        if (placesStats[7] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[6] == 0)
                            ergebnis = 6;

                        if (placesStats[0] == der_andere
                                && placesStats[3] == der_andere
                                && placesStats[6] == 0)
                            ergebnis = 6;
                        if (placesStats[0] == der_andere
                                && placesStats[6] == der_andere
                                && placesStats[3] == 0)
                            ergebnis = 3;
                        if (placesStats[3] == der_andere
                                && placesStats[6] == der_andere
                                && placesStats[0] == 0)
                            ergebnis = 0;

                        if (placesStats[1] == der_andere
                                && placesStats[4] == der_andere
                                && placesStats[7] == 0)
                            ergebnis = 7;
                        if (placesStats[1] == der_andere
                                && placesStats[7] == der_andere
                                && placesStats[4] == 0)
                            ergebnis = 4;
                        if (placesStats[4] == der_andere
                                && placesStats[7] == der_andere
                                && placesStats[1] == 0)
                            ergebnis = 1;

                        if (placesStats[2] == der_andere
                                && placesStats[5] == der_andere
                                && placesStats[8] == 0)
                            ergebnis = 8;
                        if (placesStats[2] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[5] == 0)
                            ergebnis = 5;
                        if (placesStats[5] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[2] == 0)
                            ergebnis = 2;

                        if (placesStats[0] == der_andere
                                && placesStats[4] == der_andere
                                && placesStats[8] == 0)
                            ergebnis = 8;
                        if (placesStats[4] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[0] == 0)
                            ergebnis = 0;
                        if (placesStats[0] == der_andere
                                && placesStats[8] == der_andere
                                && placesStats[4] == 0)
                            ergebnis = 4;

                        if (placesStats[2] == der_andere
                                && placesStats[4] == der_andere
                                && placesStats[6] == 0)
                            ergebnis = 6;
                        if (placesStats[4] == der_andere
                                && placesStats[6] == der_andere
                                && placesStats[2] == 0)
                            ergebnis = 2;
                        if (placesStats[2] == der_andere
                                && placesStats[6] == der_andere
                                && placesStats[4] == 0)
                            ergebnis = 4;
                    }
                } // Ende Blocked the man

                // If the computer holds a corner whose opposite corner and the centre are both
                // empty, it takes the opposite corner. Example: with the computer on 6 and cells 2
                // and 4 empty, it picks 2.
                if (ergebnis == 10)
                {
                    if (placesStats[0] == computer && placesStats[8] == 0
                            && placesStats[4] == 0)
                        ergebnis = 8;
                    if (placesStats[8] == computer && placesStats[4] == 0
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[6] == computer && placesStats[2] == 0
                            && placesStats[4] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == computer && placesStats[6] == 0
                            && placesStats[4] == 0)
                        ergebnis = 6;

                }

                if (ergebnis == 10)
                {
                    // Random fallback: each empty cell the loop reaches becomes the candidate.
                    // Once a candidate exists, every index, empty or not, ends the scan with
                    // chance .33, and setting i to 100 exits the loop. Example with cells 2 and 7
                    // empty: cell 2 is kept if a roll at any index from 2 to 6 stops the scan;
                    // otherwise 7 is chosen.
                    for (int i = 0; i <= 8; i++)
                    {
                        if (placesStats[i] == 0)
                            ergebnis = i;

                        if (ergebnis != 10 && Math.random() <= .33)
                        {
                            i = 100;
                        }
                    }
                }
                placesStats[ergebnis] = computer;
                invalidate();
            }
        }
    }

    /**
     * Middle strategy: the same stages as kiTurn_easy, but looking for an own winning cell and
     * blocking the opponent are always tried, with no random skip.
     */
    private void kiTurn_middle(Canvas canvas)
    {

        Log.d("DIFFICULTY", "middle");

        if (TicTacToe.wird_gespielt)
        {

            int ergebnis = 10;

            if (win() == 0 && !gameEnd)
            {

                if (ergebnis == 10)
                {
                    if (placesStats[0] == computer && placesStats[1] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[0] == computer && placesStats[2] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[1] == computer && placesStats[2] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[3] == computer && placesStats[4] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[3] == computer && placesStats[5] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[5] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;

                    if (placesStats[6] == computer && placesStats[7] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[6] == computer && placesStats[8] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[7] == computer && placesStats[8] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;

                    if (placesStats[0] == computer && placesStats[3] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[0] == computer && placesStats[6] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;
                    if (placesStats[3] == computer && placesStats[6] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[1] == computer && placesStats[4] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[1] == computer && placesStats[7] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[7] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;

                    if (placesStats[2] == computer && placesStats[5] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == computer && placesStats[8] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[5] == computer && placesStats[8] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;

                    if (placesStats[0] == computer && placesStats[4] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == computer && placesStats[8] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == computer && placesStats[8] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if (placesStats[2] == computer && placesStats[4] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == computer && placesStats[6] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == computer && placesStats[6] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                }

                if (ergebnis == 10)
                { // Blockiere den menschen
                    int der_andere;
                    // Same opposite-symbol choice as in kiTurn_easy, tested from the computer == 2
                    // side.
                    if (computer == 2)
                    {
                        der_andere = 1;
                        // cross
                    }
                    else
                    {
                        der_andere = 2;
                        // circle
                    }

                    if (placesStats[0] == der_andere && placesStats[1] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[0] == der_andere && placesStats[2] == der_andere
                            && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[1] == der_andere && placesStats[2] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[3] == der_andere && placesStats[4] == der_andere
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[3] == der_andere && placesStats[5] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == der_andere && placesStats[5] == der_andere
                            && placesStats[3] == 0)
                        ergebnis = 3;

                    if (placesStats[6] == der_andere && placesStats[7] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[6] == der_andere && placesStats[8] == der_andere
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[7] == der_andere && placesStats[8] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;

                    if (placesStats[0] == der_andere && placesStats[3] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[0] == der_andere && placesStats[6] == der_andere
                            && placesStats[3] == 0)
                        ergebnis = 3;
                    if (placesStats[3] == der_andere && placesStats[6] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[1] == der_andere && placesStats[4] == der_andere
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[1] == der_andere && placesStats[7] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == der_andere && placesStats[7] == der_andere
                            && placesStats[1] == 0)
                        ergebnis = 1;

                    if (placesStats[2] == der_andere && placesStats[5] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == der_andere && placesStats[8] == der_andere
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[5] == der_andere && placesStats[8] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;

                    if (placesStats[0] == der_andere && placesStats[4] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == der_andere && placesStats[8] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == der_andere && placesStats[8] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if (placesStats[2] == der_andere && placesStats[4] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == der_andere && placesStats[6] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                } // Ende Blocked the man

                if (ergebnis == 10)
                {
                    if (placesStats[0] == computer && placesStats[8] == 0
                            && placesStats[4] == 0)
                        ergebnis = 8;
                    if (placesStats[8] == computer && placesStats[4] == 0
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[6] == computer && placesStats[2] == 0
                            && placesStats[4] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == computer && placesStats[6] == 0
                            && placesStats[4] == 0)
                        ergebnis = 6;

                }

                if (ergebnis == 10)
                {
                    for (int i = 0; i <= 8; i++)
                    {
                        if (placesStats[i] == 0)
                            ergebnis = i;

                        if (ergebnis != 10 && Math.random() <= .33)
                        {
                            i = 100;
                        }
                    }
                }
                placesStats[ergebnis] = computer;
                invalidate();
            }
        }
    }

    /**
     * Hard strategy: win if possible, otherwise block, otherwise apply a stage of positional
     * rules, and finally fall back to a random cell. The positional stage is one long run of
     * checks in which each match overwrites ergebnis, so the last matching rule decides. The
     * centre and corner replies near its end therefore take precedence over the rules above them.
     */
    private void kiTurn_hard(Canvas canvas)
    {

        Log.d("DIFFICULTY", "hard");

        if (TicTacToe.wird_gespielt)
        {

            int ergebnis = 10;

            // Computed up front because all three decision stages test the opponent's cells.
            int der_andere;
            if (computer == 2)
            {
                der_andere = 1;
                // cross
            }
            else
            {
                der_andere = 2;
                // circle
            }

            if (win() == 0 && !gameEnd)
            {
                if (ergebnis == 10)
                {
                    if (placesStats[0] == computer && placesStats[1] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[0] == computer && placesStats[2] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[1] == computer && placesStats[2] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[3] == computer && placesStats[4] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[3] == computer && placesStats[5] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[5] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;

                    if (placesStats[6] == computer && placesStats[7] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[6] == computer && placesStats[8] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[7] == computer && placesStats[8] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;

                    if (placesStats[0] == computer && placesStats[3] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[0] == computer && placesStats[6] == computer
                            && placesStats[3] == 0)
                        ergebnis = 3;
                    if (placesStats[3] == computer && placesStats[6] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[1] == computer && placesStats[4] == computer
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[1] == computer && placesStats[7] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == computer && placesStats[7] == computer
                            && placesStats[1] == 0)
                        ergebnis = 1;

                    if (placesStats[2] == computer && placesStats[5] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == computer && placesStats[8] == computer
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[5] == computer && placesStats[8] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;

                    if (placesStats[0] == computer && placesStats[4] == computer
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == computer && placesStats[8] == computer
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == computer && placesStats[8] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if (placesStats[2] == computer && placesStats[4] == computer
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == computer && placesStats[6] == computer
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == computer && placesStats[6] == computer
                            && placesStats[4] == 0)
                        ergebnis = 4;
                }

                // The blocking checks use the same line patterns as the winning stage, applied to
                // der_andere.
                if (ergebnis == 10)
                { // Blockiere den menschen

                    if (placesStats[0] == der_andere && placesStats[1] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[0] == der_andere && placesStats[2] == der_andere
                            && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[1] == der_andere && placesStats[2] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[3] == der_andere && placesStats[4] == der_andere
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[3] == der_andere && placesStats[5] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == der_andere && placesStats[5] == der_andere
                            && placesStats[3] == 0)
                        ergebnis = 3;

                    if (placesStats[6] == der_andere && placesStats[7] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[6] == der_andere && placesStats[8] == der_andere
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[7] == der_andere && placesStats[8] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;

                    if (placesStats[0] == der_andere && placesStats[3] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[0] == der_andere && placesStats[6] == der_andere
                            && placesStats[3] == 0)
                        ergebnis = 3;
                    if (placesStats[3] == der_andere && placesStats[6] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;

                    if (placesStats[1] == der_andere && placesStats[4] == der_andere
                            && placesStats[7] == 0)
                        ergebnis = 7;
                    if (placesStats[1] == der_andere && placesStats[7] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                    if (placesStats[4] == der_andere && placesStats[7] == der_andere
                            && placesStats[1] == 0)
                        ergebnis = 1;

                    if (placesStats[2] == der_andere && placesStats[5] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == der_andere && placesStats[8] == der_andere
                            && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[5] == der_andere && placesStats[8] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;

                    if (placesStats[0] == der_andere && placesStats[4] == der_andere
                            && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == der_andere && placesStats[8] == der_andere
                            && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == der_andere && placesStats[8] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if (placesStats[2] == der_andere && placesStats[4] == der_andere
                            && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == der_andere && placesStats[6] == der_andere
                            && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[2] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == 0)
                        ergebnis = 4;
                } // Ende Blocked the man

                // Positional stage, reached only when neither side has two symbols in a line with
                // an empty third cell.
                if (ergebnis == 10)
                { // Blockiere den menschen

                    // Replies for a computer in the centre facing two opponent pieces. Example:
                    // with the opponent on 0 and 8, the computer on 4 and cell 1 empty, ergebnis
                    // becomes 1. No later rule matches that board, so the computer plays 1.
                    if (placesStats[0] == der_andere && placesStats[8] == der_andere
                            && placesStats[4] == computer && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[0] == der_andere && placesStats[7] == der_andere
                            && placesStats[4] == computer && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[2] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == computer && placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[8] == der_andere && placesStats[1] == der_andere
                            && placesStats[4] == computer && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[1] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == computer && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[2] == der_andere && placesStats[7] == der_andere
                            && placesStats[4] == computer && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[0] == der_andere && placesStats[5] == der_andere
                            && placesStats[4] == computer && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[5] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == computer && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[3] == der_andere && placesStats[8] == der_andere
                            && placesStats[4] == computer && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[2] == der_andere && placesStats[3] == der_andere
                            && placesStats[4] == computer && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[5] == der_andere && placesStats[6] == der_andere
                            && placesStats[4] == computer && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[2] == der_andere && placesStats[3] == der_andere
                            && placesStats[4] == computer && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[0] == der_andere && placesStats[5] == der_andere
                            && placesStats[4] == computer && placesStats[0] == 0)
                        ergebnis = 2;
                    if (placesStats[3] == der_andere && placesStats[8] == der_andere
                            && placesStats[4] == computer && placesStats[6] == 0)
                        ergebnis = 6;

                    // Rules where the computer holds the centre and one more cell, and picks a
                    // cell that adds to two own lines at once. Example: with the computer on 4 and
                    // 8 and the opponent on 0 and 7, an earlier rule picks 6. The 4-and-8 rule
                    // then overwrites it with 5, leaving two own symbols in both the 3-4-5 row and
                    // the 2-5-8 column.
                    if (placesStats[2] == computer && placesStats[4] == computer
                            && placesStats[0] == 0 && placesStats[1] == 0 &&
                            placesStats[1] == 0)
                        ergebnis = 1;
                    if (placesStats[4] == computer && placesStats[8] == computer
                            && placesStats[2] == 0 && placesStats[3] == 0 && placesStats[5] == 0)
                        ergebnis = 5;
                    if (placesStats[4] == computer && placesStats[6] == computer
                            && placesStats[1] == 0 && placesStats[7] == 0 &&
                            placesStats[8] == 0)
                        ergebnis = 7;
                    if (placesStats[0] == computer && placesStats[4] == computer
                            && placesStats[3] == 0 && placesStats[5] == 0 &&
                            placesStats[6] == 0)
                        ergebnis = 3;
                    // Computer on the centre and an edge, with the opponent on two other edges: it
                    // takes the corner beside its edge piece that also lies on a diagonal through
                    // the centre.
                    if (placesStats[1] == computer && placesStats[4] == computer
                            && placesStats[5] == der_andere && placesStats[7] == der_andere &&
                            placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[4] == computer && placesStats[5] == computer
                            && placesStats[3] == der_andere && placesStats[7] == der_andere &&
                            placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[4] == computer && placesStats[7] == computer
                            && placesStats[1] == der_andere && placesStats[3] == der_andere &&
                            placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[3] == computer && placesStats[4] == computer
                            && placesStats[1] == der_andere && placesStats[5] == der_andere &&
                            placesStats[0] == 0)
                        ergebnis = 0;

                    // Opposite corner of an own corner
                    if (placesStats[4] != der_andere && placesStats[0] == computer && placesStats[8] == 0)
                        ergebnis = 8;
                    // Opposite-corner moves as in the easier levels, but without needing an empty
                    // centre. They are skipped when the opponent holds the centre.
                    if (placesStats[4] != der_andere && placesStats[2] == computer && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] != der_andere && placesStats[6] == computer && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[4] != der_andere && placesStats[8] == computer && placesStats[0] == 0)
                        ergebnis = 0;

                    // Opponent on the two edges around a corner: take that corner. Example: with
                    // the opponent on 1 and 5 and cell 2 empty, the computer picks 2.
                    if (placesStats[3] == der_andere && placesStats[7] == der_andere && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[3] == der_andere && placesStats[7] == der_andere && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[5] == der_andere && placesStats[7] == der_andere && placesStats[8] == 0)
                        ergebnis = 8;
                    if (placesStats[1] == der_andere && placesStats[3] == der_andere && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[1] == der_andere && placesStats[5] == der_andere && placesStats[2] == 0)
                        ergebnis = 2;


                    // Any opponent piece combined with an empty centre sends the computer to the
                    // centre, overriding the rules above. Example: after the opponent's first move
                    // on corner 0, with everything else empty, ergebnis becomes 4.
                    if ((placesStats[0] == der_andere || placesStats[2] == der_andere || placesStats[6] == der_andere || placesStats[8] == der_andere)
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    if ((placesStats[1] == der_andere || placesStats[3] == der_andere || placesStats[5] == der_andere || placesStats[7] == der_andere)
                            && placesStats[4] == 0)
                        ergebnis = 4;

                    // When the opponent holds the centre, the computer answers in a corner. The
                    // corners are checked in the order 0, 2, 6, 8, so the last empty one wins.
                    // Example: after the opponent opens on 4, all four corners match and the
                    // computer plays 8.
                    if (placesStats[4] == der_andere && placesStats[0] == 0)
                        ergebnis = 0;
                    if (placesStats[4] == der_andere && placesStats[2] == 0)
                        ergebnis = 2;
                    if (placesStats[4] == der_andere && placesStats[6] == 0)
                        ergebnis = 6;
                    if (placesStats[4] == der_andere && placesStats[8] == 0)
                        ergebnis = 8;
                } // Ende Blocked the man

                if (ergebnis == 10)
                {
                    for (int i = 0; i <= 8; i++)
                    {
                        if (placesStats[i] == 0)
                            ergebnis = i;

                        if (ergebnis != 10 && Math.random() <= .33)
                        {
                            i = 100;
                        }
                    }
                }
                placesStats[ergebnis] = computer;
                invalidate();
            }

        }
    }

    /**
     * Checks the eight lines in a fixed order. It returns 1–3 for the rows, 4–6 for the columns, 7
     * for the 0-4-8 diagonal and 8 for the 2-4-6 diagonal, or 0 when no line is filled by one
     * symbol. The first matching line wins and its symbol goes into welche_partei_gewinnt; with no
     * match, that field keeps its value. The two-human and computer branches run identical checks.
     */
    private int win()
    {

        if (vsHuman)
        {

            int finale = 0;

            if (placesStats[0] != 0 && placesStats[0] == placesStats[1]
                    && placesStats[1] == placesStats[2])
            {
                finale = 1;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[3] != 0 && placesStats[3] == placesStats[4]
                    && placesStats[4] == placesStats[5])
            {
                finale = 2;
                welche_partei_gewinnt = placesStats[4];
            }
            else if (placesStats[6] != 0 && placesStats[6] == placesStats[7]
                    && placesStats[7] == placesStats[8])
            {
                finale = 3;
                welche_partei_gewinnt = placesStats[8];
            }
            else if (placesStats[0] != 0 && placesStats[0] == placesStats[3]
                    && placesStats[3] == placesStats[6])
            {
                finale = 4;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[1] != 0 && placesStats[1] == placesStats[4]
                    && placesStats[4] == placesStats[7])
            {
                finale = 5;
                welche_partei_gewinnt = placesStats[4];
            }
            else if (placesStats[2] != 0 && placesStats[2] == placesStats[5]
                    && placesStats[5] == placesStats[8])
            {
                finale = 6;
                welche_partei_gewinnt = placesStats[8];
            }
            else if (placesStats[0] != 0 && placesStats[0] == placesStats[4]
                    && placesStats[4] == placesStats[8])
            {
                finale = 7;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[2] != 0 && placesStats[2] == placesStats[4]
                    && placesStats[4] == placesStats[6])
            {
                finale = 8;
                welche_partei_gewinnt = placesStats[4];
            }

            return finale;

        }
        else
        {
            // vs KI
            int finale = 0;

            if (placesStats[0] != 0 && placesStats[0] == placesStats[1]
                    && placesStats[1] == placesStats[2])
            {
                finale = 1;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[3] != 0 && placesStats[3] == placesStats[4]
                    && placesStats[4] == placesStats[5])
            {
                finale = 2;
                welche_partei_gewinnt = placesStats[4];
            }
            else if (placesStats[6] != 0 && placesStats[6] == placesStats[7]
                    && placesStats[7] == placesStats[8])
            {
                finale = 3;
                welche_partei_gewinnt = placesStats[8];
            }
            else if (placesStats[0] != 0 && placesStats[0] == placesStats[3]
                    && placesStats[3] == placesStats[6])
            {
                finale = 4;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[1] != 0 && placesStats[1] == placesStats[4]
                    && placesStats[4] == placesStats[7])
            {
                finale = 5;
                welche_partei_gewinnt = placesStats[4];
            }
            else if (placesStats[2] != 0 && placesStats[2] == placesStats[5]
                    && placesStats[5] == placesStats[8])
            {
                finale = 6;
                welche_partei_gewinnt = placesStats[8];
            }
            else if (placesStats[0] != 0 && placesStats[0] == placesStats[4]
                    && placesStats[4] == placesStats[8])
            {
                finale = 7;
                welche_partei_gewinnt = placesStats[0];
            }
            else if (placesStats[2] != 0 && placesStats[2] == placesStats[4]
                    && placesStats[4] == placesStats[6])
            {
                finale = 8;
                welche_partei_gewinnt = placesStats[4];
            }
            return finale;
        }
    }

    /**
     * Draws the winning-line bitmap for code winPlace (1–8 from win()) into win_rect[winPlace − 1]
     * and sets drawStroke. Any other code draws nothing and leaves drawStroke unchanged. All four
     * bitmaps are decoded and scaled on every call, whichever one is drawn.
     */
    private void stroke(Canvas canvas, int winPlace, Paint paint)
    {
        // Draws a stroke through the cross or circle
        stroke_horizontal = BitmapFactory.decodeResource(getResources(),
                R.drawable.stroke_horizontal);
        // Horizontal strokes span the three columns and are 8 px tall. Vertical strokes are 8 px
        // wide and three rows tall, and the diagonals fill the whole grid.
        stroke_horizontal = Bitmap.createScaledBitmap(stroke_horizontal,
                (int) (width * 3), 8, true);
        stroke_vertical = BitmapFactory.decodeResource(getResources(),
                R.drawable.stroke_vertical);
        stroke_vertical = Bitmap.createScaledBitmap(stroke_vertical, 8,
                (int) (height * 3), true);
        stroke_diagonal_1 = BitmapFactory.decodeResource(getResources(),
                R.drawable.diagonal_1);
        stroke_diagonal_1 = Bitmap.createScaledBitmap(stroke_diagonal_1,
                (int) (width * 3), (int) (height * 3), true);
        stroke_diagonal_2 = BitmapFactory.decodeResource(getResources(),
                R.drawable.diagonal_2);
        stroke_diagonal_2 = Bitmap.createScaledBitmap(stroke_diagonal_2,
                (int) (width * 3), (int) (height * 3), true);
        switch (winPlace)
        {
            // horizontal oben | 1
            case 1: {
                // The invalidate calls around each draw queue another onDraw, and onDraw relies on
                // that next pass to finish the round.
                invalidate(win_rect[0]);
                canvas.drawBitmap(stroke_horizontal, null, win_rect[0], null);
                invalidate(win_rect[0]);

                drawStroke = true;
                break;
            }

            // horizontal mitte | 2
            case 2: {
                invalidate(win_rect[1]);
                canvas.drawBitmap(stroke_horizontal, null, win_rect[1], null);
                invalidate(win_rect[1]);

                drawStroke = true;
                break;
            }

            // horizontal unten | 3
            case 3: {
                invalidate(win_rect[2]);
                canvas.drawBitmap(stroke_horizontal, null, win_rect[2], null);
                invalidate(win_rect[2]);

                drawStroke = true;
                break;
            }

            // vertikal links | 4
            case 4: {
                invalidate(win_rect[3]);
                canvas.drawBitmap(stroke_vertical, null, win_rect[3], null);
                invalidate(win_rect[3]);

                drawStroke = true;
                break;
            }

            // vertikal mitte | 5
            case 5: {
                invalidate(win_rect[4]);
                canvas.drawBitmap(stroke_vertical, null, win_rect[4], null);
                invalidate(win_rect[4]);

                drawStroke = true;
                break;
            }

            // vertikal rechts | 6
            case 6: {
                invalidate(win_rect[5]);
                canvas.drawBitmap(stroke_vertical, null, win_rect[5], null);
                invalidate(win_rect[5]);

                drawStroke = true;
                break;
            }

            // diagonal oben links unten rechts | 7
            case 7: {
                invalidate(win_rect[6]);
                canvas.drawBitmap(stroke_diagonal_1, null, win_rect[6], null);
                invalidate(win_rect[6]);

                drawStroke = true;
                break;
            }

            // diagonal unten links oben rechts | 8
            case 8: {
                invalidate(win_rect[7]);
                canvas.drawBitmap(stroke_diagonal_2, null, win_rect[7], null);
                invalidate(win_rect[7]);

                drawStroke = true;
                break;
            }

            default:
                break;
        }
    }

    /**
     * Starts a clean board. It rebuilds the cell rects, moves the selection to cell 0, empties
     * placesStats and clears drawStroke, gameEnd and welche_partei_gewinnt. Scores, player,
     * computer and the static TicTacToe flags are left unchanged.
     */
    private void reset()
    {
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
     * Counts occupied cells and returns true at nine. In two-human mode a full board also turns
     * input off as a side effect, and onDraw calls this several times per pass.
     */
    private boolean isFull()
    {
        int full = 0;
        for (int i = 0; i < 9; i++)
        {
            if (placesStats[i] != 0)
            {
                full++;
            }
        }
        if (full == 9)
        {
            if (vsHuman)
            {
                TicTacToe.eingabe_moeglich = false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    private void resetPlacesStats()
    {
        for (int i = 0; i < 9; i++)
        {
            placesStats[i] = 0;
        }
    }

    /**
     * Scales the background to the grid width (three columns, which is the full view width) and
     * the full view height, then draws it from the top-left corner.
     */
    private void drawBackground(Canvas canvas)
    {
        background_rect.set(0, 0, (int) (width * 3), (int) gameScreenSizeHeight);
        background_bm = Bitmap.createScaledBitmap(background_bm, (int) (width * 3),
                (int) gameScreenSizeHeight, true);
        canvas.drawBitmap(background_bm, null, background_rect, null);
    }

    /**
     * Builds the eight stroke rects from places, so it must run after setPlaces; the first onDraw
     * calls it once. Row strokes are 8 px bands around the middle of the row: with height 112, row
     * 0 runs from y 53 to 61 across all columns. Column strokes are 8 px bands around the middle
     * of the column. Both diagonal rects cover the whole grid, and the bitmap itself gives the
     * direction.
     */
    private void setWin_rect()
    {

        for (int i = 0; i < 8; i++)
        {
            win_rect[i] = new Rect();
        }

        // horizontal oben
        win_rect[0].set(places[0].left,
                (int) (places[0].top + height / 2.0F - 4), places[2].right,
                (int) (places[2].top + height / 2.0F + 4));

        // horizontal mitte
        win_rect[1].set(places[3].left,
                (int) (places[3].top + height / 2.0F - 4), places[5].right,
                (int) (places[5].top + height / 2.0F + 4));

        // horizontal unten
        win_rect[2].set(places[6].left,
                (int) (places[6].top + height / 2.0F - 4), places[8].right,
                (int) (places[8].top + height / 2.0F + 4));

        // vertical links
        win_rect[3].set(
                (int) (places[0].left + width / 2.0F - 4),
                places[0].top,
                (int) (places[0].left + width / 2.0F + 4), places[6].bottom);

        // vertical mitte
        win_rect[4].set(
                (int) (places[1].left + width / 2.0F - 4),
                places[1].top,
                (int) (places[7].left + width / 2.0F + 4), places[7].bottom);

        // vertical rechts
        win_rect[5].set(
                (int) (places[2].left + width / 2.0F - 4),
                places[2].top,
                (int) (places[8].left + width / 2.0F + 4), places[8].bottom);

        // diagonal top links unten rechts
        win_rect[6].set(0, 0, places[8].right, places[8].bottom);

        // diagonal top rechts unten links
        win_rect[7].set(0, 0, places[8].right, places[8].bottom);
    }

    /**
     * start 0 gives the first move to player true; any other value gives it to player false.
     */
    private void setStartSymbol(int start)
    {
        if (start == 0)
        {
            player = true;
        }
        else
        {
            player = false;
        }
    }

    /**
     * Maps who_begins 0 or 1 to computer symbol 1 or 2.
     */
    private void setComputerStart(int start)
    {
        computer = start + 1;
    }

    /**
     * Ends a drawn round. It blocks input, marks no round as running, gives the next turn to
     * player true, clears the board and shows CustomizeDialog with argument 3. start_new runs
     * later, when onDraw or onTouchEvent finds fenster_beendet set while wird_gespielt is false.
     */
    private void cross_or_circle_unentschieden()
    {
        TicTacToe.eingabe_moeglich = false;
        TicTacToe.wird_gespielt = false;
        player = true;
        reset();
        invalidate();

        CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 3);
        customizeDialog.show();

    }

    /**
     * Begins a new round. In two-human mode the first turn comes from who_begins. In computer mode
     * the same four who_is_cross/who_begins cases as in the first onDraw set player, computer and
     * playersymbol. In both modes the board is then reset and input reopened.
     */
    public void start_new()
    {

        if (vsHuman)
        {

            // Update the things that have to be updated
            setStartSymbol(TicTacToe.who_begins);
            this.reset();

            // Set can play
            TicTacToe.eingabe_moeglich = true;
            TicTacToe.wird_gespielt = true;

            // Draw again
            invalidate();

        }
        else
        {

            // < Human | PC >
            if (TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 1)
            {
                // 0 is cross and starts
                // PC
                player = false;
                setComputerStart(TicTacToe.who_begins);
                playersymbol = 1;

            }

            // < PC | Human >
            else if (TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 1)
            {
                // 1 is cross and starts
                // Human
                player = true;
                playersymbol = 2;
                computer = 1;

            }

            // < Human | PC >
            else if (TicTacToe.who_is_cross == 0 && TicTacToe.who_begins == 0)
            {
                // 0 is cross and there is not starting
                // Human starts
                playersymbol = 1;
                player = true;
                computer = 2;

            }

            // < PC | Human >
            else if (TicTacToe.who_is_cross == 1 && TicTacToe.who_begins == 0)
            {
                // 1 is cross and there is not starting
                // PC
                player = false;
                setComputerStart(TicTacToe.who_begins);
                playersymbol = 2;

            }

            // Update the things that have to be updated
            this.reset();

            // Set can play
            TicTacToe.eingabe_moeglich = true;
            TicTacToe.wird_gespielt = true;
            // Cleared here so the pending-round checks in onDraw and onTouchEvent do not start a
            // second round.
            TicTacToe.fenster_beendet = false;

            // Draw again
            invalidate();
        }
    }

    /**
     * Circle has won, so who_begins becomes 0 and the cross side moves first next round. In
     * two-human mode player true places cross; in computer mode player is false exactly when the
     * computer holds cross. Input stays closed until start_new, and CustomizeDialog is shown with
     * argument 5.
     */
    private void circle_won()
    {

        if (vsHuman)
        {
            // Two-human mode counts the win here; in computer mode onDraw counts it.
            circle_wins++;

            TicTacToe.who_begins = 0;
            // Go to the next game
            TicTacToe.eingabe_moeglich = false;
            this.reset();
            invalidate();
            // Set after reset, which leaves player unchanged, so cross is to move when the next
            // round starts.
            setStartSymbol(0);
            CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 5);
            customizeDialog.show();

        }
        else
        {

            // vs KI
            if (computer == 1)
            {
                player = false;
            }
            else
            {
                player = true;
            }
            TicTacToe.who_begins = 0;
            // Go to the next game
            TicTacToe.eingabe_moeglich = false;
            this.reset();
            invalidate();

            CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 5);
            customizeDialog.show();
        }
    }

    /**
     * Mirror of circle_won for a cross win. who_begins becomes 1 so the circle side moves first,
     * and CustomizeDialog is shown with argument 4.
     */
    private void cross_won()
    {
        if (vsHuman)
        {
            cross_wins++;
            TicTacToe.who_begins = 1;
            // Go to the next game
            TicTacToe.eingabe_moeglich = false;
            this.reset();
            invalidate();
            setStartSymbol(1);
            CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 4);
            customizeDialog.show();

        }
        else
        {

            TicTacToe.eingabe_moeglich = false;
            this.reset();
            invalidate();

            // player is false exactly when the computer holds circle, the side that moves next.
            if (computer == 2)
            {
                player = false;
            }
            else
            {
                player = true;
            }
            TicTacToe.who_begins = 1;

            CustomizeDialog customizeDialog = new CustomizeDialog(getContext(), 4);
            customizeDialog.show();

        }
    }

    /**
     * Paints the score band along the bottom of the view: a background bitmap, the two score icons
     * and the two name-and-count strings. Sizes scale with main_width and main_height; with
     * main_height 2 the band is 76 px tall and the text 22 px.
     */
    private void drawScore(Canvas canvas)
    {

        score_rect.set(0,
                (int) (gameScreenSizeHeight - main_height * 38), (int) (width * 3),
                (int) (gameScreenSizeHeight));


        score_bm = BitmapFactory.decodeResource(getResources(), R.drawable.scorebg);
        score_bm = Bitmap.createScaledBitmap(score_bm, (int) (width * 3),
                (int) (main_height * 38), true);

        canvas.drawBitmap(score_bm, null, score_rect, null);

        // Icon slots: cross near the left edge and circle from x = main_width * 238. Both span the
        // band from 9 units below its top to 3 units above its bottom.
        score_cross.set((int) (main_width * 11),
                (int) (score_rect.top + main_height * 9),
                (int) (main_width * 55),
                (int) (score_rect.bottom - main_height * 3));

        score_circle.set((int) (main_width * 238),
                (int) (score_rect.top + main_height * 9),
                (int) (main_width * 289),
                (int) (score_rect.bottom - main_height * 3));

        // Scheme 4 scales its icons to 42×34 and 52×32 units, and other schemes to 44×26 and
        // 51×26. The two slots do not overlap, so the drawing order chosen by crossturn() does not
        // change the result.
        if (TicTacToe.colorScheme == 4)
        {
            // Bunny
            if (crossturn())
            {
                bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross,
                        (int) (main_width * 42), (int) (main_height * 34), true);
                canvas.drawBitmap(bm_score_cross, null, score_cross, null);
                bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,
                        (int) (main_width * 52), (int) (main_height * 32), true);
                canvas.drawBitmap(bm_score_circle, null, score_circle, null);
            }
            else
            {

                bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,
                        (int) (52 * main_width),
                        (int) (main_height * 32), true);
                canvas.drawBitmap(bm_score_circle, null, score_circle, null);

                bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross,
                        (int) (42 * main_width),
                        (int) (main_height * 34), true);
                canvas.drawBitmap(bm_score_cross, null, score_cross, null);
            }
        }
        else
        {
            // Other
            if (crossturn())
            {
                bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross,
                        (int) (44 * main_width),
                        (int) (26 * main_height), true);
                canvas.drawBitmap(bm_score_cross, null, score_cross, null);

                bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,
                        (int) (51 * main_width),
                        (int) (26 * main_height), true);
                canvas.drawBitmap(bm_score_circle, null, score_circle, null);
            }
            else
            {

                bm_score_circle = Bitmap.createScaledBitmap(bm_score_circle,
                        (int) (51 * main_width),
                        (int) (26 * main_height), true);
                canvas.drawBitmap(bm_score_circle, null, score_circle, null);

                bm_score_cross = Bitmap.createScaledBitmap(bm_score_cross,
                        (int) (44 * main_width),
                        (int) (26 * main_height), true);
                canvas.drawBitmap(bm_score_cross, null, score_cross, null);
            }
        }

        paint_score.setARGB(255, 255, 255, 255);
        paint_score.setTypeface(typeface_score);
        paint_score.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_score.setTextSize(11 * main_height);


        // Each string starts a few units to the right of its icon, with the baseline at the icon's
        // vertical centre plus a third of the text size. Names are upper-cased, so a null name
        // prints as NULL.
        canvas.drawText(("" + TicTacToe.playerTwoName + ": " + circle_wins)
                .toUpperCase(), score_circle.right + 10 * main_width,
                ((score_circle.bottom + score_circle.top) / 2)
                        + paint_score.getTextSize() / 3, paint_score);
        canvas.drawText(("" + TicTacToe.playerOneName + ": " + cross_wins)
                .toUpperCase(), score_cross.right + 7 * main_width,
                ((score_cross.bottom + score_cross.top) / 2)
                        + paint_score.getTextSize() / 3, paint_score);
    }

    /**
     * Returns the top of the window's visible display frame and treats it as the status bar
     * height. The title bar height is computed only for the log message. The context must be an
     * Activity.
     */
    public Float getStatusBarHeight()
    {
        Rect rectgle = new Rect();
        Window window = ((Activity) getContext()).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        Float StatusBarHeight = (float) rectgle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        Float TitleBarHeight = contentViewTop - StatusBarHeight;
        Log.i("*** Nomdev :: ", "StatusBar Height= " + StatusBarHeight + " , TitleBar Height = " + TitleBarHeight);

        return StatusBarHeight;
    }

    /**
     * Reports whether cross is to move, which selects the glowing score icon. In two-human mode,
     * player true means cross. In computer mode, who_is_cross 0 means the human plays cross, so
     * player must be true; who_is_cross 1 means the computer plays cross, so player must be false.
     * Any other who_is_cross gives false.
     */
    private boolean crossturn()
    {
        if (vsHuman && player)
        {
            return true;
        }
        else if (!vsHuman)
        {
            if (TicTacToe.who_is_cross == 0 && player)
            {
                return true;
            }
            else if (TicTacToe.who_is_cross == 1 && !player)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads the symbol, background and score-icon bitmaps for TicTacToe.colorScheme, decoding them
     * from resources on every draw pass. Schemes 1–4 each have their own set, and any other value
     * uses the same set as scheme 1. crossturn() decides which side's score icon gets the glow
     * variant.
     */
    private void decodeDrawables()
    {
        switch (TicTacToe.colorScheme)
        {

            case 1: /* Christmas 1 */
                cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_star);
                circle_bm = BitmapFactory.decodeResource(getResources(),
                        R.drawable.christmas_ball);
                background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background);
                if (crossturn())
                {
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_glow);
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle);
                }
                else
                {
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_glow);
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross);
                }
                break;

            case 2: /* Christmas 2 */
                cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_star_2);
                circle_bm = BitmapFactory.decodeResource(getResources(),
                        R.drawable.christmas_ball_2);
                background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background_2);
                if (crossturn())
                {
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_glow_2);
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_2);
                }
                else
                {
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_glow_2);
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_2);
                }
                break;
            case 3: /* Christmas 3 */

                cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_star_3);
                circle_bm = BitmapFactory.decodeResource(getResources(),
                        R.drawable.christmas_ball_3);
                background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background_3);
                if (crossturn())
                {
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_glow_3);
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_3);
                }
                else
                {
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_glow_3);
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_3);
                }
                break;

            case 4: /* Easter */
                cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.bunny);
                circle_bm = BitmapFactory.decodeResource(getResources(), R.drawable.egg);
                background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background_2);
                if (crossturn())
                {
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_bunny_glow);
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_egg);
                }
                else
                {
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_egg_glow);
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_bunny);
                }
                break;
            /* Default, which is Christmas 1 */

            default:
                cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_star);
                circle_bm = BitmapFactory.decodeResource(getResources(),
                        R.drawable.christmas_ball);
                background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background);
                if (crossturn())
                {
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross_glow);
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle);
                }
                else
                {
                    bm_score_circle = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_circle_glow);
                    bm_score_cross = BitmapFactory.decodeResource(getResources(),
                            R.drawable.score_cross);
                }
                break;
        }

    }
}
