/*
 * Checks the phone's text-message and link hand-off as the game sees them, on an emulator started
 * once for the class. A good SMS address is recorded by the SMS connection class, the game shows
 * its success, and the connection is closed again; an address that class refuses makes the game
 * show its failure text. Launching a URL passes it to the emulator's message listener and ends the
 * MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class SmsUrlTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void anSmsGoesOutThroughThePhoneAndItsSuccessReachesTheGame() {
        Util.sendSms("NAP 123", (short) 8085);
        assertTrue(Emulator.shows("SMS: OK"));
        // The SMS connection class appends one {address, text} pair for each send, so exactly one
        // entry means one message went out.
        assertEquals(1, Connection.sent.size());
        assertArrayEquals(new String[] {"sms://8085", "NAP 123"}, (String[]) Connection.sent.elementAt(0));
        // The open count goes up on open and down on close, so reaching zero shows the game closed
        // the connection after sending.
        assertTrue(Emulator.until(() -> Connection.openConnections == 0));
    }

    @Test
    public void anAddressThePhoneCannotOpenBringsFailure() {
        Util.sendSms("NAP 123", (short) -5);
        assertTrue(Emulator.shows("SMS: L\u1ed7i"));
    }

    @Test
    public void aUrlIsHandedToThePhoneThenTheMidletEnds() {
        final String[] asked = new String[1];
        org.microemu.app.ui.Message.addListener((level, title, text, error) -> asked[0] = text);
        // The MIDlet has a live context before the launch; the null at the end shows the launch
        // ended it.
        assertNotNull(org.microemu.MIDletBridge.getMIDletContext(AppHolder.midlet));
        Util.launchUrl("http://localhost/page");
        assertTrue(Emulator.until(() -> asked[0] != null));
        assertTrue(asked[0].endsWith("http://localhost/page"));
        assertNull(org.microemu.MIDletBridge.getMIDletContext(AppHolder.midlet));
    }
}
