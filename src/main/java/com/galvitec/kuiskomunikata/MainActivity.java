/*
 * Serves as the start screen of a quiz game. It opens a database adapter, loads the stored player
 * name or seeds the whole starting data set, and wires each button to a database action, a dialog
 * or an outgoing intent. onCreate does all setup in a fixed order: it sets the layout and looks up
 * views, opens the adapter, and reads user row 1. If that read throws any exception, it inserts
 * the user, quiz and setting rows, then attaches the listeners. A single adapter instance is
 * captured by the play, reset and sound listeners, so they all read and write the same open
 * database. The sound icon mirrors setting row 2 and is refreshed at start, on toggle and after
 * reset, and onKeyDown asks for confirmation before the back key ends the activity.
 */
package com.galvitec.kuiskomunikata;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Extends AppCompatActivity, which provides getSupportActionBar and the theme that the support
 * AlertDialog confirmations below rely on.
 */
public class MainActivity extends AppCompatActivity {

    private Button play;
    private Button gameLainnya;
    private EditText nama;
    /**
     * Holds this activity so the anonymous listener classes, where this means the listener, can
     * pass the activity as the dialog context.
     */
    final Activity activity = this;
    private Button tentang;
    private Button btnKirimSoal;
    ArrayList<ArrayList<Object>> data;
    ImageView btnShare, btnFb, btnIg, btnLine, btnRatting, btnReset, btnSound;
    /**
     * Holds the name read from user row 1 at start. A local Cursor in onCreate has the same name,
     * which is why the assignment there has to go through this.
     */
    String cUser;
    /**
     * Static, so one list is shared by every instance of this activity and lives as long as the
     * class is loaded.
     */
    static ArrayList<Integer> subnilai = new ArrayList<Integer>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise each lookup would
        // return null.
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        // The result of getSupportActionBar is dereferenced without a check, so this line needs a
        // theme that supplies an action bar.
        actionBar.hide();
        btnFb = (ImageView) findViewById(R.id.btnFb);
        btnIg = (ImageView) findViewById(R.id.btnIg);
        btnRatting = (ImageView) findViewById(R.id.btnRate);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        btnReset = (ImageView) findViewById(R.id.btnReset);
        btnLine = (ImageView) findViewById(R.id.btnLine);
        play = (Button) findViewById(R.id.btnPlay);
        nama = (EditText) findViewById(R.id.edNama);


        // One adapter is created here and captured as a final local by the play, reset and sound
        // listeners. Every later read and write in this class goes through this instance.
        final DBAdapter db = new DBAdapter(this);
        db.open();

        // No stored user yet: seed the default user, quiz and setting rows
        try{
            // Reads user row 1 and takes column index 1 as the name. Any exception thrown by the
            // query or by reading the cursor drops control into the catch block.
            Cursor cUser = db.getUser(1L);
            this.cUser = cUser.getString(1);
            // The stored name prefills the field, and the check after the try block then decides
            // whether the field is locked.
            nama.setText(this.cUser);
        } catch (Exception e){
            // Inserts one user with an empty name, quiz rows 1 to 201 and setting rows 1 to 5. The
            // reset handler inserts the same rows in the same order, so a first run and a reset
            // start from identical data, and a change to one list needs the same change in the
            // other.
            db.insertUser(1, "");
            // Only quiz row 1 gets 1 as its third argument, while rows 2 through 201 all get 0, so
            // the first row starts in a different state from every other row.
            db.insertQuis(1, "", 1);
            db.insertQuis(2, "", 0);
            db.insertQuis(3, "", 0);
            db.insertQuis(4, "", 0);
            db.insertQuis(5, "", 0);
            db.insertQuis(6, "", 0);
            db.insertQuis(7, "", 0);
            db.insertQuis(8, "", 0);
            db.insertQuis(9, "", 0);
            db.insertQuis(10, "", 0);
            db.insertQuis(11, "", 0);
            db.insertQuis(12, "", 0);
            db.insertQuis(13, "", 0);
            db.insertQuis(14, "", 0);
            db.insertQuis(15, "", 0);
            db.insertQuis(16, "", 0);
            db.insertQuis(17, "", 0);
            db.insertQuis(18, "", 0);
            db.insertQuis(19, "", 0);
            db.insertQuis(20, "", 0);
            db.insertQuis(21, "", 0);
            db.insertQuis(22, "", 0);
            db.insertQuis(23, "", 0);
            db.insertQuis(24, "", 0);
            db.insertQuis(25, "", 0);
            db.insertQuis(26, "", 0);
            db.insertQuis(27, "", 0);
            db.insertQuis(28, "", 0);
            db.insertQuis(29, "", 0);
            db.insertQuis(30, "", 0);
            db.insertQuis(31, "", 0);
            db.insertQuis(32, "", 0);
            db.insertQuis(33, "", 0);
            db.insertQuis(34, "", 0);
            db.insertQuis(35, "", 0);
            db.insertQuis(36, "", 0);
            db.insertQuis(37, "", 0);
            db.insertQuis(38, "", 0);
            db.insertQuis(39, "", 0);
            db.insertQuis(40, "", 0);
            db.insertQuis(41, "", 0);
            db.insertQuis(42, "", 0);
            db.insertQuis(43, "", 0);
            db.insertQuis(44, "", 0);
            db.insertQuis(45, "", 0);
            db.insertQuis(46, "", 0);
            db.insertQuis(47, "", 0);
            db.insertQuis(48, "", 0);
            db.insertQuis(49, "", 0);
            db.insertQuis(50, "", 0);
            db.insertQuis(51, "", 0);
            db.insertQuis(52, "", 0);
            db.insertQuis(53, "", 0);
            db.insertQuis(54, "", 0);
            db.insertQuis(55, "", 0);
            db.insertQuis(56, "", 0);
            db.insertQuis(57, "", 0);
            db.insertQuis(58, "", 0);
            db.insertQuis(59, "", 0);
            db.insertQuis(60, "", 0);
            db.insertQuis(61, "", 0);
            db.insertQuis(62, "", 0);
            db.insertQuis(63, "", 0);
            db.insertQuis(64, "", 0);
            db.insertQuis(65, "", 0);
            db.insertQuis(66, "", 0);
            db.insertQuis(67, "", 0);
            db.insertQuis(68, "", 0);
            db.insertQuis(69, "", 0);
            db.insertQuis(70, "", 0);
            db.insertQuis(71, "", 0);
            db.insertQuis(72, "", 0);
            db.insertQuis(73, "", 0);
            db.insertQuis(74, "", 0);
            db.insertQuis(75, "", 0);
            db.insertQuis(76, "", 0);
            db.insertQuis(77, "", 0);
            db.insertQuis(78, "", 0);
            db.insertQuis(79, "", 0);
            db.insertQuis(80, "", 0);
            db.insertQuis(81, "", 0);
            db.insertQuis(82, "", 0);
            db.insertQuis(83, "", 0);
            db.insertQuis(84, "", 0);
            db.insertQuis(85, "", 0);
            db.insertQuis(86, "", 0);
            db.insertQuis(87, "", 0);
            db.insertQuis(88, "", 0);
            db.insertQuis(89, "", 0);
            db.insertQuis(90, "", 0);
            db.insertQuis(91, "", 0);
            db.insertQuis(92, "", 0);
            db.insertQuis(93, "", 0);
            db.insertQuis(94, "", 0);
            db.insertQuis(95, "", 0);
            db.insertQuis(96, "", 0);
            db.insertQuis(97, "", 0);
            db.insertQuis(98, "", 0);
            db.insertQuis(99, "", 0);
            db.insertQuis(100, "", 0);
            db.insertQuis(101, "", 0);
            db.insertQuis(102, "", 0);
            db.insertQuis(103, "", 0);
            db.insertQuis(104, "", 0);
            db.insertQuis(105, "", 0);
            db.insertQuis(106, "", 0);
            db.insertQuis(107, "", 0);
            db.insertQuis(108, "", 0);
            db.insertQuis(109, "", 0);
            db.insertQuis(110, "", 0);
            db.insertQuis(111, "", 0);
            db.insertQuis(112, "", 0);
            db.insertQuis(113, "", 0);
            db.insertQuis(114, "", 0);
            db.insertQuis(115, "", 0);
            db.insertQuis(116, "", 0);
            db.insertQuis(117, "", 0);
            db.insertQuis(118, "", 0);
            db.insertQuis(119, "", 0);
            db.insertQuis(120, "", 0);
            db.insertQuis(121, "", 0);
            db.insertQuis(122, "", 0);
            db.insertQuis(123, "", 0);
            db.insertQuis(124, "", 0);
            db.insertQuis(125, "", 0);
            db.insertQuis(126, "", 0);
            db.insertQuis(127, "", 0);
            db.insertQuis(128, "", 0);
            db.insertQuis(129, "", 0);
            db.insertQuis(130, "", 0);
            db.insertQuis(131, "", 0);
            db.insertQuis(132, "", 0);
            db.insertQuis(133, "", 0);
            db.insertQuis(134, "", 0);
            db.insertQuis(135, "", 0);
            db.insertQuis(136, "", 0);
            db.insertQuis(137, "", 0);
            db.insertQuis(138, "", 0);
            db.insertQuis(139, "", 0);
            db.insertQuis(140, "", 0);
            db.insertQuis(141, "", 0);
            db.insertQuis(142, "", 0);
            db.insertQuis(143, "", 0);
            db.insertQuis(144, "", 0);
            db.insertQuis(145, "", 0);
            db.insertQuis(146, "", 0);
            db.insertQuis(147, "", 0);
            db.insertQuis(148, "", 0);
            db.insertQuis(149, "", 0);
            db.insertQuis(150, "", 0);
            db.insertQuis(151, "", 0);
            db.insertQuis(152, "", 0);
            db.insertQuis(153, "", 0);
            db.insertQuis(154, "", 0);
            db.insertQuis(155, "", 0);
            db.insertQuis(156, "", 0);
            db.insertQuis(157, "", 0);
            db.insertQuis(158, "", 0);
            db.insertQuis(159, "", 0);
            db.insertQuis(160, "", 0);
            db.insertQuis(161, "", 0);
            db.insertQuis(162, "", 0);
            db.insertQuis(163, "", 0);
            db.insertQuis(164, "", 0);
            db.insertQuis(165, "", 0);
            db.insertQuis(166, "", 0);
            db.insertQuis(167, "", 0);
            db.insertQuis(168, "", 0);
            db.insertQuis(169, "", 0);
            db.insertQuis(170, "", 0);
            db.insertQuis(171, "", 0);
            db.insertQuis(172, "", 0);
            db.insertQuis(173, "", 0);
            db.insertQuis(174, "", 0);
            db.insertQuis(175, "", 0);
            db.insertQuis(176, "", 0);
            db.insertQuis(177, "", 0);
            db.insertQuis(178, "", 0);
            db.insertQuis(179, "", 0);
            db.insertQuis(180, "", 0);
            db.insertQuis(181, "", 0);
            db.insertQuis(182, "", 0);
            db.insertQuis(183, "", 0);
            db.insertQuis(184, "", 0);
            db.insertQuis(185, "", 0);
            db.insertQuis(186, "", 0);
            db.insertQuis(187, "", 0);
            db.insertQuis(188, "", 0);
            db.insertQuis(189, "", 0);
            db.insertQuis(190, "", 0);
            db.insertQuis(191, "", 0);
            db.insertQuis(192, "", 0);
            db.insertQuis(193, "", 0);
            db.insertQuis(194, "", 0);
            db.insertQuis(195, "", 0);
            db.insertQuis(196, "", 0);
            db.insertQuis(197, "", 0);
            db.insertQuis(198, "", 0);
            db.insertQuis(199, "", 0);
            db.insertQuis(200, "", 0);
            db.insertQuis(201, "", 0);
            // Five setting rows follow, each starting at 0. Row 2 is the one the sound button
            // reads and rewrites; it starts with the label setting 2, and the first toggle
            // relabels it sound.
            db.insertSetting(1,"acak gambar", 0);
            db.insertSetting(2,"setting 2", 0);
            db.insertSetting(3,"setting 3", 0);
            db.insertSetting(4,"setting 4", 0);
            db.insertSetting(5,"setting 5", 0);
        }
        // A non-empty stored name locks the field so it can't be edited. On first run the seeded
        // name is empty, so the field stays editable. Only the reset dialog sets it enabled again.
        if(!(nama.getText().toString()).equals("")){
            nama.setEnabled(false);
        }

        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The name is uppercased before the empty check and before saving, so typing budi
                // stores BUDI in user row 1. Whitespace is not trimmed, so a name made only of
                // spaces passes the check.
                String namaUser = nama.getText().toString();
                namaUser = namaUser.toUpperCase();
                if(namaUser.equals("")){
                    // While the field is empty, nothing is saved and no screen opens; the player
                    // only sees a short toast.
                    Toast.makeText(getApplicationContext(), "isikan nama anda", Toast.LENGTH_SHORT).show();
                }else{
                    // The user row is updated before the next screen starts. The field is then
                    // locked so the name shown stays the one that was saved.
                    db.updateUser(1L, namaUser);
                    nama.setEnabled(false);
                    // Started from the application context on top of this activity; nothing calls
                    // finish, so this screen stays on the back stack.
                    Intent kategori = new Intent(getApplicationContext(), MenuUtama.class);
                    startActivity(kategori);
                }
            }
        });


        tentang = (Button)findViewById(R.id.btnAbout);
        tentang.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Opens the Tentang screen with no extras.
                Intent i = new Intent(getApplicationContext(),Tentang.class);
                startActivity(i);

            }});

        gameLainnya = (Button)findViewById(R.id.btnAplikasiLainnya);
        gameLainnya.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Sends ACTION_VIEW with a web store address. If no installed app can handle it,
                // ActivityNotFoundException is caught and a long toast is shown instead of the
                // error reaching the caller.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }});
        btnKirimSoal = (Button)findViewById(R.id.btnKirimSoal);
        btnKirimSoal.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Starts KirimSoal with no extras.
                Intent i = new Intent(getApplicationContext(),KirimSoal.class);
                startActivity(i);
            }});

        btnFb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // The Facebook and Line buttons send a plain ACTION_VIEW intent with a fixed
                // address as data, leaving the choice of handler to the system.
                String Alamat = "https://www.facebook.com/examplequizpage";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Alamat));
                startActivity(i);}});
        btnLine.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String Alamat = "http://line.me/ti/p/%40exampleid";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Alamat));
                startActivity(i);}});
        btnIg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Uri uri = Uri.parse("http://instagram.com/_u/examplequizpage");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the intent to the Instagram app. If that app is absent,
                // ActivityNotFoundException leads to the fallback, which sends a profile address
                // with no package so any app that views web links can take it.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/examplequizpage")));
                }


            }
        });
        btnRatting.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Builds a market scheme URI from this app's own package name, so the rating link
                // follows the application id without a fixed value. A missing handler is caught
                // and reported with a long toast.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }

        });
        btnShare.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // ACTION_SEND with type text/plain carries the share text in EXTRA_TEXT.
                // createChooser makes the system show the picker each time instead of reusing a
                // default app.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Tebak Kata - https://play.google.com/store/apps/details?id=com.galvitec.kuiskomunikata";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }

        });
        btnReset.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // The dialog is built on activity rather than the listener. Because of
                // setCancelable(false), only its two buttons can close it, and outside taps or the
                // back key do not.
                new AlertDialog.Builder(activity)
                        .setMessage("yakin ingin mereset game?")
                        .setCancelable(false)
                        .setPositiveButton("ya", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Clears and unlocks the name field alongside the wipe, so the
                                // screen matches the empty user row that is inserted next.
                                nama.setText("");
                                nama.setEnabled(true);
                                // db.reset runs before the inserts that follow. Those inserts
                                // re-create the same user, 201 quiz rows and five setting rows as
                                // the first-run branch in onCreate, keeping the same values.
                                db.reset();
                                db.insertUser(1, "");
                                // As in the first-run seed, quiz row 1 alone gets 1 in the third
                                // argument, and rows 2 to 201 get 0.
                                db.insertQuis(1, "", 1);
                                db.insertQuis(2, "", 0);
                                db.insertQuis(3, "", 0);
                                db.insertQuis(4, "", 0);
                                db.insertQuis(5, "", 0);
                                db.insertQuis(6, "", 0);
                                db.insertQuis(7, "", 0);
                                db.insertQuis(8, "", 0);
                                db.insertQuis(9, "", 0);
                                db.insertQuis(10, "", 0);
                                db.insertQuis(11, "", 0);
                                db.insertQuis(12, "", 0);
                                db.insertQuis(13, "", 0);
                                db.insertQuis(14, "", 0);
                                db.insertQuis(15, "", 0);
                                db.insertQuis(16, "", 0);
                                db.insertQuis(17, "", 0);
                                db.insertQuis(18, "", 0);
                                db.insertQuis(19, "", 0);
                                db.insertQuis(20, "", 0);
                                db.insertQuis(21, "", 0);
                                db.insertQuis(22, "", 0);
                                db.insertQuis(23, "", 0);
                                db.insertQuis(24, "", 0);
                                db.insertQuis(25, "", 0);
                                db.insertQuis(26, "", 0);
                                db.insertQuis(27, "", 0);
                                db.insertQuis(28, "", 0);
                                db.insertQuis(29, "", 0);
                                db.insertQuis(30, "", 0);
                                db.insertQuis(31, "", 0);
                                db.insertQuis(32, "", 0);
                                db.insertQuis(33, "", 0);
                                db.insertQuis(34, "", 0);
                                db.insertQuis(35, "", 0);
                                db.insertQuis(36, "", 0);
                                db.insertQuis(37, "", 0);
                                db.insertQuis(38, "", 0);
                                db.insertQuis(39, "", 0);
                                db.insertQuis(40, "", 0);
                                db.insertQuis(41, "", 0);
                                db.insertQuis(42, "", 0);
                                db.insertQuis(43, "", 0);
                                db.insertQuis(44, "", 0);
                                db.insertQuis(45, "", 0);
                                db.insertQuis(46, "", 0);
                                db.insertQuis(47, "", 0);
                                db.insertQuis(48, "", 0);
                                db.insertQuis(49, "", 0);
                                db.insertQuis(50, "", 0);
                                db.insertQuis(51, "", 0);
                                db.insertQuis(52, "", 0);
                                db.insertQuis(53, "", 0);
                                db.insertQuis(54, "", 0);
                                db.insertQuis(55, "", 0);
                                db.insertQuis(56, "", 0);
                                db.insertQuis(57, "", 0);
                                db.insertQuis(58, "", 0);
                                db.insertQuis(59, "", 0);
                                db.insertQuis(60, "", 0);
                                db.insertQuis(61, "", 0);
                                db.insertQuis(62, "", 0);
                                db.insertQuis(63, "", 0);
                                db.insertQuis(64, "", 0);
                                db.insertQuis(65, "", 0);
                                db.insertQuis(66, "", 0);
                                db.insertQuis(67, "", 0);
                                db.insertQuis(68, "", 0);
                                db.insertQuis(69, "", 0);
                                db.insertQuis(70, "", 0);
                                db.insertQuis(71, "", 0);
                                db.insertQuis(72, "", 0);
                                db.insertQuis(73, "", 0);
                                db.insertQuis(74, "", 0);
                                db.insertQuis(75, "", 0);
                                db.insertQuis(76, "", 0);
                                db.insertQuis(77, "", 0);
                                db.insertQuis(78, "", 0);
                                db.insertQuis(79, "", 0);
                                db.insertQuis(80, "", 0);
                                db.insertQuis(81, "", 0);
                                db.insertQuis(82, "", 0);
                                db.insertQuis(83, "", 0);
                                db.insertQuis(84, "", 0);
                                db.insertQuis(85, "", 0);
                                db.insertQuis(86, "", 0);
                                db.insertQuis(87, "", 0);
                                db.insertQuis(88, "", 0);
                                db.insertQuis(89, "", 0);
                                db.insertQuis(90, "", 0);
                                db.insertQuis(91, "", 0);
                                db.insertQuis(92, "", 0);
                                db.insertQuis(93, "", 0);
                                db.insertQuis(94, "", 0);
                                db.insertQuis(95, "", 0);
                                db.insertQuis(96, "", 0);
                                db.insertQuis(97, "", 0);
                                db.insertQuis(98, "", 0);
                                db.insertQuis(99, "", 0);
                                db.insertQuis(100, "", 0);
                                db.insertQuis(101, "", 0);
                                db.insertQuis(102, "", 0);
                                db.insertQuis(103, "", 0);
                                db.insertQuis(104, "", 0);
                                db.insertQuis(105, "", 0);
                                db.insertQuis(106, "", 0);
                                db.insertQuis(107, "", 0);
                                db.insertQuis(108, "", 0);
                                db.insertQuis(109, "", 0);
                                db.insertQuis(110, "", 0);
                                db.insertQuis(111, "", 0);
                                db.insertQuis(112, "", 0);
                                db.insertQuis(113, "", 0);
                                db.insertQuis(114, "", 0);
                                db.insertQuis(115, "", 0);
                                db.insertQuis(116, "", 0);
                                db.insertQuis(117, "", 0);
                                db.insertQuis(118, "", 0);
                                db.insertQuis(119, "", 0);
                                db.insertQuis(120, "", 0);
                                db.insertQuis(121, "", 0);
                                db.insertQuis(122, "", 0);
                                db.insertQuis(123, "", 0);
                                db.insertQuis(124, "", 0);
                                db.insertQuis(125, "", 0);
                                db.insertQuis(126, "", 0);
                                db.insertQuis(127, "", 0);
                                db.insertQuis(128, "", 0);
                                db.insertQuis(129, "", 0);
                                db.insertQuis(130, "", 0);
                                db.insertQuis(131, "", 0);
                                db.insertQuis(132, "", 0);
                                db.insertQuis(133, "", 0);
                                db.insertQuis(134, "", 0);
                                db.insertQuis(135, "", 0);
                                db.insertQuis(136, "", 0);
                                db.insertQuis(137, "", 0);
                                db.insertQuis(138, "", 0);
                                db.insertQuis(139, "", 0);
                                db.insertQuis(140, "", 0);
                                db.insertQuis(141, "", 0);
                                db.insertQuis(142, "", 0);
                                db.insertQuis(143, "", 0);
                                db.insertQuis(144, "", 0);
                                db.insertQuis(145, "", 0);
                                db.insertQuis(146, "", 0);
                                db.insertQuis(147, "", 0);
                                db.insertQuis(148, "", 0);
                                db.insertQuis(149, "", 0);
                                db.insertQuis(150, "", 0);
                                db.insertQuis(151, "", 0);
                                db.insertQuis(152, "", 0);
                                db.insertQuis(153, "", 0);
                                db.insertQuis(154, "", 0);
                                db.insertQuis(155, "", 0);
                                db.insertQuis(156, "", 0);
                                db.insertQuis(157, "", 0);
                                db.insertQuis(158, "", 0);
                                db.insertQuis(159, "", 0);
                                db.insertQuis(160, "", 0);
                                db.insertQuis(161, "", 0);
                                db.insertQuis(162, "", 0);
                                db.insertQuis(163, "", 0);
                                db.insertQuis(164, "", 0);
                                db.insertQuis(165, "", 0);
                                db.insertQuis(166, "", 0);
                                db.insertQuis(167, "", 0);
                                db.insertQuis(168, "", 0);
                                db.insertQuis(169, "", 0);
                                db.insertQuis(170, "", 0);
                                db.insertQuis(171, "", 0);
                                db.insertQuis(172, "", 0);
                                db.insertQuis(173, "", 0);
                                db.insertQuis(174, "", 0);
                                db.insertQuis(175, "", 0);
                                db.insertQuis(176, "", 0);
                                db.insertQuis(177, "", 0);
                                db.insertQuis(178, "", 0);
                                db.insertQuis(179, "", 0);
                                db.insertQuis(180, "", 0);
                                db.insertQuis(181, "", 0);
                                db.insertQuis(182, "", 0);
                                db.insertQuis(183, "", 0);
                                db.insertQuis(184, "", 0);
                                db.insertQuis(185, "", 0);
                                db.insertQuis(186, "", 0);
                                db.insertQuis(187, "", 0);
                                db.insertQuis(188, "", 0);
                                db.insertQuis(189, "", 0);
                                db.insertQuis(190, "", 0);
                                db.insertQuis(191, "", 0);
                                db.insertQuis(192, "", 0);
                                db.insertQuis(193, "", 0);
                                db.insertQuis(194, "", 0);
                                db.insertQuis(195, "", 0);
                                db.insertQuis(196, "", 0);
                                db.insertQuis(197, "", 0);
                                db.insertQuis(198, "", 0);
                                db.insertQuis(199, "", 0);
                                db.insertQuis(200, "", 0);
                                db.insertQuis(201, "", 0);
                                // Setting row 2 goes back to 0 with the label setting 2, which
                                // undoes any sound toggle and any relabelling done before the
                                // reset.
                                db.insertSetting(1,"acak gambar", 0);
                                db.insertSetting(2,"setting 2", 0);
                                db.insertSetting(3,"setting 3", 0);
                                db.insertSetting(4,"setting 4", 0);
                                db.insertSetting(5,"setting 5", 0);
                                // Reads setting row 2 back after reseeding instead of assuming its
                                // value. With the current seed it holds 0, so the icon switches to
                                // sound on.
                                Cursor nilaiSound = db.getSetting(2L);
                                int sound = nilaiSound.getInt(2);
                                if(sound==0){
                                    btnSound.setImageResource(R.drawable.ic_sound_on);
                                }else{
                                    btnSound.setImageResource(R.drawable.ic_sound_off);
                                }
                            }
                        })
                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                // cancel closes the dialog and changes nothing in the database or
                                // the field.
                                arg0.cancel();
                            }
                        }).show();
            }

        });

        // Looked up after the reset listener that also uses btnSound has been attached. This is
        // enough because that listener can only run once onCreate has returned and this line has
        // set the field.
        btnSound = (ImageView) findViewById(R.id.btnSound);
        btnSound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles setting row 2 through column index 2: a 0 becomes 1 with the off icon,
                // and any other value becomes 0 with the on icon. For example, a stored 1 writes 0
                // and shows ic_sound_on.
                Cursor nilaiSound = db.getSetting(2L);
                int sound = nilaiSound.getInt(2);
                if(sound==0){
                    // Each update also writes the label sound into the row along with the new
                    // value.
                    db.updateSetting(2L, "sound", 1);
                    btnSound.setImageResource(R.drawable.ic_sound_off);

                }else{
                    db.updateSetting(2L, "sound", 0);
                    btnSound.setImageResource(R.drawable.ic_sound_on);
                }
            }
        });

        // Sets the starting icon from the stored value. It sits after the seeding branch, so row 2
        // exists on first run, and after the btnSound lookup, so the view is known.
        Cursor nilaiSound = db.getSetting(2L);
        int sound = nilaiSound.getInt(2);
        if(sound==0){
            btnSound.setImageResource(R.drawable.ic_sound_on);
        }else{
            btnSound.setImageResource(R.drawable.ic_sound_off);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key passes through this switch, and the method returns true for each of them, so
        // no key reaches the default handling. The menu key is swallowed with no action.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // The back key does not finish at once: a dialog that can't be cancelled by
                // tapping outside asks first.
                new AlertDialog.Builder(activity)
                        .setMessage("yakin ingin keluar?")
                        .setCancelable(false)
                        .setPositiveButton("ya", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Only the positive button ends this activity, and the negative
                                // one just closes the dialog.
                                finish();
                            }
                        })
                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.cancel();
                            }
                        }).show();
                break;
        }
        // Returning true here also covers keys outside the switch, marking every key event as
        // handled by this activity.
        return true;
    }

}
