/**
 * The player's options, kept in record storage under "options".
 */
public final class Options {
    /** True when the stored options start with a non-zero byte. */
    public static boolean isEnabled() {
        byte[] options = Storage.load("options");
        // Missing or empty options count as disabled.
        return options != null && options.length > 0 && options[0] != 0;
    }
}
