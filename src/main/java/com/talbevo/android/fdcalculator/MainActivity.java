/*
 * Turns a principal, a yearly interest rate and a tenure in months plus extra days into the
 * maturity amount and interest of a deposit, using either compound or simple interest, and shows
 * the results in three read-only text views. Everything is wired up in onCreate: the result fields
 * are cleared by the spinner and radio listeners. Calculate validates the inputs, writes a history
 * record through Deposit_DataBase, then computes. Reports validates and forwards the raw input
 * strings to Deposit_ReportActivity. The options menu opens other screens or, after a confirmation
 * dialog, wipes the stored history.
 */
package com.talbevo.android.fdcalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds every view and the current input state in fields so that the anonymous listeners created
 * in onCreate can read and update them after onCreate returns.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Input fields: months of tenure, principal, yearly interest percent, and extra days beyond
     * the months.
     */
    EditText DepositTenure,DepositPrincipalAmount,DepositInterest,DepositTenureDays;
    /**
     * Output views for principal, total interest and maturity amount, plus the label shown beside
     * the compounding spinner.
     */
    TextView TotalPrincipal,TotalCompoundInterest,EndOfAmount,CompoundBy;
    LinearLayout spinnerLayout,D_spinner_linear;

    Button but1_Calculate,but2_Reports,but3_Reset,but4_History,but5_calculator;
    /**
     * Label of the compounding choice currently selected in spinner1. It starts empty and is set
     * only when onItemSelected fires; the calculation, the history record and the report intent
     * all read it.
     */
    String item = "";
    /**
     * "Compound" or "Simple" for the report intent; if neither radio button is checked it keeps
     * its previous value.
     */
    String Report = "";

    RadioButton radioButton1,radioButton2;
    RadioGroup radioGroup1;

    /**
     * Single database helper created in onCreate; Calculate uses it to read and append history
     * rows.
     */
    Deposit_DataBase db;
    Spinner spinner1;

    /**
     * Interest type written to the history row, set the same way as Report and likewise kept
     * unchanged when neither radio button is checked.
     */
    String db_Report = "";
    private AdView mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        DepositPrincipalAmount = findViewById(R.id.Ins_PrincipalAmount);
        DepositInterest = findViewById(R.id.Ins_Interest);
        DepositTenure = findViewById(R.id.Ins_LoanTenue);
        DepositTenureDays = findViewById(R.id.Ins_LoanTenue_Days);
        radioGroup1 = findViewById(R.id.rg);
        radioButton1 = findViewById(R.id.r1);
        radioButton2 = findViewById(R.id.r2);
        // Hides any soft keyboard for the principal field's window so the screen opens without it.
        closeKeyboard(this, DepositPrincipalAmount.getWindowToken());

        spinner1 = findViewById(R.id.sp01);
        mBannerAd = findViewById(R.id.banner_AdView);
        showBannerAd();

        CompoundBy = findViewById(R.id.Compound_by);
        TotalCompoundInterest = findViewById(R.id.Ins_TotalCompoIns);
        EndOfAmount = findViewById(R.id.Ins_EndTotalAmount);
        TotalPrincipal = findViewById(R.id.Ins_TotalPrincipal);

        // The result views are disabled so they serve only as display and the user cannot interact
        // with them.
        TotalPrincipal.setEnabled(false);
        TotalCompoundInterest.setEnabled(false);
        EndOfAmount.setEnabled(false);

        but1_Calculate = findViewById(R.id.Ins_Calculate);
        but3_Reset = findViewById(R.id.Ins_Reset);
        but2_Reports = findViewById(R.id.Ins_report);
        but4_History = findViewById(R.id.Ins_History);
        but5_calculator = findViewById(R.id.Ins_Calculator);

        spinnerLayout = findViewById(R.id.sipner1) ;
        D_spinner_linear = findViewById(R.id.D_sipnner_linear) ;

        // Created once here and reused by the Calculate listener for every history write.
        db = new Deposit_DataBase(this);
        // Principal and interest move focus to the next field from the keyboard, while both tenure
        // fields close input with Done.
        DepositPrincipalAmount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        DepositInterest.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        DepositTenure.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DepositTenureDays.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The order here fixes the spinner positions: 0 monthly, 1 quarterly, 2 half-yearly, 3
        // yearly.
        final List<String> list = new ArrayList<String>();

        list.add(getString(R.string.Spinner_Deposit_Month));
        list.add(getString(R.string.Spinner_Deposit_Quarter));
        list.add(getString(R.string.Spinner_Deposit_HalfYear));
        list.add(getString(R.string.Spinner_Deposit_Year));
        final ArrayAdapter<String> sp1adapter = new ArrayAdapter<>(this, android.R.layout.
                simple_list_item_1, list);
        sp1adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(sp1adapter);

        // Preselects position 1, the quarterly label, when the adapter holds more than one entry;
        // the listener then fills item with that label.
        int itemPos =1;
        if (spinner1.getCount() > itemPos) {
            spinner1.setSelection(itemPos);
        }

        // Keeps item in step with the selection and blanks the outputs so a result computed under
        // an earlier compounding choice is not left on screen. All four branches do the same
        // clearing, so a label matching none of them only updates item.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item = spinner1.getSelectedItem().toString();
                if (item.equals(getString(R.string.Spinner_Deposit_Month))) {
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else if (item.equals(getString(R.string.Spinner_Deposit_Quarter))) {
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else if (item.equals(getString(R.string.Spinner_Deposit_HalfYear))) {
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else if (item.equals(getString(R.string.Spinner_Deposit_Year))) {
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Simple-interest choice: hides the compounding spinner with its label and containers,
        // since compounding does not apply, and clears old results.
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.setVisibility(View.GONE);
                CompoundBy.setVisibility(View.GONE);
                D_spinner_linear.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                TotalPrincipal.setText("");
                TotalCompoundInterest.setText("");
                EndOfAmount.setText("");
            }

        });

        // Compound-interest choice: shows the compounding widgets again and clears old results.
        radioButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spinner1.setVisibility(View.VISIBLE);
                CompoundBy.setVisibility(View.VISIBLE);
                D_spinner_linear.setVisibility(View.VISIBLE);
                spinnerLayout.setVisibility(View.VISIBLE);
                TotalPrincipal.setText("");
                TotalCompoundInterest.setText("");
                EndOfAmount.setText("");
            }
        });

        // Validates in a fixed order: principal present, interest present, interest from 0 to 100,
        // days from 0 to 30, and months or days non-zero. Only then does it save a history row and
        // compute. Each failure shows a toast and blanks the outputs.
        but1_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPrincipal = DepositPrincipalAmount.getText().toString();
                String mInterest = DepositInterest.getText().toString();
                String mTenure = DepositTenure.getText().toString();
                String mTenureDays = DepositTenureDays.getText().toString();
                closeKeyboard(MainActivity.this, DepositPrincipalAmount.getWindowToken());
                // Only emptiness is checked here; any non-empty text goes on to
                // Double.parseDouble.
                if (mPrincipal.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please Fill Principal Amount !",
                            Toast.LENGTH_SHORT).show();
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else if (mInterest.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please Fill Interest !",
                            Toast.LENGTH_SHORT).show();
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else {

                    double interestPercent = Double.parseDouble(DepositInterest.getText().toString());
                    // Interest must be from 0 to 100 inclusive.
                    if (interestPercent >= 0 && interestPercent <= 100) {

                        if (mTenure.isEmpty()) {

                            // Empty tenure fields are written back as "0" in the EditText as well
                            // as the local string, because the calculation below parses the
                            // EditText text again, and parsing empty text would throw
                            // NumberFormatException.
                            DepositTenure.setText("0");
                            mTenure = "0";
                        }

                        if (mTenureDays.isEmpty()) {

                            DepositTenureDays.setText("0");
                            mTenureDays = "0";
                        }

                        // Read after the defaulting above, so an empty days field parses as 0.
                        double extraDays = Double.parseDouble(DepositTenureDays.getText().toString());

                        // Days are limited to 0 to 30 inclusive; for example, 31 shows the
                        // tenure-days toast and clears the outputs.
                        if (extraDays >= 0 && extraDays <= 30) {
                            // At least one of months or days must be non-zero; otherwise the user
                            // is asked for a tenure. The non-short-circuit | always parses the
                            // months.
                            if (extraDays != 0 | Double.parseDouble(mTenure) != 0) {

                                    try {
                                        // The history write comes before the computation and sits
                                        // in its own try, so a database failure is only printed
                                        // and the result is still calculated and shown.
                                        List<Deposit_Db_Contact> contactList = db.getAllContacts();


                                        // Records which interest type produced this entry; the
                                        // same radio state selects the formula below.
                                        if(radioButton1.isChecked()) {
                                            db_Report = "Compound";
                                        } else if(radioButton2.isChecked()){
                                            db_Report = "Simple";
                                        }

                                        // Timestamp in the device's default date-time format,
                                        // stored with the record.
                                        DateFormat dateFormat = DateFormat.getDateTimeInstance();
                                        String currentDate = dateFormat.format(new Date());

                                        // Chosen only when exactly ten rows are stored:
                                        // removeSingleContact runs before the new row is added and
                                        // updateDecreaseRow after it. With any other count the row
                                        // is simply added.
                                        if (contactList.size() == 10) {

                                            db.removeSingleContact();
                                            db.addContact(new Deposit_Db_Contact(mPrincipal, mInterest, mTenure, mTenureDays,
                                                    db_Report, item, currentDate));
                                            db.updateDecreaseRow();

                                        } else {
                                            db.addContact(new Deposit_Db_Contact(mPrincipal, mInterest, mTenure,
                                                    mTenureDays, db_Report, item, currentDate));
                                        }
                                    } catch (Exception e) {
                                        System.out.print("Error......:" + e);
                                    }


                                // Compound formula: months are converted to compounding periods
                                // and the amount grows by (1 + r) per period; extra days then earn
                                // simple interest on that grown amount.
                                if (radioButton1.isChecked()) {

                                    double interest = Double.parseDouble(DepositInterest.getText().
                                            toString());
                                    double principal = Double.parseDouble(DepositPrincipalAmount.
                                            getText().toString());
                                    double days = Double.parseDouble(DepositTenureDays.
                                            getText().toString());

                                    double tenure = Double.parseDouble(DepositTenure.getText().
                                            toString());
                                    double period;

                                    // months per compounding period
                                    if (item.equals(getString(R.string.Spinner_Deposit_Month))) {
                                        // A label that matches none of the four choices leaves
                                        // period at 0.
                                        period = 1;
                                    } else if (item.equals(getString(R.string.Spinner_Deposit_Quarter))) {
                                        period = 3;
                                    } else if (item.equals(getString(R.string.Spinner_Deposit_HalfYear))) {
                                        period = 6;
                                    } else if (item.equals(getString(R.string.Spinner_Deposit_Year))) {
                                        period = 12;
                                    } else {
                                        period = 0;
                                    }
                                    // Interest per compounding period as a fraction: a 12% yearly
                                    // rate compounded quarterly gives r = 12 * 3 / 1200 = 0.03.
                                    double r = (interest * period) / 1200;

                                    double endAmount = 0;
                                    double totalInterest;

                                    // The days branch applies the yearly rate over 365 days to the
                                    // compounded amount. For example, 10000 at 12% quarterly for
                                    // 12 months gives 10000 * 1.03^4 = 11255.09; adding 10 days
                                    // gives 11255.0881 * 12 * 10 / 36500 + 11255.0881 = 11292.09,
                                    // so the interest is 1292.09.
                                    if (days != 0) {
                                        // compound over the months, then simple interest for the extra days
                                        double compoundAmount = Math.pow(1 + r, tenure / period) * principal;
                                        endAmount = days * compoundAmount * interest / 36500
                                                + compoundAmount;
                                        totalInterest = endAmount - principal;

                                    } else if (days != 0) {
                                        totalInterest = 0;
                                    } else {
                                        // With no extra days the tenure is whole compounding
                                        // periods; the example above gives 11255.09 and interest
                                        // 1255.09. A tenure that is not a multiple of period gives
                                        // a fractional exponent, for example 4 months quarterly is
                                        // 4 / 3 periods.
                                        endAmount = principal * Math.pow(1 + r, tenure / period);
                                        totalInterest = endAmount - principal;
                                    }
                                    // Rounds half-up to two decimals with BigDecimal before
                                    // formatting, so the displayed value does not depend on how
                                    // String.format rounds the raw double.
                                    double roundedEndAmount = new BigDecimal(endAmount)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    double roundedInterest = new BigDecimal(totalInterest)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                                    TotalPrincipal.setEnabled(false);
                                    EndOfAmount.setEnabled(false);
                                    TotalCompoundInterest.setEnabled(false);

                                    // String.format uses the default locale, so the decimal
                                    // separator follows the device settings.
                                    TotalCompoundInterest.setText(String.format("%.2f", roundedInterest));
                                    EndOfAmount.setText(String.format("%.2f", roundedEndAmount));
                                    TotalPrincipal.setText(String.format("%.2f", principal));


                                } else if (radioButton2.isChecked()) {

                                    // Simple formula: months earn principal * rate * months / 1200
                                    // and days earn principal * rate * days / 36500, with no
                                    // compounding.
                                    double interest = Double.parseDouble(DepositInterest.getText().toString());
                                    double principal = Double.parseDouble(DepositPrincipalAmount.getText().toString());

                                    double days = Double.parseDouble(DepositTenureDays.getText().toString());

                                    double tenure = Double.parseDouble(DepositTenure.getText().toString());
                                    Integer.parseInt(mTenure);

                                    double totalInterest = 0, endAmount;
                                    if (days != 0) {

                                        // Example: 10000 at 12% for 6 months and 15 days gives
                                        // 10000 * 12 * 15 / 36500 = 49.32 for the days plus 10000
                                        // * 12 * 6 / 1200 = 600 for the months, so interest is
                                        // 649.32 and the end amount 10649.32.
                                        double daysInterest = (principal*interest*days)/36500;

                                        double monthsInterest = (principal*interest*tenure)/1200;

                                        totalInterest = daysInterest + monthsInterest;

                                        endAmount = (principal + totalInterest);
                                    } else if (days != 0) {
                                        endAmount = 0;
                                    } else {

                                        // With no days only the months term applies; 10000 at 12%
                                        // for 6 months gives 600 interest and 10600 in total.
                                        totalInterest = (principal*interest*tenure)/1200;
                                        endAmount = (principal + totalInterest);
                                    }

                                    double roundedInterest = new BigDecimal(totalInterest).setScale(2,
                                            BigDecimal.ROUND_HALF_UP).doubleValue();
                                    double roundedEndAmount = new BigDecimal(endAmount).setScale(2,
                                            BigDecimal.ROUND_HALF_UP).doubleValue();

                                    TotalPrincipal.setEnabled(false);
                                    EndOfAmount.setEnabled(false);
                                    TotalCompoundInterest.setEnabled(false);

                                    TotalCompoundInterest.setText(String.format("%.2f", roundedInterest));
                                    EndOfAmount.setText(String.format("%.2f", roundedEndAmount));
                                    TotalPrincipal.setText(String.format("%.2f", principal));
                                } else {
                                    // Reached when neither radio button is checked; the history
                                    // row has still been written above.
                                    Toast.makeText(MainActivity.this, "Please Select Tenure field",
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // Both months and days are zero after defaulting, so there is
                                // nothing to compute.
                                Toast.makeText(MainActivity.this, "Please Fill Tensure!",
                                        Toast.LENGTH_SHORT).show();
                                TotalPrincipal.setText("");
                                TotalCompoundInterest.setText("");
                                EndOfAmount.setText("");
                            }

                        }
                        else {
                            // Days outside 0 to 30, including negative values, are rejected here.
                            Toast.makeText(MainActivity.this,"Please Fill Tenure Days 0 To 30 Only !",
                                    Toast.LENGTH_SHORT).show();
                            TotalPrincipal.setText("");
                            TotalCompoundInterest.setText("");
                            EndOfAmount.setText("");
                        }
                    }
                    else {
                        Toast.makeText(MainActivity.this,"Please Fill Interest 0 To 100 Only !",
                                Toast.LENGTH_SHORT).show();
                        // An out-of-range rate is also removed from the field so it is not
                        // resubmitted.
                        DepositInterest.getText().clear();
                        TotalPrincipal.setText("");
                        TotalCompoundInterest.setText("");
                        EndOfAmount.setText("");
                    }
                }
            }
        });


        // Runs the same principal and interest checks as Calculate, but, unlike Calculate,
        // requires the months field to be filled instead of treating an empty one as 0. It
        // performs no day-range check and writes no history, then starts the report screen.
        but2_Reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPrincipal = DepositPrincipalAmount.getText().toString();
                String mInterest = DepositInterest.getText().toString();

                String mTenure = DepositTenure.getText().toString();
                String mTenureDays = DepositTenureDays.getText().toString();
                closeKeyboard(MainActivity.this, DepositPrincipalAmount.getWindowToken());

                if (mPrincipal.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please Fill Principal Amount !",
                            Toast.LENGTH_SHORT).show();
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else if (mInterest.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please Fill Interest !",
                            Toast.LENGTH_SHORT).show();
                    TotalPrincipal.setText("");
                    TotalCompoundInterest.setText("");
                    EndOfAmount.setText("");
                } else {

                    double interestPercent = Double.parseDouble(DepositInterest.getText().toString());

                    if (interestPercent <= 100 && interestPercent >= 0) {
                        // An empty months field stops here with a toast, so the months defaulting
                        // just below never changes anything in this listener.
                        if (mTenure.isEmpty()) {
                            Toast.makeText(MainActivity.this, "Please Fill Tenure !",
                                    Toast.LENGTH_SHORT).show();
                            TotalPrincipal.setText("");
                            TotalCompoundInterest.setText("");
                            EndOfAmount.setText("");
                        } else {

                            if (mTenure.isEmpty()) {

                                DepositTenure.setText("0");
                                mTenure = "0";
                            }

                            // Only days can still be empty at this point; they are sent as "0".
                            if (mTenureDays.isEmpty()) {

                                DepositTenureDays.setText("0");
                                mTenureDays = "0";
                            }

                            // The extras carry the raw input strings, not parsed numbers, under
                            // the keys principal2, interest2, ten2, R_Ten_day, item and Report,
                            // which Deposit_ReportActivity must read with the same names.
                            Intent reportIntent = new Intent(MainActivity.this, Deposit_ReportActivity.class);

                            if(radioButton1.isChecked()){
                                Report = "Compound";
                            } else if(radioButton2.isChecked()){
                                Report = "Simple";
                            }

                            reportIntent.putExtra("principal2", mPrincipal);
                            reportIntent.putExtra("interest2", mInterest);
                            reportIntent.putExtra("ten2", mTenure);
                            reportIntent.putExtra("R_Ten_day", mTenureDays);
                            reportIntent.putExtra("item", item);
                            reportIntent.putExtra("Report", Report);
                            startActivity(reportIntent);
                        }
                    }
                    else {
                        Toast.makeText(MainActivity.this,"Please Fill Interest 0 To 100 Only !",
                                Toast.LENGTH_SHORT).show();
                        DepositInterest.getText().clear();
                        TotalPrincipal.setText("");
                        TotalCompoundInterest.setText("");
                        EndOfAmount.setText("");
                    }
                }
            }
        });

        // Clears all four inputs and the three results and returns focus to the principal field;
        // the spinner and radio selection are left as they are.
        but3_Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard(MainActivity.this, DepositPrincipalAmount.getWindowToken());

                DepositPrincipalAmount.getText().clear();
                DepositPrincipalAmount.requestFocus();
                DepositInterest.getText().clear();
                DepositTenure.getText().clear();
                // setText("") empties the days field just as the clear() calls do for the other
                // inputs.
                DepositTenureDays.setText("");

                TotalPrincipal.setText("");
                TotalCompoundInterest.setText("");
                EndOfAmount.setText("");
            }
        });


        // Opens the stored history screen; the menu item Deposit_History does the same.
        but4_History.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                closeKeyboard(MainActivity.this, DepositPrincipalAmount.getWindowToken());

                Intent historyIntent = new Intent(MainActivity.this, Deposit_Db_History_Activity.class);
                startActivity(historyIntent);
            }
        });

        // Calls both Common_Method launch helpers one after the other after hiding the keyboard.
        but5_calculator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                closeKeyboard(MainActivity.this, DepositPrincipalAmount.getWindowToken());
                Common_Method.launchCalculator(MainActivity.this);
                Common_Method.launchCalculatorSamsung(MainActivity.this);
            }
        });

    }

    /**
     * Static so any listener can call it with MainActivity.this; flags 0 asks the input method
     * manager to hide the keyboard without extra conditions.
     */
    public static void closeKeyboard(Context c, IBinder windowToken) {
        InputMethodManager mgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Builds a default AdRequest with no extra parameters and loads it into the banner view found
     * in onCreate.
     */
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Returning true makes the inflated menu_main items appear in the toolbar set as the action
     * bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Each id is checked with a separate if. Only AboutUs returns early; every other handled item
     * runs its action and then still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.AboutUs) {
            Intent i = new Intent(this, AboutUs.class);
            startActivity(i);
            return true;
        }
        if (id == R.id.Deposit_History) {
            Intent intent = new Intent(this, Deposit_Db_History_Activity.class);
            startActivity(intent);
        }

        // Share, Review and Contact are all delegated to Common_Method with this activity as
        // context.
        if (id == R.id.Share) {
            Common_Method.share(this);
        }
        if (id == R.id.Review) {
            Common_Method.review(this);
        }
        if (id == R.id.Contact) {
            Common_Method.contact(this);
        }
        
        if(id == R.id.ClearHistory){
            clearAllHistory();
        }

        // For ids not handled above, the superclass decides the return value.
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Deletes the whole history only after the user confirms in a cancelable dialog; Cancel or
     * dismissing the dialog leaves the data untouched.
     */
    private void clearAllHistory() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Html.fromHtml turns the font tag into a colored title.
        String clearTitle = "<font color='#bf4d00'>Are You want to Clear the All History?</font>";
        alertDialogBuilder.setTitle(Html.fromHtml(clearTitle));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The deletion uses a fresh Deposit_DataBase instance rather than the db
                        // field, then shows a toast confirming it.
                        Deposit_DataBase historyDb = new Deposit_DataBase(MainActivity.this);
                        historyDb.deleteAllDepositHistory();
                        Toast.makeText(MainActivity.this, "Cleared the All History",Toast.LENGTH_SHORT).show();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // The dialog buttons exist only once the dialog has been shown, so these getButton calls
        // must stay after show() or they return null.
        Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(Color.DKGRAY);

        Button yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        yesButton.setTextColor(Color.DKGRAY);
    }
}
