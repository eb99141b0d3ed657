package com.talbevo.android.fdcalculator;

/**
 * One saved calculation of the history: the inputs as typed, Compound or Simple, the compounding
 * frequency label and the date it was made.
 */
public class Deposit_Db_Contact {

    String principal, interest, tenure, tenureDays, report, item, date;

    public Deposit_Db_Contact(String principal, String interest, String tenure, String tenureDays,
                              String report, String item, String date) {
        this.principal = principal;
        this.interest = interest;
        this.tenure = tenure;
        this.tenureDays = tenureDays;
        this.report = report;
        this.item = item;
        this.date = date;
    }
}
