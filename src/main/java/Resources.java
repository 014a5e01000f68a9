import java.io.DataInputStream;
import javax.microedition.lcdui.Image;

/**
 * The program's resources: images, and tables of texts read from a folder.
 */
public final class Resources {
    public static final Resources nameTable = new Resources("/names/");
    public static final Resources titleTable = new Resources("/titles/");
    private final String folder;

    private Resources(String folder) {
        this.folder = folder;
    }

    /** The image at that path, or null. */
    public static Image loadImage(String path) {
        try {
            // A missing or unreadable image gives null, which ends Loader.load.
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the named resource, one UTF string an entry; entries it lacks stay null. */
    public String[] loadArray(String name, int size) {
        // The array always has size entries; a short resource leaves the rest null, with the error
        // printed.
        String[] array = new String[size];
        try {
            // A missing resource throws on the first read; that is caught, so every entry stays
            // null.
            DataInputStream in = new DataInputStream(Resources.class.getResourceAsStream(folder + name));
            for (int i = 0; i < size; i++) {
                array[i] = in.readUTF();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }
}
