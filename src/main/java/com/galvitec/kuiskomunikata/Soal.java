/*
 * Runs one round of ten multiple-choice questions. onCreate copies the question texts, the four
 * options, the hints and the answers for indices 0 to 9 out of the launching Intent. It reads
 * setting row 2 to decide whether clicks beep, and binds one listener to all four answer buttons.
 * Each click compares the button's text with the current answer and updates the shared counters
 * nomor and nilai, then tampilSoal either shows the question at nomor or, once nomor reaches 10,
 * hands the score to a result screen and closes this one.
 */
package com.galvitec.kuiskomunikata;

import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Soal extends AppCompatActivity {
    /**
     * Parallel arrays indexed by question number 0 to 9, so the same index in each array describes
     * one question; an extra missing from the Intent leaves a null entry.
     */
    private String[] kata1 = new String[10], kata2 = new String[10], kata3 = new String[10], kata4 = new String[10];
    private String[] petunjukTest = new String[10], jawabanTest = new String[10];
    private String judul;
    /**
     * nomor is the index of the question on screen and nilai the running score, at most 100 (ten
     * correct answers of 10 points); an id of 0 switches on one-try-per-question play.
     */
    private int id, nomor = 0, nilai = 0;
    private TextView txtNomor, txtPetunjuk;
    private Button btnJawab1, btnJawab2, btnJawab3, btnJawab4;
    private ToneGenerator nada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soal);
        Intent terimasoal = getIntent();
        // Extra keys are the field name with the index appended, so for q = 3 the first option is
        // read from "kata13".
        for (int q = 0; q < 10; q++) {
            kata1[q] = terimasoal.getStringExtra("kata1" + q);
            kata2[q] = terimasoal.getStringExtra("kata2" + q);
            kata3[q] = terimasoal.getStringExtra("kata3" + q);
            kata4[q] = terimasoal.getStringExtra("kata4" + q);
            petunjukTest[q] = terimasoal.getStringExtra("petunjukTest" + q);
            jawabanTest[q] = terimasoal.getStringExtra("jawabanTest" + q);
        }
        judul = terimasoal.getStringExtra("namaSoal");
        // When no id extra is sent the default 0 applies, so the round plays by the id-0 rules and
        // ends on SoalFinishAcak.
        id = terimasoal.getIntExtra("id", 0);

        DBAdapter db = new DBAdapter(this);
        db.open();
        // Column 2 of setting row 2 holds the sound flag: 0 creates the tone generator, and any
        // other value leaves nada null so every click stays silent.
        Cursor nilaiSound = db.getSetting(2L);
        if (nilaiSound.getInt(2) == 0) {
            nada = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        // Only the sound flag is needed from the database, so it is closed before the views are
        // set up.
        db.close();

        ((TextView) findViewById(R.id.txtJudul)).setText(judul);
        txtNomor = (TextView) findViewById(R.id.txtNomor);
        txtPetunjuk = (TextView) findViewById(R.id.txtPetunjuk);
        btnJawab1 = (Button) findViewById(R.id.btnJawab1);
        btnJawab2 = (Button) findViewById(R.id.btnJawab2);
        btnJawab3 = (Button) findViewById(R.id.btnJawab3);
        btnJawab4 = (Button) findViewById(R.id.btnJawab4);
        View.OnClickListener jawab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nada is null when sound is off, and this guard skips the beep instead of calling
                // into a missing generator.
                if (nada != null) {
                    nada.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                }
                // The match uses exact string equality on the button's visible text, so case or
                // spacing that differs from jawabanTest counts as wrong.
                boolean benar = ((Button) v).getText().toString().equals(jawabanTest[nomor]);
                if (benar) {
                    nilai += 10;
                }
                // Cerdas Cermat (id 0): satu kesempatan tiap soal
                if (benar || id == 0) {
                    // For id 0 a wrong answer also advances but adds nothing, so 8 right and 2
                    // wrong ends with nilai 80.
                    nomor++;
                    tampilSoal();
                } else {
                    // nomor stays put, so the same question remains for another try; because other
                    // ids advance only on a correct answer, those rounds always finish with 100.
                    Toast.makeText(getApplicationContext(), "jawaban salah, coba lagi", Toast.LENGTH_SHORT).show();
                }
            }
        };
        btnJawab1.setOnClickListener(jawab);
        btnJawab2.setOnClickListener(jawab);
        btnJawab3.setOnClickListener(jawab);
        btnJawab4.setOnClickListener(jawab);
        // The first call shows question 0; every later call comes from the click listener after
        // nomor has been raised.
        tampilSoal();
    }

    /**
     * Shows the question at nomor or ends the round; the caller must raise nomor before calling.
     */
    private void tampilSoal() {
        // This check comes before any array access, so index 10 is never read from the 10-element
        // arrays.
        if (nomor == 10) {
            // id 0 leads to SoalFinishAcak and any other id to SoalSelesai; both receive the id,
            // title and score.
            Intent selesai = new Intent(getApplicationContext(), id == 0 ? SoalFinishAcak.class : SoalSelesai.class);
            selesai.putExtra("id", id);
            selesai.putExtra("namaSoal", judul);
            selesai.putExtra("nilai", nilai);
            startActivity(selesai);
            // Finishing removes the quiz from the back stack, so Back from the result screen does
            // not reopen a finished round.
            finish();
            return;
        }
        // The label is 1-based, so index 0 shows "Soal 1 / 10".
        txtNomor.setText("Soal " + (nomor + 1) + " / 10");
        txtPetunjuk.setText(petunjukTest[nomor]);
        btnJawab1.setText(kata1[nomor]);
        btnJawab2.setText(kata2[nomor]);
        btnJawab3.setText(kata3[nomor]);
        btnJawab4.setText(kata4[nomor]);
    }
}
