// Stand-in for the Localization library's LocalizationActivity, which no registry here serves.
// ChooseLanguage calls nothing of its own on it, so it is an AppCompatActivity and no more.
package com.akexorcist.localizationactivity.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty here, while the library's class also manages the app locale.
 */
public abstract class LocalizationActivity extends AppCompatActivity {
}
