// Stand-in for kotlin.coroutines.Continuation as a channel receive receives it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Receiver extends Continuation {
}
