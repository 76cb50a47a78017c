/*
 * Wraps one packed int of keyboard modifiers in a value object whose equality, hash and text form
 * all come only from that int.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object other than a PointerKeyboardModifiers, null included, is unequal.
        if (!(other instanceof PointerKeyboardModifiers)) {
            return false;
        }
        int own = this.packedValue;
        int theirs = ((PointerKeyboardModifiers) other).packedValue;
        return own == theirs;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
    }
}
