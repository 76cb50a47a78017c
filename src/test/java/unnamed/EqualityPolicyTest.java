/*
 * Checks two unrelated groups of static helpers kept on EqualityPolicy. The first test covers the
 * comparison singletons and their toString names, plus alignment math on packed longs and the
 * sizes PolicyKind4 reports. The second builds several meshes and flips some of them by swapping
 * axes. Each mesh must pass assertOutwards, which checks six floats per vertex and outward-facing
 * triangles. The test then checks how mergeMeshes shifts the second mesh's positions and indices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class EqualityPolicyTest {
    @Test
    public void policiesCompareAndNameThemselves() {
        String a = "level";
        // A distinct but equal String, so the referential and structural policies disagree about
        // it.
        String b = new String(a);
        // NeverEqualPolicy reports even the very same reference as unequal.
        assertFalse(EqualityPolicy.NeverEqualPolicy.policyEquals(a, a));
        assertTrue(EqualityPolicy.ReferentialEqualityPolicy.policyEquals(a, a));
        assertFalse(EqualityPolicy.ReferentialEqualityPolicy.policyEquals(a, b));
        assertTrue(EqualityPolicy.StructuralEqualityPolicy.policyEquals(a, b));
        assertTrue(EqualityPolicy.PolicyKind4.policyEquals(a, b));
        assertEquals("NeverEqualPolicy", EqualityPolicy.NeverEqualPolicy.toString());
        assertEquals("ReferentialEqualityPolicy", EqualityPolicy.ReferentialEqualityPolicy.toString());
        assertEquals("StructuralEqualityPolicy", EqualityPolicy.StructuralEqualityPolicy.toString());

        // A 10x20 box in a 30x40 space: centred at (10, 10); TopEnd under Rtl sits at the left.
        long size = (10L << 32) | 20;
        // The first value sits in the high 32 bits and the second in the low 32; centring gives
        // (30-10)/2 = 10 and (40-20)/2 = 10, packed as (10<<32)|10.
        long space = (30L << 32) | 40;
        assertEquals((10L << 32) | 10, EqualityPolicy.CenterAlignment.align(size, space, LayoutDirection.Ltr));
        assertEquals(0L, EqualityPolicy.TopEndAlignment.align(size, space, LayoutDirection.Rtl));
        EqualityPolicy empty = EqualityPolicy.PolicyKind4;
        assertEquals(1.0f, empty.getDefaultSize().getDensity(), 0f);
        // The high 32 bits of the unspecified size hold float bits that read back as NaN.
        assertTrue(Float.isNaN(Float.intBitsToFloat((int) (empty.getUnspecifiedSize() >> 32))));
    }

    @Test
    public void meshesHaveSixFloatsAVertexAndFacesWoundOutwards() {
        MeshData cube = EqualityPolicy.buildRoundedCube(9.75f, 9.75f, 9.75f, 9.35f, 6);
        MeshData block = EqualityPolicy.buildTube(59.5f, 29f, -30.25f, 30.25f, new float[] {-30.25f, 30.25f},
                0.34f, 7f, -30.25f, 30.25f, true, true, 28, 0.01f);
        MeshData capsule = EqualityPolicy.buildCapsule(15f, 8f, 4.5f);
        MeshBuilder hull = new MeshBuilder();
        EqualityPolicy.buildOutline(hull, EqualityPolicy.roundedRectPoints(-74.5f, 74.5f, -165.5f, -63.5f, 24f, 8f), 36f, 82.5f, 9f);
        for (MeshData mesh : new MeshData[] {cube, block, capsule, hull.build(),
                EqualityPolicy.swapYZ(hull.build()), EqualityPolicy.swapXZ(capsule)}) {
            assertOutwards(mesh);
        }

        ArrayList<MeshInstance> parts = new ArrayList<>();
        parts.add(new MeshInstance(cube, new float[] {0f, 0f, 0f}));
        parts.add(new MeshInstance(capsule, new float[] {1f, 2f, 3f}));
        MeshData merged = EqualityPolicy.mergeMeshes(parts);
        // Six floats per vertex gives the cube's vertex count, which is the amount mergeMeshes
        // must add to the capsule's indices.
        int cubeVertices = cube.vertices.length / 6;
        assertEquals(cube.vertices.length + capsule.vertices.length, merged.vertices.length);
        // Float 2 of a vertex is its z position, so the capsule's offset of 3 in z moves its first
        // vertex's z by exactly 3 in the merged array.
        assertEquals(capsule.vertices[2] + 3f, merged.vertices[cube.vertices.length + 2], 0f);
        assertEquals(capsule.indices[0] + cubeVertices, merged.indices[cube.indices.length]);
    }

    // Each face's winding normal points away from the middle of the (convex) mesh.
    private static void assertOutwards(MeshData mesh) {
        float[] v = mesh.vertices;
        // A length that is not a multiple of six means some vertex is cut short.
        assertEquals(0, v.length % 6);
        int count = v.length / 6;
        float[] mid = new float[3];
        for (int i = 0; i < v.length; i += 6) {
            for (int k = 0; k < 3; k++) {
                // Dividing each term by count builds the centroid in one pass with no separate
                // sum; for a convex mesh this point lies behind every face.
                mid[k] += v[i + k] / count;
            }
        }
        int faces = 0;
        for (int i = 0; i < mesh.indices.length; i += 3) {
            int a = mesh.indices[i] * 6;
            int b = mesh.indices[i + 1] * 6;
            int c = mesh.indices[i + 2] * 6;
            float[] ab = {v[b] - v[a], v[b + 1] - v[a + 1], v[b + 2] - v[a + 2]};
            float[] ac = {v[c] - v[a], v[c + 1] - v[a + 1], v[c + 2] - v[a + 2]};
            // Cross product ab × ac; by the right-hand rule its direction follows the winding
            // order a, b, c.
            float[] n = {ab[1] * ac[2] - ab[2] * ac[1], ab[2] * ac[0] - ab[0] * ac[2], ab[0] * ac[1] - ab[1] * ac[0]};
            // Triangles whose squared normal length is under 1e-8 have no usable direction and are
            // skipped rather than judged.
            if (n[0] * n[0] + n[1] * n[1] + n[2] * n[2] < 1e-8f) {
                continue;
            }
            float dot = 0f;
            for (int k = 0; k < 3; k++) {
                // Positive when the normal points from the centroid toward the triangle's centre.
                dot += n[k] * ((v[a + k] + v[b + k] + v[c + k]) / 3f - mid[k]);
            }
            assertTrue("face " + i / 3 + " faces inwards", dot > 0f);
            faces++;
        }
        // Stops a mesh whose faces were all skipped from passing with nothing checked.
        assertTrue(faces > 0);
    }
}
