/*
 * Start screen with two ways to open Facebook's mobile site. The lite button opens Webactivity on
 * the basic site, and the other button opens Normalmode on the touch site; each passes its URL as
 * the "Address" extra. Each launch runs through an AsyncTask: onPreExecute shows the progress bar
 * and a "Please wait" dialog, and onPostExecute hides both. The dialog is kept in a field shared
 * by alertshow and alertdismiss.
 */
package com.si.liteforfacebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.helpers.AdmobGeneral;
import com.si.liteforfacebook.view.Normalmode;
import com.si.liteforfacebook.view.Webactivity;

import id.voela.actrans.AcTrans;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the newest dialog from alertshow. alertdismiss acts only on this reference, so a
     * second alertshow before a dismiss replaces the one it can close.
     */
    AlertDialog dialog;
    public ProgressBar prog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FrameLayout rootview = findViewById(R.id.admobNativeLarge);
        AdmobGeneral.getInstance().loadAdmobNativeWithLoader(this, rootview);

        prog=findViewById(R.id.prog1);
    }


    public void openlite(View view) {
        new OpenLiteTask().execute();


    }


    public void openn(View view) {
        new OpenNormalTask().execute();


    }

    private class OpenNormalTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {

            prog.setVisibility(View.VISIBLE);
            alertshow();

        }


        @Override
        protected Void doInBackground(Void... voids) {

            // Runs off the main thread. The URL travels to Normalmode as the "Address" extra, and
            // the slide-to-left transition is requested right after the start call.
            Intent intent = new Intent(MainActivity.this, Normalmode.class);
            intent.putExtra("Address", "http://touch.facebook.com");
            startActivity(intent);
           new AcTrans.Builder(MainActivity.this).performSlideToLeft();

          return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            prog.setVisibility(View.INVISIBLE);
            alertdismiss();

        }


        @Override
        protected void onCancelled() {
        }
    }


    private class OpenLiteTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            alertshow();
            prog.setVisibility(View.VISIBLE);
        }


        @Override
        protected Void doInBackground(Void... voids) {


            // Same launch pattern as OpenNormalTask, but it targets Webactivity with the basic
            // site and requests no transition.
            Intent intent = new Intent(MainActivity.this, Webactivity.class);
            intent.putExtra("Address", "http://mbasic.facebook.com");

            startActivity(intent);


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            prog.setVisibility(View.INVISIBLE);
            alertdismiss();

        }


        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Builds a new themed dialog on each call and stores it in the shared field. A call to
     * alertdismiss before any alertshow finds the field still null.
     */
    public void alertshow() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        dialog = builder.create();

        dialog.setMessage("Please wait...");
        dialog.setTitle("Loading..");
        dialog.setIcon(R.drawable.wait_48dp);
        dialog.show();

    }

    public void alertdismiss() {
        dialog.dismiss();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-to-right transition after the back navigation, the reverse of the
        // slide-to-left used when Normalmode opens.
        new AcTrans.Builder(MainActivity.this).performSlideToRight();
    }
}
