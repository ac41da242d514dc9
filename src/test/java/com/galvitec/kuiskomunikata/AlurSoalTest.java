/*
 * Drives the quiz flow end to end under Robolectric. Setup enters a name on MainActivity, presses
 * play and builds MenuUtama from the Intent that was started. Each test clicks a level or the
 * Cerdas Cermat button, builds Soal from the Intent the menu started, answers through pilihan and
 * checks the result screen. It then replays the menu's lifecycle to confirm that saved progress
 * shows up. The helpers find the right or wrong button by matching the hint on screen against the
 * extras the menu sent.
 */
package com.galvitec.kuiskomunikata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class AlurSoalTest {
    private ActivityController<MenuUtama> menu;

    @Before
    public void mulai() {
        // A name has to be entered before play starts the menu, and this is what gives the menu a
        // stored name to display.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) main.findViewById(R.id.edNama)).setText("dewi");
        main.findViewById(R.id.btnPlay).performClick();
        menu = Robolectric.buildActivity(MenuUtama.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Returns the visible text of the TextView with the given id as a plain String, so it can be
     * compared with equals.
     */
    static String teks(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Levels are the children of daftarLevel in order, so level n is child n - 1; for example,
     * level 60 is child 59.
     */
    private View level(int nomor) {
        return ((LinearLayout) menu.get().findViewById(R.id.daftarLevel)).getChildAt(nomor - 1);
    }

    /**
     * Returns a button that shows the correct answer when benar is true, or one that does not when
     * benar is false. It works without tracking the quiz's index.
     */
    static Button pilihan(Activity soal, boolean benar) {
        String jawaban = null;
        for (int q = 0; q < 10; q++) {
            // The current question is found by matching the hint on screen against all ten hint
            // extras; if no hint matches, jawaban stays null and no button can count as correct.
            if (soal.getIntent().getStringExtra("petunjukTest" + q).equals(teks(soal, R.id.txtPetunjuk))) {
                jawaban = soal.getIntent().getStringExtra("jawabanTest" + q);
            }
        }
        int[] tombol = {R.id.btnJawab1, R.id.btnJawab2, R.id.btnJawab3, R.id.btnJawab4};
        for (int id : tombol) {
            Button b = (Button) soal.findViewById(id);
            // The comparison with benar picks the first button whose correctness equals the
            // request, so benar false returns the first button that does not show the answer.
            if (b.getText().toString().equals(jawaban) == benar) {
                return b;
            }
        }
        // Reached when no button fits, for example when benar is true but no hint matched.
        throw new AssertionError("tidak ada pilihan");
    }

    @Test
    public void menuMenampilkanNamaPeringkatDanLevelTerbuka() {
        assertEquals("DEWI", teks(menu.get(), R.id.txtNama));
        assertEquals("peringkat : Pemula - skor 0", teks(menu.get(), R.id.txtLevel));
        assertEquals("0", teks(menu.get(), R.id.txtCerdasCermat));
        // 60 level entries are expected, with only the first one unlocked on a fresh profile.
        assertEquals(60, ((LinearLayout) menu.get().findViewById(R.id.daftarLevel)).getChildCount());
        assertTrue(level(1).isEnabled());
        assertFalse(level(2).isEnabled());
        assertFalse(level(60).isEnabled());
    }

    @Test
    public void levelSatuSampaiSelesaiMembukaLevelDua() {
        level(1).performClick();
        Intent keSoal = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals("Level 1", keSoal.getStringExtra("namaSoal"));
        assertEquals(1, keSoal.getIntExtra("id", 0));
        Soal soal = Robolectric.buildActivity(Soal.class, keSoal).setup().get();
        assertEquals("Level 1", teks(soal, R.id.txtJudul));
        assertEquals(keSoal.getStringExtra("petunjukTest0"), teks(soal, R.id.txtPetunjuk));

        // A wrong answer outside id 0 only shows a toast, so the counter still reads question 1.
        pilihan(soal, false).performClick();
        assertEquals("jawaban salah, coba lagi", ShadowToast.getTextOfLatestToast());
        assertEquals("Soal 1 / 10", teks(soal, R.id.txtNomor));
        // The hints must appear in extra order 0 to 9, and each correct click moves to the next
        // one.
        for (int q = 0; q < 10; q++) {
            assertEquals(keSoal.getStringExtra("petunjukTest" + q), teks(soal, R.id.txtPetunjuk));
            pilihan(soal, true).performClick();
        }
        // After the tenth correct answer Soal has finished itself and started SoalSelesai, which
        // shows 100 and the fifth star.
        assertTrue(soal.isFinishing());
        Intent keSelesai = shadowOf(soal).getNextStartedActivity();
        SoalSelesai selesai = Robolectric.buildActivity(SoalSelesai.class, keSelesai).setup().get();
        assertEquals("DEWI", teks(selesai, R.id.txtNama));
        assertEquals("Materi : Level 1", teks(selesai, R.id.txtJudul));
        assertEquals("100", teks(selesai, R.id.txtNilai));
        assertEquals(View.VISIBLE, selesai.findViewById(R.id.bintang5).getVisibility());
        // Back on the result screen does not close it; only btnHome finishes it.
        selesai.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(selesai.isFinishing());
        selesai.findViewById(R.id.btnHome).performClick();
        assertTrue(selesai.isFinishing());

        // Replaying pause, stop, restart and resume puts the menu back on screen, so the following
        // checks see what was saved after the round.
        menu.pause().stop().restart().resume();
        assertTrue(level(2).isEnabled());
        assertFalse(level(3).isEnabled());
        assertEquals("peringkat : Pemula - skor 10", teks(menu.get(), R.id.txtLevel));
        level(2).performClick();
        Intent keSoal2 = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(2, keSoal2.getIntExtra("id", 0));
        // Level 2 must be sent a different first hint than level 1, so levels do not share
        // question sets.
        assertFalse(keSoal.getStringExtra("petunjukTest0").equals(keSoal2.getStringExtra("petunjukTest0")));
    }

    @Test
    public void nadaHanyaSaatSuaraMenyala() {
        level(1).performClick();
        Intent keSoal = shadowOf(menu.get()).getNextStartedActivity();
        Soal soal = Robolectric.buildActivity(Soal.class, keSoal).setup().get();
        pilihan(soal, true).performClick();
        // With the default sound flag, one click plays exactly one tone.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        DBAdapter db = new DBAdapter(soal);
        db.open();
        // Setting row 2 is set to 1, the value Soal treats as sound off.
        db.updateSetting(2, "sound", 1);
        db.close();
        Soal sunyi = Robolectric.buildActivity(Soal.class, keSoal).setup().get();
        pilihan(sunyi, true).performClick();
        pilihan(sunyi, false).performClick();
        // The count is still the single tone played earlier in this test, so neither the right nor
        // the wrong click on the silent round made a sound.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void bankSoalEnamRatusBarisDanSetiapLevelPunyaSepuluhSoalSendiri() {
        Scanner baca = new Scanner(menu.get().getResources().openRawResource(R.raw.soal), "UTF-8");
        int baris = 0;
        for (; baca.hasNextLine(); baris++) {
            // A limit of -1 keeps trailing empty fields, so a line that ends in a separator still
            // counts all six fields.
            assertEquals(6, baca.nextLine().split("\\|", -1).length);
        }
        // 600 lines are 60 levels times 10 questions.
        assertEquals(600, baris);
        Set<String> petunjuk = new HashSet<>();
        for (int n = 1; n <= 60; n++) {
            level(n).performClick();
            Intent keSoal = shadowOf(menu.get()).getNextStartedActivity();
            for (int q = 0; q < 10; q++) {
                // add returns false on a duplicate, so the test fails if any hint appears twice
                // across all 60 levels.
                assertTrue(petunjuk.add(keSoal.getStringExtra("petunjukTest" + q)));
                // Every answer must be one of its four options, or no button could ever be
                // correct.
                assertTrue(Arrays.asList(keSoal.getStringExtra("kata1" + q), keSoal.getStringExtra("kata2" + q),
                        keSoal.getStringExtra("kata3" + q), keSoal.getStringExtra("kata4" + q))
                        .contains(keSoal.getStringExtra("jawabanTest" + q)));
            }
        }
    }

    /**
     * Plays one Cerdas Cermat round in which the first jumlahBenar answers are right and the rest
     * wrong, and returns the result screen that follows.
     */
    private SoalFinishAcak cerdasCermat(int jumlahBenar) {
        menu.get().findViewById(R.id.btnCerdasCermat).performClick();
        Intent keSoal = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals("Cerdas Cermat", keSoal.getStringExtra("namaSoal"));
        Soal soal = Robolectric.buildActivity(Soal.class, keSoal).setup().get();
        for (int q = 0; q < 10; q++) {
            // In this mode every click advances, right or wrong, so the counter always matches the
            // loop index.
            assertEquals("Soal " + (q + 1) + " / 10", teks(soal, R.id.txtNomor));
            pilihan(soal, q < jumlahBenar).performClick();
        }
        assertTrue(soal.isFinishing());
        return Robolectric.buildActivity(SoalFinishAcak.class, shadowOf(soal).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cerdasCermatMenilaiDanMenyimpanSkor() {
        // 3 right gives 30, the failing message and only the first star.
        SoalFinishAcak gagal = cerdasCermat(3);
        assertEquals("30", teks(gagal, R.id.txtNilai));
        assertEquals("Maaf,  Anda belum berhasil menyelesaikan Cerdas Cermat", teks(gagal, R.id.txtStatushasil));
        assertEquals(View.VISIBLE, gagal.findViewById(R.id.bintang1).getVisibility());
        assertEquals(View.INVISIBLE, gagal.findViewById(R.id.bintang2).getVisibility());

        // 8 right gives 80, the passing message and three stars.
        SoalFinishAcak lulus = cerdasCermat(8);
        assertEquals("80", teks(lulus, R.id.txtNilai));
        assertEquals("Selamat, Anda Lulus di Cerdas Cermat", teks(lulus, R.id.txtStatushasil));
        assertEquals(View.VISIBLE, lulus.findViewById(R.id.bintang3).getVisibility());
        assertEquals(View.INVISIBLE, lulus.findViewById(R.id.bintang4).getVisibility());
        // Saving shows a confirmation toast, and only after that does the menu show the score.
        lulus.findViewById(R.id.btnSimpan).performClick();
        assertEquals("Nilai sudah tersimpan", ShadowToast.getTextOfLatestToast());
        lulus.findViewById(R.id.btnHome).performClick();
        assertTrue(lulus.isFinishing());

        menu.pause().stop().restart().resume();
        // The saved Cerdas Cermat score appears on the menu and also sets the rank line, here to
        // 80.
        assertEquals("80", teks(menu.get(), R.id.txtCerdasCermat));
        assertEquals("peringkat : Pintar - skor 80", teks(menu.get(), R.id.txtLevel));
    }
}
