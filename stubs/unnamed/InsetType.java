// Stand-in for Compose UI's RectRulers: the left, top, right and bottom rulers of one insets rectangle.
package unnamed;

public final class InsetType {
    public final String name;

    public InsetType(String name) {
        this.name = name;
    }

    public Object leftKey() {
        return name + ".left";
    }

    public Object topKey() {
        return name + ".top";
    }

    public Object rightKey() {
        return name + ".right";
    }

    public Object bottomKey() {
        return name + ".bottom";
    }
}
