/*
 * Keeps the calculation history in one SQLite table, with every value stored as the text it was
 * given. addContact writes one row per calculation, and getAllContacts reads the rows back oldest
 * first. removeSingleContact followed by updateDecreaseRow drops the oldest row and shifts the ids
 * down, so a capped history keeps its ids running from 1.
 */
package com.talbevo.android.fdcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of calculations: one table whose integer id gives the order of the entries.
 */
public class Deposit_DataBase extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "deposit_history.db";
    static final String TABLE_HISTORY = "history";
    static final String KEY_ID = "id";

    public Deposit_DataBase(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the saved history.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases the SQLite rowid, so an insert without an id takes
        // one more than the highest id. getAllContacts reads the columns by index in the order
        // given here.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + "principal TEXT, interest TEXT, tenure TEXT, tenure_days TEXT, report TEXT, "
                + "item TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        onCreate(db);
    }

    public void addContact(Deposit_Db_Contact contact) {
        ContentValues values = new ContentValues();
        values.put("principal", contact.principal);
        values.put("interest", contact.interest);
        values.put("tenure", contact.tenure);
        values.put("tenure_days", contact.tenureDays);
        values.put("report", contact.report);
        values.put("item", contact.item);
        values.put("date", contact.date);
        getWritableDatabase().insert(TABLE_HISTORY, null, values);
    }

    /** Every entry, oldest first. */
    public List<Deposit_Db_Contact> getAllContacts() {
        List<Deposit_Db_Contact> contacts = new ArrayList<>();
        // The rows are ordered by id, and try-with-resources closes the cursor even if reading
        // fails.
        try (Cursor c = getReadableDatabase().query(TABLE_HISTORY, null, null, null, null, null,
                KEY_ID)) {
            while (c.moveToNext()) {
                // Index 0 is the id and is skipped; indexes 1 to 7 follow the column order of
                // onCreate.
                contacts.add(new Deposit_Db_Contact(c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
            }
        }
        return contacts;
    }

    /** Deletes the oldest entry, the one with the lowest id. */
    public void removeSingleContact() {
        getWritableDatabase().execSQL("DELETE FROM " + TABLE_HISTORY + " WHERE " + KEY_ID
                + " = (SELECT MIN(" + KEY_ID + ") FROM " + TABLE_HISTORY + ")");
    }

    /** Lowers every id by one, closing the gap that removeSingleContact leaves at the start. */
    public void updateDecreaseRow() {
        // Meant to follow removeSingleContact: with id 1 gone, ids 2 to 11 become 1 to 10.
        getWritableDatabase().execSQL("UPDATE " + TABLE_HISTORY + " SET " + KEY_ID + " = "
                + KEY_ID + " - 1");
    }

    public void deleteAllDepositHistory() {
        getWritableDatabase().delete(TABLE_HISTORY, null, null);
    }
}
