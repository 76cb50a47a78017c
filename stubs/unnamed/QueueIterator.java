// Stand-in for kotlinx.coroutines.channels.ChannelIterator: hasNext waits for an element or the close.
package unnamed;

import java.util.Iterator;

public final class QueueIterator implements Iterator {
    public final BufferedQueue queue;

    public QueueIterator(BufferedQueue queue) {
        this.queue = queue;
    }

    @Override
    public boolean hasNext() {
        return queue.awaitElement();
    }

    @Override
    public Object next() {
        return queue.take();
    }
}
