// Stand-in for firebase-components OptionalProvider (shrunk h3.o_2); compile-only: nothing in the app runs it.
package h3;

public class o_2 {
    public static s3.a_2 d;
    public B3.b_2 a;
    public s3.a_2 b;
}
