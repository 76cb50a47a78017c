/*
 * Builds belt geometry for SceneRenderer. outline returns a 2D wall cross-section for sweeping
 * along the spine. buildPost does its own sweep: it samples the spine through Layout.pointAt and
 * hands the finished mesh to EqualityPolicy.orientFaces.
 */
package unnamed;

/** Cross-sections and strips swept along the belt's spine for SceneRenderer. */
public final class TrackGeometry {
    private TrackGeometry() {
    }

    /**
     * A wall's cross-section as an open polyline of (across, height) pairs: up the belt edge at 36
     * from the belt surface (3) to 22, a rounded top wallWidth wide rising at most 9, then down the
     * far face to the floor. Walking it in order, the normal (-dy, dx) of each segment points out of
     * the wall, towards the belt on the first segment.
     */
    public static float[] outline(Layout layout, float wallWidth) {
        float half = wallWidth / 2;
        float rise = Math.min(half, 9);
        // Thirteen points: two on the belt edge, nine on the arc, then two on the far face.
        float[] points = new float[26];
        points[0] = 36;
        points[1] = 3;
        points[2] = 36;
        points[3] = 22;
        // k runs from 1 to 9, skipping the arc ends, which would fall on (36, 22) and (36 +
        // wallWidth, 22). With wallWidth 24, half is 12 and rise is 9, so k 5 gives (48, 31), the
        // top of the arc.
        for (int k = 1; k < 10; k++) {
            double angle = k * Math.PI / 10;
            points[2 * k + 2] = 36 + half - half * (float) Math.cos(angle);
            points[2 * k + 3] = 22 + rise * (float) Math.sin(angle);
        }
        // Closes the arc at the far edge, then drops straight to height 0.
        points[22] = 36 + wallWidth;
        points[23] = 22;
        points[24] = 36 + wallWidth;
        points[25] = 0;
        return points;
    }

    /**
     * Two upright bands from height from to height to, swept along the visible belt in world
     * coordinates and facing away from it: one offset beyond the far face of each wall (36 + 16.5
     * outside, 36 + 36.8 inside, where the rails stand 0.9 beyond).
     */
    public static MeshData buildPost(Layout layout, float from, float to, float offset) {
        MeshBuilder post = new MeshBuilder();
        // Makes about one division per 8 units of visible belt. For example, length × span 400
        // gives 50 divisions, so 51 vertices per row and 102 per side.
        int divs = (int) (layout.length * layout.span / 8);
        float[] a = new float[2];
        float[] b = new float[2];
        for (int sideIndex = 0; sideIndex < 2; sideIndex++) {
            float side = 36 + (sideIndex == 0 ? 16.5f : 36.8f) + offset;
            // Flips the normal for the second band, placing it on the other side of the spine and
            // facing the other way.
            float n = sideIndex == 0 ? 1 : -1;
            int base = post.vertexCount();
            for (float height : new float[] {from, to}) {
                for (int di = 0; di <= divs; di++) {
                    float s = (float) di / divs * layout.span;
                    layout.pointAt(s, a);
                    // The tangent comes from a second sample 0.001 further on; the max guards the
                    // division when both samples coincide.
                    layout.pointAt(s + 0.001f, b);
                    float dx = b[0] - a[0];
                    float dz = b[1] - a[1];
                    float len = Math.max((float) Math.sqrt(dx * dx + dz * dz), 0.000001f);
                    // (dz, -dx) / len is the unit tangent turned a quarter turn, so side × (nx,
                    // nz) pushes the vertex sideways off the spine.
                    float nx = dz / len * n;
                    float nz = -dx / len * n;
                    post.addVertex(a[0] + side * nx, height, a[1] + side * nz, nx, 0, nz);
                }
            }
            for (int di = 0; di < divs; di++) {
                int p = base + di;
                // Joins columns di and di + 1 of the from row with the same columns of the to row,
                // whose vertices start divs + 1 later.
                post.addQuad(p, p + 1, p + divs + 2, p + divs + 1);
            }
        }
        MeshData mesh = post.build();
        EqualityPolicy.orientFaces(mesh, 6);
        return mesh;
    }
}
