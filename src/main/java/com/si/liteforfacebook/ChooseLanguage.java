/*
 * Lets the user pick English or Arabic from a radio group, saves the choice in shared preferences
 * and then opens First, which reads the saved code to set the app locale. On creation it also
 * preloads an interstitial ad and loads a large native ad into its frame.
 */
package com.si.liteforfacebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.si.liteforfacebook.helpers.AdmobGeneral;
import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;

public class ChooseLanguage extends LocalizationActivity {


    RadioGroup radioGroup;
    RadioButton languageRadioButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        AdmobGeneral.getInstance().loadAdmobIntertialads(this);

        radioGroup = findViewById(R.id.radioGroup);
        FrameLayout rootview = findViewById(R.id.admobNativeLarge);
        AdmobGeneral.getInstance().loadAdmobNativeWithLoader(this, rootview);

    }


    /**
     * Click handler wired from the layout. getCheckedRadioButtonId returns -1 when nothing is
     * checked, so a toast asks for a choice. For a checked option it sets ISLANGUAGE to true and
     * writes "en" or "ar" under ISLANGUAGESELECT before starting First. Any other checked id does
     * nothing.
     */
    public void onclickbuttonMethod(View view)
    {
        int selectedId = radioGroup.getCheckedRadioButtonId();

        languageRadioButton = findViewById(selectedId);
        if(selectedId ==-1){
            Toast.makeText(ChooseLanguage.this,"Please select language ", Toast.LENGTH_SHORT).show();
       }
       else if(selectedId == R.id.radioEnglish){
            SharedPref.setBoolean(this, "ISLANGUAGE",true);
            SharedPref.setString(this, "ISLANGUAGESELECT","en");
            startActivity(new Intent(ChooseLanguage.this,First.class));
        }
       else if(selectedId == R.id.radioArabic){
            SharedPref.setBoolean(this, "ISLANGUAGE",true);
            SharedPref.setString(this, "ISLANGUAGESELECT","ar");
            startActivity(new Intent(ChooseLanguage.this,First.class));
        }

    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }
}
