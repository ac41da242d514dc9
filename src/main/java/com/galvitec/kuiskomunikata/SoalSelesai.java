/*
 * Shows a completion screen for a quiz whose title arrives in the "namaSoal" extra, with the user
 * name read from the database. It always shows a score of 100, all five stars and the pass
 * message. The home button calls updateQuis with the received id plus one, then finishes the
 * activity.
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

public class SoalSelesai extends AppCompatActivity{
    private ImageView img;
    private ImageView bintang1,bintang2,bintang3,bintang4,bintang5;
    private TextView txtNilai, txtStatus,txtNama,txtJudul;
    /**
     * Fixed at 100 and never changed, so the shown score does not depend on any intent data.
     */
    private int nilaiakhir=100;
    private final Activity activity = this;
    private String judulfinish;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent terimasoal = getIntent();
        String SDataNilai = String.valueOf(nilaiakhir);
        // A missing "id" extra gives 0, so the home button would then pass 1 to updateQuis.
        id = terimasoal.getIntExtra("id", 0);
        judulfinish = terimasoal.getStringExtra("namaSoal");

        setContentView(R.layout.activity_soal_selesai);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        txtNilai = (TextView) findViewById(R.id.txtNilai);
        txtNilai.setText(SDataNilai);
        txtStatus = (TextView)findViewById(R.id.txtStatushasil);
        txtNama = (TextView) findViewById(R.id.txtNama);
        txtJudul = (TextView)findViewById(R.id.txtJudul);
        // If "namaSoal" is absent, judulfinish is null and string concatenation shows "Materi :
        // null".
        txtJudul.setText("Materi : "+judulfinish);
        Button btnHome =(Button) findViewById(R.id.btnHome);
        bintang1 = (ImageView) findViewById(R.id.bintang1);
        bintang2 = (ImageView) findViewById(R.id.bintang2);
        bintang3 = (ImageView) findViewById(R.id.bintang3);
        bintang4 = (ImageView) findViewById(R.id.bintang4);
        bintang5 = (ImageView) findViewById(R.id.bintang5);

        final DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getUser(1);
        String cUser =c.getString(1);
        txtNama.setText(cUser);
        db.close();

        txtStatus.setText("Selamat, Anda Lulus di "+judulfinish);
        bintang1.setVisibility(View.VISIBLE);
        bintang2.setVisibility(View.VISIBLE);
        bintang3.setVisibility(View.VISIBLE);
        bintang4.setVisibility(View.VISIBLE);
        bintang5.setVisibility(View.VISIBLE);

        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                db.open();
                // Passes id+1 with the value 1; for an id of 3 it updates entry 4 with this title,
                // before finish() closes the screen.
                db.updateQuis(id+1,judulfinish,1);
                db.close();
                finish();
            }
        });
    }

    //Untuk menonaktifkan keypad device yaitu HOME dan BACK
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Both branches return true, so every key event reaching here is consumed, not only HOME
        // and BACK.
        if ((keycode == KeyEvent.KEYCODE_HOME) || (keycode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return true;
    }
}
