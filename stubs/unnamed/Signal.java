// Stand-in for a library value type that TypeDispatcher case 1 takes and ignores.
package unnamed;

public final class Signal {
}
