/*
 * Runs a soundboard screen. It opens on a splash page with a pop-in image and a web news view,
 * then shows a 7 by 3 grid of buttons for one of nine screens, chosen from the options menu. Each
 * button's tag has the form "screen_row_column". That tag finds both its label (string resource
 * "btn" plus the tag) and its sound (raw resource "snd" plus the tag without underscores). A tap
 * plays the sound through the single shared MediaPlayer, which onPause stops. A long press opens a
 * dialog that copies the sound to external storage and registers it as an alarm, notification or
 * ringtone.
 */
package com.dorrato.stepbros;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * The grid, the splash page and the ringtone dialog all live in this one activity; they take turns
 * replacing the content view.
 */
public class main extends Activity {
   
	/**
	 * Points at the table in the layout most recently set by drawButtons; each redraw looks it up
	 * again.
	 */
	private TableLayout tableView;
	/**
	 * Set from the tapped button's tag on every click, as is selectedRow below.
	 */
	private int selectedScreen;
	private int selectedRow;
	private String selectedButtonTag;
	/**
	 * Holds the parts of the last tapped tag after splitting on "_".
	 */
	private String[] tempArray;
	/**
	 * The only player kept; playSound stops and releases it before making the next one, so one
	 * sound plays at a time.
	 */
	private MediaPlayer mMediaPlayer;
	//Defining Menu Related Variables.
	
	
	private final static int GLOBAL_MARKETLINK = 98;
	private final static int GLOBAL_WEBLINK = 99; 
	/**
	 * These values are used both as menu item ids and as the screen number that starts each button
	 * tag.
	 */
	private final static int GLOBAL_SCREEN_0 = 0;
	private final static int GLOBAL_SCREEN_1 = 1;
	private final static int GLOBAL_SCREEN_2 = 2;
	private final static int GLOBAL_SCREEN_3 = 3;
	
	/**
	 * 7 rows times 3 columns gives 21 slots per screen, so row digits run 0 to 6 and column digits
	 * 0 to 2.
	 */
	private int maxRows = 7;
	private int maxColumns = 3;
	private ImageView headerImage;
	private String sMenu0="1"; 
	private String sMenu1="2";
	private String sMenu2="Others";
	/**
	 * The splash page's web view; it is made visible only after its page finishes loading.
	 */
	public WebView neatonews;
	private int ringNumber;
	private String ringName;
	
	
/** Called when the activity is first created. */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title bar must be turned off before any content view is set, so this comes before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Makes the hardware volume keys adjust the music stream while this activity is in front.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
   
    // This layout is replaced at once by the splash layout in showSplash.
    setContentView(R.layout.main);
    showSplash();
}

/**
 * Called on every drawButtons, so each redraw requests ads again with a freshly chosen keyword
 * string.
 */
public void showAd(){
	
	
	// If the ad view or the ad request fails, the error is logged and the grid is still drawn.
	try{


		GoogleAdView googleAdView = findViewById(R.id.adview);
		AdSenseSpec adSenseSpec = new AdSenseSpec("YOUR_ADSENSE_CLIENT_ID").setCompanyName("Acme-Sound").setAppName("Step Brothers Soundboard").setKeywords(getKeyWords()).setChannel("YOUR_ADSENSE_CHANNEL_ID").setAdType(AdSenseSpec.AdType.TEXT_IMAGE).setAdTestEnabled(false);
		googleAdView.showAds(adSenseSpec);
	
		
	}catch(Exception ex){
		
		Log.d("ERROR",ex.getMessage());
		
	}
}

/**
 * Picks one of seven keyword string resources at random for the ad request.
 */
public String getKeyWords(){
	
	// Get a Random Number form 1 - 7
	String mKeyWords="";
	Random r = new Random();
	// nextInt(7) returns 0 to 6, so tempInt is 1 to 7; for example a draw of 0 becomes 1 and
	// selects keywords1.
	int tempInt =  r.nextInt(7) + 1;
	
	switch(tempInt){
	
	case 1: mKeyWords = (String) getText(R.string.keywords1);break;
	case 2: mKeyWords = (String) getText(R.string.keywords2);break;
	case 3: mKeyWords = (String) getText(R.string.keywords3);break;
	case 4: mKeyWords = (String) getText(R.string.keywords4);break;
	case 5: mKeyWords = (String) getText(R.string.keywords5);break;
	case 6: mKeyWords = (String) getText(R.string.keywords6);break;
	case 7: mKeyWords = (String) getText(R.string.keywords7);break;
	// tempInt is always 1 to 7, so this default is never reached.
	default: mKeyWords = (String) getText(R.string.keywords1);break;
	
	
	}			 		
	
	
	
	return mKeyWords;
	
}
/**
 * For example the tag "2_3_1" looks up the string named "btn2_3_1".
 */
private String getButtonText(String whichTag){
	
    return getStringResourceByName("btn" + whichTag);
    
}

/**
 * getIdentifier returns 0 when no resource has that name, and getString(0) then throws; the catch
 * turns this into the "nosound" marker.
 */
private String getStringResourceByName(String aString)
{
    String packageName;
    int resId;
    // "nosound" is the value drawButtons checks to hide a slot that has no label.
    String returnVal="nosound";
    
    
    try {
        packageName = "com.dorrato.stepbros";
        resId = getResources().getIdentifier(aString, "string", packageName);
        returnVal = getString(resId);
        
    } catch(Exception ex) {
        Log.d("error",ex.getMessage());
    }
    return returnVal;
}




/**
 * Rebuilds the whole grid for one screen. Each call resets the layout and reloads the ad before
 * adding 7 rows of 3 buttons.
 */
private void drawButtons(int whichScreen){

	// Setting the layout again gives a fresh table and ad view, so an earlier screen's buttons do
	// not stay behind.
	setContentView(R.layout.main);
	showAd();
	
	tableView = findViewById(R.id.tableView);
	tableView.removeAllViews();
	
	Display display = getWindowManager().getDefaultDisplay(); 
	int width = display.getWidth();  // deprecated
	int height = display.getHeight();  // deprecated
	// For example, a 480 pixel wide display gives 480 / 3 - 4 = 156 pixels per button.
	int buttonWidth = (width / maxColumns) - 4;
	// For example, an 800 pixel tall display gives (800 - 50) / 7 = 107 pixels per row, with
	// integer division.
	int buttonHeight = (height - 50) / maxRows;
	
	
	
	
	for(int j=0;j<maxRows;j++){
		
		TableRow tempTableRow = new TableRow(this);
		
		for(int i=0;i<maxColumns;i++){
				
				Button tempButton = new Button(this);
				// For example, screen 2, row 3, column 1 gives the tag "2_3_1".
				tempButton.setTag(whichScreen +"_" + j +"_"+ i);
				tempButton.setText(getButtonText(tempButton.getTag().toString()));
				
				tempButton.setTextSize(14);
				tempButton.setTextColor(Color.WHITE );
				tempButton.setGravity(Gravity.CENTER);
				
				tempButton.setWidth(buttonWidth);
				tempButton.setHeight(buttonHeight);
				// MULTIPLY tints the default button background, and alpha 100 of 255 makes it
				// partly see-through.
				tempButton.getBackground().setColorFilter(0xff1e4d39, PorterDuff.Mode.MULTIPLY);
				tempButton.getBackground().setAlpha(100);
				
				// Slots without a sound string are hidden but keep their place in the grid
				if(Pattern.matches("nosound",tempButton.getText().toString())){
					tempButton.setVisibility(View.INVISIBLE);
				} 
			
				
				tempButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						selectedButtonTag = (String)v.getTag();
						tempArray = selectedButtonTag.split("_");
						// The first tag part is the screen number and the second is the row.
						selectedScreen = Integer.parseInt(tempArray[0]);
						selectedRow = Integer.parseInt(tempArray[1]);
						// The sound comes from the full tag, so every slot on every screen maps to
						// its own raw resource.
						playSound(v.getTag().toString());
						
					}
				});
				
				// Returning true consumes the long press, so a normal click does not also play the
				// sound.
				tempButton.setOnLongClickListener(new View.OnLongClickListener(){
					
					@Override
					public boolean onLongClick(View v) {
						// The button's label becomes the saved file's name, and the tag gives the
						// raw resource id.
						showRingToneScreen(getButtonText(v.getTag().toString()),whichSound(v.getTag().toString()));
						return true;
					}	
				
				});
				tempTableRow.addView(tempButton);
		}
		
		tableView.addView(tempTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	
	}	
	
}

/**
 * Saves a raw resource to the application's folder on external storage and
 * registers it with the media store as an alarm tone, so it can be picked
 * from the alarm sound list.
 *
 * @param appName the Application name
 * @param fileName name of the file to save the resource as (do not include path)
 * @param rawID resource ID (example: R.raw.my_audio_clip)
 */
public void saveAsAlarm(String appName, String fileName, Integer rawID)
{
	
    // The input stream is opened before any folders are made, so it must be closed on every exit
    // path below.
    InputStream in = getResources().openRawResource(rawID);
    String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
    
    
    File file = new File(filepath + "/" + "Acme-Sound" );
    // mkdir makes only one level, so the shared parent folder has to exist before the app folder
    // is made.
    file.mkdir();
    
    File appDir = new File(filepath + "/" + "Acme-Sound" + "/" + appName);
    appDir.mkdir();
    
    OutputStream out = null;
    
    try 
    { 
    	// The target is <external storage>/Acme-Sound/<appName>/<fileName>; if it cannot be
    	// opened, the method returns without registering anything.
    	out = new FileOutputStream(filepath + "/" + "Acme-Sound" + "/" + appName + "/" + fileName);
    } 
    catch (FileNotFoundException e)
    {
        // Nothing can be saved, so nothing is registered.
        e.printStackTrace();
        try { in.close(); } catch (IOException ex){ ex.printStackTrace(); }
        return;
    }

    // Transfer bytes from in to out
    byte[] buf = new byte[1024];
    int len = 0;
    // The byte count becomes the SIZE column of the media entry.
    int total = 0;
    boolean copied = false;
    // copied becomes true only when the read loop ends normally at end of stream.
    try { while((len = in.read(buf)) > 0) { out.write(buf, 0, len); total += len; } copied = true; }
    catch (IOException e){ e.printStackTrace(); }
    try
    {
        in.close();
        out.close();
    }
    catch (IOException e){ e.printStackTrace(); }
    // A copy that failed partway leaves a truncated file, which is not registered.
    if (!copied) return;

    // Fixed to ogg; the dialog always passes names ending in ".ogg".
    String mimeType = "audio/ogg";
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, filepath + "/" + "Acme-Sound" + "/" + appName + "/" + fileName);
    values.put(MediaStore.MediaColumns.TITLE, fileName);
    values.put(MediaStore.MediaColumns.SIZE, total);
    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
    values.put(MediaStore.Audio.AudioColumns.ARTIST, "Acme-Sound");
    // Only the alarm flag is set, so the sound shows in alarm lists but does not become any
    // default.
    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);

    // The content URI is chosen from the file's path, so the entry goes into the audio table that
    // matches where the file was written.
    Uri uriEx = MediaStore.Audio.Media.getContentUriForPath(filepath + "/" + "Acme-Sound" + "/" + appName + "/" +  fileName);
    getContentResolver().insert(uriEx, values);
}
//Here we show The ring tone screen.
Dialog mRingtoneDialog;
/**
 * Shows a dialog with four buttons. Each action button saves the sound in one way and then
 * dismisses the dialog; bNo only dismisses it.
 */
public void showRingToneScreen(String toneName,Integer resourceID){
	  
	// A new dialog is made on each long press and kept in mRingtoneDialog so the click handlers
	// can dismiss it.
	mRingtoneDialog = new Dialog(main.this);
	mRingtoneDialog.setContentView(R.layout.ringtone);
	mRingtoneDialog.setTitle("Acme-Sound");
	
	mRingtoneDialog.show();
	 
	Button bSetRingtone = mRingtoneDialog.findViewById(R.id.bSetRingtone);
	bSetRingtone.setBackgroundResource(android.R.drawable.btn_default);
	
	Button bSetNotification = mRingtoneDialog.findViewById(R.id.bSetNotification);
	bSetNotification.setBackgroundResource(android.R.drawable.btn_default);
	
	Button bSetAlarm = mRingtoneDialog.findViewById(R.id.bSetAlarm);
	Button bNo = mRingtoneDialog.findViewById(R.id.bNo);
	bSetRingtone.setBackgroundResource(android.R.drawable.btn_default);
	
	bSetAlarm.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// For example, a label of "Boats" saves the file as "Boats.ogg".
			saveAsAlarm(getString(R.string.app_name),toneName + ".ogg",resourceID);
			mRingtoneDialog.dismiss();
		}
	});

	bSetNotification.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			try {
				// false makes copy set the default notification sound rather than the ringtone;
				// copy errors are only logged here.
				copy(getString(R.string.app_name),toneName + ".ogg",resourceID,false);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			mRingtoneDialog.dismiss();
		}
	});

	bSetRingtone.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				// true makes copy set the default ringtone.
				copy(getString(R.string.app_name),toneName + ".ogg",resourceID,true);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			mRingtoneDialog.dismiss();
			
		}
	});

	
	bNo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mRingtoneDialog.dismiss();
		}
	});
}

/**
 * Does the same copy as saveAsAlarm but throws I/O errors to the caller. It registers the file
 * with both ringtone and notification flags, then sets it as the default of the type isRingtone
 * picks.
 */
public void copy(String appName, String fileName, Integer rawID, Boolean isRingtone) throws IOException {
    // Copy the raw resource to external storage and make it the default ringtone or notification sound
	InputStream in = getResources().openRawResource(rawID);
	String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
    
	File file = new File(filepath + "/" + "Acme-Sound" );
	file.mkdir();
    
    File appDir = new File(filepath + "/" + "Acme-Sound" + "/" + appName);
    appDir.mkdir();
    
   
	OutputStream out = new FileOutputStream(filepath + "/" + "Acme-Sound" + "/" + appName + "/" + fileName);

	// Transfer bytes from in to out
	byte[] buf = new byte[1024];
	int len;
	int total = 0;
	// The finally block closes both streams even when a read or write fails partway.
	try {
	while ((len = in.read(buf)) > 0) {
		out.write(buf, 0, len);
		total += len;
	}
	} finally {
	in.close();
	out.close();
	}


	
	String mimeType = "audio/ogg";
	ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, filepath + "/" + "Acme-Sound" + "/" + appName + "/" + fileName);
    values.put(MediaStore.MediaColumns.TITLE, fileName);
    values.put(MediaStore.MediaColumns.SIZE, total);
    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
    values.put(MediaStore.Audio.AudioColumns.ARTIST, "Acme-Sound");
    // Both flags are set whichever type is chosen; isRingtone only decides which default is
    // changed below.
    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);

    Uri uriContentUriForPath = MediaStore.Audio.Media.getContentUriForPath(filepath + "/" + "Acme-Sound" + "/" + appName + "/" + fileName);
    Uri newUri = this.getContentResolver().insert(uriContentUriForPath, values);
    
    try
    {
    	
    	// The URI returned by the insert becomes the system default for the chosen type.
    	if(isRingtone){
    		RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);}
    		else{
    			RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, newUri);
    		}        
    }
    catch (Exception ex){ Log.d("error setting ringtone",ex.getMessage().toString());}

}
public void playSound(String whichTag) {
try{
	// On the first tap no player exists yet, so stop() throws and is only logged. Later taps stop
	// and free the previous player so only one sound plays at a time.
	mMediaPlayer.stop();
	mMediaPlayer.release();
}catch(Exception ex){
	Log.e("ERROR", "ERROR IN CODE:" + ex.toString());
}

// For example, the tag "1_4_2" plays the raw resource "snd142".
try{
		//set the media player object to play the sound for this button
	 	mMediaPlayer = MediaPlayer.create(main.this, whichSound(whichTag));
	 
		// MediaPlayer.create returns null when the player cannot be made, so start then throws and
		// is caught and logged.
		mMediaPlayer.start();
	}catch(Exception e) {
			Log.e("ERROR", "ERROR IN CODE:" + e.toString());
		
	}
}

/**
 * Returns the raw resource id for a name, or 0 when no resource has that name.
 */
private int getSoundResourceByName(String aString)
{
    String packageName;
    int resId;
  
    
    try {
        packageName = "com.dorrato.stepbros";
        resId = getResources().getIdentifier(aString, "raw", packageName);
        return resId;
    } catch(Exception ex) {
        Log.d("error",ex.getMessage());
        return 0;
    }
 
}

/**
 * Removing underscores is unambiguous because screen, row and column are each one digit; "0_2_1"
 * becomes "snd021".
 */
public int whichSound(String whichTag){
   
    return getSoundResourceByName("snd" + whichTag.replace("_", ""));
  
    
    }
/**
 * Populate the option menu with the given items.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu)
{

	// Screens use item ids 0, 1 and 5 to 11. Ids 2, 3 and 4 are kept for the link and share items
	// added below.
	menu.add(0, GLOBAL_SCREEN_0, 0, "one");
	menu.add(0, GLOBAL_SCREEN_1, 0, "two");
	menu.add(0, GLOBAL_SCREEN_0+5, 0, "three");
	menu.add(0, GLOBAL_SCREEN_0+6, 0, "four");
	menu.add(0, GLOBAL_SCREEN_0+7, 0, "five");
	menu.add(0, GLOBAL_SCREEN_0+8, 0, "six");
	menu.add(0, GLOBAL_SCREEN_0+9, 0, "seven");
	menu.add(0, GLOBAL_SCREEN_0+10, 0, "eight");
	menu.add(0, GLOBAL_SCREEN_0+11, 0, "nine");


    menu.add(0, GLOBAL_SCREEN_0+2, 0, "more soundboards").setIcon(R.drawable.neatofunicon);
    menu.add(0, GLOBAL_SCREEN_0+3, 0, "blog").setIcon(R.drawable.fartdroid);
    menu.add(0, GLOBAL_SCREEN_0+4, 0, "share").setIcon(android.R.drawable.ic_menu_share);
    return super.onCreateOptionsMenu(menu);
}

/**
 * React to the user's selecting of the menu items.
 */

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	
    // Item ids map to screens as 0 to 0, 1 to 1, 5 to 2, 6 to 3, and 7 to 11 to 4 to 8; for
    // example "five" (id 7) draws screen 4.
    switch (item.getItemId()) {
        case GLOBAL_SCREEN_0:
        	drawButtons(GLOBAL_SCREEN_0);
            return true;
        case GLOBAL_SCREEN_1:
         	drawButtons(GLOBAL_SCREEN_1);
            return true;
        case GLOBAL_SCREEN_0+5:
          	drawButtons(GLOBAL_SCREEN_2);
            return true;
        case GLOBAL_SCREEN_0+6:
         	drawButtons(GLOBAL_SCREEN_3);
            return true;
        case GLOBAL_SCREEN_0+7:
        	drawButtons(GLOBAL_SCREEN_3+1);
            return true;
        case GLOBAL_SCREEN_0+8:
        	drawButtons(GLOBAL_SCREEN_3+2);
            return true;
        case GLOBAL_SCREEN_0+9:
        	drawButtons(GLOBAL_SCREEN_3+3);
            return true;
        case GLOBAL_SCREEN_0+10:
         	drawButtons(GLOBAL_SCREEN_3+4);
            return true;
        case GLOBAL_SCREEN_0+11:
         	drawButtons(GLOBAL_SCREEN_3+5);
            return true;
        case GLOBAL_SCREEN_0+2:
        	
        	// Opens the search page in whatever app handles ACTION_VIEW for that link.
        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:AcmeSound"));
    		startActivity(i);
    		return true;
        	
        case GLOBAL_SCREEN_0+3:
         	
        	Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse("http://acmesound.example/"));
    		startActivity(j);
        	
        	return true;
        case GLOBAL_SCREEN_0+4:
        	
        	sendEmail();
        	// falls through: the first screen is redrawn after sharing
        default:
        	// Any item not matched above, as well as share, ends up showing screen 0.
        	drawButtons(GLOBAL_SCREEN_0);
            return super.onOptionsItemSelected(item);
    }
}


private void goToMarket()
{
    WebView wv = new WebView(this);
    wv.loadUrl("http://www.acmesound.example/mobile/");

}

/**
 * Offers the share text and subject through the system chooser, so the user picks the app that
 * sends them.
 */
public void sendEmail(){

    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/html");
    sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the Step Brothers soundboard in the Android Market. \n \n Set sounds as ringtones and notifications. \n \n Also lets you set sounds as Alarm tones. \n \n  http://market.android.com/search?q=pname:com.dorrato.stepbros\n\n ");
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Step Brothers Soundboard with Ringtones");                
    startActivity(Intent.createChooser(sendIntent, "Share"));


}


public void showSplash(){
	// The splash layout replaces the main layout that onCreate set.
	setContentView(R.layout.splash);
	neatonews = findViewById(R.id.neatoNews);
	splashImage = findViewById(R.id.splash);
	
	// The pop-in animation starts as soon as the splash image is found.
	runPopInAnimationOn(main.this, splashImage);
	
	AudioManager audioManager = (AudioManager) this.getBaseContext().getSystemService(AUDIO_SERVICE);
	audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	
	// Tapping the splash image leaves the splash and shows screen 0.
	splashImage.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			setContentView(R.layout.main);
			drawButtons(GLOBAL_SCREEN_0);
		}
	});
	
	// Show the news view only once its page has loaded
	neatonews.setWebViewClient(new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
		    									
			neatonews.setVisibility(View.VISIBLE); 
			// Clearing the client stops later page loads in this view from running this callback
			// again.
			neatonews.setWebViewClient(null);
			}
		});
	
	 
	// The news view stays hidden until this page finishes loading.
	neatonews.loadUrl("http://acmesound.example/mobile/acmenews.html");


}

//
//Here we create a pop-in animation runner
//
ImageView splashImage ;
/**
 * Starts the pop-in animation on the view and returns it, so a caller can keep a handle to it.
 */
public static Animation runPopInAnimationOn(Activity ctx, View target )
{
    Animation popIn = AnimationUtils.loadAnimation( ctx, R.anim.popin ) ;

    target.startAnimation( popIn ) ;
    return popIn;
}
@Override
protected void onPause() {
	
	try{
	// Playback stops and the player is freed when the activity leaves the foreground; the next tap
	// makes a new one. Before any sound has played there is no player, and the exception is ignored.
	mMediaPlayer.stop();
	mMediaPlayer.release();
}catch(Exception ex){
	
	}
	// Playback is stopped before handing pause on to the framework.
	super.onPause();
}
}
