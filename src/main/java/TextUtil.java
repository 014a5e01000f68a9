/**
 * Joins three strings in order; a null first string throws, while a later null is appended as
 * "null".
 */
public final class TextUtil {
    public static String join(String first, String second, String third) {
        return new StringBuffer(first).append(second).append(third).toString();
    }
}
