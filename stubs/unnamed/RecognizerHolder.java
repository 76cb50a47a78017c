// Stand-in for Compose runtime's State read by get(): holds the current gesture recognizer.
package unnamed;

public final class RecognizerHolder {
    public Object value;

    public RecognizerHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
