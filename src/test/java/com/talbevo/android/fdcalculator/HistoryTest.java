/*
 * Checks that each Calculate saves a history entry and that the history screen lists the entries
 * oldest first, from both its button and its menu item. It also checks that only the last ten
 * entries are kept, with their ids renumbered, and that clearing asks for confirmation.
 */
package com.talbevo.android.fdcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HistoryTest extends MainScreenTestBase {

    private ListAdapter history(int opener) {
        if (opener == R.id.Deposit_History) {
            menu(opener);
        } else {
            click(opener);
        }
        Deposit_Db_History_Activity screen = opened(Deposit_Db_History_Activity.class);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The history activity's content view is the ListView itself.
        return ((ListView) content.getChildAt(0)).getAdapter();
    }

    @Test
    public void calculationsAreListedInTheHistory() {
        type("1000", "6", "12", null);
        click(R.id.Ins_Calculate);
        // Choosing Simple still saves the spinner's Quarterly label as the frequency.
        click(R.id.r2);
        type("2500", "7.5", "24", "10");
        click(R.id.Ins_Calculate);

        for (int opener : new int[]{R.id.Ins_History, R.id.Deposit_History}) {
            ListAdapter list = history(opener);
            assertEquals(2, list.getCount());
            String first = list.getItem(0).toString();
            String second = list.getItem(1).toString();
            // The days field was left empty and is saved as 0; the date varies, so only the prefix
            // is compared.
            assertTrue(first, first.startsWith("Principal: 1000\nInterest: 6 %\nMonths: 12\nDays: 0"
                    + "\nInterest type: Compound\nCompound by: Quarterly\nDate: "));
            assertTrue(second, second.startsWith("Principal: 2500\nInterest: 7.5 %\nMonths: 24"
                    + "\nDays: 10\nInterest type: Simple\nCompound by: Quarterly\nDate: "));
        }
    }

    @Test
    public void historyKeepsTheLastTen() {
        for (int i = 1; i <= 11; i++) {
            type(String.valueOf(i * 100), "6", "12", null);
            click(R.id.Ins_Calculate);
        }
        ListAdapter list = history(R.id.Ins_History);
        assertEquals(10, list.getCount());
        // Eleven saves with principals 100 to 1100 were made, and the first one, 100, was dropped.
        assertTrue(list.getItem(0).toString().startsWith("Principal: 200\n"));
        assertTrue(list.getItem(9).toString().startsWith("Principal: 1100\n"));
        // Reads the ids straight from the table to check that dropping the oldest entry shifted
        // them down to 1 through 10 rather than leaving 2 through 11.
        try (Cursor ids = new Deposit_DataBase(main).getReadableDatabase().rawQuery(
                "SELECT id FROM history ORDER BY id", null)) {
            for (int id = 1; id <= 10; id++) {
                ids.moveToNext();
                assertEquals(id, ids.getInt(0));
            }
        }
    }

    @Test
    public void clearHistoryAsksFirst() {
        type("1000", "6", "12", null);
        click(R.id.Ins_Calculate);

        menu(R.id.ClearHistory);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the dialog button posted before the check.
        idle();
        // The negative button leaves the one entry in place.
        assertEquals(1, history(R.id.Ins_History).getCount());

        menu(R.id.ClearHistory);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button deletes every row and confirms with this toast.
        assertEquals("Cleared the All History", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history(R.id.Ins_History).getCount());
    }
}
