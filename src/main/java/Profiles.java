public final class Profiles {
    /** 0 for screens narrower than 176 pixels, 1 below 240, else 2. */
    public static int forWidth(int width) {
        // 175 gives 0, 176 and 239 give 1, 240 gives 2.
        return width < 176 ? 0 : width < 240 ? 1 : 2;
    }
}
