// Stand-in for the Compose runtime state behind mutableStateOf, as animations hold it: a plain value holder.
package unnamed;

public final class ValueState implements MutableState {
    private Object value;

    public ValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
