/*
 * Builds one of ten small game windows, chosen by the number passed to the constructor, which
 * loads a layout and wires that layout's views to this dialog as their single click listener.
 * onClick matches the clicked view against the stored view fields and writes each choice straight
 * into static fields of TicTacToe, so every dialog reads its initial state from, and saves back
 * to, that shared state. Some clicks open further CustomizeDialog instances or start the Game
 * activity. The name dialogs 7 and 8 can chain into each other, and the unlock dialog checks a
 * code against a web response and stores a flag in preferences.
 */
package de.pelvaza.tictactoe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;

import de.pelvaza.tictactoe.paid.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Acts as its own OnClickListener, so every wired view reports to the one onClick below.
 */
public class CustomizeDialog extends Dialog implements OnClickListener {

	/**
	 * Only the views of the chosen layout are looked up, and all the other fields stay null.
	 * Because a clicked view is never null, those null fields never match in onClick.
	 */
	Button okButton, crossButton, circleButton, crossButton2, circleButton2, circleButtonWon, crossButtonWon, facebookButton, twitterButton, namePlayerOk, namePlayer2Ok, unlockCancel, unlockOk, optOk;
	RadioButton selection1human, selection2human, selection1android, selection2android, selection_easy, selection_normal, selection_hard, tttThree, tttSix, colorSchemeOne, colorSchemeTwo, colorSchemeThree, colorSchemeFour;
	TextView textWin,textBegins;
	EditText playerOne,playerTwo,unlockCode;
	ImageView psCross, psCircle;
	
	/**
	 * String resource ids for the default name text, chosen by whether colorScheme 4 is active.
	 */
	int playerOneNameResId, playerTwoNameResId;
	
	/**
	 * nummer selects the window, from 1 to 10 as labelled in the cases. Any other number sets no
	 * content view and wires nothing. requestWindowFeature must run before setContentView, because
	 * Android rejects window features once content has been added.
	 */
	public CustomizeDialog(Context context, int nummer) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Layout jenachdem einstellen
		switch (nummer) {
		case 1: // Spielerauswahl
			setContentView(R.layout.window_playerselection);
			playerselection();
			break;
		case 2: // Wer beginnt
			setContentView(R.layout.window_whobegins);
			whobegins();
			break;
		case 3: // Wer beginnt (bei unentschieden)
			setContentView(R.layout.window_draw_whobegins);
			draw_whobegins();
			break;
		case 4: // Kreuz hat gewonnen
			setContentView(R.layout.window_cross_won);
			crosswon();
			break;
		case 5: // Kreis hat gewonnen
			setContentView(R.layout.window_circle_won);
			circlewon();
			break;
		case 6: // Share
			setContentView(R.layout.window_share);
			share();
			break;
		case 7: // Spielernamen eingeben Spieler 1
			setContentView(R.layout.player1);
			if (TicTacToe.colorScheme == 4) { // falls Ostern ist -> modus
				playerOneNameResId = R.string.ed_player_one_easter_default;
			}
			else { // kein Ostern
				playerOneNameResId = R.string.ed_player_one_default;
			}
			namePlayerOk = (Button)findViewById(R.id.id_player_one_name_ok);
			namePlayerOk.setOnClickListener(this);
			playerOne = (EditText) findViewById(R.id.ed_player1);
			
			// name für den computer, wenn noch kein name für spieler 1 eingegeben wurde
			if((TicTacToe.clickedOnCpu == true && TicTacToe.playerOneName == null && TicTacToe.playerTwoName == null) || (TicTacToe.clickedOnCpu == true && TicTacToe.playerOneName == null)) {
				Toast toast1 = Toast.makeText(getContext(),R.string.insert_cpu_name, Toast.LENGTH_SHORT);
				toast1.show();
				playerOne.setText(R.string.player_android);
			}
			// ist noch kein spielername eingegeben worden, wird von vornherein Spieler 1 als inputtext verwendet
			else if (TicTacToe.playerOneName == null) {
				// No name is stored yet, so the default text from playerOneNameResId is prefilled.
				playerOne.setText(playerOneNameResId);
			}
			// heißt dein spieler anders verwendet er diesen anstatt spieler 1
			else {
				playerOne.setText(TicTacToe.playerOneName);
			}
		break;
		case 8: // Spielernamen eingeben Spieler 2
			if (TicTacToe.colorScheme == 4) { // falls Ostern ist -> modus
				playerTwoNameResId = R.string.ed_player_two_easter_default;
			}
			else { // kein Ostern
				playerTwoNameResId = R.string.ed_player_two_default;
			}
			setContentView(R.layout.player2);
			namePlayer2Ok = (Button)findViewById(R.id.id_player_two_name_ok);
			namePlayer2Ok.setOnClickListener(this);
			playerTwo = (EditText) findViewById(R.id.ed_player2);
			
			// name für den computer, wenn noch kein name für spieler 2 eingegeben wurde
			if((TicTacToe.clickedOnCpu == true && TicTacToe.playerTwoName == null && TicTacToe.playerOneName == null) || (TicTacToe.clickedOnCpu == true && TicTacToe.playerTwoName == null)) {
				Toast toast1 = Toast.makeText(getContext(),R.string.insert_cpu_name, Toast.LENGTH_SHORT);
				toast1.show();
				playerTwo.setText(R.string.player_android);
			}
			// heißt dein spieler anders verwendet er diesen anstatt spieler 2 - und schreibt ihn gleichzeitig in den inputtext
			else if (TicTacToe.playerTwoName != null && ((TicTacToe.clickedOnCpu == true || TicTacToe.playerTwoName != null || TicTacToe.playerOneName == null) == true))  {
				playerTwo.setText(TicTacToe.playerTwoName);
			}
			// ist noch kein spielername eingegeben worden, wird von vornherein Spieler 2 als inputtext verwendet
			else {
				playerTwo.setText(playerTwoNameResId);
			}
			break;
		case 9: // Freischalten
			setContentView(R.layout.unlock);
			unlockCancel = (Button)findViewById(R.id.unlock_cancel);
			unlockCancel.setOnClickListener(this);
			unlockOk = (Button)findViewById(R.id.idUnlockOk);
			unlockOk.setOnClickListener(this);
			unlockCode = (EditText)findViewById(R.id.unlockCode);
			// The code field also reports clicks, so onClick can clear the prompt text when the
			// field is tapped.
			unlockCode.setOnClickListener(this);
			break;
		case 10: // Optionen
			// Wenn schon freigeschaltet, 6x6 Feld auswählbar
			if(TicTacToe.unlockedBildFeatures == true) {
				setContentView(R.layout.option_unlock);
				tttThree = (RadioButton)findViewById(R.id.id_three);
				tttThree.setOnClickListener(this);
				tttSix = (RadioButton)findViewById(R.id.id_six);
				tttSix.setOnClickListener(this);
			}
			else {
				setContentView(R.layout.option);
				Log.d("CUSTOMIZEDIALOG","check2");
			}
			// aktives 6x6Feld
			if(TicTacToe.tttsixActive == true && TicTacToe.unlockedBildFeatures == true){
				tttThree.setChecked(false);
				tttSix.setChecked(true);
			}
			else if (TicTacToe.unlockedBildFeatures == true) {
				tttThree.setChecked(true);
				tttSix.setChecked(false);
			}
			// ColorScheme auswählen
			colorSchemeOne = (RadioButton)findViewById(R.id.color_scheme1);
			colorSchemeOne.setOnClickListener(this);
			colorSchemeTwo = (RadioButton)findViewById(R.id.color_scheme2);
			colorSchemeTwo.setOnClickListener(this);
			colorSchemeThree = (RadioButton)findViewById(R.id.color_scheme3);
			colorSchemeThree.setOnClickListener(this);
			colorSchemeFour = (RadioButton)findViewById(R.id.color_scheme4);
			colorSchemeFour.setOnClickListener(this);
			// The radio state mirrors the stored scheme. Values outside 1 to 4 fall to the default
			// branch, which shows scheme 1 checked without changing TicTacToe.colorScheme.
			switch (TicTacToe.colorScheme) {
			case 1:
				colorSchemeOne.setChecked(true);
				colorSchemeTwo.setChecked(false);
				colorSchemeThree.setChecked(false);
				colorSchemeFour.setChecked(false);
				break;
			case 2:
				colorSchemeOne.setChecked(false);
				colorSchemeTwo.setChecked(true);
				colorSchemeThree.setChecked(false);
				colorSchemeFour.setChecked(false);
				break;
			case 3:
				colorSchemeOne.setChecked(false);
				colorSchemeTwo.setChecked(false);
				colorSchemeThree.setChecked(true);
				colorSchemeFour.setChecked(false);
				break;
			case 4:
				colorSchemeOne.setChecked(false);
				colorSchemeTwo.setChecked(false);
				colorSchemeThree.setChecked(false);
				colorSchemeFour.setChecked(true);
				break;
			default:
				Log.d("FIELD OPTIONS","check9"); // unbekanntes Farbschema
				colorSchemeOne.setChecked(true); // -> Schema 1 auswählen
				colorSchemeTwo.setChecked(false);
				colorSchemeThree.setChecked(false);
				colorSchemeFour.setChecked(false);
				break;
			}
			optOk = (Button)findViewById(R.id.optionOk);
			optOk.setOnClickListener(this);
			break; 
		}
	}
	
	/**
	 * The tests are separate ifs, and each compares identity against one field, so at most one
	 * branch runs for a click. Each branch either updates TicTacToe state, opens another dialog,
	 * or closes this one.
	 */
	public void onClick (View v) {
		if (v == namePlayerOk) {
			// wenn kein text eingeben wurde
			if(playerOne.getText().toString().equalsIgnoreCase("")){
				Toast toast2 = Toast.makeText(getContext(),R.string.insert_name, Toast.LENGTH_SHORT);
				toast2.show();
			}
			else{
				// spieler 1 name bestimmen
				TicTacToe.playerOneName = playerOne.getText().toString();

				// When the computer seat was just chosen and the other name is still missing, the
				// dialog for the other player's name opens next.
				if(TicTacToe.clickedOnCpu == true && TicTacToe.playerTwoName == null) { // wenn gegen cpu 2. name, wenn noch keiner vorhanden erinnerung
					Toast toast = Toast.makeText(getContext(),R.string.insert_name2, Toast.LENGTH_SHORT);
					toast.show();
					// dialogfenster
					TicTacToe.clickedOnCpu = false;
					CustomizeDialog d2 = new CustomizeDialog(getContext(), 8);
					d2.show();
				}
				
				// cancel runs in both cases, so this dialog closes even when the follow-up dialog
				// has just been shown on top of it.
				cancel();
			}
		}
		if (v == namePlayer2Ok) {
			// wenn kein text eingeben wurde
			if(playerTwo.getText().toString().equalsIgnoreCase("")){
				Toast toast2 = Toast.makeText(getContext(),R.string.insert_name, Toast.LENGTH_SHORT);
				toast2.show();
			}
			else{
				// spieler 2 name bestimmen
				TicTacToe.playerTwoName = playerTwo.getText().toString();
				
				// This mirrors the player one branch. A missing first name while clickedOnCpu is
				// set opens dialog 7 after clearing the flag.
				if(TicTacToe.clickedOnCpu == true && TicTacToe.playerOneName == null) { // wenn gegen cpu 1. name, wenn noch keiner vorhanden erinnerung
					Toast toast = Toast.makeText(getContext(),R.string.insert_name2, Toast.LENGTH_SHORT);
					toast.show();
					// dialogfenster
					TicTacToe.clickedOnCpu = false;
					CustomizeDialog d1 = new CustomizeDialog(getContext(), 7);
					d1.show();
				}
				
				cancel();
			}
		}
		if (v == okButton) { // ok-Button des ersten Fensters wird gecklick
			// The checks run in this order: no players chosen, a computer opponent without a
			// difficulty, a forced who-begins choice, then a restart. For example, playercount 1
			// with difficulty 3 only shows the difficulty toast and keeps the window open.
			if (TicTacToe.playercount == 3) { // wenn kein spieler ausgewählt wurde-> erinnerung
				Toast toast_keinSpieler = Toast.makeText(getContext(),R.string.toast_no_player_selected, Toast.LENGTH_SHORT);
				toast_keinSpieler.show();
			} 
			else if ((TicTacToe.playercount == 1 && TicTacToe.difficulty == 3)||(TicTacToe.playercount == 2 && TicTacToe.difficulty == 3)) { // gegen computer, 3 = Schwierigkeit nicht ausgewählt
				Toast toast_keinSpieler = Toast.makeText(getContext(),R.string.toast_no_difficulty_selected, Toast.LENGTH_SHORT);
				toast_keinSpieler.show();
			} 
			else if (TicTacToe.forcedToChoose == true) {
				TicTacToe.forcedToChoose = false;		
				cancel();
				CustomizeDialog d1 = new CustomizeDialog(
					getContext(), 2);
					d1.show();
			} 
			else if (TicTacToe.tttsixActive == false) {
				TicTacToe.eingabe_moeglich = true;
				if (TicTacToe.ttt != null) {
					TicTacToe.ttt.start_new();
				}
				cancel();
			}
			else if (TicTacToe.tttsixActive == true) {
				TicTacToe.eingabe_moeglich = true;
				if (TicTacToe.tttsix != null) {
					TicTacToe.tttsix.start_new();
				}
				cancel();
			}
		}
		if(v == unlockCode){
			// Standard-Code Löschen -> Bitte im Dialog Freischaltcode eingeben
			if(unlockCode.getText().toString().equals("Bitte den Freischalt-Code hier eingeben")) {
				unlockCode.setText("");
			}
		}
		if(v == unlockOk) {
			// Prüfcode für erfolgreich freigeschalt
			String valid = "VALID";
			// Bau richtiger Link für Prüfscript
			String unlockSite = "https://unlock.example/"+Uri.encode(unlockCode.getText().toString());
			String check = getHtmlContent(unlockSite).toString();
			// Antwort muss (ohne Zeilenumbruch) genau dem Prüfcode entsprechen
			if(check.trim().equals(valid)){
				// korrekt freigeschaltet
				Log.d("UNLOCK","unlocked");
				TicTacToe.unlockedBildFeatures = true;
				// The flag is set in the shared TicTacToe state and also written through the
				// shared preferences editor, and commit stores it.
				TicTacToe.editor.putBoolean("unlockedBildFeatures",true);
				TicTacToe.editor.commit();
				
				Toast toast_keinSpieler = Toast.makeText(getContext(),R.string.valid_code, Toast.LENGTH_SHORT);
				toast_keinSpieler.show();
				cancel();
			}
			else {
				// Code nicht korrekt
				Toast toast_keinSpieler = Toast.makeText(getContext(),R.string.invalid_code, Toast.LENGTH_SHORT);
				toast_keinSpieler.show();
			}
		}
		if(v == unlockCancel) {
			cancel();
		}
		// Option radio buttons save their choice at click time, so OK only has to close the
		// window.
		if(v == optOk) {
			cancel();
		}
		// Cross sends 0 to the Game activity as the starter, and circle sends 1. The value is also
		// kept in who_begins.
		if (v == crossButton) { 
			TicTacToe.who_begins = 0; // 0 fuer cross
			startGame(TicTacToe.who_begins);
			cancel();
		}
		
		if (v == circleButton) {
			TicTacToe.who_begins = 1;
			startGame(TicTacToe.who_begins);
			cancel();
		}
		
		// After a draw, this marks the window finished and the game not running, then calls
		// start_new on every game instance that is not null.
		if (v == crossButton2) { // 0 fuer cross beim unentschiedenen
			TicTacToe.who_begins = 0;
			TicTacToe.fenster_beendet = true;
			TicTacToe.wird_gespielt = false;
			if (TicTacToe.ttt_easy != null) {
				TicTacToe.ttt_easy.start_new();
			}
			if (TicTacToe.ttt_normal != null) {
				TicTacToe.ttt_normal.start_new();
			}
			if (TicTacToe.ttt_hard != null) {
				TicTacToe.ttt_hard.start_new();
			}
			if (TicTacToe.ttt != null) {
				TicTacToe.ttt.start_new();
			}
			if (TicTacToe.tttsix != null) {
				TicTacToe.tttsix.start_new();
			}
			cancel();
		}
		
		if (v == circleButton2) {
			TicTacToe.who_begins = 1;
			TicTacToe.wird_gespielt = false;
			TicTacToe.fenster_beendet = true;
			if (TicTacToe.ttt_easy != null) {
				TicTacToe.ttt_easy.start_new();
			}
			if (TicTacToe.ttt_normal != null) {
				TicTacToe.ttt_normal.start_new();
			}
			if (TicTacToe.ttt_hard != null) {
				TicTacToe.ttt_hard.start_new();
			}
			if (TicTacToe.ttt != null) {
				TicTacToe.ttt.start_new();
			}
			if (TicTacToe.tttsix != null) {
				TicTacToe.tttsix.start_new();
			}
			cancel();
		}
		// Choosing android as player one forces player two to human and sets playercount 2 and
		// who_is_cross 1. It then opens name dialog 7, which prefills the android name because
		// clickedOnCpu is now set.
		if (v == selection1android) { //Computer gegen Mensch
			selection2android.setChecked(false);
			selection2human.setChecked(true);

			TicTacToe.playercount = 2; // androidSpieler gegen 2. Spieler spielen
			TicTacToe.who_is_cross = 1; // Kreis
			
			TicTacToe.clickedOnCpu = true; // Spieleränderung notwendig

			// namenseingabe dialog
			CustomizeDialog d1 = new CustomizeDialog(getContext(), 7);
			d1.show();
		}
				
		// This is the mirror case: android as player two gives playercount 1 and who_is_cross 0,
		// and name dialog 8 prefills the android name.
		if (v == selection2android) { //Mensch gegen Computer
			selection1android.setChecked(false);
			selection1human.setChecked(true);

			TicTacToe.who_is_cross = 0; // Kreuz
			TicTacToe.playercount = 1; // eigener Spieler gegen androidSpieler
			
			TicTacToe.clickedOnCpu = true; // Spieleränderung notwendig

			// namenseingabe dialog
			CustomizeDialog d2 = new CustomizeDialog(getContext(), 8);
			d2.show();
		}
		// playercount becomes 0 only if the other seat is already human; otherwise the old value
		// stays. The name dialog opens in either case.
		if (v == selection1human) { //Spieler 1 auswählen
			if(selection2human.isChecked()) { // wenn spieler 2  dann noch 2. spieler
				TicTacToe.playercount = 0; // 2 Spieler spielen gegeneinander
			}
			// namenseingabe dialog
			CustomizeDialog d1 = new CustomizeDialog(getContext(), 7);
			d1.show();
		}
		if (v == selection2human) { //Spieler 2 auswählen
			if(selection1human.isChecked()){ // spieler 1 dann noch 1 spieler
				TicTacToe.playercount = 0; // 2 Spieler spielen gegeneinander
			}
			// namenseingabe dialog
			CustomizeDialog d2 = new CustomizeDialog(getContext(), 8);
			d2.show();
		}
		// The difficulty values 0, 1 and 2 match the cases read back in playerselection. There, 3
		// means nothing is chosen, which blocks the OK button.
		if (v == selection_easy) { // Schwierigkeit 1 auswählen
			TicTacToe.difficulty = 0; // einfach
		}
		if (v == selection_normal) { // Schwierigkeit 2 auswählen
			TicTacToe.difficulty = 1; // normal
		}
		if (v == selection_hard) { // Schwierigkeit 3 auswählen
			TicTacToe.difficulty = 2; // schwer
		}
		if(v == tttThree) {
			TicTacToe.tttsixActive = false;
		}
		if(v == tttSix) {
			TicTacToe.tttsixActive = true;
		}
		// The scheme number is saved at once. The skins of the other dialogs read it when they are
		// next built.
		if(v == colorSchemeOne) {
			TicTacToe.colorScheme = 1;
		}
		if(v == colorSchemeTwo) {
			TicTacToe.colorScheme = 2;
		}
		if(v == colorSchemeThree) {
			TicTacToe.colorScheme = 3;
		}
		if(v == colorSchemeFour) {
			TicTacToe.colorScheme = 4;
		}
		if(v == facebookButton) {
			createFacebook();
		}
		if(v == twitterButton) {
			createTwitter();
		}
	}
	
	// startet das spiel mit dem gewählten beginner
	public void startGame(int crossOrCircle){
		Intent intent = new Intent(getContext(), Game.class);
        intent.putExtra(Game.CROSS_OR_CIRCLE,crossOrCircle);
		getContext().startActivity(intent);
	}
	
	/**
	 * Hands the share text and the landing address to SocialNetworking for the Twitter target.
	 */
	public void createTwitter() {
		SocialNetworking.share(getContext(), 
				SocialNetworking.TWITTER, 
				"http://www.landing.example/android/landing/", 
				getContext().getString(R.string.share_text));
	}
	
	public void createFacebook() {
		// Fills the post fields from string resources, opens the Facebook SDK stream.publish
		// dialog with an AuthorizeListener, and then calls logout right after opening it. Errors
		// from logout are only printed.
		Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		Bundle parameters = new Bundle();
	    parameters.putString("message", getContext().getResources().getString(R.string.string_facebook_message));
	    parameters.putString("description", getContext().getResources().getString(R.string.string_facebook_description));
	    parameters.putString("link", getContext().getResources().getString(R.string.string_facebook_link));
	    parameters.putString("picture", getContext().getResources().getString(R.string.string_facebook_picture));
	    facebook.dialog(getContext(), "stream.publish", parameters, new AuthorizeListener());
	    try {
	    	facebook.logout(getContext());
	    }
	    catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
	}
	
	// Inhalt des Freischalt-Links laden
	public static String getHtmlContent(String uri) {
		String result = "";
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(uri);
		try {
			HttpResponse response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream instream = entity.getContent();
				// convertStreamToString already closes the stream in its finally block, so this
				// close runs on a closed stream.
				result = convertStreamToString(instream);
				instream.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "ClientProtocolException";
		} catch (IOException e) {
			e.printStackTrace();
			result = "IOException";
		}
		return result;
	}

	/**
	 * Reads the stream line by line and appends a newline after each line, so a body without a
	 * trailing newline gains one. A read error stops reading and returns what was read so far.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = null;
		StringBuilder sb = new StringBuilder();
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Wires the seat and difficulty radios and the OK button, then checks the radios to match the
	 * stored playercount and difficulty.
	 */
	private void playerselection() { // Auswahlfenster
		okButton = (Button) findViewById(R.id.id_player_selection_okay);
		okButton.setOnClickListener(this);
		psCross = (ImageView) findViewById(R.id.ps_cross);
		psCircle = (ImageView) findViewById(R.id.ps_circle);
		selection1human = (RadioButton) findViewById(R.id.radio_human_1);
		selection1human.setOnClickListener(this);
		selection2human = (RadioButton) findViewById(R.id.radio_human_2);
		selection2human.setOnClickListener(this);
		selection1android = (RadioButton) findViewById(R.id.radio_android_1);
		selection1android.setOnClickListener(this);
		selection2android = (RadioButton) findViewById(R.id.radio_android_2);
		selection2android.setOnClickListener(this);
		selection_easy = (RadioButton) findViewById(R.id.radio_dif_easy);
		selection_easy.setOnClickListener(this);
		selection_normal = (RadioButton) findViewById(R.id.radio_dif_normal);
		selection_normal.setOnClickListener(this);
		selection_hard = (RadioButton) findViewById(R.id.radio_dif_hard);
		selection_hard.setOnClickListener(this);
		
		// Schemes 2, 3 and 4 swap the seat icons. Scheme 1 or an unknown value keeps the layout's
		// own drawables.
		switch (TicTacToe.colorScheme) {
		case 2:
			psCross.setBackgroundResource(R.drawable.cross_button2_2);   
			psCircle.setBackgroundResource(R.drawable.circle_button2_2);        
			break;
		case 3:
			psCross.setBackgroundResource(R.drawable.cross_button2_3);   
			psCircle.setBackgroundResource(R.drawable.circle_button2_3);        
			break;
		case 4:
			psCross.setBackgroundResource(R.drawable.bunny_button2);
			psCircle.setBackgroundResource(R.drawable.egg_button2);
			break;
		default:
			break;
		}

		// The seat mapping is: 1 means human one against android two, 2 means android one against
		// human two, 3 clears all four radios, and any other value, such as 0, checks both human
		// seats.
		if (TicTacToe.playercount == 1){
			selection1human.setChecked(true);
			selection2android.setChecked(true);
		}
		else if (TicTacToe.playercount == 2){
			selection2human.setChecked(true);
			selection1android.setChecked(true);
		}
		else if (TicTacToe.playercount == 3){
			selection1human.setChecked(false);
			selection2human.setChecked(false);
			selection1android.setChecked(false);
			selection2android.setChecked(false);
		}
		else {
			selection1human.setChecked(true);
			selection2human.setChecked(true);
		}

		// A value outside 0 to 3 leaves the radios in the state the layout defines.
		switch (TicTacToe.difficulty) {
		case 0:
			selection_easy.setChecked(true);
			break;
		case 1:
			selection_normal.setChecked(true);
			break;
		case 2:
			selection_hard.setChecked(true);
			break;
		case 3:
			selection_easy.setChecked(false);
			selection_normal.setChecked(false);
			selection_hard.setChecked(false);
			break;
		}
	}
	/**
	 * Wires the cross and circle buttons that start a game, using the same per-scheme skins as the
	 * draw dialog.
	 */
	private void whobegins() { // wer beginnet spans fenster
		crossButton = (Button) findViewById(R.id.id_cross_button);
		crossButton.setOnClickListener(this);
		circleButton = (Button) findViewById(R.id.id_circle_button);
		circleButton.setOnClickListener(this);
		
		switch (TicTacToe.colorScheme) {
		case 2:
			crossButton.setBackgroundResource(R.drawable.cross_button_2);
	 		circleButton.setBackgroundResource(R.drawable.circle_button_2);
			break;
		case 3:
			crossButton.setBackgroundResource(R.drawable.cross_button_3);
			circleButton.setBackgroundResource(R.drawable.circle_button_3);
			break;
		case 4:
			crossButton.setBackgroundResource(R.drawable.bunny_button);
			circleButton.setBackgroundResource(R.drawable.egg_button);
			break;
		default:
			break;
		}
	}
	/**
	 * Uses the same skins as whobegins but sets other fields, so onClick restarts the running
	 * boards instead of launching Game.
	 */
	private void draw_whobegins() {	//wer beginnt bei unentscheiden spawns fenster
		crossButton2 = (Button) findViewById(R.id.id_cross_button2);
		crossButton2.setOnClickListener(this);
		circleButton2 = (Button) findViewById(R.id.id_circle_button2);
		circleButton2.setOnClickListener(this);
		switch (TicTacToe.colorScheme) {
		case 2:
			crossButton2.setBackgroundResource(R.drawable.cross_button_2);
	 		circleButton2.setBackgroundResource(R.drawable.circle_button_2);
			break;
		case 3:
			crossButton2.setBackgroundResource(R.drawable.cross_button_3);
			circleButton2.setBackgroundResource(R.drawable.circle_button_3);
			break;
		case 4:
			crossButton2.setBackgroundResource(R.drawable.bunny_button);
			circleButton2.setBackgroundResource(R.drawable.egg_button);
			break;
		default:
			break;
		}
	}
	private void crosswon() { // spieler 1 wins spanws fenster
		// Only scheme 4 replaces the win and starter texts. The other schemes keep the layout's
		// text.
		if (TicTacToe.colorScheme == 4) {
			textWin = (TextView) findViewById(R.id.cross_win);
			textBegins = (TextView) findViewById(R.id.circle_begins);
			textWin.setText(R.string.bunny_wins);
			textBegins.setText(R.string.egg_starts);
		}
		circleButtonWon = (Button) findViewById(R.id.id_circle_button_won);
		crossButtonWon = (Button) findViewById(R.id.id_cross_button_won);
		// Both win windows store their OK button in okButton, so after a win the same OK checks
		// and restart as the player selection window run.
		okButton = (Button) findViewById(R.id.id_cross_won_okay);
		okButton.setOnClickListener(this);
		
		switch (TicTacToe.colorScheme) {
		case 2:
			crossButtonWon.setBackgroundResource(R.drawable.cross_button2_2);   
			circleButtonWon.setBackgroundResource(R.drawable.circle_button2_2);        
			break;
		case 3:
			crossButtonWon.setBackgroundResource(R.drawable.cross_button2_3);   
			circleButtonWon.setBackgroundResource(R.drawable.circle_button2_3);        
			break;
		case 4:
			crossButtonWon.setBackgroundResource(R.drawable.bunny_button2);
			circleButtonWon.setBackgroundResource(R.drawable.egg_button2);
			break;
		default:
			break;
		}
	}
	private void circlewon() { // spieler 2 wins spanws fenster
		// This mirrors crosswon with the circle texts and the circle window's OK button id.
		if (TicTacToe.colorScheme == 4) {
			textWin = (TextView) findViewById(R.id.circle_wins);
			textBegins = (TextView) findViewById(R.id.cross_begins);
			textWin.setText(R.string.egg_wins);
			textBegins.setText(R.string.bunny_starts);
		}
		circleButtonWon = (Button) findViewById(R.id.id_circle_button_won);
		crossButtonWon = (Button) findViewById(R.id.id_cross_button_won);
		okButton = (Button) findViewById(R.id.id_circle_won_okay);
		okButton.setOnClickListener(this);
		
		switch (TicTacToe.colorScheme) {
		case 2:
			crossButtonWon.setBackgroundResource(R.drawable.cross_button2_2);   
			circleButtonWon.setBackgroundResource(R.drawable.circle_button2_2);        
			break;
		case 3:
			crossButtonWon.setBackgroundResource(R.drawable.cross_button2_3);   
			circleButtonWon.setBackgroundResource(R.drawable.circle_button2_3);        
			break;
		case 4:
			crossButtonWon.setBackgroundResource(R.drawable.bunny_button2);
			circleButtonWon.setBackgroundResource(R.drawable.egg_button2);
			break;
		default:
			break;
		}
	}
	/**
	 * Wires the two share buttons. onClick sends them to createFacebook and createTwitter.
	 */
	private void share() { // share fenster
		facebookButton = (Button) findViewById(R.id.id_facebook);
		facebookButton.setOnClickListener(this);
		twitterButton = (Button) findViewById(R.id.id_twitter);
		twitterButton.setOnClickListener(this);
	}
}
