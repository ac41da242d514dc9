/*
 * Shows a menu of 60 quiz levels and a "Cerdas Cermat" button, and starts the Soal activity with
 * ten questions taken from the raw resource soal. onCreate builds one clickable row per level. A
 * click reads the resource through bacaSoal, splits ten lines into the parallel arrays through
 * isiSoal, and passes them as extras in panggilHalamanSoalGanda. onStart reads the database to
 * unlock rows, show the user's name and compute a rank label from the stored scores.
 */
package com.galvitec.kuiskomunikata;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public class MenuUtama extends AppCompatActivity {
    String judul, cUser, tempLevel;
    Cursor getKuis, user;
    TextView level, nama,txtCerdasCermat;
    DBAdapter db;
    int nCerdasCermat, nilaiTotal;
    static ArrayList<Integer> subnilaiJumlahNilai = new ArrayList<>();
    /**
     * jumLevel sets the length of nilaiLevel, btnLevel and gembokLevel, so the arrays share one
     * index: level number minus one.
     */
    private int jumLevel = 60, nilaiLevel[];
    private View[] btnLevel;
    private ImageView[] gembokLevel;
    /**
     * These six arrays are parallel: index q holds the hint, the four options and the answer of
     * question q. isiSoal refills them with length 10 before each launch.
     */
    private String[] kata1, kata2, kata3, kata4, petunjukTest, jawabanTest;
    private int id;
    ArrayList<ArrayList<Object>> dataJumlahNilai;
    /**
     * Needs isiSoal to have run first. Each key joins the array's digit with the index, so
     * kata1[3] goes under "kata13" and kata2[0] under "kata20". The receiving activity must read
     * these exact keys.
     */
    private void panggilHalamanSoalGanda(){
        Intent i= new Intent(getApplicationContext(),Soal.class);
        i.putExtra("kata10", kata1[0]);
        i.putExtra("kata11", kata1[1]);
        i.putExtra("kata12", kata1[2]);
        i.putExtra("kata13", kata1[3]);
        i.putExtra("kata14", kata1[4]);
        i.putExtra("kata15", kata1[5]);
        i.putExtra("kata16", kata1[6]);
        i.putExtra("kata17", kata1[7]);
        i.putExtra("kata18", kata1[8]);
        i.putExtra("kata19", kata1[9]);
        i.putExtra("kata20", kata2[0]);
        i.putExtra("kata21", kata2[1]);
        i.putExtra("kata22", kata2[2]);
        i.putExtra("kata23", kata2[3]);
        i.putExtra("kata24", kata2[4]);
        i.putExtra("kata25", kata2[5]);
        i.putExtra("kata26", kata2[6]);
        i.putExtra("kata27", kata2[7]);
        i.putExtra("kata28", kata2[8]);
        i.putExtra("kata29", kata2[9]);
        i.putExtra("kata30", kata3[0]);
        i.putExtra("kata31", kata3[1]);
        i.putExtra("kata32", kata3[2]);
        i.putExtra("kata33", kata3[3]);
        i.putExtra("kata34", kata3[4]);
        i.putExtra("kata35", kata3[5]);
        i.putExtra("kata36", kata3[6]);
        i.putExtra("kata37", kata3[7]);
        i.putExtra("kata38", kata3[8]);
        i.putExtra("kata39", kata3[9]);
        i.putExtra("kata40", kata4[0]);
        i.putExtra("kata41", kata4[1]);
        i.putExtra("kata42", kata4[2]);
        i.putExtra("kata43", kata4[3]);
        i.putExtra("kata44", kata4[4]);
        i.putExtra("kata45", kata4[5]);
        i.putExtra("kata46", kata4[6]);
        i.putExtra("kata47", kata4[7]);
        i.putExtra("kata48", kata4[8]);
        i.putExtra("kata49", kata4[9]);
        i.putExtra("jawabanTest0", jawabanTest[0]);
        i.putExtra("jawabanTest1", jawabanTest[1]);
        i.putExtra("jawabanTest2", jawabanTest[2]);
        i.putExtra("jawabanTest3", jawabanTest[3]);
        i.putExtra("jawabanTest4", jawabanTest[4]);
        i.putExtra("jawabanTest5", jawabanTest[5]);
        i.putExtra("jawabanTest6", jawabanTest[6]);
        i.putExtra("jawabanTest7", jawabanTest[7]);
        i.putExtra("jawabanTest8", jawabanTest[8]);
        i.putExtra("jawabanTest9", jawabanTest[9]);
        i.putExtra("petunjukTest0", petunjukTest[0]);
        i.putExtra("petunjukTest1", petunjukTest[1]);
        i.putExtra("petunjukTest2", petunjukTest[2]);
        i.putExtra("petunjukTest3", petunjukTest[3]);
        i.putExtra("petunjukTest4", petunjukTest[4]);
        i.putExtra("petunjukTest5", petunjukTest[5]);
        i.putExtra("petunjukTest6", petunjukTest[6]);
        i.putExtra("petunjukTest7", petunjukTest[7]);
        i.putExtra("petunjukTest8", petunjukTest[8]);
        i.putExtra("petunjukTest9", petunjukTest[9]);
        i.putExtra("namaSoal", judul);
        // id is the level number for a level row and 0 for Cerdas Cermat.
        i.putExtra("id", id);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        nama = (TextView) findViewById(R.id.txtNama);
        level = (TextView) findViewById(R.id.txtLevel);
        txtCerdasCermat = (TextView) findViewById(R.id.txtCerdasCermat);
        db = new DBAdapter(this);
        nilaiLevel = new int[jumLevel];
        btnLevel = new View[jumLevel];
        gembokLevel = new ImageView[jumLevel];
        LinearLayout daftarLevel = (LinearLayout) findViewById(R.id.daftarLevel);
        for (int i = 0; i < jumLevel; i++) {
            // A copy is taken for the click listener, because the loop variable i keeps changing.
            // Row 1 gets nomor 1.
            final int nomor = i + 1;
            LinearLayout baris = new LinearLayout(this);
            TextView label = new TextView(this);
            label.setText("Level " + nomor);
            gembokLevel[i] = new ImageView(this);
            gembokLevel[i].setImageResource(R.drawable.gembok);
            baris.addView(label);
            baris.addView(gembokLevel[i]);
            baris.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isiSoal(bacaSoal().subList(10 * (nomor - 1), 10 * nomor));
                    judul = "Level " + nomor;
                    id = nomor;
                    panggilHalamanSoalGanda();
                }
            });
            btnLevel[i] = baris;
            daftarLevel.addView(baris);
        }
        Button btnCerdasCermat = (Button) findViewById(R.id.btnCerdasCermat);
        btnCerdasCermat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> semuaSoal = bacaSoal();
                // bacaSoal returns a new list on every call, so shuffling here does not change the
                // order the level rows see.
                Collections.shuffle(semuaSoal);
                isiSoal(semuaSoal.subList(0, 10));
                judul = "Cerdas Cermat";
                id = 0;
                panggilHalamanSoalGanda();
            }
        });
    }

    // Satu soal satu baris: petunjuk|kata1|kata2|kata3|kata4|jawaban
    private List<String> bacaSoal() {
        List<String> semuaSoal = new ArrayList<>();
        Scanner baca = new Scanner(getResources().openRawResource(R.raw.soal), "UTF-8");
        while (baca.hasNextLine()) {
            semuaSoal.add(baca.nextLine());
        }
        baca.close();
        return semuaSoal;
    }

    /**
     * Requires at least ten entries. split drops trailing empty strings, so a line whose answer
     * field is empty yields fewer than six parts and throws ArrayIndexOutOfBoundsException.
     */
    private void isiSoal(List<String> sepuluhSoal) {
        kata1 = new String[10];
        kata2 = new String[10];
        kata3 = new String[10];
        kata4 = new String[10];
        petunjukTest = new String[10];
        jawabanTest = new String[10];
        for (int q = 0; q < 10; q++) {
            String[] bagian = sepuluhSoal.get(q).split("\\|");
            petunjukTest[q] = bagian[0];
            kata1[q] = bagian[1];
            kata2[q] = bagian[2];
            kata3[q] = bagian[3];
            kata4[q] = bagian[4];
            jawabanTest[q] = bagian[5];
        }
    }

    @Override
    protected void onStart() {
        // The database is opened before any query and closed at the end of this method, so each
        // visit to the screen reloads the locks and the score.
        db.open();
        user = db.getUser(1L);
        cUser = user.getString(1);
        nama.setText(cUser);
        for (int i = 0; i< jumLevel; i++){
            // Every row is first disabled, and then only levels whose stored column 2 equals 1 are
            // enabled again and shown with the completed icon.
            btnLevel[i].setEnabled(false);
            getKuis  = db.getQuis(i+1);
            nilaiLevel[i] = getKuis.getInt(2);
            if (nilaiLevel[i]==1) {
                btnLevel[i].setEnabled(true);
                gembokLevel[i].setImageResource(R.drawable.setup_complete);
            }
        }
        nCerdasCermat = 0;
        Cursor nilaiCerdasCermat ;
        String cNilaiCerdasCermat;
        nilaiCerdasCermat = db.getSetting(1L);
        // Column 2 of setting 1 is read twice: once as text to display and once as a number added
        // into the total.
        cNilaiCerdasCermat = nilaiCerdasCermat.getString(2);
        nCerdasCermat = nilaiCerdasCermat.getInt(2);
        txtCerdasCermat.setText(cNilaiCerdasCermat);
        nilaiTotal = 0;
        // The list is static, so it is shared by all instances. It is cleared here so that index i
        // stays aligned with database row i.
        subnilaiJumlahNilai.clear();
        dataJumlahNilai = db.getAllNilai();
        for (int i = 0; i<dataJumlahNilai.size(); i++) {
            ArrayList<Object> row = dataJumlahNilai.get(i);
            subnilaiJumlahNilai.add((Integer) row.get(2));
            nilaiTotal += subnilaiJumlahNilai.get(i);
        }
        // The column-2 values are summed, 1 is subtracted, and the result is scaled by 10 before
        // the Cerdas Cermat score is added. For example, a sum of 31 and a setting of 20 give
        // 30*10+20 = 320, which ranks "Jenius".
        nilaiTotal =nilaiTotal -1;
        nilaiTotal = (nilaiTotal *10)+nCerdasCermat;
        if (nilaiTotal >=600){
            tempLevel = "Sang Juara";
        }
        else if (nilaiTotal >=450){
            tempLevel = "Super Jenius";
        }
        else if (nilaiTotal >=300){
            tempLevel = "Jenius";
        }
        else if (nilaiTotal >=150){
            tempLevel = "Sangat Cerdas";
        }
        else if (nilaiTotal >=100){
            tempLevel = "Cerdas";
        }
        else if (nilaiTotal >=50){
            tempLevel = "Pintar";
        }
        else if (nilaiTotal >=0){
            tempLevel = "Pemula";
        }
        level.setText("peringkat : " + tempLevel+" - skor "+nilaiTotal);
        db.close();
        // super.onStart is called only after the screen has been filled.
        super.onStart();
    }
}
