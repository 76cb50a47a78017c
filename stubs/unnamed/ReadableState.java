// Stand-in for Compose runtime's State: a value that can be read (MutableState adds the write).
package unnamed;

public interface ReadableState {
    Object getValue();
}
