package com.talbevo.android.fdcalculator;

/**
 * One row of the report's schedule: a period, or the extra days, with the amount at its start,
 * the interest it earns and the amount at its end.
 */
public class Deposit_Report_item {

    final String label;
    final double opening, closing;

    Deposit_Report_item(String label, double opening, double closing) {
        this.label = label;
        this.opening = opening;
        this.closing = closing;
    }
}
