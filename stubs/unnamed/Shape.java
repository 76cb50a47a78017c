// Stand-in for Compose UI's Shape: an outline shape, compared by identity.
package unnamed;

public class Shape {
}
