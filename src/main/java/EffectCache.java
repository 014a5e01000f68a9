/*
 * Keeps two static tables keyed by the decimal string of a short id: effects, created empty and
 * then filled by a loader call, and sprites, whose images come from local storage, then a bundled
 * resource, then a loader request. A per-sprite seconds timestamp throttles the later fallbacks,
 * and loadImage receives fetched bytes.
 */
import javax.microedition.lcdui.Image;

public final class EffectCache {

    public static SyncTable    sprites     = new SyncTable();
    public static SyncTable    cache       = new SyncTable();

    public static Effect getEffect(short id) {
        // The placeholder is stored before loadEffect, so repeated calls during loading reuse it
        // instead of loading again.
        Effect eff = (Effect) cache.get(String.valueOf(id));
        if (eff == null) {
            eff = new Effect();
            cache.put(String.valueOf(id), eff);
            Loader.instance().loadEffect(id);
        }
        return eff;
    }

    public static Sprite findSprite(short eid) {
        try {
            Sprite sprite = (Sprite) sprites.get(String.valueOf(eid));

            if (sprite == null || sprite.image == null) {
                if (sprite == null) {
                    sprite = new Sprite();
                    sprites.put(String.valueOf(eid), sprite);
                }
                sprite.image = ImageUtils.createImage(Storage.load("effect " + eid));
                // retry a missing image at most every 10 seconds
                if (!(sprite.image != null || (System.currentTimeMillis() / 1000) - sprite.loadedAt <= 10)) {
                    sprite.loadedAt = ((int) (System.currentTimeMillis() / 1000));
                    if (eid >= 0) {
                        sprite.image = Resources.loadImage("/eff_auto/" + eid + ".png");
                    }
                    // Requests only when nothing is pending; restamping restarts the 10-second
                    // wait.
                    if ((sprite.image == null) && (RequestState.getInstance().pendingRequest == null)) {
                        Loader.instance().fetchMissing(eid);
                        sprite.loadedAt = ((int) (System.currentTimeMillis() / 1000));
                    }
                }
            }
            return sprite;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void loadImage(short eid, byte[] imageData) {
        try {
            Sprite sprite = (Sprite) sprites.get(String.valueOf(eid));

            if (sprite == null) {
                sprite = new Sprite();
            }
            sprites.put(String.valueOf(eid), sprite);
            // Empty data stamps loadedAt, delaying findSprite's next retry; decode exceptions are
            // swallowed.
            if (imageData.length > 0) {
                sprite.image = Image.createImage(imageData, 0, imageData.length);
            } else {
                sprite.loadedAt = ((int) (System.currentTimeMillis() / 1000));
            }
        } catch (Exception ex) {
        }
    }
}
