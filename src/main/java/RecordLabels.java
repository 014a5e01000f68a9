/** Words of the rebuilt record lines: [0] goes before the trailing text, [1]-[6] name kinds 0-5. */
public final class RecordLabels {
    public static final String[] labels = {"lúc", "nạp", "nhận", "tặng", "mua", "bán", "đổi"};
}
