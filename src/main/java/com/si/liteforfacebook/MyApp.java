/*
 * Application subclass that keeps static references to itself and its context for code without an
 * activity at hand. It installs MultiDex and opens the private "MyAdsPrefs" preferences file once
 * at startup.
 */
package com.si.liteforfacebook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

public class MyApp extends Application {

    private static MyApp ourInstance;
    private static Context context;
    public static final String MyPREFERENCES = "MyAdsPrefs" ;

    public SharedPreferences sharedpreferences;

    public static MyApp getInstance() {
        return ourInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getAppContext both return null until this assignment in onCreate has
        // run.
        ourInstance=this;
        context=this;
        MultiDex.install(this);
        sharedpreferences = getApplicationContext().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
    }
    public static Context getAppContext() {
        return MyApp.context;
    }
}
