// Stand-in for Compose runtime OperationErrorContext: where an operation came from, for error reports.
package unnamed;

public interface OperationContext {
}
