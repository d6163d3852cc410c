package robot;

public enum Defaults {
    ;

    public static final int defaultValue = 1;

    static {
        int[] defaultIndices = new int[]{defaultValue, 2, 3, 4};
    }

}
