// Stand-in for a library element type that TypeDispatcher case 2 filters by subtype.
package unnamed;

public class Element {
}
