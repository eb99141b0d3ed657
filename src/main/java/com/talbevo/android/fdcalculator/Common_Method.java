package com.talbevo.android.fdcalculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Actions shared by the screens: opening a calculator app, and sharing, reviewing and contacting
 * about this app.
 */
public class Common_Method {

    static final String SAMSUNG_CALCULATOR = "com.sec.android.app.popupcalculator";

    /** Opens the phone's calculator app, or says that there is none. */
    public static void launchCalculator(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALCULATOR);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No calculator app found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens Samsung's calculator app where it is installed. */
    public static void launchCalculatorSamsung(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SAMSUNG_CALCULATOR);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** The web page of the app in the store. */
    static String storePage(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Sends the app's store link as text through the chooser. */
    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                Intent.EXTRA_TEXT, storePage(context));
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Opens the app's store page in the store app, or on the web where there is none. */
    public static void review(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(context))));
        }
    }

    /** Opens an e-mail to the app's contact address, with the app's name as subject. */
    public static void contact(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + context.getString(R.string.contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }
}
