// Stand-in for the R8-synthesized toString tail: appends value and suffix and returns the text.
package v3;

public final class ToStringTail {
    private ToStringTail() {
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value).append(suffix);
        return builder.toString();
    }
}
