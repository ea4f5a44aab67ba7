/*
 * Hands both ad steps to AdmobGeneral: the native load runs in onCreate, and the button passes
 * startActivity as the interstitial continuation. Third therefore opens once an ad is closed, or
 * at once when none is ready or ads are off.
 */
package com.si.liteforfacebook.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.AdmobGeneral;

/**
 * Shows a large native ad. Its button opens Third after an interstitial.
 */
public class Second extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        FrameLayout frameLayout = findViewById(R.id.admobNativeLarge);
        AdmobGeneral.getInstance().loadAdmobNativeWithLoader(Second.this, frameLayout);

        RelativeLayout btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(v -> AdmobGeneral.getInstance().displayAdmobInterstitial(Second.this,
                () -> startActivity(new Intent(Second.this, Third.class))));
    }
}
