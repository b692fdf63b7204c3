/*
 * Shows 36 tattoo buttons spread over three swipeable pages and starts GameActivity once the user
 * picks one and camera and storage permissions are granted. A tap decodes the tattoo's bitmap into
 * the static field Tattoo and writes the button's index into MainActivity.ChosenTattoo. Indices
 * 0–17 go straight to the permission chain. Indices 18–35 need their MainActivity.UnlockedTattoos
 * flag: when unlocked, a loaded interstitial is shown first and its close resumes the chain; when
 * locked, a Question overlay offers a Unity video ad. MainActivity also supplies the sound pool
 * SP, the click sound id and mUnityAds.
 */
package ru.solritia.flashtattooonselfiephoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

public class ChoiceActivity extends AppCompatActivity {

    /**
     * Page indicator buttons, one per page of VA; SelectPage swaps their images so only the
     * current page's indicator shows as selected.
     */
    ImageButton
            Page1,
            Page2,
            Page3;
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult; they
     * must differ so the camera answer and the storage answer take different branches.
     */
    final int
            MY_PERMISSIONS_REQUEST_CAMERA = 0,
            MY_PERMISSIONS_REQUEST_STORAGE = 1;
    /**
     * Bitmap of the last tapped tattoo. It is static, so it can be read without this activity
     * instance, and it is replaced on every tap, including taps on locked tattoos.
     */
    static Bitmap Tattoo;
    /**
     * Index k holds the button with id imageButton_tattoo numbered k+1; that index is the value
     * written to MainActivity.ChosenTattoo, so the order must match the layout ids.
     */
    ImageButton[] TattoosButtons = new ImageButton[36];
    /**
     * Index k holds the unlocked artwork for button k+18, e.g. index 0 for button 18 (id
     * imageButton_tattoo19).
     */
    int[] UnlockedImagesID = new int[18];
    /**
     * Set once the current gesture has turned a page; it blocks a second turn in the same drag and
     * stops the finger lift from counting as a tap.
     */
    boolean ListedVA;
    ViewAnimator VA;
    /**
     * X position at the last ACTION_DOWN, used as the origin for the 100-pixel swipe threshold.
     */
    float TouchVA_X;
    /**
     * The four animations are built once in onCreate and reused; the in/out pair set before each
     * page change decides the slide direction.
     */
    Animation AnimationFromRightToCenter;
    Animation AnimationFromCenterToLeft;
    Animation AnimationFromLeftToCenter;
    Animation AnimationFromCenterToRight;
    /**
     * Shared loop counter for onCreate, onResume and GetChosenTattoo. The touch listeners never
     * read it and find their button through the View passed to onTouch instead.
     */
    int i;
    /**
     * Static and replaced by a new instance in every onResume; its onAdClosed callback continues
     * into the permission chain.
     */
    static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window is already fullscreen when
        // the content is first laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        // The banner is requested once per creation, while the interstitial is rebuilt in
        // onResume.
        AdView AdView1 = (AdView) findViewById(R.id.AdCustomView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdView1.loadAd(adRequest);

        final ImageButton ImageButtonBack = (ImageButton) findViewById(R.id.imageButton_back);
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this listener.
        // The button dims while pressed, and on release it plays the click and leaves the screen.
        ImageButtonBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        v.setAlpha(1.0f);
                        onBackPressed();
                }
                return true;
            }
        });

        VA = (ViewAnimator)findViewById(R.id.viewAnimator);
        // Horizontal swipe detection on the page container. Example: down at x=400, move to x=290
        // gives 400-290=110>100, so the page turns left to the next page; a move to x=320 (80)
        // does nothing.
        VA.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        TouchVA_X = event.getX();
                        ListedVA = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the first move past the threshold acts, so one long drag turns at
                        // most one page until the next ACTION_DOWN resets the flag.
                        if (!ListedVA) {
                            if (TouchVA_X - event.getX() > 100) {
                                ListedVA = true;
                                SlideLeft();
                            }
                            if (event.getX() - TouchVA_X > 100) {
                                ListedVA = true;
                                SlideRight();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // The buttons must be looked up first because the loop below dereferences every array
        // slot.
        LoadTattoosButtons();
        for (i = 0; i <= 35; i++) {
            // Each button repeats the swipe logic because its listener consumes touches that start
            // on it, and those never reach the VA listener. A press that stays under the threshold
            // is treated as a tap on release.
            TattoosButtons[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            TouchVA_X = event.getX();
                            ListedVA = false;
                            v.setAlpha(0.5f);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!ListedVA) {
                                if (TouchVA_X - event.getX() > 100) {
                                    ListedVA = true;
                                    SlideLeft();
                                }
                                if (event.getX() - TouchVA_X > 100) {
                                    ListedVA = true;
                                    SlideRight();
                                }
                            }
                            break;
                        // The button's alpha is restored in both cases, but the tap is handled
                        // only when the gesture did not turn a page.
                        case MotionEvent.ACTION_UP:
                            v.setAlpha(1.0f);
                            if (!ListedVA) {
                                MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                                // Bitmap and index are both set before the lock check, so a tap on
                                // a locked tattoo still overwrites Tattoo and ChosenTattoo.
                                GetTattoo(v);
                                GetChosenTattoo(v);
                                // Indices 0–17 have no lock and no interstitial and go straight to
                                // the permissions.
                                if (MainActivity.ChosenTattoo <= 17)
                                    CheckPermissionsAndStart();
                                if (MainActivity.ChosenTattoo >= 18) {
                                    // Locked tattoos are offset by 18 into UnlockedTattoos, e.g.
                                    // ChosenTattoo 25 checks UnlockedTattoos[7].
                                    if (MainActivity.UnlockedTattoos[MainActivity.ChosenTattoo-18]) {
                                        // When the interstitial is loaded, the game is started
                                        // later from onAdClosed in the listener set in onResume.
                                        // When it is not loaded, the chain starts at once, so the
                                        // user is never blocked by a missing ad.
                                        if (mInterstitialAd.isLoaded())
                                            mInterstitialAd.show();
                                        else
                                            CheckPermissionsAndStart();
                                    }
                                    else {
                                        //Show Windows Offer to unlock
                                        RelativeLayout Question = (RelativeLayout)findViewById(R.id.Question);
                                        // The overlay stays up until Cancel is tapped or onResume
                                        // hides it again.
                                        Question.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                    }
                    return true;
                }
            });
        }

        final ImageButton ImageButtonAccept = (ImageButton) findViewById(R.id.imageButton_accept);
        // Accept plays the Unity video ad only when it is both initialized and ready, otherwise it
        // shows a short error toast. Nothing in this activity writes UnlockedTattoos; onResume
        // only reads it to redraw buttons.
        ImageButtonAccept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonAccept.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonAccept.setAlpha(1.0f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        if ((MainActivity.mUnityAds.isInitialized())&(MainActivity.mUnityAds.isReady())) {
                        MainActivity.mUnityAds.show(ChoiceActivity.this);
                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(), R.string.video_ads_error, Toast.LENGTH_SHORT).show();
                            }

                }
                return true;
            }
        });

        final ImageButton ImageButtonCancel = (ImageButton) findViewById(R.id.imageButton_cancel);
        // Cancel only hides the overlay; the tattoo stays locked and Tattoo and ChosenTattoo keep
        // the values set by the tap.
        ImageButtonCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageButtonCancel.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageButtonCancel.setAlpha(1.0f);
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        RelativeLayout Question = (RelativeLayout)findViewById(R.id.Question);
                        Question.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // RELATIVE_TO_PARENT values are fractions of the parent's width, so 1.0 to 0.0 slides a
        // page in from one full width to the right. All four animations move only along X and last
        // 350 ms.
        AnimationFromRightToCenter = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        AnimationFromRightToCenter.setDuration(350);
        AnimationFromCenterToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        AnimationFromCenterToLeft.setDuration(350);
        AnimationFromLeftToCenter = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        AnimationFromLeftToCenter.setDuration(350);
        AnimationFromCenterToRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        AnimationFromCenterToRight.setDuration(350);

        // Looked up once here; SelectPage and the page methods use these fields later.
        Page1 = (ImageButton)findViewById(R.id.imageButton_page1);
        Page2 = (ImageButton)findViewById(R.id.imageButton_page2);
        Page3 = (ImageButton)findViewById(R.id.imageButton_page3);

        // Must be filled here because onResume, which always follows onCreate, reads
        // UnlockedImagesID to redraw unlocked buttons.
        LoadUnlockedImagesID();

    }

    @Override
    protected void onResume() {

        // A fresh interstitial is created and loaded on every resume, replacing any shown or stale
        // one held in the static field.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded does nothing; readiness is polled with isLoaded() at tap time instead.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {
                CheckPermissionsAndStart();
            }

        });

        // Hides the unlock overlay whenever the screen comes back, for example after the video ad.
        RelativeLayout Question = (RelativeLayout)findViewById(R.id.Question);
        Question.setVisibility(View.GONE);

        // Swaps in the unlocked artwork for each unlocked paid tattoo, e.g. i=20 with
        // UnlockedTattoos[2] true shows UnlockedImagesID[2]. Locked buttons keep their current
        // image; none is switched back.
        for (i = 18; i <= 35; i++) {
            if (MainActivity.UnlockedTattoos[i-18]) {
                TattoosButtons[i].setImageResource(UnlockedImagesID[i - 18]);
            }
        }

        super.onResume();
    }

    /**
     * First step of the chain: camera, then storage, then GameActivity. A granted permission skips
     * its request; a request continues only through onRequestPermissionsResult.
     */
    public void CheckPermissionsAndStart() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            CheckWriteExternalStorage();
        }
    }

    /**
     * Receives the answers to both requests in the chain; a camera grant moves on to the storage
     * check, and a storage grant starts the game.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // If the camera is denied, the chain stops here with no message and no game start.
            case MY_PERMISSIONS_REQUEST_CAMERA:
// If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    CheckWriteExternalStorage();
                break;
            // If storage is denied, the chain also stops silently; the next tap on a tattoo starts
            // the chain again.
            case MY_PERMISSIONS_REQUEST_STORAGE:
// If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, GameActivity.class));
                }
                break;
        }
    }

    /**
     * Second step; reached only once the camera is granted, either directly or from the permission
     * result.
     */
    public void CheckWriteExternalStorage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            startActivity(new Intent(this, GameActivity.class));
        }
    }

    /**
     * Moves to the next child with a right-to-left slide. The page3 check is needed because
     * showNext would otherwise wrap from the last page back to the first.
     */
    public void SlideLeft() {
        if (VA.getCurrentView().getId() != R.id.page3) {
            VA.setInAnimation(AnimationFromRightToCenter);
            VA.setOutAnimation(AnimationFromCenterToLeft);
            VA.showNext();
            SelectPage();
        }
    }

    /**
     * Mirror of SlideLeft: shows the previous child with a left-to-right slide, and the page1
     * check stops it from wrapping from the first page to the last.
     */
    public void SlideRight() {
        if (VA.getCurrentView().getId() != R.id.page1) {
            VA.setInAnimation(AnimationFromLeftToCenter);
            VA.setOutAnimation(AnimationFromCenterToRight);
            VA.showPrevious();
            SelectPage();
        }
    }

    /**
     * Chooses by the displayed child's id, not its position. If the current view is none of the
     * three pages, the indicators are left as they were.
     */
    public void SelectPage() {
        if (VA.getCurrentView().getId() == R.id.page1) {
            Page1.setImageResource(R.mipmap.btn_page_selected);
            Page2.setImageResource(R.mipmap.btn_page);
            Page3.setImageResource(R.mipmap.btn_page);
        }
        if (VA.getCurrentView().getId() == R.id.page2) {
            Page1.setImageResource(R.mipmap.btn_page);
            Page2.setImageResource(R.mipmap.btn_page_selected);
            Page3.setImageResource(R.mipmap.btn_page);
        }
        if (VA.getCurrentView().getId() == R.id.page3) {
            Page1.setImageResource(R.mipmap.btn_page);
            Page2.setImageResource(R.mipmap.btn_page);
            Page3.setImageResource(R.mipmap.btn_page_selected);
        }
    }

    /**
     * Jumps straight to page1 with setDisplayedChild, so from page3 it is a single slide. The
     * direction is always left-to-center because page1 is the leftmost target.
     */
    public void Page1(View v) {
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        if (VA.getCurrentView().getId() != R.id.page1) {
            VA.setInAnimation(AnimationFromLeftToCenter);
            VA.setOutAnimation(AnimationFromCenterToRight);
            VA.setDisplayedChild(VA.indexOfChild(findViewById(R.id.page1)));
            SelectPage();
        }
    }

    /**
     * Page2 sits in the middle, so the slide direction depends on the current page: coming from
     * page1 it slides in from the right, coming from page3 it slides in from the left. Nothing
     * happens when page2 is already shown.
     */
    public void Page2(View v) {
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        if (VA.getCurrentView().getId() != R.id.page2) {
            if (VA.getCurrentView().getId() == R.id.page1) {
                VA.setInAnimation(AnimationFromRightToCenter);
                VA.setOutAnimation(AnimationFromCenterToLeft);
            }
            if (VA.getCurrentView().getId() == R.id.page3) {
                VA.setInAnimation(AnimationFromLeftToCenter);
                VA.setOutAnimation(AnimationFromCenterToRight);
            }
            VA.setDisplayedChild(VA.indexOfChild(findViewById(R.id.page2)));
            SelectPage();
        }
    }

    /**
     * Page3 is the rightmost target, so the new page always slides in from the right, even when
     * jumping directly from page1.
     */
    public void Page3(View v) {
        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
        if (VA.getCurrentView().getId() != R.id.page3) {
            VA.setInAnimation(AnimationFromRightToCenter);
            VA.setOutAnimation(AnimationFromCenterToLeft);
            VA.setDisplayedChild(VA.indexOfChild(findViewById(R.id.page3)));
            SelectPage();
        }
    }

    /**
     * Fills slot k with the button numbered k+1. GetChosenTattoo's index search and the 18-based
     * lock offsets depend on this order.
     */
    public void LoadTattoosButtons () {
        TattoosButtons[0] = (ImageButton) findViewById(R.id.imageButton_tattoo01);
        TattoosButtons[1] = (ImageButton) findViewById(R.id.imageButton_tattoo02);
        TattoosButtons[2] = (ImageButton) findViewById(R.id.imageButton_tattoo03);
        TattoosButtons[3] = (ImageButton) findViewById(R.id.imageButton_tattoo04);
        TattoosButtons[4] = (ImageButton) findViewById(R.id.imageButton_tattoo05);
        TattoosButtons[5] = (ImageButton) findViewById(R.id.imageButton_tattoo06);
        TattoosButtons[6] = (ImageButton) findViewById(R.id.imageButton_tattoo07);
        TattoosButtons[7] = (ImageButton) findViewById(R.id.imageButton_tattoo08);
        TattoosButtons[8] = (ImageButton) findViewById(R.id.imageButton_tattoo09);
        TattoosButtons[9] = (ImageButton) findViewById(R.id.imageButton_tattoo10);
        TattoosButtons[10] = (ImageButton) findViewById(R.id.imageButton_tattoo11);
        TattoosButtons[11] = (ImageButton) findViewById(R.id.imageButton_tattoo12);
        TattoosButtons[12] = (ImageButton) findViewById(R.id.imageButton_tattoo13);
        TattoosButtons[13] = (ImageButton) findViewById(R.id.imageButton_tattoo14);
        TattoosButtons[14] = (ImageButton) findViewById(R.id.imageButton_tattoo15);
        TattoosButtons[15] = (ImageButton) findViewById(R.id.imageButton_tattoo16);
        TattoosButtons[16] = (ImageButton) findViewById(R.id.imageButton_tattoo17);
        TattoosButtons[17] = (ImageButton) findViewById(R.id.imageButton_tattoo18);
        TattoosButtons[18] = (ImageButton) findViewById(R.id.imageButton_tattoo19);
        TattoosButtons[19] = (ImageButton) findViewById(R.id.imageButton_tattoo20);
        TattoosButtons[20] = (ImageButton) findViewById(R.id.imageButton_tattoo21);
        TattoosButtons[21] = (ImageButton) findViewById(R.id.imageButton_tattoo22);
        TattoosButtons[22] = (ImageButton) findViewById(R.id.imageButton_tattoo23);
        TattoosButtons[23]= (ImageButton) findViewById(R.id.imageButton_tattoo24);
        TattoosButtons[24]= (ImageButton) findViewById(R.id.imageButton_tattoo25);
        TattoosButtons[25] = (ImageButton) findViewById(R.id.imageButton_tattoo26);
        TattoosButtons[26] = (ImageButton) findViewById(R.id.imageButton_tattoo27);
        TattoosButtons[27] = (ImageButton) findViewById(R.id.imageButton_tattoo28);
        TattoosButtons[28] = (ImageButton) findViewById(R.id.imageButton_tattoo29);
        TattoosButtons[29] = (ImageButton) findViewById(R.id.imageButton_tattoo30);
        TattoosButtons[30] = (ImageButton) findViewById(R.id.imageButton_tattoo31);
        TattoosButtons[31]= (ImageButton) findViewById(R.id.imageButton_tattoo32);
        TattoosButtons[32]= (ImageButton) findViewById(R.id.imageButton_tattoo33);
        TattoosButtons[33] = (ImageButton) findViewById(R.id.imageButton_tattoo34);
        TattoosButtons[34] = (ImageButton) findViewById(R.id.imageButton_tattoo35);
        TattoosButtons[35] = (ImageButton) findViewById(R.id.imageButton_tattoo36);
    }

    /**
     * Decodes the full tattoo drawing for the tapped button into the static Tattoo on every tap,
     * e.g. imageButton_tattoo07 loads draw_tattoo_07. An id not listed leaves the previous bitmap
     * in place.
     */
    public void GetTattoo(View v) {
        switch (v.getId()){
            case R.id.imageButton_tattoo01:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_01);
                break;
            case R.id.imageButton_tattoo02:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_02);
                break;
            case R.id.imageButton_tattoo03:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_03);
                break;
            case R.id.imageButton_tattoo04:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_04);
                break;
            case R.id.imageButton_tattoo05:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_05);
                break;
            case R.id.imageButton_tattoo06:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_06);
                break;
            case R.id.imageButton_tattoo07:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_07);
                break;
            case R.id.imageButton_tattoo08:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_08);
                break;
            case R.id.imageButton_tattoo09:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_09);
                break;
            case R.id.imageButton_tattoo10:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_10);
                break;
            case R.id.imageButton_tattoo11:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_11);
                break;
            case R.id.imageButton_tattoo12:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_12);
                break;
            case R.id.imageButton_tattoo13:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_13);
                break;
            case R.id.imageButton_tattoo14:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_14);
                break;
            case R.id.imageButton_tattoo15:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_15);
                break;
            case R.id.imageButton_tattoo16:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_16);
                break;
            case R.id.imageButton_tattoo17:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_17);
                break;
            case R.id.imageButton_tattoo18:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_18);
                break;
            case R.id.imageButton_tattoo19:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_19);
                break;
            case R.id.imageButton_tattoo20:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_20);
                break;
            case R.id.imageButton_tattoo21:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_21);
                break;
            case R.id.imageButton_tattoo22:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_22);
                break;
            case R.id.imageButton_tattoo23:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_23);
                break;
            case R.id.imageButton_tattoo24:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_24);
                break;
            case R.id.imageButton_tattoo25:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_25);
                break;
            case R.id.imageButton_tattoo26:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_26);
                break;
            case R.id.imageButton_tattoo27:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_27);
                break;
            case R.id.imageButton_tattoo28:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_28);
                break;
            case R.id.imageButton_tattoo29:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_29);
                break;
            case R.id.imageButton_tattoo30:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_30);
                break;
            case R.id.imageButton_tattoo31:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_31);
                break;
            case R.id.imageButton_tattoo32:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_32);
                break;
            case R.id.imageButton_tattoo33:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_33);
                break;
            case R.id.imageButton_tattoo34:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_34);
                break;
            case R.id.imageButton_tattoo35:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_35);
                break;
            case R.id.imageButton_tattoo36:
                Tattoo = BitmapFactory.decodeResource(getResources(), R.mipmap.draw_tattoo_36);
                break;
        }
    }

    /**
     * Finds the tapped button by reference in TattoosButtons and stores its index, e.g. the button
     * in slot 19 gives ChosenTattoo 19. If no slot matches, ChosenTattoo keeps its old value; the
     * loop leaves the shared counter i at 36.
     */
    public void GetChosenTattoo(View v) {
        for (i = 0; i <= 35; i++) {
            if (TattoosButtons[i] == v)
                MainActivity.ChosenTattoo = i;
        }
    }

    /**
     * Slot k holds the unlocked image for button k+18, e.g. slot 17 for button 35
     * (imageButton_tattoo36); onResume relies on this offset.
     */
    public void LoadUnlockedImagesID() {
        UnlockedImagesID[0] = R.mipmap.tattoo_19_unlocked;
        UnlockedImagesID[1] = R.mipmap.tattoo_20_unlocked;
        UnlockedImagesID[2] = R.mipmap.tattoo_21_unlocked;
        UnlockedImagesID[3] = R.mipmap.tattoo_22_unlocked;
        UnlockedImagesID[4] = R.mipmap.tattoo_23_unlocked;
        UnlockedImagesID[5] = R.mipmap.tattoo_24_unlocked;
        UnlockedImagesID[6] = R.mipmap.tattoo_25_unlocked;
        UnlockedImagesID[7] = R.mipmap.tattoo_26_unlocked;
        UnlockedImagesID[8] = R.mipmap.tattoo_27_unlocked;
        UnlockedImagesID[9] = R.mipmap.tattoo_28_unlocked;
        UnlockedImagesID[10] = R.mipmap.tattoo_29_unlocked;
        UnlockedImagesID[11] = R.mipmap.tattoo_30_unlocked;
        UnlockedImagesID[12] = R.mipmap.tattoo_31_unlocked;
        UnlockedImagesID[13] = R.mipmap.tattoo_32_unlocked;
        UnlockedImagesID[14] = R.mipmap.tattoo_33_unlocked;
        UnlockedImagesID[15] = R.mipmap.tattoo_34_unlocked;
        UnlockedImagesID[16] = R.mipmap.tattoo_35_unlocked;
        UnlockedImagesID[17] = R.mipmap.tattoo_36_unlocked;
    }

}
