/*
 * Drives the main screen as a user would. It checks the starting state, the compound and simple
 * results, the refusal of bad input, and Reset. Every check reads the three result fields through
 * results(), where a value of two spaces means all three fields are empty.
 */
package com.talbevo.android.fdcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends MainScreenTestBase {

    @Test
    public void startShowsTheMainScreen() {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        for (int id : new int[]{R.id.AboutUs, R.id.Deposit_History, R.id.Share, R.id.Review,
                R.id.Contact, R.id.ClearHistory}) {
            assertTrue(menu.findItem(id).isVisible());
        }
        for (int id : new int[]{R.id.Ins_PrincipalAmount, R.id.Ins_Interest, R.id.Ins_LoanTenue,
                R.id.Ins_LoanTenue_Days}) {
            assertFalse(((EditText) main.findViewById(id)).getHint().toString().isEmpty());
        }
        assertTrue(((RadioButton) main.findViewById(R.id.r1)).isChecked());
        assertEquals("Quarterly", ((Spinner) main.findViewById(R.id.sp01)).getSelectedItem());
        // main.item holds the selected frequency label alongside the spinner.
        assertEquals("Quarterly", main.item);
        assertEquals("Calculator", text(R.id.Ins_Calculator));
        assertTrue(main.findViewById(R.id.banner_AdView) instanceof AdView);
        assertTrue(main.findViewById(R.id.banner_AdView).isShown());
    }

    @Test
    public void compoundInterest() {
        type("1000", "6", "12", null);
        click(R.id.Ins_Calculate);
        // 1000 at 6 % quarterly for 12 months gives r = 6 × 3 / 1200 = 0.015, and 1000 × 1.015^4 =
        // 1061.36.
        assertEquals("1000.00 61.36 1061.36", results());

        type("1000", "6", "12", "10");
        click(R.id.Ins_Calculate);
        // Ten more days add simple interest on the compounded amount: 1061.3636 × 6 × 10 / 36500 =
        // 1.74, giving 1063.11.
        assertEquals("1000.00 63.11 1063.11", results());
    }

    @Test
    public void simpleInterestHidesTheFrequency() {
        type("1000", "6", "12", null);
        click(R.id.Ins_Calculate);
        click(R.id.r2);
        // Switching the interest type clears the results already shown.
        assertEquals("  ", results());
        for (int id : new int[]{R.id.sp01, R.id.Compound_by, R.id.sipner1, R.id.D_sipnner_linear}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        click(R.id.Ins_Calculate);
        // Simple interest: 1000 × 6 × 12 / 1200 = 60.00.
        assertEquals("1000.00 60.00 1060.00", results());
        type("1000", "6", "12", "10");
        click(R.id.Ins_Calculate);
        // The days add 1000 × 6 × 10 / 36500 = 1.64 to the 60.00.
        assertEquals("1000.00 61.64 1061.64", results());

        click(R.id.r1);
        assertEquals("  ", results());
        for (int id : new int[]{R.id.sp01, R.id.Compound_by, R.id.sipner1, R.id.D_sipnner_linear}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    /** Types, taps, and checks the toast and that the results shown before are cleared. */
    private void refused(int button, String principal, String interest, String months, String days,
                         String toast) {
        // A valid calculation runs first, so the check can see the refused tap empty the results.
        type("1000", "6", "12", "0");
        click(R.id.Ins_Calculate);
        type(principal, interest, months, days);
        click(button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("  ", results());
    }

    @Test
    public void inputChecksToastAndClearTheResults() {
        for (int button : new int[]{R.id.Ins_Calculate, R.id.Ins_report}) {
            refused(button, null, "6", "12", "0", "Please Fill Principal Amount !");
            refused(button, "1000", null, "12", "0", "Please Fill Interest !");
            refused(button, "1000", "100.5", "12", "0", "Please Fill Interest 0 To 100 Only !");
            // An interest outside 0 to 100 is also erased from its field.
            assertEquals("", text(R.id.Ins_Interest));
        }
        // Only Calculate is checked for days above 30 and for an empty tenure; the two buttons
        // show different tenure messages.
        refused(R.id.Ins_Calculate, "1000", "6", "12", "31", "Please Fill Tenure Days 0 To 30 Only !");
        refused(R.id.Ins_Calculate, "1000", "6", null, null, "Please Fill Tensure!");
        // The refused empty tenure leaves both tenure fields holding 0.
        assertEquals("0", text(R.id.Ins_LoanTenue));
        assertEquals("0", text(R.id.Ins_LoanTenue_Days));
        refused(R.id.Ins_report, "1000", "6", null, "5", "Please Fill Tenure !");
        // None of the refused Report taps started the report.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The interest bounds themselves are allowed.
        type("1000", "100", "12", "30");
        click(R.id.Ins_Calculate);
        assertFalse(text(R.id.Ins_EndTotalAmount).isEmpty());

        // Another compounding frequency clears the results.
        ((Spinner) main.findViewById(R.id.sp01)).setSelection(0);
        // Spinner selection callbacks are posted, so the looper runs before the check.
        idle();
        assertEquals("Monthly", main.item);
        assertEquals("  ", results());
    }

    @Test
    public void resetClearsTheFields() {
        type("1000", "6", "12", "10");
        click(R.id.r2);
        click(R.id.Ins_Calculate);
        main.findViewById(R.id.Ins_Interest).requestFocus();
        click(R.id.Ins_Reset);
        // Four empty inputs and three empty results, joined by six spaces.
        assertEquals("      ", text(R.id.Ins_PrincipalAmount) + " " + text(R.id.Ins_Interest) + " "
                + text(R.id.Ins_LoanTenue) + " " + text(R.id.Ins_LoanTenue_Days) + " " + results());
        // Reset moves focus to the principal even from the interest field, and keeps the interest
        // type and the frequency.
        assertTrue(main.findViewById(R.id.Ins_PrincipalAmount).hasFocus());
        assertTrue(((RadioButton) main.findViewById(R.id.r2)).isChecked());
        assertEquals("Quarterly", main.item);
    }
}
