// Stand-in for a library request dispatcher: hands each request to its handlers in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Dispatcher {
    public final List handlers = new ArrayList();

    public void dispatch(Request request) {
        for (Object handler : handlers) {
            ((Function1) handler).invoke(request);
        }
    }
}
