// Stand-in for Compose ui-text's TextLayoutCache key: equal for the same text, style, constraints and environment.
package unnamed;

import java.util.Objects;

public final class CacheTextLayoutInput {
    public final TextLayoutInput input;

    public CacheTextLayoutInput(TextLayoutInput input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CacheTextLayoutInput)) {
            return false;
        }
        TextLayoutInput o = ((CacheTextLayoutInput) other).input;
        // Ignores annotations and compares styles by identity, unlike Compose's layout-attribute
        // comparison.
        return input.text.text.equals(o.text.text) && input.style == o.style && input.constraints == o.constraints
                && input.resolver == o.resolver && input.direction == o.direction && input.density == o.density;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(input.text.text, input.constraints);
    }
}
