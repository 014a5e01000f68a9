import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/**
 * Loads the game's images: the label images, the effects, and the sprites missing on the phone,
 * which it asks the server for.
 */
public final class Loader {
    private static final Loader instance = new Loader();
    /** Label images by their index as a decimal string. */
    public static Hashtable labels = new Hashtable();

    public static Loader instance() {
        return instance;
    }

    /** Waits delay ms, then reads /label/0.png, /label/1.png, ... up to the first one missing. */
    public static void load(int delay) throws InterruptedException {
        // The wait comes before the first image.
        Thread.sleep(delay);
        // Indices must follow one another: the first missing one ends loading, so images after a
        // gap are never read.
        for (int i = 0; ; i++) {
            Image image = Resources.loadImage("/label/" + i + ".png");
            if (image == null) {
                return;
            }
            // Keyed "0", "1", ... as the lookup expects.
            labels.put(String.valueOf(i), image);
        }
    }

    /** Fills the cached effect of that id with its sprite. */
    public void loadEffect(short id) {
        ((Effect) EffectCache.cache.get(String.valueOf(id))).sprite = EffectCache.findSprite(id);
    }

    /**
     * Asks the server for the image of that effect on a thread of its own; the bytes that come
     * back are stored as "effect id" and handed to EffectCache.loadImage.
     */
    public void fetchMissing(final short id) {
        // Set before the thread starts and cleared when it ends, whatever the result.
        RequestState.getInstance().pendingRequest = "eff_auto/" + id;
        new Thread(new Runnable() {
            public void run() {
                ChatSocket socket = new ChatSocket();
                byte[] data = socket.request("image", "eff_auto/" + id);
                // Each fetch uses a socket of its own, closed right after the one request.
                socket.close();
                try {
                    // Only a non-empty answer is stored; a storage failure is printed and the
                    // image is still handed on.
                    if (data != null && data.length > 0) {
                        Storage.save("effect " + id, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed fetch hands on an empty array, never null.
                EffectCache.loadImage(id, data == null ? new byte[0] : data);
                RequestState.getInstance().pendingRequest = null;
            }
        }).start();
    }
}
