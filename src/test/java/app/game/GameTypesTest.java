/*
 * Checks how DisplayOptions packs its settings into one number, and how LocalizedException turns a
 * resource or a plain text into a message.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;

public class GameTypesTest extends AppTestCase {
    @Test
    public void displayOptionsPackOneDigitPerFlagAndSpeedAbove() {
        DisplayOptions options = new DisplayOptions();
        options.vsync = true;
        options.cheats = true;
        options.speed = 2;
        // Speed 2 sits above four flag digits: with two flags set they read 1001, giving 21001,
        // and with all four set 1111, giving 21111.
        assertEquals(21001, options.encode());
        options.fullscreen = true;
        options.scanlines = true;
        assertEquals(21111, options.encode());
    }

    @Test
    public void localizedExceptionResolvesItsResourceOrPlainMessage() {
        int hasStopped = Resources.getSystem().getIdentifier("aerr_application", "string", "android");
        // aerr_application is Android's "%1$s has stopped"; with the argument "Game" it formats,
        // without one the pattern comes back as is, and a plain message is returned unchanged.
        assertEquals("Game has stopped", new LocalizedException(hasStopped, "Game").resolveMessage(app()));
        assertEquals("%1$s has stopped", new LocalizedException(hasStopped).resolveMessage(app()));
        assertEquals("no ROM", new LocalizedException("no ROM").resolveMessage(app()));
    }
}
