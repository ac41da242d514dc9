/*
 * Shows the end-of-quiz result for the fixed Cerdas Cermat material. It takes the score from the
 * "nilai" intent extra, shows it with the name read from the database, and picks a pass or fail
 * message and a star count from score thresholds. The user can then store the score or close the
 * screen. The DBAdapter is opened and closed around each use: once in onCreate and again on each
 * save click.
 */
package com.galvitec.kuiskomunikata;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SoalFinishAcak extends AppCompatActivity {
    private ImageView img;
    private ImageView bintang1,bintang2,bintang3,bintang4,bintang5;
    private TextView txtNilai, txtStatus,txtNama,txtJudul;
    private int nilaiakhir;
    private final Activity activity = this;
    /**
     * Fixed title used in the header, in both status messages and as the value passed to
     * updateSetting when saving.
     */
    private String judulfinish="Cerdas Cermat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent terimasoal = getIntent();
        // A missing "nilai" extra yields 0, which falls to the last branch below: one star and the
        // fail message.
        nilaiakhir = terimasoal.getIntExtra("nilai", 0);
        String SDataNilai = String.valueOf(nilaiakhir);

        setContentView(R.layout.activity_soal_finish_acak);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        txtNilai = (TextView) findViewById(R.id.txtNilai);
        txtNilai.setText(SDataNilai);
        txtStatus = (TextView)findViewById(R.id.txtStatushasil);
        txtNama = (TextView) findViewById(R.id.txtNama);
        txtJudul = (TextView)findViewById(R.id.txtJudul);
        txtJudul.setText("Materi : "+judulfinish);
        Button btnSimpan =(Button) findViewById(R.id.btnSimpan);
        Button btnHome =(Button) findViewById(R.id.btnHome);
        bintang1 = (ImageView) findViewById(R.id.bintang1);
        bintang2 = (ImageView) findViewById(R.id.bintang2);
        bintang3 = (ImageView) findViewById(R.id.bintang3);
        bintang4 = (ImageView) findViewById(R.id.bintang4);
        bintang5 = (ImageView) findViewById(R.id.bintang5);

        // Final so the save listener can reuse the same adapter; it is closed after the name
        // lookup and reopened on each click.
        final DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getUser(1);
        String cUser =c.getString(1);
        txtNama.setText(cUser);
        db.close();

        // Thresholds are tested from highest down, so only the first match applies. For example,
        // 250 fails the 300 test and matches 200, showing four stars. Scores of 80 and above get
        // the pass message.
        if(nilaiakhir >=300){
            txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);
            bintang4.setVisibility(View.VISIBLE);
            bintang5.setVisibility(View.VISIBLE);
        }else if(nilaiakhir >=200){
            txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);
            bintang4.setVisibility(View.VISIBLE);
        }else if(nilaiakhir >=80){
            txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
            bintang3.setVisibility(View.VISIBLE);
        }else if(nilaiakhir >= 40){
            txtStatus.setText("Maaf, Anda belum berhasil menyelesaikan "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
            bintang2.setVisibility(View.VISIBLE);
        }else{
            txtStatus.setText("Maaf,  Anda belum berhasil menyelesaikan "+judulfinish);
            bintang1.setVisibility(View.VISIBLE);
        }

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                db.open();
                // Writes the current score with row 1 and this title; each click writes the same
                // values again.
                db.updateSetting(1, judulfinish, nilaiakhir);
                Toast.makeText(getApplicationContext(),"Nilai sudah tersimpan",Toast.LENGTH_SHORT).show();
                db.close();
            }
        });
        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    //Untuk menonaktifkan keypad device yaitu HOME dan BACK
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Both branches return true, so every key event reaching this method is reported as
        // handled, not only HOME and BACK.
        if ((keycode == KeyEvent.KEYCODE_HOME) || (keycode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return true;
    }
}
