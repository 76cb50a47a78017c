/*
 * Small value and helper types, each checked on its own: an abort exception that carries its
 * collector, callable-reference owners, reading a failure out of a result, equality and text of
 * Range and PointerKeyboardModifiers, bounded random draws, CollectionPredicate's modes and
 * IndexedCall.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ThreadLocalRandom;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public class SmallPartsTest {
    @Test
    public void flowAbortCarriesItsCollectorAndNoStack() {
        // The collector is never called; it only needs to be a distinct object for the identity
        // check.
        FlowCollector collector = (value, continuation) -> null;
        FlowAbortException abort = new FlowAbortException(collector);
        assertTrue(abort instanceof CancellationException);
        assertSame(collector, abort.collector);
        // The stack trace is empty, which keeps the exception cheap to throw.
        assertEquals(0, abort.getStackTrace().length);
    }

    @Test
    public void callableReferenceReflectsItsOwner() {
        // The last constructor flag picks the owner: false reflects the Kotlin class, true the
        // Kotlin package of the same Java class.
        KDeclarationContainer member = new FunctionReference(null, Range.class, "f", "f()V", false).getReflected();
        KDeclarationContainer topLevel = new FunctionReference(null, Range.class, "g", "g()V", true).getReflected();
        assertEquals(Reflection.getOrCreateKotlinClass(Range.class), member);
        assertEquals(Reflection.getOrCreateKotlinPackage(Range.class), topLevel);
        assertNotEquals(member, topLevel);
    }

    @Test
    public void exceptionOrNullReadsOnlyFailures() {
        IllegalStateException e = new IllegalStateException();
        assertSame(e, ResultHelper.exceptionOrNull(new Failure(e)));
        assertNull(ResultHelper.exceptionOrNull("value"));
    }

    @Test
    public void rangeAndModifiersAreValues() {
        Range range = new Range("bold", 2, 5, "t");
        assertEquals(range, new Range("bold", 2, 5, "t"));
        assertNotEquals(range, new Range("bold", 2, 5, ""));
        // The hash folds item, start, end and tag with the factor 31, in that order.
        assertEquals(((("bold".hashCode() * 31 + 2) * 31 + 5) * 31) + "t".hashCode(), range.hashCode());
        // The three-argument constructor takes start, end and item, and leaves the tag empty.
        assertEquals("Range(item=x, start=3, end=3, tag=)", new Range(3, 3, "x").toString());
        // An end before the start is rejected.
        assertThrows(IllegalArgumentException.class, () -> new Range("x", 4, 3, ""));

        PointerKeyboardModifiers mods = new PointerKeyboardModifiers(5);
        assertEquals(mods, new PointerKeyboardModifiers(5));
        assertNotEquals(mods, new PointerKeyboardModifiers(4));
        // The hash is the hash of the packed int alone.
        assertEquals(Integer.hashCode(5), mods.hashCode());
        assertEquals("PointerKeyboardModifiers(packedValue=5)", mods.toString());
    }

    @Test
    public void randomSourcesDrawInRange() {
        assertTrue(RandomSource.DEFAULT instanceof ThreadLocalRandomSource);
        // DEFAULT hands back the calling thread's ThreadLocalRandom.
        assertSame(ThreadLocalRandom.current(), RandomSource.DEFAULT.random());
        SerializableRandom random = new SerializableRandom();
        for (int i = 0; i < 500; i++) {
            int n = random.nextInt(8);
            int m = random.nextBounded(6);
            float f = random.nextFloat();
            assertTrue(n >= 0 && n < 8 && m >= 0 && m < 6 && f >= 0.0f && f < 1.0f);
            // nextBits(3) fits in three bits, so shifting it right by 3 leaves zero.
            assertTrue(random.nextBits(3) >>> 3 == 0);
        }
        // Zero bits always gives 0, but a bound of 0 for nextInt is an error.
        assertEquals(0, random.nextBits(0));
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(0));
    }

    @Test
    public void collectionPredicateModes() {
        List allowed = List.of(1, 2);
        // Mode 0 tests membership: 2 is in {1, 2}. Mode 1 gives false for 3.
        assertEquals(true, new CollectionPredicate(0, allowed).invoke(2));
        assertEquals(false, new CollectionPredicate(1, allowed).invoke(3));
        List list = new ArrayList(List.of(1, 3, 2));
        // Mode 2 removes the elements that are not allowed from the list itself and returns true
        // because the list changed.
        assertEquals(true, new CollectionPredicate(2, allowed).invoke(list));
        assertEquals(List.of(1, 2), list);
        // Mode 5 gives false on the already filtered list.
        assertEquals(false, new CollectionPredicate(5, allowed).invoke(list));
    }

    @Test
    public void indexedCallAsksTheWrapperWithItsIndex() {
        Wrapper wrapper = new Wrapper(2.0f);
        // In all four modes, index 7 with a wrapper holding 2.0 gives 14.
        for (int mode = 0; mode < 4; mode++) assertEquals(14, new IndexedCall(7, mode).invoke(wrapper));
    }
}
