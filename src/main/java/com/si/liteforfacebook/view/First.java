/*
 * Entry screen that applies the language saved by ChooseLanguage and then decides what to show. It
 * reads the stored code, "en" or "ar", from shared preferences and switches the resource
 * configuration to that locale before inflating the layout. The ISAPP flag then chooses between
 * first-run setup and forwarding. On the first run, initView marks ISAPP true and wires the next
 * button to go through the interstitial call before opening Second. On later runs the activity
 * opens StartActivity and finishes.
 */
package com.si.liteforfacebook.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.AdmobGeneral;
import com.si.liteforfacebook.utils.SharedPref;

import java.util.Locale;

public class First extends AppCompatActivity {
    boolean ISAPP;
    boolean ISDONE;

    String ISLANGUAGESELECT= "" ;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The default is empty when no language has been saved. Only "en" and "ar" are handled
        // below.
        ISLANGUAGESELECT = SharedPref.getString(this, "ISLANGUAGESELECT", "");

        if(ISLANGUAGESELECT.equals("en")){
            super.onCreate(savedInstanceState);
            // The locale is set before setContentView, so the layout inflates with strings for the
            // chosen language.
            setLanguageForApp("en");

            setContentView(R.layout.activity_first);

            ISAPP = SharedPref.getBoolean(this,"ISAPP",false);
            if (!ISAPP){
                initView();

            }
            else {
                // ISDONE is read, but both of its outcomes open StartActivity and finish, so the
                // flag does not change the route here.
                ISDONE = SharedPref.getBoolean(this,"ISDONE",false);


                if (!ISDONE) {
                    startActivity(new Intent(First.this, StartActivity.class));
                    finish();

                }
                else{
                    startActivity(new Intent(First.this, StartActivity.class));
                    finish();
                }
            }
        }
        else if(ISLANGUAGESELECT.equals("ar")){
            super.onCreate(savedInstanceState);
            setLanguageForApp("ar");

            setContentView(R.layout.activity_first);

            ISAPP = SharedPref.getBoolean(this,"ISAPP",false);
            if (!ISAPP){
                initView();

            }
            else {
                ISDONE = SharedPref.getBoolean(this,"ISDONE",false);


                if (!ISDONE) {
                    startActivity(new Intent(First.this, StartActivity.class));
                    finish();

                }
                else{
                    startActivity(new Intent(First.this, StartActivity.class));
                    finish();
                }
            }

        }
    }

    public void initView() {
        // Setting ISAPP here means the next launch skips this screen and goes straight to
        // StartActivity.
        SharedPref.setBoolean(this,"ISAPP",true);

        LinearLayout adContainer =findViewById(R.id.admobBanner);
        AdmobGeneral.getInstance().loadAdmobbannerWithLoader(this, adContainer);

        RelativeLayout btnnext = findViewById(R.id.btn1);
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second is started from the callback passed to displayAdmobInterstitial rather
                // than directly from the click.
                AdmobGeneral.getInstance().displayAdmobInterstitial(First.this, new AdmobGeneral.AdmobCallback() {

                    public void callbackCall() {
                        startActivity(new Intent(First.this, Second.class));
                    }
                });
            }
        });
    }
    /**
     * Changes the shared resources' configuration locale in place through updateConfiguration.
     * setLocale is used from API 17 upward, and the locale field is set directly on older
     * versions. For example, "ar" becomes new Locale("ar").
     */
    private void setLanguageForApp(String languageToLoad) {

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(languageToLoad.toLowerCase()));
        } else {
            conf.locale = new Locale(languageToLoad.toLowerCase());
        }
        res.updateConfiguration(conf, dm);
    }
}
