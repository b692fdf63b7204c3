/*
 * Tests GameActivity's photo path without a device camera. A shadow on Camera makes takePicture
 * call the JPEG callback at once with the bytes held in Picture. Native graphics mode gives
 * bitmaps real pixels and real JPEG coding. setUp builds MainActivity, registers camera 0 as
 * front-facing at 270 degrees, makes a 40x40 red tattoo and then opens GameActivity. One test
 * feeds a blue 300x200 JPEG and checks the saved file's size and colours; the other feeds
 * unreadable bytes and checks that nothing is written.
 */
package ru.solritia.flashtattooonselfiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GameActivityTest.ShadowPictureCamera.class)
public class GameActivityTest {

    /** What the camera hands the JPEG callback, standing in for the device's sensor. */
    static byte[] Picture;

    @Implements(Camera.class)
    public static class ShadowPictureCamera extends ShadowCamera {
        @RealObject
        Camera Real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Called synchronously, so the save and the toast are done before TakePhoto returns;
            // the shutter and raw callbacks are ignored.
            jpeg.onPictureTaken(Picture, Real);
        }
    }

    GameActivity Activity;
    File Pictures;

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Camera.CameraInfo Front = new Camera.CameraInfo();
        Front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // At 270 degrees the preview turns by 90 and each picture by 270, which swaps its width
        // and height.
        Front.orientation = 270;
        ShadowCamera.addCameraInfo(0, Front);
        ChoiceActivity.Tattoo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ChoiceActivity.Tattoo.eraseColor(Color.RED);
        Activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    void TakePhoto() {
        View Photo = Activity.findViewById(R.id.imageButton_photo);
        // Press, then lift: the lift is the event that takes the picture.
        Photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void photoIsSavedWithTheTattooAtItsCentre() throws Exception {
        Bitmap Selfie = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Selfie.eraseColor(Color.BLUE);
        ByteArrayOutputStream Jpeg = new ByteArrayOutputStream();
        Selfie.compress(Bitmap.CompressFormat.JPEG, 95, Jpeg);
        Picture = Jpeg.toByteArray();

        TakePhoto();

        assertTrue(shadowOf(MainActivity.SP).wasResourcePlayed(R.raw.camera));
        assertEquals(Activity.getString(R.string.photo_saved), ShadowToast.getTextOfLatestToast());
        File[] Saved = Pictures.listFiles();
        // Exactly one file means the folder started empty in this test and one photo was written.
        assertEquals(1, Saved.length);
        byte[] SavedJpeg = Files.readAllBytes(Saved[0].toPath());
        Bitmap Photo = BitmapFactory.decodeByteArray(SavedJpeg, 0, SavedJpeg.length);
        // Turned upright by the front camera's orientation.
        assertEquals(200, Photo.getWidth());
        assertEquals(300, Photo.getHeight());
        // The photo is 200x300, so its centre is (100, 150); JPEG blurs colours, hence the loose
        // thresholds.
        int Centre = Photo.getPixel(100, 150);
        int Edge = Photo.getPixel(5, 5);
        assertTrue(Color.red(Centre) > 200 && Color.blue(Centre) < 60);
        assertTrue(Color.blue(Edge) > 200 && Color.red(Edge) < 60);
        // The tattoo takes the share of the width that its view has of the preview's.
        int Share = 200 * Activity.TattooView.getWidth() / Activity.Preview.getWidth();
        assertTrue(Color.red(Photo.getPixel(100 - Share / 2 + 3, 150)) > 200);
        assertTrue(Color.blue(Photo.getPixel(100 - Share / 2 - 3, 150)) > 200);
    }

    @Test
    public void pictureThatCannotBeReadIsNotSaved() {
        // Three bytes decode to no bitmap.
        Picture = new byte[] { 1, 2, 3 };
        TakePhoto();
        assertEquals(Activity.getString(R.string.photo_not_saved), ShadowToast.getTextOfLatestToast());
        File[] Saved = Pictures.listFiles();
        // listFiles returns null for a folder that was never made, and the failure comes before
        // mkdirs runs.
        assertTrue(Saved == null || Saved.length == 0);
    }
}
