package com.talbevo.android.fdcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity as the launcher does and drives it as a user: typing, tapping, the menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTestBase {

    MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the four inputs; null leaves a field empty. */
    void type(String principal, String interest, String months, String days) {
        int[] ids = {R.id.Ins_PrincipalAmount, R.id.Ins_Interest, R.id.Ins_LoanTenue, R.id.Ins_LoanTenue_Days};
        String[] values = {principal, interest, months, days};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) main.findViewById(ids[i])).setText(values[i] == null ? "" : values[i]);
        }
    }

    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    void menu(int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Principal, interest and end amount as the result fields show them. */
    String results() {
        return text(R.id.Ins_TotalPrincipal) + " " + text(R.id.Ins_TotalCompoIns) + " "
                + text(R.id.Ins_EndTotalAmount);
    }

    /** Opens the activity that the last tap started, with the intent it was given. */
    <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
