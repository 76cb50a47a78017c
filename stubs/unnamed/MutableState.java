// Stand-in for Compose runtime's MutableState: a value that can be read and written.
package unnamed;

public interface MutableState extends ReadableState {
    void setValue(Object value);
}
