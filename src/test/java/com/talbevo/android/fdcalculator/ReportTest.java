/*
 * Checks that Report hands the typed inputs to Deposit_ReportActivity as string extras. It also
 * checks that the schedule's rows and totals agree with Calculate in the compound, simple and
 * days-only cases.
 */
package com.talbevo.android.fdcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

public class ReportTest extends MainScreenTestBase {

    private Deposit_ReportActivity report;

    /** Types the inputs, taps Report and returns the schedule's rows as shown. */
    private ListAdapter rows(String principal, String interest, String months, String days) {
        type(principal, interest, months, days);
        click(R.id.Ins_report);
        report = opened(Deposit_ReportActivity.class);
        return ((ListView) report.findViewById(R.id.report_rows)).getAdapter();
    }

    private String totals() {
        return ((TextView) report.findViewById(R.id.report_totals)).getText().toString();
    }

    private static String row(ListAdapter rows, int i) {
        return rows.getItem(i).toString();
    }

    @Test
    public void compoundReportEndsAtCalculatesResult() {
        type("1000", "6", "12", "10");
        click(R.id.Ins_report);
        // peek leaves the intent queued, so opened can still take it.
        Intent sent = Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals("1000 6 12 10 Quarterly Compound", sent.getStringExtra("principal2") + " "
                + sent.getStringExtra("interest2") + " " + sent.getStringExtra("ten2") + " "
                + sent.getStringExtra("R_Ten_day") + " " + sent.getStringExtra("item") + " "
                + sent.getStringExtra("Report"));
        report = opened(Deposit_ReportActivity.class);
        String inputs = ((TextView) report.findViewById(R.id.report_inputs)).getText().toString();
        assertTrue(inputs, inputs.contains("1000") && inputs.contains("Quarterly"));

        ListAdapter rows = rows("1000", "6", "12", null);
        // Quarterly over 12 months gives periods ending at months 3, 6, 9 and 12; the first period
        // earns 1000 × 0.015 = 15.00.
        assertEquals(4, rows.getCount());
        assertEquals("Month 3\nOpening 1000.00   Interest 15.00   Closing 1015.00", row(rows, 0));
        assertTrue(row(rows, 3).endsWith("Closing 1061.36"));
        assertEquals("Total interest: 61.36\nEnd amount: 1061.36", totals());

        rows = rows("1000", "6", "12", "10");
        assertEquals(5, rows.getCount());
        // The opening and closing amounts are rounded separately from the unrounded interest of
        // 1.7447, so 1.74 is shown even though 1063.11 − 1061.36 is 1.75.
        assertEquals("10 days\nOpening 1061.36   Interest 1.74   Closing 1063.11", row(rows, 4));
    }

    @Test
    public void compoundPartPeriodMatchesCalculate() {
        ListAdapter rows = rows("2500", "7.25", "13", "7");
        // 13 months quarterly gives periods ending at 3, 6, 9 and 12, a part period ending at 13,
        // and then the days row.
        assertEquals(6, rows.getCount());
        assertTrue(row(rows, 4), row(rows, 4).startsWith("Month 13\n"));
        // The typed inputs are still in place, so Calculate runs on the same values.
        click(R.id.Ins_Calculate);
        assertEquals("Total interest: " + text(R.id.Ins_TotalCompoIns) + "\nEnd amount: "
                + text(R.id.Ins_EndTotalAmount), totals());
    }

    @Test
    public void simpleReportHasARowAMonth() {
        click(R.id.r2);
        ListAdapter rows = rows("1000", "6", "12", "10");
        // Twelve monthly rows of 1000 × 6 / 1200 = 5.00 each, then the days row.
        assertEquals(13, rows.getCount());
        for (int i = 0; i < 12; i++) {
            assertTrue(row(rows, i), row(rows, i).contains("Interest 5.00"));
        }
        assertTrue(row(rows, 11).endsWith("Closing 1060.00"));
        assertEquals("Total interest: 61.64\nEnd amount: 1061.64", totals());
    }

    @Test
    public void daysOnlyReportHasOneRow() {
        // Zero months gives no period rows, and the days row earns 1000 × 6 × 15 / 36500 = 2.47.
        ListAdapter rows = rows("1000", "6", "0", "15");
        assertEquals(1, rows.getCount());
        assertEquals("15 days\nOpening 1000.00   Interest 2.47   Closing 1002.47", row(rows, 0));
    }
}
