/*
 * Runs a full-screen selfie screen around one open camera. onResume picks the first front-facing
 * camera (or camera 0), turns its preview to portrait and opens it, and onPause stops and releases
 * it. The preview starts only once both the camera is open and the surface exists. The photo
 * button asks the camera for a JPEG; JpegCallback turns and mirrors it like the preview, draws
 * ChoiceActivity.Tattoo over the centre, writes it to the public Pictures folder and shows a
 * toast. The CameraInfo field is filled in onResume and read again by the callback, so each
 * picture follows the camera that was opened.
 */
package ru.solritia.flashtattooonselfiephoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Selfie screen: the live front camera preview with ChoiceActivity.Tattoo over its centre. The
 * photo button takes a picture and saves it with the tattoo drawn on.
 */
public class GameActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Open only from onResume to onPause and null otherwise, which the photo button and
     * StartPreview both check.
     */
    Camera mCamera;
    /**
     * Filled by onResume for the opened camera and read by JpegCallback for the turn and mirror of
     * each picture.
     */
    Camera.CameraInfo CameraInfo = new Camera.CameraInfo();
    SurfaceView Preview;
    ImageView TattooView;
    /**
     * Set between surfaceCreated and surfaceDestroyed; the preview can only be shown then.
     */
    boolean SurfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        Preview = (SurfaceView) findViewById(R.id.surfaceView);
        // Registers this activity for the surface callbacks that raise and clear SurfaceReady.
        Preview.getHolder().addCallback(this);
        TattooView = (ImageView) findViewById(R.id.imageView_tattoo);
        TattooView.setImageBitmap(ChoiceActivity.Tattoo);

        final ImageButton ImageButtonBack = (ImageButton) findViewById(R.id.imageButton_back);
        ImageButtonBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing dims the button to half alpha, and lifting restores it, plays the click
                // and goes back. Returning true for every event keeps the button receiving the
                // rest of the gesture, since a view that declines ACTION_DOWN gets no ACTION_UP.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        // SoundPool arguments: both channels at full volume, priority 0, no loop,
                        // normal rate.
                        MainActivity.SP.play(MainActivity.ClickSoundID, 1, 1, 0, 0, 1);
                        v.setAlpha(1.0f);
                        onBackPressed();
                }
                return true;
            }
        });

        final ImageButton ImageButtonPhoto = (ImageButton) findViewById(R.id.imageButton_photo);
        ImageButtonPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        MainActivity.SP.play(MainActivity.CameraSoundID, 1, 1, 0, 0, 1);
                        v.setAlpha(1.0f);
                        // Between onPause and onResume the camera is released, so a lift then
                        // takes no picture. Only the JPEG callback is given; there is no shutter
                        // or raw callback.
                        if (mCamera != null)
                            mCamera.takePicture(null, null, JpegCallback);
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first front camera is used; without one, camera 0.
        int CameraID = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, CameraInfo);
            if (CameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                CameraID = i;
                break;
            }
        }
        // If no camera faces front, the loop ends with CameraInfo holding the last camera's data,
        // so it is read again for the chosen ID.
        Camera.getCameraInfo(CameraID, CameraInfo);
        // With a front camera mounted at 270 degrees the preview is turned (360 - 270) % 360 = 90;
        // a back camera at 90 is turned 90 as given.
        mCamera = Camera.open(CameraID);
        // The screen is portrait. A front camera's preview is mirrored, so its turn is reversed.
        if (CameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            mCamera.setDisplayOrientation((360 - CameraInfo.orientation) % 360);
        else
            mCamera.setDisplayOrientation(CameraInfo.orientation);
        StartPreview();
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so later presses and
            // surface callbacks skip the freed camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    /**
     * Shows the preview on the surface. Before the surface exists this does nothing; surfaceCreated
     * calls it again.
     */
    public void StartPreview() {
        if (mCamera == null || !SurfaceReady)
            return;
        try {
            // The holder is attached before startPreview, since the preview needs a surface to
            // draw on.
            mCamera.setPreviewDisplay(Preview.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            // Without a preview the screen stays as it is; a photo can still be taken.
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        SurfaceReady = true;
        StartPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not told; StartPreview now waits until surfaceCreated raises the flag
        // again.
        SurfaceReady = false;
    }

    /**
     * Turns the picture upright, mirrors a front camera's picture like its preview, draws the tattoo
     * over the centre at the share of the width it has on screen and saves it to Pictures.
     */
    Camera.PictureCallback JpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Starts as the success message and is replaced only when a step throws IOException.
            int Message = R.string.photo_saved;
            try {
                Bitmap Picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                // decodeByteArray returns null for data it cannot read; throwing here sends that
                // case to the not-saved message.
                if (Picture == null)
                    throw new IOException("No picture");
                Matrix Turn = new Matrix();
                // The mirror is applied after the turn, so it flips left and right of the upright
                // picture. A 300x200 picture from a camera at 270 degrees comes out 200x300.
                Turn.postRotate(CameraInfo.orientation);
                if (CameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                    Turn.postScale(-1, 1);
                // createBitmap fits the turned and mirrored picture into its new bounds. The copy
                // is mutable ARGB_8888 because a Canvas can only draw into a mutable bitmap.
                Bitmap Photo = Bitmap.createBitmap(Picture, 0, 0, Picture.getWidth(), Picture.getHeight(), Turn, true)
                        .copy(Bitmap.Config.ARGB_8888, true);

                // Multiplying before dividing keeps the integer share: a 200 px wide photo with a
                // 300 px tattoo view on a 1080 px preview gives 200 * 300 / 1080 = 55. The height
                // keeps the tattoo's own aspect, so a 40x40 tattoo is also 55 high.
                int Width = Photo.getWidth() * TattooView.getWidth() / Preview.getWidth();
                int Height = Width * ChoiceActivity.Tattoo.getHeight() / ChoiceActivity.Tattoo.getWidth();
                // Centring that example: (200 - 55) / 2 = 72 from the left and, for a 300 px tall
                // photo, (300 - 55) / 2 = 122 from the top.
                int Left = (Photo.getWidth() - Width) / 2;
                int Top = (Photo.getHeight() - Height) / 2;
                // A null source rectangle draws the whole tattoo, scaled into the target
                // rectangle.
                new Canvas(Photo).drawBitmap(ChoiceActivity.Tattoo, null, new Rect(Left, Top, Left + Width, Top + Height), null);

                File Pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Makes the folder if it is missing; the result is ignored, since an existing
                // folder also returns false.
                Pictures.mkdirs();
                // createTempFile creates a new file whose name starts FlashTattoo_ and ends .jpg,
                // so a photo never overwrites an earlier one.
                File PhotoFile = File.createTempFile("FlashTattoo_", ".jpg", Pictures);
                FileOutputStream Out = new FileOutputStream(PhotoFile);
                Photo.compress(Bitmap.CompressFormat.JPEG, 95, Out);
                Out.close();
                // Asks the media scanner to index the new file so galleries list it.
                MediaScannerConnection.scanFile(GameActivity.this, new String[] { PhotoFile.getPath() }, null, null);
            } catch (IOException e) {
                Message = R.string.photo_not_saved;
            }
            Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
            // The camera stops its preview after taking a picture, so it is restarted here whether
            // or not the save worked.
            camera.startPreview();
        }
    };

}
