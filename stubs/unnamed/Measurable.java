// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: an intrinsic size in dp.
package unnamed;

public interface Measurable {
    float getIntrinsicSize();
}
