// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: the layout direction.
package unnamed;

public interface Directional {
    LayoutDirection getLayoutDirection();
}
