/*
 * Sends one text message over a Wireless Messaging API connection on a new thread and reports the
 * result through one of two callbacks. The static send builds a sender and starts its thread. Then
 * run opens the connection, builds and sends the message, and calls onSuccess, or calls onFailure
 * if any step throws.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender
    implements Runnable {

    private final String recipient;
    private final String payload;
    private final String destination;
    private final SmsCallback onSuccess;
    private final SmsCallback onFailure;

    /** Sends {@code text} to {@code destination} on a background thread. */
    public static void send(final String text, final String destination,
                            final SmsCallback onSuccess,
                            final SmsCallback onFailure) {
        // The destination is passed as both recipient and destination, so the opened address and
        // the logged address are the same string.
        new Thread(new SmsSender(destination, text, destination, onSuccess,
                                 onFailure)).start();
    }

    private SmsSender(String recipient, String payload, String destination,
              SmsCallback onSuccess, SmsCallback onFailure) {
        this.recipient = recipient;
        this.payload = payload;
        this.destination = destination;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        MessageConnection connection = null;
        try {
            // recipient serves as both the connection URL and the message address.
            connection
                    = (MessageConnection) Connector.open(recipient);
        
            final TextMessage message 
                    = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
        
            message.setAddress(recipient);
            message.setPayloadText(payload);
            connection.send(message);
            System.out.println("SMS data: " + payload + ", to: " + destination);
            onSuccess.complete();
        } catch(Exception e) { 
            // Any exception, including one thrown by onSuccess itself, lands here, so onFailure
            // can run after onSuccess has started.
            onFailure.complete();
        } finally {
            // The connection is closed whether the message went out or not.
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }
    }
}
