// Stand-in for Compose ui-text's TextLayoutCache key: equal for the same text, style, constraints and environment.
package unnamed;

import java.util.Objects;

public final class ya {
    public final tl0 input;

    public ya(tl0 input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ya)) {
            return false;
        }
        tl0 o = ((ya) other).input;
        return input.text.text.equals(o.text.text) && input.style == o.style && input.constraints == o.constraints
                && input.resolver == o.resolver && input.direction == o.direction && input.density == o.density;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(input.text.text, input.constraints);
    }
}
