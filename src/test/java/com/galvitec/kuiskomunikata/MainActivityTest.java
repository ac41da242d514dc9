/*
 * Tests the start screen under Robolectric. They cover the first launch and the seeded database,
 * saving the player name in upper case, the buttons that open other screens or outside apps, and
 * the fallbacks when no store or Instagram app resolves. They also cover the reset and exit
 * dialogs and the sound toggle. The helpers read the next started Intent, column 2 of a cursor and
 * the resource behind the sound icon. They also press a button on the latest dialog and then run
 * the main looper so its handler takes effect.
 */
package com.galvitec.kuiskomunikata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity buka() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void klik(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Takes the next started Intent out of the queue, so each call sees a later start, and returns
     * null when nothing was started.
     */
    private Intent berikutnya(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Column 2 holds the stored value in both the quiz and setting rows read here.
     */
    private int nilai(Cursor c) {
        return c.getInt(2);
    }

    /**
     * Idling the main looper lets the dialog's click handling finish before the test reads the
     * database or views.
     */
    private AlertDialog tekan(int tombol) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(tombol).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Returns the drawable resource id the icon was built from, so the on and off images can be
     * told apart by id.
     */
    private int ikon(MainActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.btnSound)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mulaiPertamaMengisiDataLaluMulaiBerikutnyaMenampilkanNama() throws Exception {
        // dimulai seperti ponsel memulainya: aktivitas peluncur dari manifest
        Intent luncur = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvitec.kuiskomunikata");
        // Building the activity from the manifest's launcher Intent proves MainActivity is the
        // entry point, rather than assuming it.
        Activity a = Robolectric.buildActivity(Class.forName(luncur.getComponent().getClassName())
                .asSubclass(Activity.class), luncur).setup().get();
        assertTrue(a instanceof MainActivity);
        EditText nama = (EditText) a.findViewById(R.id.edNama);
        assertEquals("", nama.getText().toString());
        assertTrue(nama.isEnabled());
        DBAdapter db = new DBAdapter(a);
        db.open();
        // A fresh database has quiz row 1 set to 1 and row 201 set to 0, 201 rows in all, and
        // setting 5 set to 0.
        assertEquals(1, nilai(db.getQuis(1)));
        assertEquals(0, nilai(db.getQuis(201)));
        assertEquals(201, db.getAllNilai().size());
        assertEquals(0, nilai(db.getSetting(5)));
        db.updateUser(1, "SITI");
        db.close();

        // A stored name is shown in a new instance with the field disabled, so the name can no
        // longer be edited.
        EditText namaLagi = (EditText) buka().findViewById(R.id.edNama);
        assertEquals("SITI", namaLagi.getText().toString());
        assertFalse(namaLagi.isEnabled());
    }

    @Test
    public void mainMenyimpanNamaHurufBesarDanMembukaMenu() {
        MainActivity a = buka();
        klik(a, R.id.btnPlay);
        // An empty name shows a toast and starts no activity.
        assertEquals("isikan nama anda", ShadowToast.getTextOfLatestToast());
        assertNull(berikutnya(a));

        ((EditText) a.findViewById(R.id.edNama)).setText("budi");
        klik(a, R.id.btnPlay);
        assertEquals(MenuUtama.class.getName(), berikutnya(a).getComponent().getClassName());
        DBAdapter db = new DBAdapter(a);
        db.open();
        // The name entered in lower case is stored in upper case in user row 1, column 1.
        assertEquals("BUDI", db.getUser(1).getString(1));
        db.close();
    }

    @Test
    public void tombolMembukaHalamanDanTautan() {
        MainActivity a = buka();
        klik(a, R.id.btnAbout);
        Intent keTentang = berikutnya(a);
        assertEquals(Tentang.class.getName(), keTentang.getComponent().getClassName());
        Robolectric.buildActivity(Tentang.class, keTentang).setup();
        klik(a, R.id.btnKirimSoal);
        assertEquals(KirimSoal.class.getName(), berikutnya(a).getComponent().getClassName());
        klik(a, R.id.btnAplikasiLainnya);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Dev", berikutnya(a).getDataString());
        klik(a, R.id.btnFb);
        assertEquals("https://www.facebook.com/examplequizpage", berikutnya(a).getDataString());
        klik(a, R.id.btnLine);
        assertEquals("http://line.me/ti/p/%40exampleid", berikutnya(a).getDataString());
        klik(a, R.id.btnIg);
        // The Instagram button targets the Instagram app's package directly.
        assertEquals("com.instagram.android", berikutnya(a).getPackage());
        klik(a, R.id.btnRate);
        Intent rate = berikutnya(a);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.galvitec.kuiskomunikata", rate.getDataString());
        klik(a, R.id.btnShare);
        Intent share = berikutnya(a).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must include the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.galvitec.kuiskomunikata"));
    }

    @Test
    public void tanpaAplikasiTokoDanInstagram() {
        MainActivity a = buka();
        // With activity checking on, starting an Intent that nothing resolves fails, which
        // triggers the toast for rate and the web fallback for Instagram.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        klik(a, R.id.btnRate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://instagram.com/examplequizpage"));
        // Registering a resolver for the web Intent makes the browser fallback available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        klik(a, R.id.btnIg);
        assertEquals("http://instagram.com/examplequizpage", berikutnya(a).getDataString());
    }

    @Test
    public void resetYaMengisiUlangDanTidakMembiarkan() {
        MainActivity a = buka();
        EditText nama = (EditText) a.findViewById(R.id.edNama);
        nama.setText("ani");
        klik(a, R.id.btnPlay);
        klik(a, R.id.btnSound);
        DBAdapter db = new DBAdapter(a);
        db.open();
        db.updateQuis(2, "Level 1", 1);

        klik(a, R.id.btnReset);
        // Cancelling the reset leaves the name, the quiz progress and the disabled field
        // untouched.
        tekan(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("ANI", db.getUser(1).getString(1));
        assertEquals(1, nilai(db.getQuis(2)));
        assertFalse(nama.isEnabled());

        klik(a, R.id.btnReset);
        // Confirming clears the name and the unlocked level 2, keeps level 1 open, turns sound
        // back on (0), keeps all 201 rows, re-enables the field and restores the sound-on icon.
        assertEquals("yakin ingin mereset game?", shadowOf(tekan(DialogInterface.BUTTON_POSITIVE)).getMessage().toString());
        assertEquals("", db.getUser(1).getString(1));
        assertEquals(0, nilai(db.getQuis(2)));
        assertEquals(1, nilai(db.getQuis(1)));
        assertEquals(0, nilai(db.getSetting(2)));
        assertEquals(201, db.getAllNilai().size());
        db.close();
        assertEquals("", nama.getText().toString());
        assertTrue(nama.isEnabled());
        assertEquals(R.drawable.ic_sound_on, ikon(a));
    }

    @Test
    public void suaraBerganti() {
        MainActivity a = buka();
        assertEquals(R.drawable.ic_sound_on, ikon(a));
        klik(a, R.id.btnSound);
        assertEquals(R.drawable.ic_sound_off, ikon(a));
        // A new instance shows the off icon, so the toggle is stored, not just shown.
        assertEquals(R.drawable.ic_sound_off, ikon(buka()));
        klik(a, R.id.btnSound);
        assertEquals(R.drawable.ic_sound_on, ikon(a));
        DBAdapter db = new DBAdapter(a);
        db.open();
        // Toggling twice stores 0 again, the value Soal reads as sound on.
        assertEquals(0, nilai(db.getSetting(2)));
        db.close();
    }

    @Test
    public void kembaliBertanyaLaluKeluar() {
        MainActivity a = buka();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("yakin ingin keluar?", shadowOf(tekan(DialogInterface.BUTTON_NEGATIVE)).getMessage().toString());
        // Choosing the negative button keeps the activity open; only the positive button finishes
        // it.
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tekan(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
