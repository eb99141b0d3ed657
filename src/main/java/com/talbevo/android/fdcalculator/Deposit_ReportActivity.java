package com.talbevo.android.fdcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the inputs that MainActivity's Report hands on and a schedule of the deposit: a row for
 * each compounding period (Compound) or month (Simple), then one for the extra days, by the same
 * formulas as Calculate, so that the last row ends at Calculate's end amount.
 */
public class Deposit_ReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Intent in = getIntent();
        String principal = in.getStringExtra("principal2");
        String interest = in.getStringExtra("interest2");
        String tenure = in.getStringExtra("ten2");
        String tenureDays = in.getStringExtra("R_Ten_day");
        String item = in.getStringExtra("item");
        boolean compound = "Compound".equals(in.getStringExtra("Report"));

        double period = 0;
        if (compound) {
            // Months per compounding period, in the order of MainActivity's spinner.
            List<String> labels = Arrays.asList(getString(R.string.Spinner_Deposit_Month),
                    getString(R.string.Spinner_Deposit_Quarter),
                    getString(R.string.Spinner_Deposit_HalfYear),
                    getString(R.string.Spinner_Deposit_Year));
            period = new int[]{1, 3, 6, 12}[labels.indexOf(item)];
        }
        double p = Double.parseDouble(principal);
        List<Deposit_Report_item> rows = schedule(p, Double.parseDouble(interest),
                Double.parseDouble(tenure), Double.parseDouble(tenureDays), compound, period);

        ((TextView) findViewById(R.id.report_inputs)).setText("Principal: " + principal
                + "\nInterest: " + interest + " %\nMonths: " + tenure + "\nDays: " + tenureDays
                + (compound ? "\nCompound interest, compounded " + item : "\nSimple interest"));
        List<String> lines = new ArrayList<>();
        for (Deposit_Report_item row : rows) {
            lines.add(row.label + "\nOpening " + money(row.opening) + "   Interest "
                    + money(row.closing - row.opening) + "   Closing " + money(row.closing));
        }
        ((ListView) findViewById(R.id.report_rows)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        double end = rows.isEmpty() ? p : rows.get(rows.size() - 1).closing;
        ((TextView) findViewById(R.id.report_totals)).setText("Total interest: "
                + money(end - p) + "\nEnd amount: " + money(end));
    }

    /**
     * The rows of the schedule. For Compound, period is the months a compounding period; the last
     * period row may cover only a part of a period.
     */
    static List<Deposit_Report_item> schedule(double principal, double interest, double months,
                                              double days, boolean compound, double period) {
        List<Deposit_Report_item> rows = new ArrayList<>();
        double amount = principal;
        if (compound) {
            double r = (interest * period) / 1200;
            for (int k = 1; (k - 1) * period < months; k++) {
                double m = Math.min(k * period, months);
                double closing = Math.pow(1 + r, m / period) * principal;
                rows.add(new Deposit_Report_item(String.format("Month %.0f", m), amount, closing));
                amount = closing;
            }
        } else {
            for (int k = 1; k <= months; k++) {
                double closing = principal + (principal * interest * k) / 1200;
                rows.add(new Deposit_Report_item("Month " + k, amount, closing));
                amount = closing;
            }
        }
        if (days != 0) {
            // Compound: the days' simple interest on the compounded amount; Simple: on the principal.
            double closing = compound ? days * amount * interest / 36500 + amount
                    : principal + (principal * interest * days / 36500
                            + (principal * interest * months) / 1200);
            rows.add(new Deposit_Report_item(String.format("%.0f days", days), amount, closing));
        }
        return rows;
    }

    /** Two decimals, rounded half up as Calculate rounds. */
    static String money(double value) {
        return String.format("%.2f", new BigDecimal(value).setScale(2, RoundingMode.HALF_UP)
                .doubleValue());
    }
}
