/*
 * Drives ChoiceActivity under Robolectric with simulated touches. It checks page turning, the page
 * indicators, and choosing a free tattoo through the camera and storage prompts. It also covers
 * the rewarded-video offer for a locked tattoo and the interstitial before the game opens. Each
 * test starts with no tattoo unlocked, none chosen and no tattoo bitmap. MainActivity is set up
 * first, which sets the sound IDs the buttons play. The helpers reduce each outcome to a plain
 * value: the shown page's id, the page whose indicator is selected, the Question view's visibility
 * and the class of the next started screen.
 */
package ru.solritia.flashtattooonselfiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

    Application App;
    ActivityController<ChoiceActivity> Controller;
    ChoiceActivity Activity;

    @Before
    public void setUp() {
        App = RuntimeEnvironment.getApplication();
        // Reset before each test so one test's unlocks and choices cannot reach the next. The
        // tests below expect the flag index to be ChosenTattoo - 18: index 19 (tattoo20) uses flag
        // 1 and tattoo21 uses flag 2.
        MainActivity.UnlockedTattoos = new boolean[18];
        MainActivity.ChosenTattoo = -1;
        ChoiceActivity.Tattoo = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        Controller = Robolectric.buildActivity(ChoiceActivity.class).setup();
        Activity = Controller.get();
    }

    /** A press at the first x, a move through each next one, and a lift at the last. */
    static void Drag(View v, float... X) {
        // Every event uses time 0 and y 5, so only x varies. Drag(v, 5, 5) presses, moves and
        // lifts in one place, which the tests use as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, X[0], 5, 0));
        for (int i = 1; i < X.length; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, X[i], 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, X[X.length - 1], 5, 0));
    }

    ImageButton Button(int id) {
        return (ImageButton) Activity.findViewById(id);
    }

    int ShownPage() {
        return Activity.VA.getCurrentView().getId();
    }

    /** The page whose indicator shows the selected dot; each other indicator shows the plain one. */
    int SelectedIndicator() {
        int Selected = 0;
        int[] Indicators = { R.id.imageButton_page1, R.id.imageButton_page2, R.id.imageButton_page3 };
        int[] Pages = { R.id.page1, R.id.page2, R.id.page3 };
        for (int i = 0; i < 3; i++) {
            // getCreatedFromResId gives the resource the drawable was loaded from, so images
            // compare by id. An indicator that is not selected must show btn_page or the assertion
            // fails, and with none selected the result is 0.
            int Image = shadowOf(Button(Indicators[i]).getDrawable()).getCreatedFromResId();
            if (Image == R.mipmap.btn_page_selected)
                Selected = Pages[i];
            else
                assertEquals(R.mipmap.btn_page, Image);
        }
        return Selected;
    }

    void AssertPage(int page) {
        assertEquals(page, ShownPage());
        assertEquals(page, SelectedIndicator());
    }

    int QuestionVisibility() {
        return Activity.findViewById(R.id.Question).getVisibility();
    }

    /** The next screen of the app that was started, passing over the system's permission dialogs. */
    String NextStarted() {
        Intent Next;
        // Each call consumes the intents it reads, so a later call sees only screens started after
        // it.
        while ((Next = shadowOf(Activity).getNextStartedActivity()) != null)
            if (Next.getComponent() != null)
                return Next.getComponent().getClassName();
        return null;
    }

    void DisconnectNetwork() {
        // With no active network the interstitial does not load and the rewarded video reports not
        // ready.
        shadowOf((ConnectivityManager) App.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void backFinishes() {
        // A tap on back plays the click sound and finishes the activity.
        Drag(Button(R.id.imageButton_back), 5, 5);
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        assertTrue(Activity.isFinishing());
    }

    @Test
    public void dragsAndIndicatorsTurnOnePageAtATimeWithoutWrapping() {
        AssertPage(R.id.page1);
        // Right from page 1 stays; a drag of exactly 100 px turns nothing.
        Drag(Activity.VA, 5, 200);
        AssertPage(R.id.page1);
        Drag(Activity.VA, 200, 100);
        AssertPage(R.id.page1);
        // One drag far left on empty page area turns one page.
        Drag(Activity.VA, 300, 150, 0);
        AssertPage(R.id.page2);
        // A drag that starts on a tattoo turns the page and selects nothing.
        Drag(Button(R.id.imageButton_tattoo13), 200, 50);
        AssertPage(R.id.page3);
        // The choice state stays as setUp left it, with no index and no bitmap, and the tattoo
        // button's alpha is back at 1 after the lift.
        assertEquals(-1, MainActivity.ChosenTattoo);
        assertNull(ChoiceActivity.Tattoo);
        assertEquals(1.0f, Button(R.id.imageButton_tattoo13).getAlpha(), 0);
        // A 250 px left drag on the last page stays there: page 3 does not wrap to page 1.
        Drag(Activity.VA, 300, 50);
        AssertPage(R.id.page3);
        // A 250 px right drag goes back one page.
        Drag(Activity.VA, 50, 300);
        AssertPage(R.id.page2);
        // The indicators jump to their page.
        Button(R.id.imageButton_page1).performClick();
        AssertPage(R.id.page1);
        Button(R.id.imageButton_page3).performClick();
        AssertPage(R.id.page3);
        Button(R.id.imageButton_page2).performClick();
        AssertPage(R.id.page2);
        // Neither drags nor indicator clicks start another screen.
        assertNull(NextStarted());
    }

    @Test
    public void freeTattooAsksCameraThenStorageAndOpensTheGame() {
        // Tattoo05 is index 4, and choosing it loads draw_tattoo_05 into the shared bitmap.
        Drag(Button(R.id.imageButton_tattoo05), 5, 5);
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        assertEquals(4, MainActivity.ChosenTattoo);
        assertEquals(R.mipmap.draw_tattoo_05, shadowOf(ChoiceActivity.Tattoo).getCreatedFromResId());

        // The camera permission is asked first; a denied answer starts nothing.
        ShadowActivity.PermissionsRequest Request = shadowOf(Activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, Request.requestedPermissions[0]);
        Activity.onRequestPermissionsResult(Request.requestCode, Request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
        assertNull(NextStarted());

        // The grant is recorded on the application as well as reported, so a later permission
        // check agrees with the result.
        shadowOf(App).grantPermissions(Manifest.permission.CAMERA);
        Activity.onRequestPermissionsResult(Request.requestCode, Request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
        Request = shadowOf(Activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Request.requestedPermissions[0]);
        // Denying storage also starts nothing; granting it on the same request code opens
        // GameActivity.
        Activity.onRequestPermissionsResult(Request.requestCode, Request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
        assertNull(NextStarted());
        Activity.onRequestPermissionsResult(Request.requestCode, Request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
        assertEquals(GameActivity.class.getName(), NextStarted());
    }

    @Test
    public void lockedTattooOffersTheVideoAndCancelUnlocksNothing() {
        // Tattoo20 is index 19; as a locked tattoo it shows the Question offer instead of opening
        // anything.
        Drag(Button(R.id.imageButton_tattoo20), 5, 5);
        assertEquals(19, MainActivity.ChosenTattoo);
        assertEquals(View.VISIBLE, QuestionVisibility());
        Drag(Button(R.id.imageButton_cancel), 5, 5);
        assertEquals(View.GONE, QuestionVisibility());
        // Flag 1 belongs to index 19, as the accept test confirms.
        assertFalse(MainActivity.UnlockedTattoos[1]);
        assertNull(NextStarted());
    }

    @Test
    public void acceptPlaysTheVideoAndUnlocksTheTattoo() {
        Drag(Button(R.id.imageButton_tattoo20), 5, 5);
        // Accepting plays the rewarded video, whose completion sets flag 1.
        Drag(Button(R.id.imageButton_accept), 5, 5);
        assertTrue(MainActivity.UnlockedTattoos[1]);
        // After a pause and resume the offer is hidden, tattoo20 shows its unlocked image and
        // tattoo21, whose flag 2 is still false, stays locked.
        Controller.pause().resume();
        assertEquals(View.GONE, QuestionVisibility());
        assertEquals(R.mipmap.tattoo_20_unlocked, shadowOf(Button(R.id.imageButton_tattoo20).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.tattoo_locked, shadowOf(Button(R.id.imageButton_tattoo21).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void acceptWithoutNetworkShowsTheErrorAndKeepsTheOffer() {
        // Without a network the video is not ready, so accept shows video_ads_error, keeps the
        // offer open and leaves the tattoo locked.
        DisconnectNetwork();
        Drag(Button(R.id.imageButton_tattoo20), 5, 5);
        Drag(Button(R.id.imageButton_accept), 5, 5);
        assertEquals(Activity.getString(R.string.video_ads_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, QuestionVisibility());
        assertFalse(MainActivity.UnlockedTattoos[1]);
    }

    @Test
    public void unlockedTattooOpensTheGameAfterTheInterstitial() {
        // Flag 2 unlocks tattoo21. Both permissions are granted up front, so no prompt stands
        // between the choice and the game.
        MainActivity.UnlockedTattoos[2] = true;
        shadowOf(App).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Controller.pause().resume();
        // The test expects the interstitial to be loaded after the resume while the network is
        // connected.
        assertTrue(ChoiceActivity.mInterstitialAd.isLoaded());
        Drag(Button(R.id.imageButton_tattoo21), 5, 5);
        // Showing the interstitial uses it up, and its closing opens the game.
        assertFalse(ChoiceActivity.mInterstitialAd.isLoaded());
        assertEquals(GameActivity.class.getName(), NextStarted());
    }

    @Test
    public void unlockedTattooWithoutInterstitialOpensTheGameAtOnce() {
        MainActivity.UnlockedTattoos[2] = true;
        shadowOf(App).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The network is dropped before the resume, so no interstitial loads and the choice opens
        // the game directly.
        DisconnectNetwork();
        Controller.pause().resume();
        assertFalse(ChoiceActivity.mInterstitialAd.isLoaded());
        Drag(Button(R.id.imageButton_tattoo21), 5, 5);
        assertEquals(GameActivity.class.getName(), NextStarted());
    }
}
