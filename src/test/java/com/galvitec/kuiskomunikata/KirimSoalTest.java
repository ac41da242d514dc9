/*
 * Checks the send-question form: with only the question filled in, pressing send shows a toast and
 * starts nothing. With both fields filled in, it starts an Intent that carries a SENDTO email
 * intent to a bare mailto: address, whose body holds the question and answer on two labelled
 * lines.
 */
package com.galvitec.kuiskomunikata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KirimSoalTest {

    @Test
    public void kirimLewatEmailDanTolakIsianKosong() {
        KirimSoal a = Robolectric.buildActivity(KirimSoal.class).setup().get();
        ((EditText) a.findViewById(R.id.edSoal)).setText("Lawan kata siang");
        a.findViewById(R.id.btnKirim).performClick();
        assertEquals("isikan soal dan jawaban", ShadowToast.getTextOfLatestToast());
        // A null next Intent shows the empty-field check stopped before anything was started.
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.edJawaban)).setText("malam");
        a.findViewById(R.id.btnKirim).performClick();
        // The started Intent carries the email intent in its EXTRA_INTENT extra, the way a chooser
        // does, so the email itself is read from there.
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("Soal: Lawan kata siang\nJawaban: malam", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
