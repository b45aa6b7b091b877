// Stand-in for androidx DataBindingUtil (shrunk V.b_2): a is the mapper (sMapper), the app's generated one.
package V;

public final class b_2 {
    public static a_2 a = new com.tordetra.tucomodin.DataBinderMapperImpl();

    private b_2() {
    }
}
