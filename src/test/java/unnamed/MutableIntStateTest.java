/*
 * Tests MutableIntState against the snapshot system. A write inside a nested snapshot is seen only
 * there until it is applied, the write observer fires once for two equal writes, and the value
 * survives a parcel round trip. Two snapshots taken before either is applied merge when they wrote
 * the same value, and the second one fails when the values differ.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MutableIntStateTest {
    @Test
    public void writesInSnapshotNotifyOnceApplyAndParcel() {
        MutableIntState state = new MutableIntState(3);
        int[] writes = new int[1];
        // The write observer counts calls, so setting 7 twice must count as a single write.
        MutableSnapshot snapshot = Snapshots.root.takeNested(null, s -> writes[0]++);
        Snapshot previous = snapshot.makeCurrent();
        state.setIntValue(7);
        state.setIntValue(7);
        assertEquals(7, state.getIntValue());
        Snapshot.restoreCurrent(previous);
        assertEquals(1, writes[0]);
        // Once the previous snapshot is current again, the unapplied 7 is hidden and the original
        // 3 shows.
        assertEquals(3, state.getIntValue());
        // check() throws if the apply failed, so a silent failure cannot pass.
        snapshot.apply().check();
        snapshot.dispose();
        assertEquals(7, state.getIntValue());

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read must start where writing started.
        parcel.setDataPosition(0);
        assertEquals(7, MutableIntState.CREATOR.createFromParcel(parcel).getIntValue());
        parcel.recycle();
    }

    @Test
    public void concurrentWritesMergeOnlyWhenEqual() {
        MutableIntState state = new MutableIntState(0);
        MutableSnapshot first = write(state, 5);
        // Both snapshots start from 0 before either is applied, and equal values of 5 merge
        // without conflict.
        MutableSnapshot second = write(state, 5);
        first.apply().check();
        second.apply().check();
        assertEquals(5, state.getIntValue());

        MutableSnapshot third = write(state, 6);
        MutableSnapshot fourth = write(state, 8);
        third.apply().check();
        // 6 is committed first, so applying 8 over the same base conflicts and fails, leaving 6.
        assertThrows(IllegalStateException.class, () -> fourth.apply().check());
        assertEquals(6, state.getIntValue());
    }

    /**
     * Returns a snapshot that has written the value but has not been applied, with the previous
     * snapshot made current again.
     */
    private static MutableSnapshot write(MutableIntState state, int value) {
        MutableSnapshot snapshot = Snapshots.root.takeNested(null, null);
        Snapshot previous = snapshot.makeCurrent();
        state.setIntValue(value);
        Snapshot.restoreCurrent(previous);
        return snapshot;
    }
}
