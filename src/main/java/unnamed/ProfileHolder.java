/*
 * Holds one mutable, initially null Profile reference.
 */
package unnamed;

public final class ProfileHolder {
    public Profile profile;
}
