/*
 * Shows the user's stored refer code and shares a promotional text carrying it, plus a store link
 * built from this app's package name, through a plain-text send intent. Both the back arrow and
 * the system back action open a new MainActivity and close this screen, because MainActivity
 * finishes itself when it opens this one.
 */
package com.lantafen.roboxcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Invite extends AppCompatActivity {
    ImageView backbtn;
    TextView tv_refercode;
    String refercode;
    Button btn_refernow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        backbtn=findViewById(R.id.backbtn);
        tv_refercode=findViewById(R.id.tv_refercode);
        btn_refernow=findViewById(R.id.btn_refernow);
        // The code comes from the RoboxCash preferences; if none was stored, the field is empty
        // and the shared text ends with an empty code.
        tv_refercode.setText(getSharedPreferences("RoboxCash",MODE_PRIVATE).getString("refercode", ""));

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        btn_refernow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read back from the view at click time, so the message carries exactly what is
                // displayed.
                refercode=tv_refercode.getText().toString();
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // getPackageName makes the store link point at whichever package this build runs
                // as.
                intent.putExtra(Intent.EXTRA_TEXT,"\uD83D\uDD25\uD83D\uDD25The best mobile app for online income. \n" +
                        "\uD83D\uDD25\uD83D\uDD25Earn $100-$200 per month by play spin.\n" +
                        "\n" +
                        "\uD83D\uDC49Every day payment every day.\n" +
                        "\uD83D\uDC49Earn money by play spin.\n" +
                        "\uD83D\uDC49Earn money by watching video\n" +
                        "\uD83D\uDC49Refer and earn daily 10$\n" +
                        "\uD83D\uDC49Daily payment \n" +
                        "\uD83D\uDC49Payment Method Paypal,Paytm,BKash,Coinbase\n" +
                        "\n\uD83C\uDFAFDownload Now: https://play.google.com/store/apps/details?id="+getPackageName()+"" +
                        "\n" +
                        "\n" +
                        "\uD83D\uDEA8Important Notice: Don’t Break any rules. Give 5 star rating otherwise you will not get payment" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "Used My Refer Code:"+refercode+"");
                intent.setType("text/plain");
                // No chooser is wrapped around the intent, so the system itself picks the share
                // target or asks for one.
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }
}
