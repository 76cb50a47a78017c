// Stand-in for the argument type of a library task factory (the argument is not read).
package unnamed;

public final class ColorReceiver {
}
