// Stand-in for kotlin.jvm.functions.Function0: a function of no arguments.
package unnamed;

public interface ComposeBlock {
    Object invoke();
}
