// Stand-in for kotlinx.coroutines.channels.ProducerScope: the producer body's view of its job (nothing is called through it here).
package unnamed;

public interface ProducerHandle {
}
