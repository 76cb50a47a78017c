// Stand-in for androidx.collection MutableScatterSet as Compose runtime uses it: a set of remembered values.
package unnamed;

import java.util.LinkedHashSet;

public final class ObserverList extends LinkedHashSet {
}
