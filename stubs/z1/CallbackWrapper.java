// Stand-in for Fuel's two internal response lambdas: kind 0 wraps a value in Result.Success, kind 1 an error in
// Result.Failure, and hands both to the handler.
package z1;

import com.github.kittinunf.result.Result.Failure;
import com.github.kittinunf.result.Result.Success;
import kotlin.jvm.functions.Function3;

public class CallbackWrapper implements Function3 {
    private final int kind;
    private final Function3 handler;

    public CallbackWrapper(int kind, Function3 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object request, Object response, Object value) {
        return handler.invoke(request, response, kind == 0 ? new Success(value) : new Failure(value));
    }
}
