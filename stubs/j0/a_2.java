// Stand-in for the R8-synthesized data-class hashCode step: (acc + value.hashCode()) * multiplier, 0 for a null value.
package j0;

public final class a_2 {
    private a_2() {
    }

    public static int j(int accumulator, int multiplier, String value) {
        return (accumulator + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
