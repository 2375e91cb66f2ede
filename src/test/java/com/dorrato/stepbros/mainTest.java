/*
 * Drives the soundboard activity `main` through Robolectric and checks what a user would see and
 * cause: the splash and news page at start, screen one's button grid and ad band, clip playback
 * and release, saving a clip as ringtone, notification or alarm, and the options menu. JUnit
 * builds a new instance for each test, so each test starts with a freshly created, resumed
 * activity. The private helpers find grid buttons by tag, open screen one, pick menu items by
 * title and walk the long-press dialog. The save tests share `saveFirstSoundVia`, which checks the
 * written file and the media-store row they all have in common.
 */
package com.dorrato.stepbros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class mainTest {

    /**
     * `setup()` runs the activity through create, start and resume, so the tests can use its views
     * and menu at once.
     */
    private final ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
    private final main activity = controller.get();

    /**
     * Tags read screen_row_column from zero, with three buttons per row, so "0_1_0" is the fourth
     * sound of screen one. Any view in the window can be found, not just the visible screen.
     */
    private Button button(String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    private main screenOne() {
        activity.findViewById(R.id.splash).performClick();
        return activity;
    }

    /**
     * Builds a fresh menu through the activity's own `onCreateOptionsMenu` and returns what
     * `onOptionsItemSelected` returns for the item whose title matches exactly. A title that no
     * longer matches fails the test here instead of passing silently.
     */
    private boolean select(String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().equals(title)) {
                return activity.onOptionsItemSelected(item);
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void startShowsSplash() {
        View splash = activity.findViewById(R.id.splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The splash must have been given a scale animation as its first animation.
        assertTrue(shadowOf(splash).getAnimations().get(0) instanceof ScaleAnimation);
        assertEquals(View.GONE, activity.findViewById(R.id.neatoNews).getVisibility());
        // Hardware volume keys must adjust the music stream that the clips play on.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void newsShowsOnceItsPageHasLoaded() {
        WebView news = activity.findViewById(R.id.neatoNews);
        assertEquals("http://acmesound.example/mobile/acmenews.html", shadowOf(news).getLastLoadedUrl());
        // Fakes the end of the page load by calling the activity's own client. The null check
        // afterwards requires the client to be removed once it has done its job.
        shadowOf(news).getWebViewClient().onPageFinished(news, shadowOf(news).getLastLoadedUrl());
        assertEquals(View.VISIBLE, news.getVisibility());
        assertNull(shadowOf(news).getWebViewClient());
    }

    @Test
    public void tapOnSplashShowsScreenOneWithEmptySlotsHidden() {
        screenOne();
        TableLayout table = activity.findViewById(R.id.tableView);
        assertEquals(7, table.getChildCount());
        for (int row = 0; row < 7; row++) {
            assertEquals(3, ((TableRow) table.getChildAt(row)).getChildCount());
        }
        assertEquals("Sound 1-1", button("0_0_0").getText().toString());
        assertEquals("Sound 1-4", button("0_1_0").getText().toString());
        assertEquals(View.VISIBLE, button("0_1_0").getVisibility());
        // Rows past the last sound keep their cells but hide them, so screen one's fourth sound
        // sits alone in row 1 and the grid still has 7 by 3 cells.
        assertEquals(View.INVISIBLE, button("0_1_1").getVisibility());
        assertEquals(View.INVISIBLE, button("0_6_2").getVisibility());

        String ad = ((TextView) activity.findViewById(R.id.adview)).getText().toString();
        List<String> keywordSets = new ArrayList<>();
        // The ad may carry any of the seven keyword strings, so the expected text is built for
        // each of them in the stub's "Ad: " format.
        for (int i = 1; i <= 7; i++) {
            keywordSets.add("Ad: " + activity.getString(
                    activity.getResources().getIdentifier("keywords" + i, "string", activity.getPackageName())));
        }
        assertTrue(ad, keywordSets.contains(ad));
    }

    @Test
    public void tapPlaysItsClipReleasesThePreviousAndPauseReleasesIt() {
        // Every source is treated as a 400 ms clip that prepares with no delay, so `start` can
        // take effect in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records players in creation order, so index n is the n-th player the activity made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        screenOne();

        button("0_0_0").performClick();
        assertEquals(R.raw.snd000, shadowOf(players.get(0)).getSourceResId());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());

        button("0_1_0").performClick();
        // END is the released state: a tap must release the clip that was playing before it
        // creates the next player.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.raw.snd010, shadowOf(players.get(1)).getSourceResId());
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());

        controller.pause();
        assertEquals(State.END, shadowOf(players.get(1)).getState());

        // After the pause released the player, a new tap must create a third player instead of
        // reusing a released one.
        controller.resume();
        button("0_0_0").performClick();
        assertEquals(State.STARTED, shadowOf(players.get(2)).getState());
    }

    /** Long-presses screen one's first button, picks a dialog button and checks that the dialog closed. */
    private void pickForFirstSound(int dialogButton) {
        screenOne();
        button("0_0_0").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialogButton).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Saves screen one's first sound through a dialog button; returns what was inserted. */
    private ContentValues saveFirstSoundVia(int dialogButton) throws Exception {
        // The shadow resolver records every insert, which the checks below read back.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        pickForFirstSound(dialogButton);

        // The clip is copied to a fixed folder under external storage and named after the button
        // label with ".ogg" added.
        File saved = new File(Environment.getExternalStorageDirectory(),
                "Acme-Sound/Step Brothers Soundboard/Sound 1-1.ogg");
        byte[] clip = activity.getResources().openRawResource(R.raw.snd000).readAllBytes();
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));

        // Exactly one row may be inserted, and its path, title, size and type must match the
        // copied file.
        assertEquals(1, resolver.getInsertStatements().size());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Sound 1-1.ogg", values.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(clip.length, (int) values.getAsInteger(MediaStore.MediaColumns.SIZE));
        assertEquals("audio/ogg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        return values;
    }

    /** Asserts that a default sound is the row that the save inserted. */
    private void assertInserted(Uri defaultSound) {
        Uri table = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri();
        // The default must be a row of the table that was inserted into, so it must start with the
        // table URI followed by "/". The message shows the actual value, including "null" when no
        // default was set.
        assertTrue(String.valueOf(defaultSound), String.valueOf(defaultSound).startsWith(table + "/"));
    }

    @Test
    public void setAsRingtone() throws Exception {
        ContentValues values = saveFirstSoundVia(R.id.bSetRingtone);
        assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
        assertInserted(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        // Only the chosen default is set. The notification default stays empty.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
    }

    @Test
    public void setAsNotification() throws Exception {
        ContentValues values = saveFirstSoundVia(R.id.bSetNotification);
        assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));
        assertInserted(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setAsAlarm() throws Exception {
        ContentValues values = saveFirstSoundVia(R.id.bSetAlarm);
        assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_ALARM));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // A plain file where the app folder goes: the clip can't be written, and nothing more is registered.
        File folder = new File(Environment.getExternalStorageDirectory(), "Acme-Sound/Step Brothers Soundboard");
        // The clip is deleted first because `File.delete` removes only an empty directory.
        new File(folder, "Sound 1-1.ogg").delete();
        folder.delete();
        // `createNewFile` returns true only when nothing was left at that path, which proves both
        // deletes worked.
        assertTrue(folder.createNewFile());
        button("0_0_0").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bSetAlarm).performClick();
        // The count still being 1 shows that the failed write added no second row.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void noClosesTheDialogAndSavesNothing() {
        pickForFirstSound(R.id.bNo);
        // Not even the top folder may be created when the user declines.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Acme-Sound").exists());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void eachScreenItemDrawsItsScreen() {
        // Item titles map to screen indexes in order. For example, "three" is index 2 and must
        // draw "Sound 3-1" under tag "2_0_0" and "Sound 3-4" under "2_1_0". `select` must return
        // true, meaning the activity handled the item.
        String[] items = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
        for (int screen = 0; screen < items.length; screen++) {
            assertTrue(select(items[screen]));
            assertEquals("Sound " + (screen + 1) + "-1", button(screen + "_0_0").getText().toString());
            assertEquals("Sound " + (screen + 1) + "-4", button(screen + "_1_0").getText().toString());
        }
    }

    @Test
    public void linksOpenTheirAddressesAndShareOffersTheAppThenRedrawsScreenOne() {
        select("more soundboards");
        // Started intents come back in the order they were started, one per call.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://market.android.com/search?q=pub:AcmeSound", more.getDataString());

        select("blog");
        Intent blog = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://acmesound.example/", blog.getDataString());

        select("share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share must wrap its send intent in a chooser, which carries it as `EXTRA_INTENT`.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("pname:com.dorrato.stepbros"));
        // The splash was never tapped in this test, so this button can exist only because one of
        // the menu actions drew screen one.
        assertEquals("Sound 1-1", button("0_0_0").getText().toString());
    }
}
