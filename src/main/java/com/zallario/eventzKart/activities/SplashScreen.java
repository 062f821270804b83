/*
 * Plays the looping frame animation set on the layout's image, then after 2000 ms closes itself
 * and opens DashBoard. The delayed hand-over goes through a Handler field, and onDestroy clears
 * it.
 */
package com.zallario.eventzKart.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.zallario.eventzKart.DashBoard;
import com.zallario.eventzKart.R;

public class SplashScreen extends AppCompatActivity {
    ImageView loadingimgView;
    AnimationDrawable animDrawable;
    /**
     * Created during construction on the main thread, so the posted runnable runs there too.
     */
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._splash_screen);

        loadingimgView = (ImageView) findViewById(R.id.loading_image);
        try {
            // The image's drawable must be an AnimationDrawable. Otherwise the ClassCastException
            // is caught below, nothing is scheduled, and the splash stays on screen.
            animDrawable = (AnimationDrawable) loadingimgView.getDrawable();
            // Not one-shot, so the frames repeat until stop() in the runnable.
            animDrawable.setOneShot(false);
            animDrawable.setVisible(true, true);
            animDrawable.setCallback(loadingimgView);
            animDrawable.start();

            /* Close this splash screen and open the dashboard after two seconds. */
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Finishing here keeps the splash out of the back stack, so back from
                    // DashBoard does not return to it.
                    SplashScreen.this.finish();
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, DashBoard.class));
                    animDrawable.stop();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Back or a rotation within the two seconds drops the pending hand-over.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
