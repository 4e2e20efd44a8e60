package com.lantafen.roboxcash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;

public class SignUp extends AppCompatActivity {
    private EditText et_username,et_email, et_password,et_refercode,et_cnfpassword;
    private Button btn_signup;
    private CheckBox checkbox;
    String need_help,how_to_work_link;
    String refercode,key;
    private TextView howtouse1,needhelp1;
   DatabaseReference databaseReference;
    boolean dublicate = false;
    ValueEventListener rootlistener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);



        et_username = findViewById(R.id.et_username);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_refercode = findViewById(R.id.et_refercode);
        btn_signup = findViewById(R.id.btn_signup);
        checkbox = findViewById(R.id.checkbox);



        KProgressHUD progressHUD = KProgressHUD.create(SignUp.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);



        rootlistener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                how_to_work_link = snapshot.child("how_to_work_link").getValue() + "";
                need_help = snapshot.child("need_help").getValue() + "";


            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });



        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = et_username.getText().toString();
                String email = et_email.getText().toString();
                String password = et_password.getText().toString();
                refercode = et_refercode.getText().toString();
                boolean isChecked = checkbox.isChecked();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) ||
                        TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Please input all the fields", Toast.LENGTH_SHORT).show();
                }



                else {

                    if (password.length() >= 6) {


                        if (email.length() >= 11 ){

                            if (isChecked) {


                                progressHUD.show();
                                payrefferer(refercode);
                                SharedPreferences mSettings = getSharedPreferences("RoboxCash", MODE_PRIVATE);
                                SharedPreferences.Editor mEditor = mSettings.edit();


                                mEditor.putString("name", name);
                                mEditor.putString("email", email);
                                mEditor.putString("password", password);
                                mEditor.putString("refercode", email);
                                mEditor.putBoolean("islogin", false);
                                mEditor.putBoolean("isregistered", true);
                                mEditor.apply();

                                startActivity(new Intent(getApplicationContext(), SignIn.class));
                                finish();
                                progressHUD.dismiss();


                            } else {
                                Toast.makeText(getApplicationContext(), "Plese check the box", Toast.LENGTH_SHORT).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "Plese enter a valid phone number", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(getApplicationContext(), "Please Enter A Valid phone number And Password", Toast.LENGTH_LONG).show();
                    }


                }


            }
        });
    }
    public void payrefferer(String referal_code){



        if (referal_code.equals("12345")){

            SharedPreferences mSettings = getSharedPreferences("RoboxCash", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mSettings.edit();

            mEditor.putFloat("dollarcount",0.3f);
            mEditor.apply();


        }


    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootlistener);
        super.onDestroy();
    }



}
