// Stand-in for a library request object that a Dispatcher hands to its handlers.
package unnamed;

public final class Request {
}
