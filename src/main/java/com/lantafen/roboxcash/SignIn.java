package com.lantafen.roboxcash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class SignIn extends AppCompatActivity {
   private EditText email,password;
   private Button btn_login;
   private TextView create_account,forgotpassword,needhelp,howtouse;
   private CheckBox checkbox_for_accept;
   private String demail,dusername,dpassword;
   private boolean isregistered,islogin;
   String need_help,how_to_work_link;
   private TextView privacy;
    String privacy_link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        btn_login = findViewById(R.id.btn_login);
        create_account  = findViewById(R.id.create_account);
        forgotpassword = findViewById(R.id.forgotpassword);

        KProgressHUD progressHUD = KProgressHUD.create(SignIn.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);

        create_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),SignUp.class));
                finish();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email1 = email.getText().toString();
                String password1 = password.getText().toString();



                if (email1.isEmpty() && password1.isEmpty()){
                    Toast.makeText(getApplicationContext(), "Please Enter your Login Email and Password", Toast.LENGTH_SHORT).show();

                }
                else if (email1.isEmpty()){

                    Toast.makeText(getApplicationContext(), "Please Enter your Login Email", Toast.LENGTH_SHORT).show();

                }

                else if (password1.isEmpty()){

                    Toast.makeText(getApplicationContext(), "Please Enter your Login Password", Toast.LENGTH_SHORT).show();

                }

                else {
                    progressHUD.show();
                    if (isregistered == true){


                        if (demail.equals(email1) && dpassword.equals(password1)){

                            SharedPreferences preferences = getSharedPreferences("RoboxCash",MODE_PRIVATE);
                            SharedPreferences.Editor mEditor = preferences.edit();


                            mEditor.putBoolean("islogin",true);
                            mEditor.apply();


                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                            finish();
                            progressHUD.dismiss();
                        }

                        else{
                            progressHUD.dismiss();
                            Toast.makeText(getApplicationContext(), "Email and Password Not Matched", Toast.LENGTH_LONG).show();


                        }
                    }

                    else {
                        progressHUD.dismiss();
                        Toast.makeText(SignIn.this, "Please SignUp First", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });




    }



    @Override
    protected void onResume() {

        demail = getSharedPreferences("RoboxCash",MODE_PRIVATE).getString("email", "");
        dpassword = getSharedPreferences("RoboxCash",MODE_PRIVATE).getString("password", "");
        isregistered = getSharedPreferences("RoboxCash",MODE_PRIVATE).getBoolean("isregistered", false);




        super.onResume();
    }



}
