// Stand-in for a library operation with a name and a description (TypeDispatcher case 12 formats it).
package unnamed;

public interface NamedOperation {
    String name();

    String description();
}
