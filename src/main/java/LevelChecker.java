public class LevelChecker extends ItemCondition {

    private int level;

    private static final int[] ROWS_ONE = new int[]{0 ,1 ,1 ,72 ,72 ,27 ,27};
    private static final int[] ROWS_TWO = new int[]{0 ,9 ,9 ,10 ,10 ,11 ,11};
    private static final int[] ROWS_THREE = new int[]{0 ,0 ,1 ,0 ,1 ,0 ,1};
    private static final int[] ROWS_FOUR = new int[]{0 ,94 ,114 ,99 ,109 ,105 ,119};

    private static final int[] OFFSETS_A = new int[]{-1 , 40 , 49 , 58 , 67 , 76 , 85};
    private static final int[] OFFSETS_B = new int[]{-1 , 41 , 50 , 59 , 68 , 77 , 86};
    private static final int[] OFFSETS_C = new int[]{-1 , 42 , 51 , 60 , 69 , 78 , 87};

    public LevelChecker(int level) {
        // The base condition is initialized first, before this checker stores its own level.
        super.initialize();
        this.level = level;
    }

    @Override
    public boolean accepts(ItemEntry item) {

        // The bound is inclusive: an item at the checker's level is accepted and one below it is rejected.
        return item.level >= level;
    }
}
