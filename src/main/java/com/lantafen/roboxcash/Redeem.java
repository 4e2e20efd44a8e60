/*
 * Turns the stored point balance into a withdrawal request. onResume loads the balance from the
 * same preferences file the quiz writes. Each of the five option rows checks that in-memory
 * balance against its threshold (5000 for the first row, 20000 for the other four), sets the
 * method tag, and opens an account-entry dialog. A non-empty account leads to changeData or
 * changeData1. Those methods re-read the saved balance, deduct the fixed amount, and call addData,
 * which pushes a pending request to the database and returns to the main screen.
 */
package com.lantafen.roboxcash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valdesekamdem.library.mdtoast.MDToast;

public class Redeem extends AppCompatActivity {
    ImageView backbtn;
    /**
     * point is the cached balance from onResume; it gates the dialogs only, and the deduction
     * re-reads preferences.
     */
    int minimum_withdraw,point;
    /**
     * mnumber and mamount are filled just before addData, which reads them from these fields
     * rather than from parameters.
     */
    String telegram_link,email,mamount,mnumber;
    private TextView tv_point,emailtextid;
    private  RelativeLayout llrecharge,llpaypal,llbkash,llpaytm,llfreefire;
    /**
     * Set by whichever row was tapped, and read later by addData as the request's method.
     */
    String privacy_link,work_video_link,paymentmethod;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);

        backbtn=findViewById(R.id.backbtn);
        tv_point = findViewById(R.id.tv_point);
    
        llrecharge=findViewById(R.id.llrecharge)     ;
        llpaypal=findViewById(R.id.llpaypal)    ;
        llbkash=findViewById(R.id.llbkash)     ;
        llpaytm=findViewById(R.id.llpaytm)     ;
        llfreefire=findViewById(R.id.llfreefire)     ;

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // The lowest-threshold option: 5000 points, handled by changeData. For example, a balance
        // of 4999 only shows the minimum message.
        llrecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point >= 5000) {
                // Assigned before the dialog opens, so the tag matches the row even though addData
                // runs later.
                paymentmethod="Recharge";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                  EditText   enteraccount=dialogView.findViewById(R.id.enteraccount);
                  Button   submitid=dialogView.findViewById(R.id.submitid);




                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // Not cancelable, so the submit button is the only way to close it.
                    alertDialog.setCancelable(false);


                    submitid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before validation. An empty account
                            // therefore closes it, and the user must tap the row again.
                            alertDialog.dismiss();
                            mnumber = enteraccount.getText().toString();
                              if (TextUtils.isEmpty(mnumber)) {
                                MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                            } else {
                                changeData();
                            }

                        }
                    });

                } else {
                    MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 5000 ", Toast.LENGTH_SHORT).show();

                }
            }
                
        });

        // Same flow as the first row, but it needs 20000 points and deducts through changeData1.
        llpaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point >= 20000) {
                    paymentmethod="Paypal";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                    EditText   enteraccount=dialogView.findViewById(R.id.enteraccount);
                    Button   submitid=dialogView.findViewById(R.id.submitid);




                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    submitid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            mnumber = enteraccount.getText().toString();
                            if (TextUtils.isEmpty(mnumber)) {
                                MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                            } else {
                                changeData1();
                            }

                        }
                    });

                } else {
                    MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 20000 ", Toast.LENGTH_SHORT).show();

                }
            }

        });

        // Same 20000-point flow; only the method tag differs.
        llbkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point >= 20000) {
                    paymentmethod="Bkash";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                    EditText   enteraccount=dialogView.findViewById(R.id.enteraccount);
                    Button   submitid=dialogView.findViewById(R.id.submitid);




                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    submitid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            mnumber = enteraccount.getText().toString();
                            if (TextUtils.isEmpty(mnumber)) {
                                MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                            } else {
                                changeData1();
                            }

                        }
                    });

                } else {
                    MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 20000 ", Toast.LENGTH_SHORT).show();

                }
            }

        });
        // Same 20000-point flow with its own method tag.
        llpaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point >= 20000) {
                    paymentmethod="Paytm";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                    EditText   enteraccount=dialogView.findViewById(R.id.enteraccount);
                    Button   submitid=dialogView.findViewById(R.id.submitid);




                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    submitid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            mnumber = enteraccount.getText().toString();
                            if (TextUtils.isEmpty(mnumber)) {
                                MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                            } else {
                                changeData1();
                            }

                        }
                    });

                } else {
                    MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 20000 ", Toast.LENGTH_SHORT).show();

                }
            }

        });
        // Same 20000-point flow with its own method tag.
        llfreefire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point >= 20000) {
                    paymentmethod="Freefire";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                    EditText   enteraccount=dialogView.findViewById(R.id.enteraccount);
                    Button   submitid=dialogView.findViewById(R.id.submitid);




                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    submitid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            mnumber = enteraccount.getText().toString();
                            if (TextUtils.isEmpty(mnumber)) {
                                MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                            } else {
                                changeData1();
                            }

                        }
                    });

                } else {
                    MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 20000 ", Toast.LENGTH_SHORT).show();

                }
            }

        });




    }
    /**
     * Checks the persisted balance rather than the cached field, so the deduction uses the value
     * actually saved. For example, a saved 7200 is rewritten as 2200 and the request amount is
     * "5000". A balance below 5000 sends nothing.
     */
    public void changeData(){
        SharedPreferences preferences = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE);
        int savedpoint = preferences.getInt("point", 0);
        if (savedpoint >= 5000){
            Log.i("123321", savedpoint + "selected amount   5000");

            SharedPreferences.Editor editor1 = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
            editor1.putInt("point", savedpoint - 5000 );
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process see the new balance.
            editor1.apply();
            mamount = "5000";
            addData();
        }
        else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same as changeData with a 20000 threshold. For example, a saved 25000 becomes 5000 and the
     * amount is "20000".
     */
    public void changeData1(){
        SharedPreferences preferences = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE);
        int savedpoint = preferences.getInt("point", 0);
        if (savedpoint >= 20000){
            Log.i("123321", savedpoint + "selected amount   20000");

            SharedPreferences.Editor editor1 = getSharedPreferences("RoboxCash", Context.MODE_PRIVATE).edit();
            editor1.putInt("point", savedpoint - 20000 );
            editor1.apply();
            mamount = "20000";
            addData();
        }
        else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * push() creates a new child with a generated unique key under "withdraw". The four fields are
     * set as separate writes, with the amount stored as a string and the status starting as
     * "pending".
     */
    public  void addData(){

        DatabaseReference rootref = FirebaseDatabase.getInstance().getReference("withdraw").push();

        rootref.child("account").setValue(mnumber);
        rootref.child("amount").setValue(mamount);
        rootref.child("method").setValue(paymentmethod);
        rootref.child("status").setValue("pending");


        // The screen moves on without waiting for the database writes to complete.
        MDToast.makeText(getApplicationContext(), "Success! Please Wait some moment", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * Always opens the main screen and finishes, instead of popping back to whichever screen came
     * before.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        // The balance is reloaded on each return to the foreground, so a change made elsewhere is
        // reflected in both the display and the row thresholds.
        point = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE).getInt("point", 0);
        tv_point.setText(String.valueOf(point));


        // The stored email is read with an empty string as the default.
        email = getSharedPreferences( "RoboxCash", Context.MODE_PRIVATE).getString("email", "");

        super.onResume();
    }

}
