/*
 * Takes a question and its answer from two text fields and, when the button is pressed, sends them
 * to an email app picked by the user. Empty input only shows a toast, and nothing is sent.
 */
package com.galvitec.kuiskomunikata;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class KirimSoal extends AppCompatActivity {
    private EditText edSoal, edJawaban;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kirim_soal);
        edSoal = (EditText) findViewById(R.id.edSoal);
        edJawaban = (EditText) findViewById(R.id.edJawaban);
        Button btnKirim = (Button) findViewById(R.id.btnKirim);
        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String soal = edSoal.getText().toString();
                String jawaban = edJawaban.getText().toString();
                // Both fields are required, but the text is not trimmed, so input of only spaces
                // passes this check.
                if (soal.equals("") || jawaban.equals("")) {
                    Toast.makeText(getApplicationContext(), "isikan soal dan jawaban", Toast.LENGTH_SHORT).show();
                } else {
                    // A bare "mailto:" with ACTION_SENDTO offers only apps that handle mailto, and
                    // leaves the recipient for the user to fill in.
                    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    email.putExtra(Intent.EXTRA_SUBJECT, "Kirim Soal Kuis Komunikata");
                    // Soal "2+2" and jawaban "4" give the two-line body "Soal: 2+2" and "Jawaban:
                    // 4".
                    email.putExtra(Intent.EXTRA_TEXT, "Soal: " + soal + "\nJawaban: " + jawaban);
                    startActivity(Intent.createChooser(email, "Kirim soal lewat"));
                }
            }
        });
    }
}
