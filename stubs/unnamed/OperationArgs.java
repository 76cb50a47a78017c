// Stand-in for Compose runtime OperationArgContainer: the object arguments of one recorded operation.
package unnamed;

public final class OperationArgs {
    public final Object[] objects;

    public OperationArgs(Object... objects) {
        this.objects = objects;
    }

    public Object getObject(int index) {
        return objects[index];
    }
}
