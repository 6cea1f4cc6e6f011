/*
 * Describes a straight run of anzahl cells on the 6 x 6 board, starting at one cell and going in
 * one of four directions, and turns it into screen rectangles taken from TttViewSix.places. The
 * four-argument constructor and set compute the Rect that getRect returns. getSimpleConter picks
 * the cell just beyond one end of the run and returns its coordinates as a string. Board
 * coordinates run from 0 to 5.
 */
package de.pelvaza.tictactoe;

import android.graphics.Rect;
import android.util.Log;

import java.util.Random;

/**
 * 
 * Klasse Scanned Place
 * 
 * Liefert für den 6 x 6 Modus mögliche Ergebnisse im Hintergrund, um dann mit Möglichkeiten arbeiten zu können.
 */
@SuppressWarnings("all")
public class ScannedPlace {
	private int x;
	private int y;
	private int anzahl;
	private int orientation;
	private int possibilities;
	/**
	 * Recomputed in place by the four-argument constructor and set; getRect returns this same
	 * object.
	 */
	private Rect all = new Rect();
	/**
	 * Scratch coordinates of the two cells on either side of the run, overwritten on each
	 * getSimpleConter call; Conter keeps the last result and is null until the first call.
	 */
	private int simpleConterXOne;
	private int simpleConterYOne;
	private int simpleConterXTwo;
	private int simpleConterYTwo;
	private String Conter;
	
	/**
	 * Direction codes. The value 0, left by the shorter constructors, matches none of them, so no
	 * Rect is computed and getSimpleConter returns the previous result.
	 */
	static final int VERTICAL = 2;
	static final int HORIZONTAL = 1;
	static final int DIAGONAL_ONE = 3;
	static final int DIAGONAL_TWO = 4;
	
	public ScannedPlace() {
		x = 7;
		y = 7;
		anzahl = 0;
	}
	
	public ScannedPlace(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public ScannedPlace(int x, int y, int anzahl) {
		
		this.x = x;
		this.y = y;
		this.anzahl = anzahl;
	}
	
	public ScannedPlace(int x, int y, int anzahl, int orientation) {
		this(x,y,anzahl);
		this.orientation = orientation;
		// The Rect spans from the start cell to the last cell of the run, whose index is start +
		// anzahl - 1. For example, a horizontal run at x = 1, y = 2 with anzahl 3 ends at
		// places[3][2]. Every index must stay within places, or the array access throws.
		switch(orientation) {
		case HORIZONTAL:
			all.set(TttViewSix.places[x][y].left, 
					TttViewSix.places[x][y].top, 
					TttViewSix.places[x + anzahl - 1][y].right, 
					TttViewSix.places[x][y].bottom);
			break;
		case VERTICAL:
			all.set(TttViewSix.places[x][y].left,
					TttViewSix.places[x][y].top,
					TttViewSix.places[x][y].right,
					TttViewSix.places[x][y + anzahl -1].bottom);
			break;
		case DIAGONAL_ONE:
			all.set(TttViewSix.places[x][y].left,
					TttViewSix.places[x][y].top,
					TttViewSix.places[x + anzahl - 1][y + anzahl -1].right,
					TttViewSix.places[x + anzahl - 1][y + anzahl -1].bottom);
			break;
		// DIAGONAL_TWO climbs: x grows while y shrinks, so the top edge comes from the end cell
		// and the bottom edge from the start cell.
		case DIAGONAL_TWO:
			all.set(TttViewSix.places[x][y].left,
					TttViewSix.places[x + anzahl - 1][y - anzahl + 1].top,
					TttViewSix.places[x + anzahl - 1][y - anzahl + 1].right,
					TttViewSix.places[x][y].bottom);
			break;
		}
	}

	public void set(int x, int y, int anzahl, int orientation) {
		this.x = x;
		this.y = y;
		this.anzahl = anzahl;
		this.orientation = orientation;
		
		// Unlike the constructor, horizontal and vertical runs become a band 4 pixels thick around
		// the start cell's centre line. The horizontal length is anzahl times TttViewSix.width,
		// cast to int, instead of the end cell's right edge.
		switch(orientation) {
		case HORIZONTAL:
			all.set(TttViewSix.places[x][y].left,
					(TttViewSix.places[x][y].top + TttViewSix.places[x][y].bottom)/2 - 2,
					(int)(TttViewSix.places[x][y].left + anzahl*TttViewSix.width),
					(TttViewSix.places[x][y].top + TttViewSix.places[x][y].bottom)/2 + 2);
			break;
		case VERTICAL:
			all.set((TttViewSix.places[x][y].left + TttViewSix.places[x][y].right)/2 - 2,
					TttViewSix.places[x][y].top,
					(TttViewSix.places[x][y].left + TttViewSix.places[x][y].right)/2 + 2,
					TttViewSix.places[x][y + anzahl - 1].bottom);
			break;
		case DIAGONAL_ONE:
			all.set(TttViewSix.places[x][y].left,
					TttViewSix.places[x][y].top,
					TttViewSix.places[x + anzahl - 1][y + anzahl -1].right,
					TttViewSix.places[x + anzahl - 1][y + anzahl -1].bottom);
			break;
		case DIAGONAL_TWO:
			all.set(TttViewSix.places[x][y].left,
					TttViewSix.places[x + anzahl - 1][y - anzahl + 1].top,
					TttViewSix.places[x + anzahl - 1][y - anzahl + 1].right,
					TttViewSix.places[x][y].bottom);
			break;
		}
	}
	
	public void setPossibilities(int i) {
		possibilities = i;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getAnzahl() {
		return anzahl;
	}
	
	public int getPossibilities() {
		return possibilities;
	}
	
	public int getOrientation() {
		return orientation;
	}
	
	public Rect getRect() {
		return all;
	}
	
	public String getSimpleConter() {
		int run1;
		
		// run1, either 0 or 1, picks between the two ends in the horizontal and vertical cases;
		// the diagonal cases use Math.random instead.
		Random rand = new Random();
		
		run1 = rand.nextInt(2);
		
		switch(orientation) {
		case HORIZONTAL:
			simpleConterXOne = x - 1;
			simpleConterYOne = y;
			simpleConterXTwo = x + anzahl;
			simpleConterYTwo = y;
			
			// An end outside the board loses first. For x = 0, y = 3, anzahl = 3 the left
			// candidate is -1, so the result is "33", the cell right of the run.
			if(simpleConterXOne < 0) Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else if(simpleConterXTwo > 5) Conter = simpleConterXOne + "" + simpleConterYOne;
			else {
				if(run1 == 0) Conter = simpleConterXOne + "" + simpleConterYOne;
				else Conter = simpleConterXTwo + "" + simpleConterYTwo;
			}
			break;
		case VERTICAL:
			Log.d("CONTER", "random: "+ run1);
			simpleConterXOne = x;
			simpleConterYOne = y - 1;
			simpleConterXTwo = x;
			simpleConterYTwo = y + anzahl;
			
			if(simpleConterYOne < 0) Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else if(simpleConterYTwo > 5) Conter = simpleConterXOne + "" + simpleConterYOne;
			else {
				if(run1 == 0) Conter = simpleConterXOne + "" + simpleConterYOne;
				else Conter = simpleConterXTwo + "" + simpleConterYTwo;
			}
			break;
		case DIAGONAL_ONE:
			simpleConterXOne = x - 1;
			// DIAGONAL_ONE runs down-right, so the cells on either side are (x - 1, y - 1) and (x
			// + anzahl, y + anzahl).
			simpleConterXTwo = x + anzahl;
			simpleConterYOne = y - 1;
			simpleConterYTwo = y + anzahl;
			
			if(simpleConterYOne < 0 || simpleConterXOne < 0) 
				Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else if(simpleConterYTwo > 5 || simpleConterXTwo > 5)
				Conter = simpleConterXOne + "" + simpleConterYOne;
			else if(Math.random() > .5f)
				Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else
				Conter = simpleConterXOne + "" + simpleConterYOne;
			break;
		case DIAGONAL_TWO:
			// The run goes up-right, so the cells on either side are (x - 1, y + 1) and (x +
			// anzahl, y - anzahl).
			simpleConterXOne = x - 1;
			simpleConterXTwo = x + anzahl;
			simpleConterYOne = y + 1;
			simpleConterYTwo = y - anzahl;
			
			if(simpleConterYOne > 5 || simpleConterXOne < 0) 
				Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else if(simpleConterYTwo < 0 || simpleConterXTwo > 5)
				Conter = simpleConterXOne + "" + simpleConterYOne;
			else if(Math.random() > .5f)
				Conter = simpleConterXTwo + "" + simpleConterYTwo;
			else
				Conter = simpleConterXOne + "" + simpleConterYOne;
			break;
		}
		return Conter;
	}
}
