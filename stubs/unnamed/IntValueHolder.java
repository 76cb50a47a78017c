// Stand-in for Compose runtime's MutableIntState interface: an int that can be read and written.
package unnamed;

public interface IntValueHolder {
    int getIntValue();

    void setIntValue(int value);
}
