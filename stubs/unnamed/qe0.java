// Stand-in for androidx.lifecycle.SavedStateHandle: holds its implementation in a.
package unnamed;

public final class qe0 {
    public t8 a;
}
