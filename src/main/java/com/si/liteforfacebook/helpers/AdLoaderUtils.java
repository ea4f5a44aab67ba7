/*
 * Lazily created singleton that shows a non-cancelable loader dialog with a transparent window
 * background over an activity and dismisses it later. Only the latest dialog is held, so each
 * showLoader pairs with one dismissLoader.
 */
package com.si.liteforfacebook.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.si.liteforfacebook.R;

public class AdLoaderUtils {

    private static AdLoaderUtils mInstance = null;
    Dialog dialog;

    public static AdLoaderUtils getInstance() {
        if (mInstance == null) {
            mInstance = new AdLoaderUtils();
        }
        return mInstance;
    }


    public void showLoader(Activity activity) {
        dialog = new Dialog(activity);
        CardView myView = (CardView) LayoutInflater.from(activity).inflate(R.layout.loader_dialog, null);
        dialog.setContentView(myView);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The null check covers calls made before any showLoader, and any exception thrown by dismiss
     * is swallowed, so callers need no handling.
     */
    public void dismissLoader() {
        try {
        if (dialog!=null)
            dialog.dismiss();
        }catch (Exception e){}
    }


}
