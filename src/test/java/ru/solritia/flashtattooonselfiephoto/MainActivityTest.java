/*
 * Checks MainActivity after a full Robolectric setup. Its layout, both sound IDs and Unity Ads
 * must be in place, and a completed rewarded video must unlock the chosen tattoo. The second and
 * third children of the layout root must open the picker and a store page in the browser.
 */
package ru.solritia.flashtattooonselfiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity Activity;
    ViewGroup Screen;

    @Before
    public void setUp() {
        // Fresh flags, so the unlock assertion below starts from false.
        MainActivity.UnlockedTattoos = new boolean[18];
        Activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content frame is the layout's root; the tests reach its buttons
        // by position.
        Screen = (ViewGroup) ((ViewGroup) Activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsWithLayoutSoundsAndUnityAds() {
        assertNotNull(Activity.findViewById(R.id.AdCustomView));
        // Positive, distinct IDs show that the two sounds were loaded separately.
        assertTrue(MainActivity.ClickSoundID > 0 && MainActivity.CameraSoundID > 0);
        assertNotEquals(MainActivity.ClickSoundID, MainActivity.CameraSoundID);
        assertTrue(UnityAds.isInitialized());
        // The rewarded video reaches MainActivity's listener, which unlocks the chosen tattoo.
        MainActivity.ChosenTattoo = 20;
        // show reports a completed video at once, so flag 2 (20 - 18) is already set on the next
        // line.
        UnityAds.show(Activity);
        assertTrue(MainActivity.UnlockedTattoos[2]);
    }

    @Test
    public void startOpensThePicker() {
        Screen.getChildAt(1).performClick();
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        assertEquals(ChoiceActivity.class.getName(),
                shadowOf(Activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreGamesOpensTheDeveloperPage() {
        // The third child of the root is expected to play the click and start a view intent for
        // the developer page.
        Screen.getChildAt(2).performClick();
        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.click));
        Intent Browser = shadowOf(Activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, Browser.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", Browser.getDataString());
    }
}
