// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: an unspecified size.
package unnamed;

public interface Sized {
    long getUnspecifiedSize();
}
