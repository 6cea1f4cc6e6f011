/*
 * Plays tic-tac-toe in a custom Android View on a 3x3 grid, against a randomised computer opponent
 * or, with vsHuman set, between two people taking turns. The board lives in placesStats and is
 * shared with static flags on TicTacToe, chiefly eingabe_moeglich, wird_gespielt, who_is_cross and
 * who_begins. Touch or D-pad/Enter input writes a move and clears player, and the next onDraw pass
 * lets kiTurn answer. onDraw also drives each round: its first pass builds the cell rects and the
 * sound pool, every pass redraws the board and the selection, a completed line is stroked with a
 * sound, and a following pass (or the same one on a full board) waits, shows a result dialog and
 * resets. All cell geometry comes from the width and height set in onSizeChanged.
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
import android.widget.Button;

import de.pelvaza.tictactoe.paid.R;

public class TttView_alone_easy extends View {
	Paint strokeColor = new Paint();
	public Context context;
	public static final String TAG = "Tic Tac Toe";
    /**
     * Selection rect for cell (selX, selY), built by getRect with the same formula as places, so
     * for unchanged cell sizes it equals exactly one places entry.
     */
    public final Rect selRect = new Rect();
    public int selX;
    public int selY;
    /**
     * True when the side holding playersymbol (or, with vsHuman, the first person) may move; false
     * hands the turn to kiTurn or to the second person.
     */
    public boolean player = true;
    /**
     * Cell rects in row-major order: indices 0-2 are the top row, 3-5 the middle and 6-8 the
     * bottom, each left to right.
     */
    public Rect [] places = new Rect[9];
    /**
     * Size of one cell, a third of the view's width and height.
     */
    public float height,width;
    public final Game game;
    public int[][] placesMatrix = new int[3][3];
    /**
     * Board contents by cell index: 0 empty, 1 drawn with drawcross, 2 drawn with drawcircle;
     * every move, win check and computer rule reads or writes this array.
     */
    public int[] placesStats = new int[9];
    public boolean vsHuman = false;
    private int mStreamVolume;
    private AudioManager mAudioManager;
    private SoundPool mSoundPool;
    int mSoundPoolId;
    public int [] warning = new int[9];
    public Bitmap circle_bm,background_bm,stroke_horizontal,
    stroke_vertical,stroke_diagonal_1,stroke_diagonal_2,cross_bm; 
    public Rect background_rect = new Rect();
    /**
     * Target rects for the winning stroke, indexed by the win() result minus one: 0-2 rows, 3-5
     * columns, 6-7 the two diagonals.
     */
    public Rect[] win_rect = new Rect[8];  
    CustomizeDialog customizeDialog;
    Button circleButton2,crossButton2;
    /**
     * once marks first-draw setup as done; drawStroke that a winning line was drawn this round;
     * touch that the last input was touch rather than keys; gameEnd that a win was seen and the
     * next pass ends the round.
     */
    public boolean once = false,drawStroke = false,touch = true,gameEnd = false;
    /**
     * Symbol (1 or 2) of the last line win() found; reset puts it back to 0, and the end-of-round
     * code picks the result dialog from it.
     */
    public int welche_partei_gewinnt = 0;
    /**
     * Symbols of the computer (or second person) and of the first player; onDraw's first pass and
     * start_new set them from TicTacToe.who_is_cross.
     */
    int computer = 1, playersymbol = 2;

    public TttView_alone_easy(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hosting Context must be a Game, whose symbolsDrawn counter the draw helpers
        // increment; any other context fails this cast.
        game = (Game) context;
        setFocusable(true);
        setFocusableInTouchMode(true);  
        // Publishes this instance through a static field on TicTacToe; oncancel clears it again.
        TicTacToe.ttt_easy = this;
    }
    
    public void oncancel(){
    	TicTacToe.ttt_easy = null;
    }

    /** The pool is made on the first draw and goes with the view. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundPool != null) mSoundPool.release();
    }
   
    // place in rects hineinpacken
    private void setPlaces(){
    	// Cell i sits at row i/3 and column i%3; for width 100 and height 120, cell 4 spans left
    	// 101, top 121, right 200, bottom 240. The +1 on left and top keeps neighbouring cells
    	// from sharing an edge pixel.
    	for (int i = 0; i < 9; ++i) {
    		
    		places[i] = new Rect();
    		if(i<=2){
    			places[i].set((int)(i*width+1),1,(int)((i)*width+width),(int)height);
    		}else{
    			if(i<=5){
    				places[i].set((int)((i-3)*width+1),(int)(height+1),(int)((i-3)*width+width),(int)(2*height));
    			}else{
    				if(i<=8){
    					places[i].set((int)((i-6)*width+1),(int)(2*height+1),(int)((i-6)*width+width),(int)(3*height));
    				}
    			}
    		}
    	} 
    }
    
	// placesStats zeilenweise in die 3x3-Matrix übertragen
	private void setPlacesMatrix(){
		// Called only on the first draw, so placesMatrix is a snapshot of the board at that moment
		// and does not follow later moves.
		int index = 0;
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 3; j++){
				placesMatrix[i][j] = placesStats[index];
				index++;
			}
		}	
	}	
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// panel größe ermitteln
		for (int i=0;i < 9; i++){
			placesStats[i] = placesStats[i];
		}
	    // Float division keeps fractional cell sizes; setPlaces and getRect truncate to int only
	    // when building rects.
	    width = w / 3.0f;
	    height = h / 3.0f;
	    // Rebuilds the selection rect for the new cell size; places itself is rebuilt only by
	    // setPlaces, on the first draw and in reset.
	    getRect(selX, selY, selRect);
	    super.onSizeChanged(w, h, oldw, oldh);
	}
	
	private void getRect(int x, int y, Rect rect) {
	    // Same formula as setPlaces, so for the same x, y, width and height the rect equals
	    // places[y*3+x], which the contains() tests in the input handlers rely on.
	    rect.set((int) (x * width+1), (int) (y * height+1),
	            (int) (x * width + width), (int) (y * height + height));
	}
      
	@Override
	protected void onDraw(Canvas canvas) {
		// One-time setup on the first draw, once width and height from onSizeChanged are available
		// for setPlaces and setWin_rect.
		if(once == false){
			setPlaces();
			setPlacesMatrix();
			// setWin_rect clears TicTacToe.eingabe_moeglich; it is set back to true at the end of
			// this block.
			setWin_rect();
			once = true;
			strokeColor.setColor(getResources().getColor(R.color.stroke));
		    mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		    mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    // Up to three simultaneous streams on the music stream; the crowd sound is loaded once
		    // and played when a line is completed.
		    mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		    mSoundPoolId = mSoundPool.load(getContext(), R.raw.crowd, 1);
			// who_is_cross 0 gives the person symbol 1 and 1 gives symbol 2, while the side
			// holding symbol who_begins+1 moves first. Example: who_is_cross 0 and who_begins 1
			// make computer 2 via setComputerStart, and since 2 begins, player is false and kiTurn
			// opens.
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
	    	TicTacToe.eingabe_moeglich = true;
		}
		//zeichne background bm
        drawBackground(canvas);

    	// After key input the selected cell is highlighted; after touch it is painted with the
    	// zero_opacity colour instead.
    	if(touch==false){
    		Paint selected = new Paint();
            selected.setColor(getResources().getColor(R.color.selected)); 	//  farbe aus werten/strings
            canvas.drawRect(selRect, selected);
    	}else{
    		Paint zero_opacity = new Paint();
    		zero_opacity.setColor(getResources().getColor(R.color.zero_opacity));
    		canvas.drawRect(selRect, zero_opacity);
    	}
        
        // zeichne bilder
        if(gameEnd == false){
	        // Symbols are skipped once gameEnd is set, so the closing pass shows only the
	        // background and the winning stroke.
	        for(int i=0;i < 9; i++){
	        	if(placesStats[i] == 1)
	        		drawcross(canvas, places[i]);
	        	else if(placesStats[i] == 2)
	        		drawcircle(canvas, places[i]);
	        }
        }
        
        //falls jemand gewonnen hat, male dies durch dicke linien (englisch: stroke)
        //spiele sound
        if(win()!=0){
        	// win() is called several times per pass, and each call also refreshes
        	// welche_partei_gewinnt.
        	stroke(canvas,win(),strokeColor);
        	// once a win: the next pass, which ends the round, sees gameEnd set
        	if(gameEnd == false) mSoundPool.play(mSoundPoolId, mStreamVolume, mStreamVolume, 1, 0, 1f);
        }
        //unentschieden oder Neustart
        if(isFull()||(win()!=0&&drawStroke)){       	
        	// A win with free cells left takes two passes: this one only sets gameEnd, and the
        	// invalidate calls inside stroke bring the next pass into the else branch. A full
        	// board, won or drawn, ends in this same pass.
        	if(gameEnd == false && isFull() == false){gameEnd = true;}
        	else{
		        try {
					// Blocks the calling thread for 1.5 s so the finished board stays visible
					// before the dialog and reset.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	        	// welche_partei_gewinnt is checked before isFull, so a full board with a completed
	        	// line counts as a win, not a draw.
	        	if (welche_partei_gewinnt == 1){
	        		cross_won();
	        	}
		        else if (welche_partei_gewinnt == 2){
		        	circle_won();
		        }
		        else if (isFull()) cross_or_circle_unentschieden();
	        	// The result helpers reset as well; this call leaves an empty board whichever
	        	// branch ran.
	        	reset();
        	}
        }
        // The computer answers inside the draw pass that follows a human move. After a result or a
        // full board eingabe_moeglich is false, so no move is made until input is enabled again;
        // player is set true even when kiTurn placed nothing.
        if(player == false && vsHuman == false){
            if (TicTacToe.eingabe_moeglich == true){
	   			kiTurn(canvas);
	   		   	player = true;
            }
        }
    }  
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Input is ignored, and the event left unconsumed, unless both static flags allow play.
		if (TicTacToe.eingabe_moeglich == true && TicTacToe.wird_gespielt == true){
			touch = true;
	    if(event.getAction() == MotionEvent.ACTION_DOWN){
	    		// Maps the touch point to a cell by dividing by cell size; select clamps the
	    		// result to 0-2, so a touch past the last column or row picks the edge cell.
	    		select((int)(event.getX()/width), (int)(event.getY()/height));
	
	        	for (int i = 0; i < 9; i++){  	
	        		    // A cell counts as hit when the selection rect contains it; since both
	        		    // come from the same width and height math, only the cell under the
	        		    // selection matches. Occupied cells are ignored; on the other side's turn
	        		    // only a second person (vsHuman) may place, with the computer's symbol.
	        		    if (selRect.contains(places[i]) && player == true && placesStats[i] == 0){
	            			invalidate(places[i]);
	            			placesStats[i] = playersymbol;
	            			invalidate(places[i]);
	            			player = false;
	            	} else if (selRect.contains(places[i]) && player == false
	            			&& placesStats[i] == 0 && vsHuman == true){
	            			invalidate(places[i]);
	            			placesStats[i] = computer;
	            			invalidate(places[i]);
	            			player = true;
	            	}
	        	 	} 
	       		// Only ACTION_DOWN is consumed; other actions go to the default View handling.
	       		return true;
	        }
	    	return super.onTouchEvent(event);
		}
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Switches the selection to the highlighted colour for keyboard use. Unlike onTouchEvent,
		// key handling does not test eingabe_moeglich or wird_gespielt.
		touch = false;
		Paint cross = new Paint();
        cross.setColor(getResources().getColor(R.color.cross));
        Paint circle = new Paint();
        circle.setColor(getResources().getColor(R.color.circle));
        
        switch (keyCode) {
	        case KeyEvent.KEYCODE_DPAD_UP:
	            // select clamps, so pressing up in the top row keeps selY at 0.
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
	        // Against the computer Enter writes playersymbol, as touch does; with vsHuman it writes
	        // 1 for the first side and 2 for the second.
	        case KeyEvent.KEYCODE_ENTER:
	        	for(int i = 0; i < 9; i++){
	        		if (selRect.contains(places[i])&& player == true&&
	        				placesStats[i]==0){
	        			places[i].set(selRect);
	        	        invalidate(places[i]);
	                    placesStats[i] = vsHuman ? 1 : playersymbol;
	                    invalidate(places[i]);
	                    player = false;
	        		}else{
	        			if (selRect.contains(places[i])&& player == false&&
	        					placesStats[i]==0&&vsHuman==true){
		        			places[i].set(selRect);
		        	        invalidate(places[i]);
		                    placesStats[i] = 2;
		                    invalidate(places[i]);
		                    player = true;
			        		}
	        				}
	        		}
		        break;     
	        default:
	        	return super.onKeyDown(keyCode, event);
        }
        
        return true;
	}
	

	private void drawcircle(Canvas canvas, Rect r) {
		// symbolsDrawn grows by one for every symbol painted on every pass, not once per move.
		game.symbolsDrawn += 1;
		Rect temp = new Rect();
		// The bitmap is decoded and scaled on each call into a square whose side is the smaller
		// cell dimension, centred in the cell. For width 200 and height 120 it is 120x120 and the
		// target rect is inset 40 px (200/2 - 120/2) on the left and right.
		circle_bm = BitmapFactory.decodeResource(getResources(),R.drawable.christmas_ball);
		if(width>height){
			circle_bm = Bitmap.createScaledBitmap(circle_bm,(int)height, (int)height, true);
			temp.set((int)(r.left +width/2-height/2), r.top, (int)(r.right -width/2+height/2), r.bottom);
		}else{
			circle_bm = Bitmap.createScaledBitmap(circle_bm,(int)width, (int)width, true);
			temp.set(r.left, (int)(r.top +height/2-width/2), r.right, (int)(r.bottom -height/2+width/2));
		}
		canvas.drawBitmap(circle_bm, null, temp, null);	
	}
	
	private void drawcross(Canvas canvas, Rect r) {
		game.symbolsDrawn += 1;
		Rect temp = new Rect();
		// Same sizing and centring as drawcircle, with the other bitmap.
		cross_bm = BitmapFactory.decodeResource(getResources(),R.drawable.christmas_star);
		if(width>height){
			cross_bm = Bitmap.createScaledBitmap(cross_bm,(int)height, (int)height, true);
			temp.set((int)(r.left +width/2-height/2), r.top, (int)(r.right -width/2+height/2), r.bottom);
		}else{
			cross_bm = Bitmap.createScaledBitmap(cross_bm,(int)width, (int)width, true);
			temp.set(r.left, (int)(r.top +height/2-width/2), r.right, (int)(r.bottom -height/2+width/2));
		}
		canvas.drawBitmap(cross_bm, null, temp, null);
	}
	
	private void select(int x, int y) {
	    invalidate();
	    // Clamps to the 3x3 grid: select(-1, 3) picks column 0, row 2.
	    selX = Math.min(Math.max(x, 0), 2);
	    selY = Math.min(Math.max(y, 0), 2);
	    getRect(selX, selY, selRect);
	    invalidate();
	}

	private void kiTurn(Canvas canvas) {
	// Does nothing while wird_gespielt is false; onDraw still hands the turn back by setting
	// player.
	if (TicTacToe.wird_gespielt == true)
	{ 
		// ergebnis 10 means no cell chosen yet; each stage below runs only while it is still 10,
		// and within a stage a later matching rule overwrites an earlier one.
		int ergebnis = 10, player1;
		if(win() == 0 && gameEnd == false){
		   //KI
			// siege ausbauen 
	   if(ergebnis == 10 && Math.random() >= 0.75){
					if(placesStats[0] == computer && placesStats[1]==computer && placesStats[2]==0) ergebnis = 2;
					if(placesStats[0] == computer && placesStats[2]==computer && placesStats[1]==0) ergebnis = 1;
					if(placesStats[1] == computer && placesStats[2]==computer && placesStats[0]==0) ergebnis = 0;
					if(placesStats[3] == computer && placesStats[4]==computer && placesStats[5]==0) ergebnis = 5;
					if(placesStats[3] == computer && placesStats[5]==computer && placesStats[4]==0) ergebnis = 4;
					if(placesStats[4] == computer && placesStats[5]==computer && placesStats[3]==0) ergebnis = 3;
					if(placesStats[6] == computer && placesStats[7]==computer && placesStats[8]==0) ergebnis = 8;
					if(placesStats[6] == computer && placesStats[8]==computer && placesStats[7]==0) ergebnis = 7;
					if(placesStats[7] == computer && placesStats[8]==computer && placesStats[6]==0) ergebnis = 6;
					
					if(placesStats[0] == computer && placesStats[3]==computer && placesStats[6]==0) ergebnis = 6;
					if(placesStats[0] == computer && placesStats[6]==computer && placesStats[3]==0) ergebnis = 3;
					if(placesStats[3] == computer && placesStats[6]==computer && placesStats[0]==0) ergebnis = 0;
					if(placesStats[1] == computer && placesStats[4]==computer && placesStats[7]==0) ergebnis = 7;
					if(placesStats[1] == computer && placesStats[7]==computer && placesStats[4]==0) ergebnis = 4;
					if(placesStats[4] == computer && placesStats[7]==computer && placesStats[1]==0) ergebnis = 1;
					if(placesStats[2] == computer && placesStats[5]==computer && placesStats[8]==0) ergebnis = 8;
					if(placesStats[2] == computer && placesStats[8]==computer && placesStats[5]==0) ergebnis = 5;
					if(placesStats[5] == computer && placesStats[8]==computer && placesStats[2]==0) ergebnis = 2;
					
					if(placesStats[0] == computer && placesStats[4]==computer && placesStats[8]==0) ergebnis = 8;
					if(placesStats[4] == computer && placesStats[8]==computer && placesStats[0]==0) ergebnis = 0;
					if(placesStats[0] == computer && placesStats[8]==computer && placesStats[4]==0) ergebnis = 4;
					if(placesStats[2] == computer && placesStats[4]==computer && placesStats[6]==0) ergebnis = 6;
					if(placesStats[4] == computer && placesStats[6]==computer && placesStats[2]==0) ergebnis = 2;
					if(placesStats[2] == computer && placesStats[6]==computer && placesStats[4]==0) ergebnis = 4;
	   			}
				// gegner verhindern 
	            if (ergebnis == 10){
		        	// player1 is the other symbol: computer 1 gives 2 and computer 2 gives 1.
		        	if (computer == 1)
		        		player1 = 2;
		        	else 
		        		player1 = 1;   
		        	// Blocking is tried on about three quarters of turns; with the opponent on 0
		        	// and 4 and cell 8 empty, the diagonal rule picks 8.
		        	if(Math.random() < 0.75){
						if(placesStats[0] == player1 && placesStats[1]==player1 && placesStats[2]==0) ergebnis = 2;
						if(placesStats[0] == player1 && placesStats[2]==player1 && placesStats[1]==0) ergebnis = 1;
						if(placesStats[1] == player1 && placesStats[2]==player1 && placesStats[0]==0) ergebnis = 0;
						if(placesStats[3] == player1 && placesStats[4]==player1 && placesStats[5]==0) ergebnis = 5;
						if(placesStats[3] == player1 && placesStats[5]==player1 && placesStats[4]==0) ergebnis = 4;
						if(placesStats[4] == player1 && placesStats[5]==player1 && placesStats[3]==0) ergebnis = 3;
						if(placesStats[6] == player1 && placesStats[7]==player1 && placesStats[8]==0) ergebnis = 8;
						if(placesStats[6] == player1 && placesStats[8]==player1 && placesStats[7]==0) ergebnis = 7;
						if(placesStats[7] == player1 && placesStats[8]==player1 && placesStats[6]==0) ergebnis = 6;
						
						if(placesStats[0] == player1 && placesStats[3]==player1 && placesStats[6]==0) ergebnis = 6;
						if(placesStats[0] == player1 && placesStats[6]==player1 && placesStats[3]==0) ergebnis = 3;
						if(placesStats[3] == player1 && placesStats[6]==player1 && placesStats[0]==0) ergebnis = 0;
						if(placesStats[1] == player1 && placesStats[4]==player1 && placesStats[7]==0) ergebnis = 7;
						if(placesStats[1] == player1 && placesStats[7]==player1 && placesStats[4]==0) ergebnis = 4;
						if(placesStats[4] == player1 && placesStats[7]==player1 && placesStats[1]==0) ergebnis = 1;
						if(placesStats[2] == player1 && placesStats[5]==player1 && placesStats[8]==0) ergebnis = 8;
						if(placesStats[2] == player1 && placesStats[8]==player1 && placesStats[5]==0) ergebnis = 5;
						if(placesStats[5] == player1 && placesStats[8]==player1 && placesStats[2]==0) ergebnis = 2;
						
						if(placesStats[0] == player1 && placesStats[4]==player1 && placesStats[8]==0) ergebnis = 8;
						if(placesStats[4] == player1 && placesStats[8]==player1 && placesStats[0]==0) ergebnis = 0;
						if(placesStats[0] == player1 && placesStats[8]==player1 && placesStats[4]==0) ergebnis = 4;
						if(placesStats[2] == player1 && placesStats[4]==player1 && placesStats[6]==0) ergebnis = 6;
						if(placesStats[4] == player1 && placesStats[6]==player1 && placesStats[2]==0) ergebnis = 2;
						if(placesStats[2] == player1 && placesStats[6]==player1 && placesStats[4]==0) ergebnis = 4;
		        		}
	        		}

				// gegenüberliegende ecke nehmen, wenn mitte frei
				if (ergebnis == 10){
					// Takes the corner opposite one the computer holds while the centre is free: 0
					// pairs with 8, and 2 with 6.
					if((placesStats[0] == computer && placesStats[8]==0 && placesStats[4]==0)) ergebnis = 8;
	            	if((placesStats[8] == computer && placesStats[4]==0 && placesStats[0]==0)) ergebnis = 0;
	            	if((placesStats[6] == computer && placesStats[2]==0 && placesStats[4]==0)) ergebnis = 2;
	            	if((placesStats[2] == computer && placesStats[6]==0 && placesStats[4]==0)) ergebnis = 6;
	            }
				// sonst ein freies feld nehmen, mit zufälligem abbruch
	            if(ergebnis == 10){
	            	// Each empty cell overwrites ergebnis, and after each index that has a
	            	// candidate there is a one-in-three chance to stop by pushing index past 8.
	            	// With cells 1, 5 and 7 empty, 1 is kept with chance about 0.33, otherwise 5
	            	// or 7, and 7 if no stop occurs. At least one cell must be free here, since
	            	// ergebnis 10 lies outside placesStats.
	            	for(int index = 0; index <= 8; index++)
	             	{
	             		if (placesStats[index] == 0){
	             		 ergebnis =  index;
	             		 } 
	             		
	             		if (ergebnis != 10 && Math.random() <= 0.33){
	               			index = 10;
	             		}
	             	}
	             }
				// invalidate brings the pass that draws the new symbol and runs the win and full
				// checks for it.
				placesStats[ergebnis] = computer;
                invalidate();
			}
		}
	}
	// gewinnregeln
	private int win(){      
	// Lines are tested in a fixed order: rows top to bottom, then columns left to right, then
	// diagonals 0-4-8 and 2-4-6, returning 1 to 8 for the first full line. Any cell of that line
	// gives the winner's symbol, since all three are equal; with no line the method returns 0 and
	// leaves welche_partei_gewinnt unchanged.
	if (placesStats[0] != 0 && placesStats[0]==placesStats[1]&&placesStats[1]==placesStats[2]){
		welche_partei_gewinnt = placesStats[0];
		return 1;
		}
	if (placesStats[3] != 0 && placesStats[3]==placesStats[4]&&placesStats[4]==placesStats[5]){
		welche_partei_gewinnt = placesStats[4];
		return 2;
		}
	if (placesStats[6] != 0 && placesStats[6]==placesStats[7]&&placesStats[7]==placesStats[8]){
		welche_partei_gewinnt = placesStats[8];
		return 3;
		}
	if (placesStats[0] != 0 && placesStats[0]==placesStats[3]&&placesStats[3]==placesStats[6]){
		welche_partei_gewinnt = placesStats[0];
		return 4;
		} 		
	if (placesStats[1] != 0 && placesStats[1]==placesStats[4]&&placesStats[4]==placesStats[7]){
		welche_partei_gewinnt = placesStats[4];
		return 5;
		}
	if (placesStats[2] != 0 && placesStats[2]==placesStats[5]&&placesStats[5]==placesStats[8]){
		welche_partei_gewinnt = placesStats[8];
		return 6;
		} 		
	if (placesStats[0] != 0 && placesStats[0]==placesStats[4]&&placesStats[4]==placesStats[8]){
		welche_partei_gewinnt = placesStats[0];
		return 7;
		} 		
	if (placesStats[2] != 0 && placesStats[2]==placesStats[4]&&placesStats[4]==placesStats[6]){
		welche_partei_gewinnt = placesStats[4];
		return 8;
		}       
	
		return 0;
	}
	
	private void stroke(Canvas canvas,int winPlace,Paint paint){
		// All four stroke bitmaps are decoded and scaled on each call: horizontal to three cells
		// by 8 px, vertical to 8 px by three cells, and both diagonals to the whole board.
		stroke_horizontal = BitmapFactory.decodeResource(getResources(),R.drawable.stroke_horizontal);
		stroke_horizontal = Bitmap.createScaledBitmap(stroke_horizontal,(int)(width*3), 8, true);
		stroke_vertical = BitmapFactory.decodeResource(getResources(),R.drawable.stroke_vertical);
		stroke_vertical = Bitmap.createScaledBitmap(stroke_vertical,8, (int)(height*3), true);
		stroke_diagonal_1 = BitmapFactory.decodeResource(getResources(),R.drawable.diagonal_1);
		stroke_diagonal_1 = Bitmap.createScaledBitmap(stroke_diagonal_1,(int)(width*3), (int)(height*3), true);
		stroke_diagonal_2 = BitmapFactory.decodeResource(getResources(),R.drawable.diagonal_2);
		stroke_diagonal_2 = Bitmap.createScaledBitmap(stroke_diagonal_2,(int)(width*3), (int)(height*3), true);
		
	    // winPlace comes from win(): 1-3 use the horizontal bitmap, 4-6 the vertical one, 7 and 8
	    // one diagonal each. The invalidate calls request another pass, which onDraw needs to
	    // finish the round, and drawStroke feeds its end-of-round test.
	    switch(winPlace){
		    case 1: 
		    	invalidate(win_rect[0]);
		    	canvas.drawBitmap(stroke_horizontal, null, win_rect[0], null);
		    	invalidate(win_rect[0]);
		    	drawStroke = true;
			    break;
		    case 2:
		    	invalidate(win_rect[1]);
		    	canvas.drawBitmap(stroke_horizontal,null, win_rect[1],null);
		    	invalidate(win_rect[1]);
		    	drawStroke = true;
		    	break;
		    case 3:
		    	invalidate(win_rect[2]);
		    	canvas.drawBitmap(stroke_horizontal,null, win_rect[2],null); 	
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
	private void reset(){
		// Clears the board and round state and rebuilds places for the current cell size; player,
		// the symbols and the TicTacToe flags are left to the caller.
		invalidate();
		setPlaces();
        select(0,0);
        resetPlacesStats();
		drawStroke = false;
		gameEnd = false;
		welche_partei_gewinnt = 0;
		invalidate();
	}
	private boolean isFull(){
		// Besides answering, a full board clears TicTacToe.eingabe_moeglich on every call, which
		// stops kiTurn and touch input until input is enabled again.
		int count = 0;
		for(int i=0;i < 9; i++){
			if(placesStats[i] != 0) count++;
			}	
		if(count==9){
			TicTacToe.eingabe_moeglich = false;
			return true;
		}
		return false;
	}
	private void resetPlacesStats(){
		for(int i = 0; i < 9; i++){
			placesStats[i] = 0;
		}
	}
	/**
	 * Decodes and scales the background on every draw, in either orientation.
	 */
	private void drawBackground(Canvas canvas){  
            // Covers all three cells each way; width 100 and height 120 give a 300x360 rect.
            if(height>width){
            	background_rect.set(0, 0, (int)(width*3), (int)(height*3));
            	background_bm = BitmapFactory.decodeResource(getResources(),R.drawable.background);
            	background_bm = Bitmap.createScaledBitmap(background_bm,(int)(width*3), (int)(height*3), true);
            	canvas.drawBitmap(background_bm, null, background_rect, null);
            }
            else{
            	background_rect.set(0, 0, (int)(width*3), (int)(height*3));
            	background_bm = BitmapFactory.decodeResource(getResources(),R.drawable.background);
            	background_bm = Bitmap.createScaledBitmap(background_bm,(int)(width*3), (int)(height*3), true);
            	canvas.drawBitmap(background_bm, null, background_rect, null);
            }
	}
	private void setWin_rect(){
		// Cleared here; onDraw's setup sets it true again after choosing the first mover.
		TicTacToe.eingabe_moeglich = false;
		for(int i = 0;i < 8;i++){win_rect[i] = new Rect();}
		// Row bands are 8 px tall and centred on the row: with height 120, row 1 spans from
		// 121+60-4 = 177 to 185, from the left of cell 3 to the right of cell 5.
		win_rect[0].set(places[0].left,(int)(places[0].top+height/2-4),places[2].right,(int)(places[2].top+height/2+4));
		win_rect[1].set(places[3].left,(int)(places[3].top+height/2-4),places[5].right,(int)(places[5].top+height/2+4));
		win_rect[2].set(places[6].left,(int)(places[6].top+height/2-4),places[8].right,(int)(places[8].top+height/2+4));
		// Column bands are 8 px wide and centred on the column, from the top of the first row to
		// the bottom of the last.
		win_rect[3].set((int)(places[0].left+width/2-4),(places[0].top),(int)(places[0].left+width/2+4),places[6].bottom);
		win_rect[4].set((int)(places[1].left+width/2-4),(places[1].top),(int)(places[7].left+width/2+4),places[7].bottom);
		win_rect[5].set((int)(places[2].left+width/2-4),(places[2].top),(int)(places[8].left+width/2+4),places[8].bottom);
		// Both diagonals use the whole board, matching the diagonal bitmaps, which are scaled to
		// full board size.
		win_rect[6].set(0,0,places[8].right,places[8].bottom);
		win_rect[7].set(0,0,places[8].right,places[8].bottom);
	}
	private void setComputerStart(int start){
		// Symbols are 1 and 2, so who_begins 0 or 1 maps to computer 1 or 2.
		computer = start + 1;
	}
	private void cross_or_circle_unentschieden(){
		// A draw also clears wird_gespielt, so touch input stays off until start_new sets it
		// again.
		TicTacToe.eingabe_moeglich = false;
		TicTacToe.wird_gespielt = false;
		player = true;
        reset();
		invalidate();
        CustomizeDialog customizeDialog = new CustomizeDialog(getContext(),3);
           customizeDialog.show();
			}
	public void start_new() {
		// Same symbol and first-mover choice as the first pass of onDraw; reset follows, as it
		// does not touch player, computer or playersymbol.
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
        reset();
        // Turns input and play back on; a computer opening is made on the pass that invalidate
        // brings, since player is false and eingabe_moeglich is true.
        TicTacToe.eingabe_moeglich = true;
        TicTacToe.wird_gespielt = true;
        TicTacToe.fenster_beendet = false;
        invalidate();
	}
	private void circle_won() {
		// The side holding symbol 1 moves first next round: player is false when that side is the
		// computer, and who_begins 0 records the same for the next start_new.
		if(computer == 1)player = false;
		else player = true;
		TicTacToe.who_begins = 0;
		TicTacToe.eingabe_moeglich = false;
        reset();
		invalidate();
        CustomizeDialog customizeDialog = new CustomizeDialog(getContext(),5);
        customizeDialog.show();
	}
	private void cross_won() {
		TicTacToe.eingabe_moeglich = false;
        reset();
		invalidate();
		// Mirror of circle_won: symbol 2 moves first next round, and who_begins becomes 1.
		if(computer == 2)player = false;
		else player = true;
		TicTacToe.who_begins = 1;
		CustomizeDialog customizeDialog = new CustomizeDialog(getContext(),4);
        customizeDialog.show();
	}
}
