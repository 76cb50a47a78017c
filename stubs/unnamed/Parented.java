// Stand-in for one of the Compose UI interfaces whose empty values EqualityPolicy gives: layout parent data.
package unnamed;

public interface Parented {
    Object getParentData();
}
