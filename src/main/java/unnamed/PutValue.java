/*
 * Operation that passes a value and a two-argument function from its object arguments to the
 * applier's apply call. Object 0 is the value and object 1 is the function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PutValue extends Operation {
    public static final PutValue INSTANCE = new PutValue(0, 2, 1);

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotEditor writer, ChangeTracker tracker, OperationContext context) {
        Object value = args.getObject(0);
        applier.apply((Function2) args.getObject(1), value);
    }

    public PutValue(int ints, int objects, int defaultsMask) {
        super(ints, objects, defaultsMask);
    }
}
