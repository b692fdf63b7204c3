/*
 * Launcher screen that goes full-screen, starts Unity Ads with a listener that unlocks a tattoo
 * when an ad finishes, loads a banner ad, and builds a sound pool. Its static fields (pool, sound
 * ids, unlock flags, chosen tattoo) can be read and set from any class in the package. The button
 * handlers play a click sound, then open the choice screen or a store page.
 */
package ru.solritia.flashtattooonselfiephoto;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {

    static SoundPool SP;
    /**
     * One flag per tattoo, indices 0 to 17.
     */
    static boolean[] UnlockedTattoos = new boolean[18];
    static int ChosenTattoo;
    static UnityAds mUnityAds;
    static int ClickSoundID;
    static int CameraSoundID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mUnityAds = new UnityAds();
        IUnityAdsListener UnityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Runs for every finish state. ChosenTattoo must be 18 to 35 here, or the index is
                // out of bounds; e.g. 20 sets index 2.
                UnlockedTattoos[ChosenTattoo - 18] = true;
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        };
        // On unsupported devices the listener is never registered, so no ad unlocks anything.
        if (UnityAds.isSupported()) {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", UnityAdsListener);
        }

        AdView AdCustomView1 = (AdView) findViewById(R.id.AdCustomView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdCustomView1.loadAd(adRequest);

        // A recreated screen, e.g. after a rotation, releases the pool the last one made.
        if (SP != null)
            SP.release();
        // API 22 and above use the builder with game/sonification attributes; older levels use the
        // legacy constructor.
        if (Build.VERSION.SDK_INT > 21) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SP = new SoundPool.Builder().setAudioAttributes(attributes).build();
        } else {
            // Allows one stream at a time on the music stream, so a new play can cut off a sound
            // still playing.
            SP = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading is asynchronous, so playing before it completes may give no sound.
        ClickSoundID = SP.load(this, R.raw.click, 1);
        CameraSoundID = SP.load(this, R.raw.camera, 1);

    }

    public void Start(View v) {

        // Full volume on both channels, priority 0, no loop, normal rate.
        SP.play(ClickSoundID, 1, 1, 0, 0, 1);
        startActivity(new Intent(this, ChoiceActivity.class));

    }

    public void MoreGames(View v) {

        SP.play(ClickSoundID, 1, 1, 0, 0, 1);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
        startActivity(browserIntent);

    }

}
