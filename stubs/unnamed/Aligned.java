// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: a packed centre value.
package unnamed;

public interface Aligned {
    long getPackedCenter();
}
