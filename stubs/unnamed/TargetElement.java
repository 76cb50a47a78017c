// Stand-in for the library element subtype that TypeDispatcher case 2 keeps.
package unnamed;

public class TargetElement extends Element {
}
