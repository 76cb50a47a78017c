// Stand-in for Compose runtime RememberObserverHolder: a remembered object that wants remember/forget calls.
package unnamed;

public final class RememberedValue {
    public final Object wrapped;

    public RememberedValue(Object wrapped) {
        this.wrapped = wrapped;
    }
}
