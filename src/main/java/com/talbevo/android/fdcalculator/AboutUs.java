/*
 * Builds the about screen in code, with no layout file: one padded TextView holding the app name,
 * the installed versionName and the about text.
 */
package com.talbevo.android.fdcalculator;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's name, its version and what it does.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            // The app looks up its own package; the checked exception is rethrown unchecked so
            // onCreate needs no throws clause.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TextView text = new TextView(this);
        // 16 dp in pixels, truncated by the cast: at density 2.0 this gives 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getString(R.string.app_name) + "\nVersion " + version + "\n\n"
                + getString(R.string.about_text));
        setContentView(text);
    }
}
