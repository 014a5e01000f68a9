public final class Limits {
    /** A round the auto move skips; -1 for none. */
    public static int threshold = -1;

    public static void reset() {
        // Back to no skipped round.
        threshold = -1;
    }
}
