// Stand-in for the phone's SMS: MicroEmulator's Connector.open("sms://...") loads this class. It
// sends nothing over the air: it records each text message (address, text) and prints it.
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    /** Every message sent, as {address, text}. */
    public static final Vector sent = new Vector();
    /** How many connections are open: opened and not closed yet. */
    public static volatile int openConnections;

    /** Opens sms://number[:port]; any other address cannot be opened. */
    public javax.microedition.io.Connection open(String name) throws IOException {
        if (!name.matches("sms://\\+?[0-9]+(:[0-9]+)?")) {
            throw new IOException("not an SMS address: " + name);
        }
        openConnections++;
        return this;
    }

    /**
     * The type is ignored, so any type gives a text message, unlike the Wireless Messaging API,
     * where "binary" gives a BinaryMessage and an unknown type throws IllegalArgumentException.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) {
        Text text = (Text) message;
        sent.addElement(new String[] {text.address, text.text});
        System.out.println("SMS to " + text.address + ": " + text.text);
    }

    public void close() {
        openConnections--;
    }

    private static final class Text implements TextMessage {
        String address;
        String text;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
