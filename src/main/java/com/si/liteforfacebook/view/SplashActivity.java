/*
 * Startup screen: it seeds default ad settings, then fetches a remote ad and app configuration
 * when a network is up and routes to ChooseLanguage or StartActivity. The settings go into MyApp's
 * shared preferences, which StartActivity later reads as "moreAppList". Offline, a first run
 * (isFirstTime still true) stops at a blocking dialog that closes the app. Later offline runs wait
 * 2500 ms and then route. Every route reads the ISLANGUAGE flag through SharedPref: false opens
 * ChooseLanguage, true opens StartActivity, and the splash always finishes itself.
 */
package com.si.liteforfacebook.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.si.liteforfacebook.ChooseLanguage;
import com.si.liteforfacebook.MyApp;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.utils.AdAppModel;
import com.si.liteforfacebook.utils.ApiAdClient;
import com.si.liteforfacebook.utils.ApiAdInterface;
import com.si.liteforfacebook.utils.SharedPref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private static final int TIME = 220;
    SharedPreferences preferences;
    boolean ISLANGUAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // These defaults are committed before any fetch, so ad keys exist even when offline or
        // when the fetch fails. A successful parse later overwrites adstatus and the three admob
        // keys with the server's values.
        SharedPreferences.Editor editor = MyApp.getInstance().sharedpreferences.edit();
        editor.putString("adstatus", "1");
        editor.putString("admobbanner", getString(R.string.banner_ad_unit_id));
        editor.putString("admobnative", getString(R.string.native_ad_unit_id));
        editor.putString("admobinter", getString(R.string.interstial_ad_unit_id));
        editor.commit();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (isOnline()) {
            getAdAppList();
        } else {
            // isFirstTime defaults to true and becomes false only when a fetched response has
            // parsed completely, so a device that has never finished a fetch gets the dialog
            // instead of the delayed route.
            if (MyApp.getInstance().sharedpreferences.getBoolean("isFirstTime", true)) {
                InternetDialog();
            } else {
                // The no-argument Handler posts to the current thread's looper, which here is the
                // main thread, so startActivity runs on the UI thread after 2500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        ISLANGUAGE = SharedPref.getBoolean(SplashActivity.this, "ISLANGUAGE", false);
                        if (!ISLANGUAGE) {
                            Intent j = new Intent(SplashActivity.this, ChooseLanguage.class);
                            startActivity(j);
                            finish();
                        } else {
                            Intent j = new Intent(SplashActivity.this, StartActivity.class);
                            startActivity(j);
                            finish();
                        }
                    }
                }, 2500);
            }
        }
    }

    /**
     * This returns true only when the system reports a connected active network. It asks
     * ConnectivityManager, so the main thread does not wait on the network.
     */
    public Boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The request is sent with this app's package name and runs asynchronously through enqueue.
     * onCreate returns right away, and navigation happens only in one of the callbacks below.
     * Success, HTTP error and network failure all end in the same language-based route, so the
     * splash cannot get stuck on a bad server.
     */
    public void getAdAppList() {
        ApiAdInterface api = ApiAdClient.getClient().create(ApiAdInterface.class);
        api.getAll(getApplicationContext().getPackageName()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is turned back into JSON text with Gson and read again with
                        // org.json, so the code works on whatever object Retrofit produced.
                        // "appdetail" is read as text and parsed again as its own object.
                        String responseJson = new Gson().toJson(response.body());
                        JSONObject jsonObjRoot = new JSONObject(responseJson);
                        String appdetail = jsonObjRoot.getString("appdetail");
                        JSONObject appDetailobject = new JSONObject(appdetail);
                        SharedPreferences.Editor editor = MyApp.getInstance().sharedpreferences.edit();

                        editor.putString("appstatus", appDetailobject.getString("appstatus"));
                        editor.putString("adstatus", appDetailobject.getString("adstatus"));
                        editor.putString("counter", appDetailobject.getString("counter"));
                        editor.putString("packagename", appDetailobject.getString("package"));
                        editor.putString("appname", appDetailobject.getString("appname"));
                        editor.putString("fbbanner", appDetailobject.getString("fbbanner"));
                        editor.putString("fbnativebanner", appDetailobject.getString("fbnativebanner"));
                        editor.putString("fbnative", appDetailobject.getString("fbnative"));
                        editor.putString("fbinter", appDetailobject.getString("fbinter"));
                        editor.putString("fbreward", appDetailobject.getString("fbreward"));
                        editor.putString("admobbanner", appDetailobject.getString("admobbanner"));
                        editor.putString("admobnative", appDetailobject.getString("admobnative"));
                        editor.putString("admobinter", appDetailobject.getString("admobinter"));
                        editor.putString("admobreward", appDetailobject.getString("admobreward"));
                        editor.putString("admobappid", appDetailobject.getString("admobappid"));
                        editor.putString("privacy", appDetailobject.getString("privacy"));
                        editor.putBoolean("isFirstTime", false);
                        String adsdetail = jsonObjRoot.getString("adsdetail");
                        JSONArray adsDetailArray = new JSONArray(adsdetail);
                        ArrayList<AdAppModel> adList = new ArrayList<>();
                        adList.clear();
                        // Each entry must carry app_icon, app_name, app_url and id. One incomplete
                        // entry aborts the whole save through the catch below.
                        for (int i = 0; i < adsDetailArray.length(); i++) {
                            JSONObject jsonObject = adsDetailArray.getJSONObject(i);

                            AdAppModel adApp = new AdAppModel();
                            adApp.setApp_icon(jsonObject.getString("app_icon"));
                            adApp.setApp_name(jsonObject.getString("app_name"));
                            adApp.setApp_url(jsonObject.getString("app_url"));
                            adApp.setId(jsonObject.getString("id"));
                            adList.add(adApp);

                        }
                        // The list is stored as a Gson JSON array under "moreAppList".
                        // StartActivity.initView reads it back with a TypeToken for
                        // List<AdAppModel>, so the two sides must keep the same AdAppModel fields.
                        String jsonStringforMoreApp = new Gson().toJson(adList);
                        editor.putString("moreAppList", jsonStringforMoreApp);
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This routing sits outside the try, so a parse failure still leaves the
                    // splash.
                    ISLANGUAGE = SharedPref.getBoolean(SplashActivity.this, "ISLANGUAGE", false);
                    if (!ISLANGUAGE) {
                        Intent j = new Intent(SplashActivity.this, ChooseLanguage.class);
                        startActivity(j);
                        finish();
                    } else {
                        Intent j = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(j);
                        finish();
                    }
                } else {
                    // A non-2xx response changes no preferences beyond the defaults written in
                    // onCreate.
                    ISLANGUAGE = SharedPref.getBoolean(SplashActivity.this, "ISLANGUAGE", false);
                    if (!ISLANGUAGE) {
                        Intent j = new Intent(SplashActivity.this, ChooseLanguage.class);
                        startActivity(j);
                        finish();
                    } else {
                        Intent j = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(j);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ISLANGUAGE = SharedPref.getBoolean(SplashActivity.this, "ISLANGUAGE", false);
                if (!ISLANGUAGE) {
                    Intent j = new Intent(SplashActivity.this, ChooseLanguage.class);
                    startActivity(j);
                    finish();
                } else {
                    Intent j = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(j);
                    finish();
                }
            }
        });
    }

    /**
     * The dialog is not cancelable, so its only button is the way out, and that button closes this
     * task's activities. requestWindowFeature comes before setContentView because a window feature
     * must be requested before content is added. The transparent background lets the app_dialog
     * layout draw its own shape.
     */
    public void InternetDialog() {
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_dialog);
        dialog.setCancelable(false);

        RelativeLayout ok = dialog.findViewById(R.id.yes);
        TextView id = dialog.findViewById(R.id.txt);
        id.setText(("Internet is not working." + "\n" + "Start your Internet and restart app."));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAffinity();
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
