// Stand-in for kotlin.coroutines.Continuation as a channel send receives it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResumeHandle extends Continuation {
}
