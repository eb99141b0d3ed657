/*
 * Reads every history row from Deposit_DataBase and shows each one as a multi-line text item in a
 * ListView that fills the whole screen.
 */
package com.talbevo.android.fdcalculator;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every saved calculation of the history, oldest first.
 */
public class Deposit_Db_History_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> entries = new ArrayList<>();
        // A new helper opens the same database file, so rows saved from the main screen appear
        // here.
        for (Deposit_Db_Contact c : new Deposit_DataBase(this).getAllContacts()) {
            entries.add("Principal: " + c.principal + "\nInterest: " + c.interest + " %"
                    + "\nMonths: " + c.tenure + "\nDays: " + c.tenureDays
                    + "\nInterest type: " + c.report + "\nCompound by: " + c.item
                    + "\nDate: " + c.date);
        }
        ListView list = new ListView(this);
        // ArrayAdapter shows each string in the single TextView of simple_list_item_1.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        setContentView(list);
    }
}
