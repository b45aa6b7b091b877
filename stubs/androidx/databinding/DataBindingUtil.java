// Stand-in for androidx DataBindingUtil: sMapper is the app's generated mapper.
package androidx.databinding;

public final class DataBindingUtil {
    public static DataBinderMapper sMapper = new com.tordetra.tucomodin.DataBinderMapperImpl();

    private DataBindingUtil() {
    }
}
