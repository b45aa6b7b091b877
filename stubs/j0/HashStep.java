// Stand-in for the R8-synthesized data-class hashCode step: (acc + value.hashCode()) * multiplier, 0 for a null value.
package j0;

public final class HashStep {
    private HashStep() {
    }

    public static int next(int accumulator, int multiplier, String value) {
        return (accumulator + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
