// Stand-in for a library resource reference (as Compose's ResourceFont): the resource id it names.
package unnamed;

public final class ResourceSpec {
    public final int key;

    public ResourceSpec(int key) {
        this.key = key;
    }
}
