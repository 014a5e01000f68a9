import javax.microedition.lcdui.Image;

public final class EffectCache {

    public static SyncTable    effects     = new SyncTable();
    public static SyncTable    cache       = new SyncTable();

    public static Effect getEffect(short guid) {
        // The placeholder is cached before loading starts, so repeated calls return the same
        // instance and trigger only one load.
        Effect eff = (Effect) cache.get(String.valueOf(guid));
        if (eff == null) {
            eff = new Effect();
            cache.put(String.valueOf(guid), eff);
            Loader.instance().loadEffect(guid);
        }
        return eff;
    }

    public static Sprite findSprite(short eid) {
        try {
            Sprite e = (Sprite) effects.get(String.valueOf(eid));

            // A sprite whose image is still null is kept and retried instead of being replaced.
            if (e == null || e.image == null) {
                if (e == null) {
                    e = new Sprite();
                    effects.put(String.valueOf(eid), e);
                }
                // Local storage is read on every call while the image is missing, before the timed
                // fallbacks.
                e.image = ImageUtils.createImage(Storage.load("effect " + eid));
                // retry a missing image at most every 10 seconds
                if (!(e.image != null || (System.currentTimeMillis() / 1000) - e.loadedAt <= 10)) {
                    e.loadedAt = ((int) (System.currentTimeMillis() / 1000));
                    if (eid >= 0) {
                        e.image = Resources.loadImage("/eff_auto/" + eid + ".png");
                    }
                    // A remote fetch is requested only when no other request is pending.
                    if ((e.image == null) && (RequestState.getInstance().pendingRequest == null)) {
                        Loader.instance().fetchMissing(eid);
                        e.loadedAt = ((int) (System.currentTimeMillis() / 1000));
                    }
                }
            }
            return e;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void loadImage(short eid, byte[] imageData) {
        try {
            Sprite e = (Sprite) effects.get(String.valueOf(eid));

            if (e == null) {
                e = new Sprite();
            }
            effects.put(String.valueOf(eid), e);
            // Empty data stamps the time, so the next retry waits more than 10 seconds.
            if (imageData.length > 0) {
                e.image = Image.createImage(imageData, 0, imageData.length);
            } else {
                e.loadedAt = ((int) (System.currentTimeMillis() / 1000));
            }
        } catch (Exception ex) {
            // Any exception leaves the map as it is and is ignored.
        }
    }
}
