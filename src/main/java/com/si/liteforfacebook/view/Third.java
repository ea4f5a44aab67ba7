/*
 * Screen that fills a FrameLayout with a large Admob native ad and, on the btn3 tap, shows an
 * interstitial. Only after AdmobGeneral invokes the callback does it open StartActivity and finish
 * itself, so it does not stay on the back stack.
 */
package com.si.liteforfacebook.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.AdmobGeneral;
import com.si.liteforfacebook.utils.SharedPref;

public class Third extends AppCompatActivity {

    boolean ISDONE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        FrameLayout frameLayout = findViewById(R.id.admobNativeLarge);
        // The native ad is loaded straight into admobNativeLarge when the screen is created,
        // before any tap.
        AdmobGeneral.getInstance().loadAdmobNativeWithLoader(Third.this, frameLayout);

        RelativeLayout btn3 = findViewById(R.id.btn3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdmobGeneral.getInstance().displayAdmobInterstitial(Third.this, new AdmobGeneral.AdmobCallback() {
                    @Override
                    public void callbackCall() {
                        // ISDONE is read from SharedPref on each callback. Whatever it holds, both
                        // branches open StartActivity and finish.
                        ISDONE = SharedPref.getBoolean(Third.this, "ISDONE", false);
                        if (!ISDONE) {
                            startActivity(new Intent(Third.this, StartActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(Third.this, StartActivity.class));
                            finish();
                        }
                    }
                });
            }
        });
    }

}
