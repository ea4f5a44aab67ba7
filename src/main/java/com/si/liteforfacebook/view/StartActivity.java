/*
 * Home screen that applies the saved language, lists the stored more-apps entries and leads to
 * MainActivity. onCreate starts an Admob interstitial load, reads "ISLANGUAGESELECT" through
 * SharedPref and calls initView. initView decodes the "moreAppList" JSON that SplashActivity
 * stored into a horizontal RecyclerView, which AdAppAdapter fills. The launch button shows the
 * interstitial, and only its callback moves on. Back press opens an exit dialog instead of
 * leaving.
 */
package com.si.liteforfacebook.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.si.liteforfacebook.MyApp;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.AdmobGeneral;
import com.si.liteforfacebook.utils.AdAppModel;
import com.si.liteforfacebook.MainActivity;
import com.si.liteforfacebook.utils.SharedPref;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home screen. It shows the stored more-apps list and opens MainActivity after an interstitial.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Language code from SharedPref; an empty string means no choice has been saved.
     */
    String ISLANGUAGESELECT;
    ImageView launch;

    RecyclerView rvAdListView;
    AdAppAdapter mAdapter;

    ArrayList<AdAppModel> adArrayList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The load starts before the layout is built, which gives the interstitial time to arrive
        // before launch is tapped.
        AdmobGeneral.getInstance().loadAdmobIntertialads(this);
        ISLANGUAGESELECT = SharedPref.getString(StartActivity.this, "ISLANGUAGESELECT", "");

        // Only "en" and "ar" set a locale; any other value keeps the device's. The locale is
        // applied before setContentView, so the layout inflates with that language's strings.
        if(ISLANGUAGESELECT.equals("en")) {
            super.onCreate(savedInstanceState);
            setLanguageForApp("en");
            setContentView(R.layout.activity_start);
            initView();
        }else if(ISLANGUAGESELECT.equals("ar")) {
            super.onCreate(savedInstanceState);
            setLanguageForApp("ar");
            setContentView(R.layout.activity_start);
            initView();
        }else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start);
            initView();
        }
    }

    /**
     * An empty string skips Gson entirely, and a list that decodes to null or to zero items also
     * hides the RecyclerView. For example, "[]" gives size 0 and hides it, while one entry shows a
     * one-item horizontal row.
     */
    public void initView() {
        launch = findViewById(R.id.launch);
        rvAdListView = findViewById(R.id.rvAdListView);
        Gson gson = new Gson();
        String json = MyApp.getInstance().sharedpreferences.getString("moreAppList", "");
        if (json.isEmpty()) {
            rvAdListView.setVisibility(View.GONE);
        } else {
            Type type = new TypeToken<List<AdAppModel>>() {
            }.getType();
            adArrayList = gson.fromJson(json, type);
            if (adArrayList == null || adArrayList.size() == 0) {
                rvAdListView.setVisibility(View.GONE);
            } else {
                rvAdListView.setVisibility(View.VISIBLE);
                mAdapter = new AdAppAdapter(adArrayList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StartActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvAdListView.setLayoutManager(mLayoutManager);
                rvAdListView.setItemAnimator(new DefaultItemAnimator());
                rvAdListView.setAdapter(mAdapter);
            }
        }

        launch.setOnClickListener(view -> {
            // MainActivity opens only inside the callback that AdmobGeneral invokes. finish() keeps
            // this screen off the back stack.
            AdmobGeneral.getInstance().displayAdmobInterstitial(StartActivity.this, new AdmobGeneral.AdmobCallback() {
                @Override
                public void callbackCall() {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }
            });
        });
    }

    /**
     * Rewrites the locale in this activity's Resources configuration. API 17 and above use
     * setLocale, and older versions assign the locale field directly. The code is lower-cased
     * first, so "AR" becomes "ar".
     */
    private void setLanguageForApp(String str) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(str.toLowerCase()));
        } else {
            configuration.locale = new Locale(str.toLowerCase());
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onBackPressed() {
        ExitDialog();
    }

    /**
     * No only dismisses. Yes finishes this activity and, through finishAffinity, the activities
     * below it in the task. The dialog is not cancelable, so only these two buttons close it.
     */
    public void ExitDialog() {
        final Dialog dialog = new Dialog(StartActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(false);

        TextView yes = dialog.findViewById(R.id.txt_yes);
        TextView no = dialog.findViewById(R.id.txt_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAffinity();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Binds AdAppModel entries to app_list_row views. It keeps the list reference it was given and
     * reports that list's size as the item count.
     */
    public class AdAppAdapter extends RecyclerView.Adapter<AdAppAdapter.MyViewHolder> {

        private List<AdAppModel> adAppList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivAppLogo;
            TextView tvAppName;

            public MyViewHolder(View view) {
                super(view);

                ivAppLogo = view.findViewById(R.id.ivAppLogo);
                tvAppName = view.findViewById(R.id.tvAppName);
            }
        }


        public AdAppAdapter(List<AdAppModel> adAppList) {
            this.adAppList = adAppList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_list_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // adApp is final so the click listener captures this row's entry. The listener is set
            // again on every bind, so a recycled holder always opens the URL of the row it
            // currently shows.
            final AdAppModel adApp = adAppList.get(position);

            // Glide.with(StartActivity.this) ties the image request to this activity's lifecycle.
            Glide.with(StartActivity.this).load(adApp.getApp_icon()).into(holder.ivAppLogo);
            holder.tvAppName.setText(adApp.getApp_name());

            // Only the icon is clickable. It opens app_url with ACTION_VIEW, or says that no app
            // can open it.
            holder.ivAppLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adApp.getApp_url()));

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(StartActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return adAppList.size();
        }
    }
}
