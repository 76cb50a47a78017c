// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: the density.
package unnamed;

public interface Layoutable {
    ScreenDensity getDefaultSize();
}
