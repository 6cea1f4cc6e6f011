/*
 * Runs a three-by-three noughts-and-crosses board as an Android view, played either against a
 * built-in computer player or between two people on one device. Touch and D-pad input write a
 * symbol code (0 empty, 1 cross, 2 circle) into placesStats and pass the turn on through the
 * player flag. onDraw paints the board from that array, checks for a completed line or a full
 * board, and calls kiTurn when the computer is to move. Round setup and end-of-round state are
 * shared with the TicTacToe class through static flags: eingabe_moeglich gates input and the
 * computer move, wird_gespielt marks a running round, and fenster_beendet requests a new round
 * through start_new. Cell rectangles are built on the first draw from the cell size that
 * onSizeChanged stored.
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
 * Grid geometry is kept in width and height, which hold the size of one cell rather than of the
 * whole view; every rectangle below is derived from them.
 */
public class TttView_alone_middle extends View {

	
	/**
	 * Music-stream volume read once on the first draw and passed as both channel volumes when the
	 * win sound plays.
	 */
	private int mStreamVolume;
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	/**
	 * Sample id returned by load on the first draw; onDraw plays it when a completed line is first
	 * seen.
	 */
	int mSoundPoolId;
	
    /**
     * Size of one cell in pixels, a third of the view width; height below is a third of the view
     * height. Example: a 300 by 360 view gives 100 and 120.
     */
    public float   width;   
    public float  height;
    /**
     * Column and row of the selected cell, kept within 0 to 2 by select().
     */
    public int     selX;
    public int     selY;
    /**
     * True while the human, or the first person in vsHuman mode, is to move; false passes the next
     * move to the computer or to the second person.
     */
    public boolean player = true;
    public Bitmap  background_bm;
    public boolean  vsHuman;
    public int[]    warning = new int[9];
    public Rect     background_rect = new Rect();
    public Bitmap  cross_bm, circle_bm,stroke_horizontal,stroke_vertical;
    public Bitmap stroke_diagonal_1,stroke_diagonal_2;
    public Rect[]   win_rect = new Rect[8];
    /**
     * Guards the one-time setup at the top of onDraw.
     */
    public boolean  once = false;
    /**
     * Set by stroke() once a winning line has been painted; onDraw closes a won round only after
     * this is true, and reset() clears it.
     */
    public boolean drawStroke = false;
    /**
     * False after a key press, which makes onDraw fill the selected cell with the highlight
     * colour; a touch sets it back to true.
     */
    public boolean touch = true;
    public Context context;
    /**
     * Set on the draw pass where a win is first seen, so that the next pass hides all symbols and
     * shows only the stroke before the round is closed.
     */
    public boolean gameEnd = false;
    /**
     * Symbol code of the side holding the winning line, written by win() and cleared by reset().
     */
    public int welche_partei_gewinnt = 0;
    
    
    /**
     * Symbol codes (1 cross, 2 circle) of the computer and of the human; the side-setup branches
     * in onDraw and start_new assign them from TicTacToe.who_is_cross and who_begins.
     */
    int computer = 1;
    int playersymbol = 2;
    
    /**
     * Pixel bounds of the selected cell, recomputed by getRect whenever selX, selY or the cell
     * size changes.
     */
    public final Rect selRect = new Rect();
    public static final String TAG = "Tic Tac Toe";
    /**
     * Cell i covers row i / 3 and column i % 3; placesStats holds the symbol code of each cell,
     * with 0 for empty.
     */
    public Rect[]   places = new Rect[9];
    public int[]    placesStats = new int[9];
    /**
     * Row-major copy of placesStats indexed by row and then column, filled once on the first draw.
     */
    public int[][]  placesMatrix = new int[3][3];
    
    Paint strokeColor = new Paint();
    
    /**
     * Hosting activity; its symbolsDrawn counter is incremented for each symbol painted.
     */
    public final Game game;
   
    
    public TttView_alone_middle(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    	// The cast throws ClassCastException if the view is inflated with any other kind of
    	// context.
    	this.game = (Game) context;
        
        setFocusable(true);
        setFocusableInTouchMode(true);
        
        // Publishes this instance through a static field so that other code can reach the current
        // board; oncancel clears the field again.
        TicTacToe.ttt_normal = this;
        
    }
    
    /**
     * Counterpart of the registration in the constructor; until it runs, TicTacToe.ttt_normal
     * keeps this view and its context reachable.
     */
    public void oncancel(){
    	
    	//clears the static reference to this view
    	TicTacToe.ttt_normal = null;

    }

    /** The pool is made on the first draw and goes with the view. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundPool != null) mSoundPool.release();
    }
    
    /**
     * Builds the nine cell rectangles from the current cell size, each starting one pixel inside
     * its left and top grid line. Example with width 100 and height 120: cell 4 (the centre)
     * becomes left 101, top 121, right 200, bottom 240.
     */
    private void setPlaces() {
        for (int i = 0 ; i < 9 ; i++) {
            places[i] = new Rect();         
            
            // The row is chosen by index range (0 to 2 top, 3 to 5 middle, 6 to 8 bottom), and
            // subtracting 3 or 6 gives the column.
            if(i<=2){
                places[i].set((int)(i * width+1), 1, (int)(i*width+ width), (int) height);
            }else if (i<=5){
                places[i].set((int)((i-3) * width+1), (int)(height+1), (int)((i-3)*width+ width), (int)(height*2));
            }else if (i<=8){
                places[i].set((int)((i-6) * width+1), (int)(height*2+1), (int)((i-6)*width+ width), (int)(height*3));
            }       
            }    
    }
    
    
    /**
     * Copies placesStats in index order, so placesMatrix[x][y] equals placesStats[3 * x + y] and x
     * is the row.
     */
    private void setPlacesMatrix(){
        int hilf = 0;
        for(int x = 0; x<3;x++){
            for(int y = 0; y<3;y++){
                placesMatrix[x][y] = placesStats[hilf];
                hilf++;
            }
        }
    }
    

    
    /**
     * Stores one third of the new size as the cell size (for example, 300 by 360 gives width 100
     * and height 120) and rebuilds selRect for the current selection. places and win_rect are not
     * rebuilt here: both are computed on the first draw, and places is rebuilt again in reset().
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh){

        for(int i = 0; i<9;i++){
            placesStats[i] = placesStats[i];
        }
        
        width = w / 3f;
        height=h / 3f;
        
        getRect(selX, selY, selRect);
        super.onSizeChanged(w, h, oldw, oldh);   
    }
    
    /**
     * Converts column x and row y into the same pixel bounds that setPlaces gives that cell, so
     * selRect.contains(places[i]) is true only for the selected cell. Example: x 2 and y 0, with
     * width 100 and height 120, give 201, 1, 300, 120.
     */
    private void getRect(int x, int y, Rect rect){   
        rect.set((int) (x * width+1), (int) (y * height+1), (int) (x * width + width), (int) (y * height + height));
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        
        // One-time setup on the first draw. The cell size from onSizeChanged is known by now, so
        // the cell and stroke rectangles can be built; setWin_rect reads places and therefore has
        // to follow setPlaces. The sound pool is also created here and the crowd sample loaded.
        if(!once){       
            strokeColor.setColor(getResources().getColor(R.color.stroke));
            setPlaces();
            setPlacesMatrix();
            setWin_rect();
            once = true;   
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            mSoundPoolId = mSoundPool.load(getContext(), R.raw.crowd, 1);                   
        
            
            // Assigns sides from the static settings. The human plays cross when who_is_cross is
            // 0, and the computer starts when who_is_cross and who_begins differ.
            // setComputerStart(who_begins) gives the computer code 2 for who_begins 1 and code 1
            // for who_begins 0. start_new repeats the same table.
            if(TicTacToe.who_is_cross==0 && TicTacToe.who_begins==1){
            	//computer is circle and begins
            	player = false;
            	setComputerStart(TicTacToe.who_begins);
            	playersymbol=1;
            }else 
            if(TicTacToe.who_is_cross==1 && TicTacToe.who_begins==1){
            	player=true;
            	playersymbol=2;
            	computer=1;
            }else
            if(TicTacToe.who_is_cross==0 && TicTacToe.who_begins==0){
            	playersymbol=1;
            	player=true;
            	computer=2;
            }else
            if(TicTacToe.who_is_cross==1 && TicTacToe.who_begins==0){
            	//computer is cross and begins
            	player = false;
            	setComputerStart(TicTacToe.who_begins);
            	playersymbol=2;
            }
            
            
            // Opens input; if the computer starts, the computer-turn check near the end of this
            // method calls kiTurn in this same pass.
            TicTacToe.eingabe_moeglich = true;
         
        }                     
        drawBackground(canvas);      
                
        
        // A key press clears touch, so the selected cell is filled with the highlight colour;
        // after a touch, the same rectangle is painted with the zero_opacity colour instead.
        if(!touch){ //change color if selected
        Paint selected = new Paint();
        selected.setColor(getResources().getColor(R.color.selected));
        canvas.drawRect(selRect, selected);  
        }else{
        Paint zero_opacity = new Paint();
        zero_opacity.setColor(getResources().getColor(R.color.zero_opacity));
        canvas.drawRect(selRect, zero_opacity);
        }
        
        if(!gameEnd){ //not display cross or circle if game has ended
	        for(int i = 0; i<9;i++){
	            // Code 1 is drawn with the cross bitmap and code 2 with the circle bitmap; 0
	            // leaves the cell empty.
	            if(placesStats[i]==1){
	            drawcross(canvas,places[i]);
	            }else
	            if(placesStats[i]==2){           
	            drawcircle(canvas,places[i]);           
	            }
	        }
        }
        
        
        // win() also sets welche_partei_gewinnt as a side effect, which the end-of-round branch
        // below relies on. The sound is played once a win, before gameEnd is set.
        if(win() != 0){
        // stroke() also sets drawStroke, which the round-end check below needs before it will
        // close a won round.
        stroke(canvas,win(),strokeColor);
        
        if(!gameEnd) mSoundPool.play(mSoundPoolId, mStreamVolume, mStreamVolume, 1, 0, 1.0f);

        }
        
        // A won round ends over two passes. The first pass only sets gameEnd; because stroke()
        // invalidated the view, a second pass follows in which the symbols are hidden and the else
        // branch closes the round. A full board goes straight to the else branch, even when it
        // also holds a winning line.
        if(isFull() || (win() != 0 && drawStroke)){
        if(gameEnd==false && !isFull()){ 
        gameEnd = true; //first pass after a win: only hide the symbols
        }else{
	      try {
	            // Holds the final picture for 1.5 seconds before the result dialog appears and the
	            // board is reset.
	            Thread.sleep(1500); 
	        } catch (InterruptedException e) {
	                e.printStackTrace();
	        }
	      // The winner is checked before the full-board case, so a last move that both fills the
	      // board and completes a line counts as a win rather than a draw.
	      if(welche_partei_gewinnt==1){
	    	  cross_won();
	      }else 
	      if(welche_partei_gewinnt==2){
	    	  circle_won();
	      }
	      else
	      if(isFull()){
	    	  cross_or_circle_unentschieden();
	      }
	      reset();
    	}
        }
        
        // The computer moves only when it is not the human's turn, the game is not between two
        // people, and input is open. player is handed back even when kiTurn placed nothing, for
        // example after the round has ended.
        if(!player && !vsHuman && TicTacToe.eingabe_moeglich){
            kiTurn(canvas);
            player= true;
        }

       
        
        
        // A pending new-round request (fenster_beendet set while no round is running) is handled
        // on the next draw as well as on the next touch; clearing the flag first keeps the request
        // from starting a second round.
        if(TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt){
        	TicTacToe.fenster_beendet = false;

            	start_new();
        	TicTacToe.wird_gespielt = true;
        }
       
    }
    
        
	/**
	 * The first touch after a new-round request starts the round. After that, a down event while
	 * input is open selects the touched cell and places a symbol there if the cell is empty.
	 * Example: with width 100 and height 120, a touch at (250, 130) selects column 2, row 1, which
	 * is cell 5.
	 */
	@Override
        public boolean onTouchEvent(MotionEvent event) {     

        	
        	if(TicTacToe.fenster_beendet && !TicTacToe.wird_gespielt){
            	//touch works only once
            	TicTacToe.fenster_beendet = false; 
                
            	start_new();
        		TicTacToe.wird_gespielt = true;
        	}
        	
            // Returning false for a down event stops the rest of that gesture from reaching this
            // view; events other than down while input is open go to the default View handling.
            if(TicTacToe.eingabe_moeglich && TicTacToe.wird_gespielt){
                touch = true;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    select((int) (event.getX() / width), (int) (event.getY() / height));
                    for(int i = 0; i<9;i++){
                        // Only the empty cell whose bounds equal selRect matches. Placing the
                        // human symbol flips player, so the next onDraw can run the computer move
                        // or wait for the second person.
                        if(selRect.contains(places[i]) && player && placesStats[i]==0){
                            invalidate(places[i]);
                            placesStats[i] = playersymbol;
                            invalidate(places[i]);
                            player=false;
                        }else if(selRect.contains(places[i]) && !player && placesStats[i]==0 && vsHuman){
                            // A second person takes the other side's symbol.
                            invalidate(places[i]);
                            placesStats[i] = computer;
                            invalidate(places[i]);
                            player=true;
                        }
                    }                                                     
                    return true;
                }
        		return super.onTouchEvent(event);
            }else {
            	return false;
            }
        }
        
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {         
            // Any key clears touch, which makes the selection highlight visible.
            touch = false;
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.cross));
            Paint paint2 = new Paint();
            paint2.setColor(getResources().getColor(R.color.circle));
 
            switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // select() clamps both coordinates, so moving past an edge leaves the selection on
                // the border cell.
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
            // Against the computer the key path places playersymbol, as touch does; in vsHuman
            // mode it places cross (1) for the first player and circle (2) for the second.
            case KeyEvent.KEYCODE_ENTER:                            
                for(int i = 0; i<9;i++){
                    if(selRect.contains(places[i]) && player && placesStats[i]==0){
                        // Copies selRect into the cell rectangle; the two already have equal
                        // bounds because getRect and setPlaces use the same formula.
                        places[i].set(selRect);
                        invalidate(places[i]);
                        placesStats[i] = vsHuman ? 1 : playersymbol;
                        invalidate(places[i]);
                        player=false;
                    }else if(selRect.contains(places[i]) && !player && placesStats[i]==0 && vsHuman){
                        places[i].set(selRect);
                        invalidate(places[i]);
                        placesStats[i] = 2;
                        invalidate(places[i]);
                        player= true;
                    }
                }               
                break;
            default:
                // Unhandled keys go to the default handling; the keys handled above return true
                // below.
                return super.onKeyDown(keyCode, event);
            }       
            return true;
        }
          
        /**
         * Decodes the circle bitmap on each call and scales it to a square whose side is the
         * smaller cell dimension, then centres it in the cell along the longer side. Example with
         * width 200 and height 120: the bitmap is 120 by 120, and the target rectangle is inset 40
         * pixels on the left and on the right.
         */
        private void drawcircle(Canvas canvas, Rect r) {
        	
        	// Counts each symbol painted, so the counter grows with each redraw that shows
        	// symbols, not once per move.
        	this.game.symbolsDrawn++;
            Rect rect = new Rect();
            
            circle_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_ball);
            
            if(width>height){
                circle_bm = Bitmap.createScaledBitmap(circle_bm,(int) height, (int) height, true);
                rect.set((int) (r.left+width/2-height/2), r.top , (int) (r.right-width/2+height/2), r.bottom);
            }else{
                circle_bm = Bitmap.createScaledBitmap(circle_bm,(int) (width), (int) (width), true);
                rect.set(r.left,(int) (r.top+height/2-width/2), r.right, (int) (r.bottom-height/2+width/2));
            }  
            
            canvas.drawBitmap(circle_bm, null, rect, null);
        }
        
        /**
         * Uses the same sizing and centring as drawcircle, but with the cross bitmap.
         */
        private void drawcross(Canvas canvas, Rect r) {
        	
        	this.game.symbolsDrawn++;
            Rect rect = new Rect();
            
            cross_bm = BitmapFactory.decodeResource(getResources(), R.drawable.christmas_star);
            
            if(width>height){
                cross_bm = Bitmap.createScaledBitmap(cross_bm,(int) height, (int) height, true);
                rect.set((int) (r.left+width/2-height/2), r.top , (int) (r.right-width/2+height/2), r.bottom);
            }else{
                cross_bm = Bitmap.createScaledBitmap(cross_bm,(int) (width), (int) (width), true);
                rect.set(r.left,(int) (r.top+height/2-width/2), r.right, (int) (r.bottom-height/2+width/2));
            }  
            
            canvas.drawBitmap(cross_bm, null, rect, null);
        }
        
       

        /**
         * Clamps both coordinates to 0 to 2 (for example, 3 and -1 become 2 and 0) before
         * recomputing selRect.
         */
        private void select(int x, int y) {
                invalidate();
                selX = Math.min(Math.max(x, 0), 2);
                selY = Math.min(Math.max(y, 0), 2);
                getRect(selX, selY, selRect);
                invalidate();
        }
        
        /**
         * Chooses the computer's cell in a fixed priority: complete one of its own lines;
         * otherwise block a line the other side is about to complete; otherwise take the far
         * corner of a diagonal it has started; otherwise pick an empty cell at random. ergebnis
         * holds the chosen index, and 10 means nothing has been chosen yet, so each stage runs
         * only when the earlier stages found nothing.
         */
        private void kiTurn(Canvas canvas){
            
            
        	if(TicTacToe.wird_gespielt){
            int ergebnis=10;
            
            if(win()== 0 && !gameEnd){
            
             // Within a stage, every test runs and a later match overwrites an earlier one, so
             // when several gaps qualify, the last matching test in the list decides. Example:
             // with the computer on 0, 1 and 3 and cells 2 and 6 empty, the row test picks 2, the
             // column test for 0 and 3 then picks 6, and 6 is played.
             if(ergebnis==10){//winning                    
                    if(placesStats[0] == computer && placesStats[1] == computer && placesStats[2] == 0){
                    ergebnis = 2;
                    }
                    if(placesStats[0] == computer && placesStats[2] == computer && placesStats[1] == 0){
                    ergebnis = 1;
                    }
                    if(placesStats[1] == computer && placesStats[2] == computer && placesStats[0] == 0){
                    ergebnis = 0;
                    }
                    if(placesStats[3] == computer && placesStats[4] == computer && placesStats[5] == 0){
                    ergebnis = 5;
                    }
                    if(placesStats[3] == computer && placesStats[5] == computer && placesStats[4] == 0){
                    ergebnis = 4;
                    }
                    if(placesStats[4] == computer && placesStats[5] == computer && placesStats[3] == 0){
                    ergebnis = 3;
                    }
                    if(placesStats[6] == computer && placesStats[7] == computer && placesStats[8] == 0){
                    ergebnis = 8;
                    }
                    if(placesStats[6] == computer && placesStats[8] == computer && placesStats[7] == 0){
                    ergebnis = 7;
                    }
                    if(placesStats[7] == computer && placesStats[8] == computer && placesStats[6] == 0){
                    ergebnis = 6;
                    }
                    if(placesStats[0] == computer && placesStats[3] == computer && placesStats[6] == 0){
                    ergebnis = 6;
                    }
                    if(placesStats[0] == computer && placesStats[6] == computer && placesStats[3] == 0){
                    ergebnis = 3;
                    }
                    if(placesStats[3] == computer && placesStats[6] == computer && placesStats[0] == 0){
                    ergebnis = 0;
                    }
                    if(placesStats[1] == computer && placesStats[4] == computer && placesStats[7] == 0){
                    ergebnis = 7;
                    }
                    if(placesStats[1] == computer && placesStats[7] == computer && placesStats[4] == 0){
                    ergebnis = 4;
                    }
                    if(placesStats[4] == computer && placesStats[7] == computer && placesStats[1] == 0){
                    ergebnis = 1;
                    }
                    if(placesStats[2] == computer && placesStats[5] == computer && placesStats[8] == 0){
                    ergebnis = 8;
                    }
                    if(placesStats[2] == computer && placesStats[8] == computer && placesStats[5] == 0){
                    ergebnis = 5;
                    }
                    if(placesStats[5] == computer && placesStats[8] == computer && placesStats[2] == 0){
                    ergebnis = 2;
                    }
                    if(placesStats[0] == computer && placesStats[4] == computer && placesStats[8] == 0){
                    ergebnis = 8;
                    }
                    if(placesStats[4] == computer && placesStats[8] == computer && placesStats[0] == 0){
                    ergebnis = 0;
                    }
                    if(placesStats[0] == computer && placesStats[8] == computer && placesStats[4] == 0){
                    ergebnis = 4;
                    }
                    if(placesStats[2] == computer && placesStats[4] == computer && placesStats[6] == 0){
                    ergebnis = 6;
                    }
                    if(placesStats[4] == computer && placesStats[6] == computer && placesStats[2] == 0){
                    ergebnis = 2;
                    }
                    if(placesStats[2] == computer && placesStats[6] == computer && placesStats[4] == 0){
                    ergebnis = 4;
                    }
	
             }
             
             
           //Abblocken//////////////////////  
             if(ergebnis==10){
            // The opponent's code is whichever of 1 and 2 the computer does not use; the same list
            // of tests as above then fills the gap that would give that side three in a row.
            int der_andere;
             if(computer==2){
            	 der_andere=1;
             }else{
            	 der_andere=2;
             }
             if(placesStats[0] == der_andere && placesStats[1] == der_andere && placesStats[2] == 0){
             ergebnis = 2;
             }
             if(placesStats[0] == der_andere && placesStats[2] == der_andere && placesStats[1] == 0){
             ergebnis = 1;
             }
             if(placesStats[1] == der_andere && placesStats[2] == der_andere && placesStats[0] == 0){
             ergebnis = 0;
             }
             if(placesStats[3] == der_andere && placesStats[4] == der_andere && placesStats[5] == 0){
             ergebnis = 5;
             }
             if(placesStats[3] == der_andere && placesStats[5] == der_andere && placesStats[4] == 0){
             ergebnis = 4;
             }
             if(placesStats[4] == der_andere && placesStats[5] == der_andere && placesStats[3] == 0){
             ergebnis = 3;
             }
             if(placesStats[6] == der_andere && placesStats[7] == der_andere && placesStats[8] == 0){
             ergebnis = 8;
             }
             if(placesStats[6] == der_andere && placesStats[8] == der_andere && placesStats[7] == 0){
             ergebnis = 7;
             }
             if(placesStats[7] == der_andere && placesStats[8] == der_andere && placesStats[6] == 0){
             ergebnis = 6;
             }
             if(placesStats[0] == der_andere && placesStats[3] == der_andere && placesStats[6] == 0){
             ergebnis = 6;
             }
             if(placesStats[0] == der_andere && placesStats[6] == der_andere && placesStats[3] == 0){
             ergebnis = 3;
             }
             if(placesStats[3] == der_andere && placesStats[6] == der_andere && placesStats[0] == 0){
             ergebnis = 0;
             }
             if(placesStats[1] == der_andere && placesStats[4] == der_andere && placesStats[7] == 0){
             ergebnis = 7;
             }
             if(placesStats[1] == der_andere && placesStats[7] == der_andere && placesStats[4] == 0){
             ergebnis = 4;
             }
             if(placesStats[4] == der_andere && placesStats[7] == der_andere && placesStats[1] == 0){
             ergebnis = 1;
             }
             if(placesStats[2] == der_andere && placesStats[5] == der_andere && placesStats[8] == 0){
             ergebnis = 8;
             }
             if(placesStats[2] == der_andere && placesStats[8] == der_andere && placesStats[5] == 0){
             ergebnis = 5;
             }
             if(placesStats[5] == der_andere && placesStats[8] == der_andere && placesStats[2] == 0){
             ergebnis = 2;
             }
             if(placesStats[0] == der_andere && placesStats[4] == der_andere && placesStats[8] == 0){
             ergebnis = 8;
             }
             if(placesStats[4] == der_andere && placesStats[8] == der_andere && placesStats[0] == 0){
             ergebnis = 0;
             }
             if(placesStats[0] == der_andere && placesStats[8] == der_andere && placesStats[4] == 0){
             ergebnis = 4;
             }
             if(placesStats[2] == der_andere && placesStats[4] == der_andere && placesStats[6] == 0){
             ergebnis = 6;
             }
             if(placesStats[4] == der_andere && placesStats[6] == der_andere && placesStats[2] == 0){
             ergebnis = 2;
             }
             if(placesStats[2] == der_andere && placesStats[6] == der_andere && placesStats[4] == 0){
             ergebnis = 4;
             }
             }
             
             if(ergebnis==10){
             // Only the four corners are tested, and each test needs the opposite corner and the
             // centre to be empty, so the move prepares the diagonal through the centre.
             if(placesStats[0] == computer && placesStats[8] == 0 &&  placesStats[4] == 0){
             ergebnis = 8;
             }
             if(placesStats[8] == computer && placesStats[4] == 0 &&  placesStats[0] == 0){
             ergebnis = 0;
             }
             if(placesStats[6] == computer && placesStats[2] == 0 &&  placesStats[4] == 0){
             ergebnis = 2;
             }
             if(placesStats[2] == computer && placesStats[6] == 0 &&  placesStats[4] == 0){
             ergebnis = 6;
             }
             }
                             
             if(ergebnis==10){
             // Random fallback. Walking from 0 to 8, each empty cell replaces the choice, and from
             // the first empty cell on, each step stops the walk with a chance of about one third
             // by pushing i past the end. Example: with only cells 3 and 7 empty, the walk keeps 3
             // if it stops at any of steps 3, 4, 5 or 6; otherwise it reaches 7 and keeps 7.
             for(int i = 0; i<=8;i++){
             
                                     
                     if(placesStats[i]==0){
                     ergebnis = i;
                     }
                     
                     if(ergebnis != 10){
                     if(Math.random()<=0.33){
                     i=10;
                     }
                     } 
                     
                     
                     
                     }
             }

                       
             // Writes the move without changing player; onDraw sets player back to true straight
             // after this call.
             placesStats[ergebnis] = computer;
             invalidate();
            }
        }
        }
       
        /**
         * Checks the eight lines in a fixed order: rows 0-1-2, 3-4-5 and 6-7-8, then columns
         * 0-3-6, 1-4-7 and 2-5-8, then diagonals 0-4-8 and 2-4-6. It returns 1 to 8 for the first
         * complete line found, or 0 if there is none. The cell copied into welche_partei_gewinnt
         * lies on the matched line, so it gets that line's symbol code; with no line, the field is
         * left as it was.
         */
        private int win(){
        int hilf=0;
        if(placesStats[0]!= 0 && placesStats[0]==placesStats[1] && placesStats[1]==placesStats[2]){
        hilf=1;
        welche_partei_gewinnt = placesStats[0];
        }else
        if(placesStats[3]!= 0 && placesStats[3]==placesStats[4] && placesStats[4]==placesStats[5]){
        hilf=2;
        welche_partei_gewinnt = placesStats[4];
        }else
        if(placesStats[6]!= 0 && placesStats[6]==placesStats[7] && placesStats[7]==placesStats[8]){
        hilf=3;
        welche_partei_gewinnt = placesStats[8];
        }else
        if(placesStats[0]!= 0 && placesStats[0]==placesStats[3] && placesStats[3]==placesStats[6]){
        hilf=4;
        welche_partei_gewinnt = placesStats[0];        	
        }else
        if(placesStats[1]!= 0 && placesStats[1]==placesStats[4] && placesStats[4]==placesStats[7]){
        hilf=5;
        welche_partei_gewinnt = placesStats[4];
        }else
        if(placesStats[2]!= 0 && placesStats[2]==placesStats[5] && placesStats[5]==placesStats[8]){
        hilf=6;
        welche_partei_gewinnt = placesStats[8];
        }else
        if(placesStats[0]!= 0 && placesStats[0]==placesStats[4] && placesStats[4]==placesStats[8]){
        hilf=7;
        welche_partei_gewinnt = placesStats[0];
        }else
        if(placesStats[2]!= 0 && placesStats[2]==placesStats[4] && placesStats[4]==placesStats[6]){
        hilf=8;
        welche_partei_gewinnt = placesStats[4];
        }else{
        hilf=0;
        }      
        return hilf;       
        }
        
       
        
        /**
         * Maps the line code from win() to win_rect[code - 1]: codes 1 to 3 use the horizontal
         * bitmap, 4 to 6 the vertical one, and 7 and 8 the two full-board diagonal bitmaps. All
         * four bitmaps are decoded and scaled on each call, to the full board length and an
         * 8-pixel thickness that match the strips built in setWin_rect.
         */
        private void stroke(Canvas canvas, int winPlace, Paint p){
        	
            
        	stroke_horizontal = BitmapFactory.decodeResource(getResources(), R.drawable.stroke_horizontal);
        	stroke_horizontal = Bitmap.createScaledBitmap(stroke_horizontal,(int) (3*width), 8, true);
        	        	 	
        	stroke_vertical = BitmapFactory.decodeResource(getResources(), R.drawable.stroke_vertical);
        	stroke_vertical = Bitmap.createScaledBitmap(stroke_vertical,8, (int) (3*height), true);
        	
        	stroke_diagonal_1 = BitmapFactory.decodeResource(getResources(), R.drawable.diagonal_1);
        	stroke_diagonal_1 = Bitmap.createScaledBitmap(stroke_diagonal_1,(int) (3*width),(int) (3*height), true);
        	
        	stroke_diagonal_2 = BitmapFactory.decodeResource(getResources(), R.drawable.diagonal_2);
        	stroke_diagonal_2 = Bitmap.createScaledBitmap(stroke_diagonal_2,(int) (3*width),(int) (3*height), true);
     
             // A code outside 1 to 8, such as 0, draws nothing and leaves drawStroke unchanged.
             switch(winPlace){
                case 1: invalidate(win_rect[0]);
                canvas.drawBitmap(stroke_horizontal,null,win_rect[0],null);
                invalidate(win_rect[0]);
                drawStroke = true;
                break;
                
                case 2: invalidate(win_rect[1]);
                canvas.drawBitmap(stroke_horizontal,null,win_rect[1],null);
                invalidate(win_rect[1]);
                drawStroke = true;
                break;
                
                case 3: invalidate(win_rect[2]);
                canvas.drawBitmap(stroke_horizontal,null,win_rect[2],null);
                invalidate(win_rect[2]);
                drawStroke = true;
                break;
                
                case 4: invalidate(win_rect[3]);
                canvas.drawBitmap(stroke_vertical,null,win_rect[3],null);
                invalidate(win_rect[3]);
                drawStroke = true;
                break;
                
                case 5: invalidate(win_rect[4]);
                canvas.drawBitmap(stroke_vertical,null,win_rect[4],null);
                invalidate(win_rect[4]);
                drawStroke = true;
                break;
                
                case 6: invalidate(win_rect[5]);
                canvas.drawBitmap(stroke_vertical,null,win_rect[5],null);
                invalidate(win_rect[5]);
                drawStroke = true;
                break;
                
                case 7: invalidate(win_rect[6]);
                canvas.drawBitmap(stroke_diagonal_1,null,win_rect[6],null);
                invalidate(win_rect[6]);
                drawStroke = true;
                break;
                
                case 8: invalidate(win_rect[7]);
                canvas.drawBitmap(stroke_diagonal_2,null,win_rect[7],null);
                invalidate(win_rect[7]);
                drawStroke = true;
                break;
                
                default: ;
                break;
             }
        }
        
        /**
         * Returns the board to an empty round: rebuilds places from the current cell size, moves
         * the selection to the top-left cell, empties all cells, and clears the stroke, round-end
         * and winner state. player, the symbol codes and the static TicTacToe flags are left to
         * the caller.
         */
        private void reset(){
        invalidate();
        setPlaces();
        select(0, 0);
        resetPlacesStats();
        drawStroke=false;
        gameEnd = false;
        welche_partei_gewinnt = 0;
        invalidate();
        }
        
        /**
         * Counts occupied cells and returns true only when all nine hold a symbol.
         */
        private boolean isFull(){   
        int hilf = 0;
        for(int i = 0; i<9;i++){
        if(placesStats[i]!=0){
        hilf++;
        }
        }
      if(hilf==9){
      return true;
      }else{
      return false;
      } 
        }
       
       private void resetPlacesStats(){
        for(int i = 0; i<9; i++ ){
        placesStats[i]=0;
        }
       }
        
       /**
        * Decodes the background on each draw, scales it to the whole grid (3 * width by 3 *
        * height), and paints it first so that the highlight, symbols and stroke appear on top.
        */
       private void drawBackground(Canvas canvas){
        if(height > width){
            background_rect.set( 0,0, (int) (3*width),(int)(3*height));
            background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background);
            background_bm = Bitmap.createScaledBitmap(background_bm,(int) (3*width), (int) (3*height), true);         
            canvas.drawBitmap(background_bm, null, background_rect, null);
        }else{
            background_rect.set(0,0,(int) (3*width), (int) (3*height));
            background_bm = BitmapFactory.decodeResource(getResources(), R.drawable.background);
            background_bm = Bitmap.createScaledBitmap(background_bm,(int) (3*width), (int) (3*height), true);
            canvas.drawBitmap(background_bm, null, background_rect, null);
                }
       }
       
       /**
        * Builds the stroke targets in win() code order. Entries 0 to 2 are 8-pixel strips through
        * the middle of each row, entries 3 to 5 are 8-pixel strips through the middle of each
        * column, and entries 6 and 7 both cover the whole board for the diagonal bitmaps. Example
        * with width 100 and height 120: win_rect[0] runs from left 1 to right 300 and from top 57
        * to bottom 65.
        */
       private void setWin_rect(){
       for(int i = 0; i<8; i++){
           win_rect[i] = new Rect();
       }
       win_rect[0].set(places[0].left, (int) (places[0].top+height/2-4), places[2].right, (int) (places[2].top+height/2+4));
       win_rect[1].set(places[3].left, (int) (places[3].top+height/2-4), places[5].right, (int) (places[5].top+height/2+4));
       win_rect[2].set(places[6].left, (int) (places[6].top+height/2-4), places[8].right, (int) (places[8].top+height/2+4));
       win_rect[3].set((int) (places[0].left+width/2-4), places[0].top, (int) (places[0].left+width/2+4), places[6].bottom);
       win_rect[4].set((int) (places[1].left+width/2-4), places[1].top, (int) (places[7].left+width/2+4), places[7].bottom);
       win_rect[5].set((int) (places[2].left+width/2-4), places[2].top, (int) (places[8].left+width/2+4), places[8].bottom);
       win_rect[6].set(0, 0, places[8].right, places[8].bottom);
       win_rect[7].set(0, 0, places[8].right, places[8].bottom);
              
       }
      
       /**
        * Turns a who_begins value of 0 or 1 into the computer's symbol code, 1 or 2.
        */
       private void setComputerStart(int start){
    	   computer=start+1;
       }
       
       /**
        * Handles a draw: closes input and the running round, gives the next move to the human,
        * clears the board, and shows the result dialog.
        */
       private void cross_or_circle_unentschieden(){
       TicTacToe.eingabe_moeglich = false;
       TicTacToe.wird_gespielt = false;

       player = true;
       reset();
       invalidate();
       
       CustomizeDialog c1 = new CustomizeDialog(getContext(), 3);
 	   c1.show();
       }
       
       
       /**
        * Starts a fresh round using the same side table as the first draw, then clears the board
        * and reopens input. cross_won and circle_won rewrite TicTacToe.who_begins, so under this
        * table the side that lost the last round makes the first move.
        */
       public void start_new(){
    	    
    	   if(TicTacToe.who_is_cross==0 && TicTacToe.who_begins==1){
           	//computer is circle and begins
           	player = false;
           	setComputerStart(TicTacToe.who_begins);
           	playersymbol=1;
           }else 
           if(TicTacToe.who_is_cross==1 && TicTacToe.who_begins==1){
           	player=true;
           	playersymbol=2;
           	computer=1;
           }else
           if(TicTacToe.who_is_cross==0 && TicTacToe.who_begins==0){
           	playersymbol=1;
           	player=true;
           	computer=2;
           }else
           if(TicTacToe.who_is_cross==1 && TicTacToe.who_begins==0){
           	//computer is cross and begins
           	reset();
           	player = false;
           	setComputerStart(TicTacToe.who_begins);
           	playersymbol=2;
           	
           }
    	   
    	   // Runs for every branch; reset() does not touch the side settings assigned above.
    	   reset();
           TicTacToe.eingabe_moeglich = true;
           TicTacToe.wird_gespielt = true;
           TicTacToe.fenster_beendet = false;
           invalidate();
           }
       
       
       /**
        * Sets who_begins to 0, which under the side table gives the first move of the next round
        * to cross, the losing side. player is preset to match: false when the computer plays
        * cross.
        */
       private void circle_won(){
    	   if(computer==1){
    		   player = false;
    	   }else{
    		   player = true;
    	   }
    	   TicTacToe.who_begins=0;
    	   TicTacToe.eingabe_moeglich = false;
           reset();
           invalidate();
           
           
           CustomizeDialog c1 = new CustomizeDialog(getContext(), 5);
     	   c1.show();
       }
       
       /**
        * Mirror of circle_won: who_begins 1 gives the next opening move to circle, and player is
        * false when the computer plays circle.
        */
       private void cross_won(){
       TicTacToe.eingabe_moeglich = false;  
       reset();
       invalidate();
       if(computer==2){
		   player = false;
	   }else{
		   player = true;
	   }
       TicTacToe.who_begins=1;
       
       
       // The dialog is shown after the board has been cleared; input stays closed until start_new
       // reopens it.
       CustomizeDialog c1 = new CustomizeDialog(getContext(), 4);
 	   c1.show();
       }
       
      
}
