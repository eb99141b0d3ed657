/*
 * Checks the shared actions through the main screen's Calculator button and toolbar menu, using
 * Robolectric's package manager to install fake apps. Where checkActivities(true) is on,
 * startActivity throws ActivityNotFoundException for an intent that no installed activity answers,
 * and that drives the fallback paths. Elsewhere each started intent is only recorded, then read
 * back with getNextStartedActivity.
 */
package com.talbevo.android.fdcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class CommonMethodTest extends MainScreenTestBase {

    /** Installs an app of the given package whose activity answers the filter. */
    private void install(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(app);
        // An implicit intent reaches an activity only if its filter has CATEGORY_DEFAULT, so the
        // category is added to every filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(app, filter);
    }

    private static IntentFilter main(String category) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        return filter;
    }

    @Test
    public void calculatorButtonOpensTheCalculators() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("org.example.calculator", main(Intent.CATEGORY_APP_CALCULATOR));
        // getLaunchIntentForPackage looks for a launcher entry, so this entry makes the package's
        // launch intent non-null.
        install(Common_Method.SAMSUNG_CALCULATOR, main(Intent.CATEGORY_LAUNCHER));
        click(R.id.Ins_Calculator);
        // The latest started comes first: Samsung's, then the standard calculator.
        assertEquals(Common_Method.SAMSUNG_CALCULATOR,
                shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
        // Both starts succeeded, so the no-calculator toast was never shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noCalculatorIsToldWithoutACrash() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no apps installed, the category intent throws and the toast answers it; the package
        // has no launch intent, so nothing is started.
        click(R.id.Ins_Calculator);
        assertEquals("No calculator app found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheStoreLink() {
        menu(R.id.Share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.talbevo.android.fdcalculator"));
    }

    @Test
    public void reviewOpensTheStoreOrTheWebPage() {
        menu(R.id.Review);
        // Without activity checks, the market: intent is simply recorded as started.
        assertEquals("market://details?id=com.talbevo.android.fdcalculator",
                shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        // Only an https handler exists now, so the market: intent fails and the store's web
        // address is opened instead.
        install("org.example.browser", web);
        menu(R.id.Review);
        String page = shadowOf(main).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith("https://") && page.endsWith("?id=com.talbevo.android.fdcalculator"));
    }

    @Test
    public void contactOpensAnEmail() {
        menu(R.id.Contact);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.contact_email), mail.getDataString());
        // The subject comes from the app_name string.
        assertEquals("Deposit Calculator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aboutUsShowsNameVersionAndPurpose() {
        menu(R.id.AboutUs);
        AboutUs about = opened(AboutUs.class);
        // AboutUs sets its TextView as the content view, so the TextView is the first child of the
        // content frame.
        TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Deposit Calculator\nVersion 1.0\n\n" + about.getString(R.string.about_text),
                text.getText().toString());
        assertEquals("About Us", about.getSupportActionBar().getTitle());
    }
}
