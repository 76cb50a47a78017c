/*
 * Holds two kinds of code that share one class: instances carry an integer kind that picks an
 * equality rule in policyEquals and a name in toString, and they give fixed answers to the size,
 * alignment and layout interfaces. The static methods build triangle meshes whose vertices are six
 * floats (position x, y, z, then normal x, y, z). Each builder appends vertices and triangles or
 * quads to a MeshBuilder, turns it into MeshData, and usually passes the result to orientFaces.
 * orientFaces edits the index array in place, so it must run after build. buildTube and
 * buildOutline share the same inputs findZ, maxZ and wallWidth, and mergeMeshes, swapXZ and swapYZ
 * combine or re-axis meshes that have already been built.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * All instances differ only in policyKind, so the many constants below are plain value holders
 * sharing one class with the mesh helpers.
 */
public final class EqualityPolicy implements Sized, Aligned, Measurable, Layoutable, Parented, Directional {
    /**
     * The nine constants cover every pairing of -1, 0 and 1 for the two coordinates.
     */
    public static final Alignment TopStartAlignment = new Alignment(-1.0F, -1.0F);
    public static final Alignment TopCenterAlignment = new Alignment(0.0F, -1.0F);
    public static final Alignment TopEndAlignment = new Alignment(1.0F, -1.0F);
    public static final Alignment CenterStartAlignment = new Alignment(-1.0F, 0.0F);
    public static final Alignment CenterAlignment = new Alignment(0.0F, 0.0F);
    public static final Alignment CenterEndAlignment = new Alignment(1.0F, 0.0F);
    public static final Alignment BottomStartAlignment = new Alignment(-1.0F, 1.0F);
    public static final Alignment BottomCenterAlignment = new Alignment(0.0F, 1.0F);
    public static final Alignment BottomEndAlignment = new Alignment(1.0F, 1.0F);
    public static final HorizontalAlignment HorizontalStartAlignment = new HorizontalAlignment(-1.0F);
    public static final HorizontalAlignment HorizontalCenterAlignment = new HorizontalAlignment(0.0F);
    public static final VerticalAlignment VerticalTopAlignment = new VerticalAlignment(-1.0F);
    public static final VerticalAlignment VerticalCenterAlignment = new VerticalAlignment(0.0F);
    public static final LeadingKind LeadingAlignmentKind = new LeadingKind(1);
    public static final BaselineKind FirstBaselineKind = new BaselineKind(1);
    public static final BaselineKind LastBaselineKind = new BaselineKind(2);
    /**
     * Of all the policy kinds, only 17 and 19 change policyEquals, and only 17, 19 and 22 get
     * their own toString name; every other kind compares with Intrinsics.areEqual.
     */
    public static final EqualityPolicy PolicyKind3 = new EqualityPolicy(3);
    public static final EqualityPolicy PolicyKind4 = new EqualityPolicy(4);
    public static final EqualityPolicy PolicyKind5 = new EqualityPolicy(5);
    public static final EqualityPolicy PolicyKind6 = new EqualityPolicy(6);
    public static final LayoutDirection DefaultLayoutDirection = LayoutDirection.Ltr;
    public static final Size UnitSize = new Size(1.0F, 1.0F);
    public static final EqualityPolicy PolicyKind7 = new EqualityPolicy(7);
    public static final EqualityPolicy PolicyKind8 = new EqualityPolicy(8);
    /**
     * Every coordinate is NaN, so any arithmetic or comparison on this rectangle yields NaN or
     * false rather than a real extent.
     */
    public static final GeometryRect EmptyRect = new GeometryRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final EqualityPolicy PolicyKind10 = new EqualityPolicy(10);
    public static final EqualityPolicy PolicyKind11 = new EqualityPolicy(11);
    public static final EqualityPolicy PolicyKind12 = new EqualityPolicy(12);
    public static final EqualityPolicy PolicyKind13 = new EqualityPolicy(13);
    public static final EqualityPolicy PolicyKind14 = new EqualityPolicy(14);
    public static final EqualityPolicy PolicyKind15 = new EqualityPolicy(15);
    public static final EqualityPolicy PolicyKind16 = new EqualityPolicy(16);
    public static final EqualityPolicy NeverEqualPolicy = new EqualityPolicy(17);
    public static final EqualityPolicy PolicyKind18 = new EqualityPolicy(18);
    public static final EqualityPolicy ReferentialEqualityPolicy = new EqualityPolicy(19);
    public static final EqualityPolicy PolicyKind20 = new EqualityPolicy(20);
    public static final EqualityPolicy StructuralEqualityPolicy = new EqualityPolicy(22);
    public static final EqualityPolicy PolicyKind23 = new EqualityPolicy(23);
    public static final EqualityPolicy PolicyKind24 = new EqualityPolicy(24);
    /**
     * Fixed at construction and read by policyEquals and toString.
     */
    public final int policyKind;
    public static final CacheKey CACHE_KEY = new CacheKey();

    /**
     * The context argument is not read; kind 27 falls into the default branch of both switch
     * statements.
     */
    public EqualityPolicy(ComposeContext compose) {
        this.policyKind = 27;
    }

    /**
     * Adds a flat 40-sided fan that closes the tube at ring index ring. It adds its own centre and
     * rim vertices, each with normal (0, 0, faceDir), instead of reusing the tube's ring vertices,
     * so the cap gets a sharp edge.
     */
    public static final void addCapRing(float startZ, float endZ, int segments, MeshBuilder mb,
                                        float scaleX, float scaleY,
                                        float findZ, float maxZ, float wallWidth, float[] pistons,
                                        float collarSmooth, float collarWidth, int ring, float faceDir) {
        // This is the same formula buildTube uses, so the rim lies exactly on ring ring. For
        // example, startZ 0, endZ 10, segments 5 and ring 5 give 10.
        float ringZ = startZ + (endZ - startZ) * ring / segments;
        float wall = falloff(findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, ringZ);
        int centerIdx = mb.addVertex(0f, 0f, ringZ, 0f, 0f, faceDir);
        // The count and angles match buildTube's ARC, so the cap's rim points sit at the same
        // angles as the tube's ring vertices.
        int ARC = 40;
        int[] rim = new int[ARC];
        for (int a = 0; a < ARC; a++) {
            double angle = (float)a / ARC * 6.2831855f;
            float rx = scaleX * wall * (float)Math.cos(angle);
            float ry = scaleY * wall * (float)Math.sin(angle);
            rim[a] = mb.addVertex(rx, ry, ringZ, 0f, 0f, faceDir);
        }
        for (int j = 0; j < ARC; j++) {
            // The winding here is arbitrary. When this is called from buildTube, the orientFaces
            // call made after build corrects it.
            mb.addTriangle(centerIdx, rim[j], rim[(j + 1) % ARC]);
        }
    }

    /**
     * Sweeps steps + 1 elliptical rings of 40 vertices along z from startZ to endZ. Each ring is
     * scaled by falloff, and consecutive rings are joined with quads.
     */
    public static MeshData buildTube(float scaleX, float scaleY,
                                 float findZ, float maxZ, float[] pistons, float collarWidth,
                                 float collarSmooth, float startZ, float endZ, boolean closeStart,
                                 boolean closeEnd, int steps, float wallWidth) {
        int ARC = 40;
        MeshBuilder mb = new MeshBuilder();
        int[] rings = new int[steps + 1];
        for (int s = 0; s <= steps; s++) {
            // With steps 4, startZ 0 and endZ 8, the rings sit at z = 0, 2, 4, 6 and 8.
            float ringZ = startZ + (endZ - startZ) * (float)s / (float)steps;
            float wall = falloff(findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, ringZ);
            // A central difference over ±0.4 in z estimates the slope of the wall factor, which
            // the normal needs.
            float lo = falloff(findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, ringZ - 0.4f);
            float hi = falloff(findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, ringZ + 0.4f);
            float dWall = (hi - lo) / 0.8f;
            // Vertices are appended one after another, so the vertex count before the inner loop
            // is the index of vertex 0 of this ring, and ring s vertex a is rings[s] + a.
            rings[s] = mb.vertexCount();
            for (int a = 0; a < ARC; a++) {
                double angle = (float)a / ARC * 6.2831855f;
                float ca = (float)Math.cos(angle);
                float sa = (float)Math.sin(angle);
                float rx = scaleX * wall * ca;
                float ry = scaleY * wall * sa;
                // These three lines are the cross product of the surface tangents along the angle
                // and along z for x = scaleX·w·cos, y = scaleY·w·sin, giving (scaleY·w·cos,
                // scaleX·w·sin, −scaleX·scaleY·w·w').
                float nx = scaleY * wall * ca;
                float ny = scaleX * wall * sa;
                float nz = -scaleX * scaleY * wall * dWall;
                float len = (float)Math.sqrt(nx * nx + ny * ny + nz * nz);
                // Where falloff reaches 0 (the ends of the findZ..maxZ range), every component is
                // 0. The clamp then leaves the normal at zero instead of producing NaN.
                if (len < 0.000001f) {
                    len = 0.000001f;
                }
                mb.addVertex(rx, ry, ringZ, nx / len, ny / len, nz / len);
            }
        }
        for (int s = 0; s < steps; s++) {
            for (int a = 0; a < ARC; a++) {
                // Wrapping index 39 back to 0 closes the seam without a duplicate column of
                // vertices.
                int a1 = (a + 1) % ARC;
                int r1 = rings[s];
                int r2 = rings[s + 1];
                mb.addQuad(r1 + a, r1 + a1, r2 + a1, r2 + a);
            }
        }
        // The start cap faces −z and uses ring 0; the end cap faces +z and uses ring steps.
        if (closeStart) {
            addCapRing(startZ, endZ, steps, mb, scaleX, scaleY, findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, 0, -1.0f);
        }
        if (closeEnd) {
            addCapRing(startZ, endZ, steps, mb, scaleX, scaleY, findZ, maxZ, wallWidth, pistons, collarSmooth, collarWidth, steps, 1.0f);
        }
        MeshData result = mb.build();
        orientFaces(result, 6);
        return result;
    }

    /**
     * Returns the radius factor at height z. Within wallWidth of either end of [findZ, maxZ], the
     * profile is a quarter circle sqrt(1 − t²). Each entry in pistons then multiplies in a
     * Gaussian dip.
     */
    public static final float falloff(float findZ, float maxZ, float wallWidth, float[] pistons, float collarSmooth, float collarWidth, float z) {
        // This is the distance to the nearer end. It is negative outside the range, so t clamps to
        // 1 and the factor becomes 0.
        float gap = Math.min(z - findZ, maxZ - z);
        float wall = 1.0f;
        if (gap < wallWidth) {
            // For example, wallWidth 2 and gap 1 give t 0.5, s 0.75 and wall ≈ 0.866; gap 0 gives
            // wall 0.
            float t = RangesKt.coerceIn(1.0f - gap / wallWidth, 0.0f, 1.0f);
            float s = 1.0f - t * t;
            wall = (float)Math.sqrt(s < 0.0f ? 0.0f : s);
        }
        for (float centre : pistons) {
            float distance = (z - centre) / collarSmooth;
            // At a piston centre the factor is 1 − collarWidth, for example 0.7 for collarWidth
            // 0.3. Dips from several pistons multiply together, and an empty array leaves the wall
            // unchanged.
            wall *= 1.0f - collarWidth * (float)Math.exp(-distance * distance);
        }
        return wall;
    }

    /**
     * Takes a closed outline as interleaved x,y pairs and builds a slab from findZ to maxZ. The
     * slab's vertical edges come from rounding each corner, its top and bottom edges are rounded
     * with radius wallWidth, and flat caps are added when the inset outline can be triangulated.
     */
    public static void buildOutline(MeshBuilder mb, float[] pts, float findZ, float maxZ, float wallWidth) {
        // Each pair is one point; an odd trailing value is ignored, and the modulo indexing below
        // treats the points as a closed loop.
        int n = pts.length / 2;
        List<Float> cx = new ArrayList<>();
        List<Float> cy = new ArrayList<>();
        int i = 0;
        while (i < n) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            int p = (i - 1 + n) % n;
            int nx = (i + 1) % n;
            float ux = x - pts[p * 2];
            float uy = y - pts[p * 2 + 1];
            float vx = pts[nx * 2] - x;
            float vy = pts[nx * 2 + 1] - y;
            float lu = (float)Math.sqrt(ux * ux + uy * uy);
            if (lu < 0.000001f) {
                lu = 0.000001f;
            }
            float lv = (float)Math.sqrt(vx * vx + vy * vy);
            if (lv < 0.000001f) {
                lv = 0.000001f;
            }
            ux /= lu;
            uy /= lu;
            vx /= lv;
            vy /= lv;
            // The 0.45 limit on each adjacent edge keeps two corner curves on one edge from
            // overlapping. For example, edges of 10 and wallWidth 2 give cut = min(3.2, 4.5) =
            // 3.2.
            float cut = Math.min(wallWidth * 1.6f, Math.min(lu * 0.45f, lv * 0.45f));
            float ax = x - ux * cut;
            float ay = y - uy * cut;
            float bx = x + vx * cut;
            float by = y + vy * cut;
            int T = 6;
            int t = 0;
            // Seven samples per corner, from s = 0 to s = 1, so n input points become 7n outline
            // points.
            while (t <= T) {
                float s = t / (float)T;
                float oms = 1.0f - s;
                // This is a quadratic Bézier from A on the incoming edge, with control point at
                // the corner, to B on the outgoing edge. s = 0 gives A and s = 1 gives B.
                float bwx = oms * oms * ax + 2.0f * oms * s * x + s * s * bx;
                float bwy = oms * oms * ay + 2.0f * oms * s * y + s * s * by;
                cx.add(bwx);
                cy.add(bwy);
                ++t;
            }
            ++i;
        }
        float[] xs = new float[cx.size()];
        for (int q = 0; q < xs.length; ++q) {
            xs[q] = cx.get(q);
        }
        float[] ys = new float[cy.size()];
        for (int q = 0; q < ys.length; ++q) {
            ys[q] = cy.get(q);
        }
        float[] inX = new float[xs.length];
        float[] inY = new float[xs.length];
        for (int j = 0; j < xs.length; ++j) {
            int p = (j - 1 + xs.length) % xs.length;
            int nx = (j + 1) % xs.length;
            float ux = xs[j] - xs[p];
            float uy = ys[j] - ys[p];
            float vx = xs[nx] - xs[j];
            float vy = ys[nx] - ys[j];
            float lu = (float)Math.sqrt(ux * ux + uy * uy);
            if (lu < 0.000001f) {
                lu = 0.000001f;
            }
            float lv = (float)Math.sqrt(vx * vx + vy * vy);
            if (lv < 0.000001f) {
                lv = 0.000001f;
            }
            // This adds (uy, −ux) and (vy, −vx). For a counter-clockwise outline (the orientation
            // the later area check accepts) they point to the right of travel, that is outward, so
            // subtracting them below moves points inward. The sum is normalized but not scaled for
            // the corner angle.
            float bx = vy / lv + uy / lu;
            float by = -(ux / lu) - vx / lv;
            float bl = (float)Math.sqrt(bx * bx + by * by);
            // At a reversal, where the incoming and outgoing directions are opposite, the sum is
            // near zero. The clamp keeps the direction finite and near zero instead of NaN.
            if (bl < 0.000001f) {
                bl = 0.000001f;
            }
            inX[j] = bx / bl;
            inY[j] = by / bl;
        }
        // Up to 12 attempts are made. Each insets the outline by the current wallWidth, ear-clips
        // it and validates the result. wallWidth itself shrinks by 0.8 on every failure, so the
        // rounding layers below also use the reduced value. After 12 failures tris stays null and
        // no caps are built.
        int[] tris = null;
        int retry = 0;
        while (tris == null && retry < 12) {
            ++retry;
            float[] sx = new float[xs.length];
            for (int q = 0; q < xs.length; ++q) {
                sx[q] = xs[q] - inX[q] * wallWidth;
            }
            float[] sy = new float[xs.length];
            for (int q = 0; q < xs.length; ++q) {
                sy[q] = ys[q] - inY[q] * wallWidth;
            }
            List<Integer> outTris = new ArrayList<>();
            List<Integer> idx = new ArrayList<>(xs.length);
            for (int q = 0; q < xs.length; ++q) {
                idx.add(q);
            }
            boolean valid = true;
            int steps = 0;
            // Ear clipping; hitting the step limit falls through to the area check below
            while (idx.size() > 3) {
                if (steps++ >= 20000) {
                    break;
                }
                int bestPos = -1;
                int m = idx.size();
                // Takes the first position, in order, whose triangle turns left by more than 1e-7
                // and contains no other remaining vertex.
                for (int pos = 0; pos < m; ++pos) {
                    int ia = idx.get((pos - 1 + idx.size()) % idx.size());
                    int ib = idx.get(pos);
                    int ic = idx.get((pos + 1) % idx.size());
                    float turn = (sy[ic] - sy[ia]) * (sx[ib] - sx[ia]) - (sx[ic] - sx[ia]) * (sy[ib] - sy[ia]);
                    if (!(turn <= 1.0E-7f)) {
                        boolean clean = true;
                        for (int k : idx) {
                            if (k == ia || k == ib || k == ic) {
                                continue;
                            }
                            float sideA = (sy[k] - sy[ia]) * (sx[ib] - sx[ia]) - (sx[k] - sx[ia]) * (sy[ib] - sy[ia]);
                            float sideB = (sy[k] - sy[ib]) * (sx[ic] - sx[ib]) - (sx[k] - sx[ib]) * (sy[ic] - sy[ib]);
                            float sideC = (sy[k] - sy[ic]) * (sx[ia] - sx[ic]) - (sx[k] - sx[ic]) * (sy[ia] - sy[ic]);
                            // A vertex counts as inside when it is on or left of all three edges,
                            // within −1e-5. Points on the boundary, including duplicates,
                            // therefore block the ear.
                            if (!(sideA >= -1.0E-5f && sideB >= -1.0E-5f && sideC >= -1.0E-5f)) {
                                continue;
                            }
                            clean = false;
                            break;
                        }
                        if (clean) {
                            bestPos = pos;
                            break;
                        }
                    }
                }
                // No ear was found, so this attempt is rejected and a smaller inset is tried.
                if (bestPos < 0) {
                    valid = false;
                    break;
                }
                int ia = idx.get((bestPos - 1 + idx.size()) % idx.size());
                int ib = idx.get(bestPos);
                int ic = idx.get((bestPos + 1) % idx.size());
                outTris.add(ia);
                outTris.add(ib);
                outTris.add(ic);
                // Removing the tip shrinks the ring by one, so an m-point polygon yields m − 2
                // triangles when clipping completes.
                idx.remove(bestPos);
            }

            if (valid) {
                if (idx.size() == 3) {
                    outTris.add(idx.get(0));
                    outTris.add(idx.get(1));
                    outTris.add(idx.get(2));
                }

                // Area and validity checks
                float area = 0.0f;
                // This is the shoelace sum. For the counter-clockwise unit square (0,0), (1,0),
                // (1,1), (0,1) it gives 2, so polyArea is 1.
                for (int k = 0, mm = xs.length; k < mm; ++k) {
                    int kk = (k + 1) % mm;
                    area += sx[k] * sy[kk] - sx[kk] * sy[k];
                }
                float polyArea = area / 2.0f;
                float triSum = 0.0f;
                for (int k = 0; k < outTris.size(); k += 3) {
                    int ia = outTris.get(k);
                    int ib = outTris.get(k + 1);
                    int ic = outTris.get(k + 2);
                    // This is the same signed area as the turn test, halved, so clockwise
                    // triangles subtract.
                    triSum += ((sy[ic] - sy[ia]) * (sx[ib] - sx[ia]) - (sx[ic] - sx[ia]) * (sy[ib] - sy[ia])) / 2.0f;
                }
                // The triangulation is accepted only if the inset polygon has positive area and
                // the triangles cover it within 1%. For polyArea 100, triSum must lie in [99,
                // 101].
                if (!(polyArea <= 0.0f) && !(Math.abs(triSum - polyArea) > polyArea * 0.01f)) {
                    tris = new int[outTris.size()];
                    int t = 0;
                    for (int v : outTris) tris[t++] = v;
                }
            }
            if (tris == null) {
                // shrink the inset and try again
                wallWidth *= 0.8f;
            }
        }


        // Builds 14 layers, each holding {inset, z, radial normal weight, z normal}. Seven run 0°
        // to 90° in 15° steps at the bottom, and seven mirror them at the top. The straight side
        // wall is the quad band between the two 90° layers at findZ + wallWidth and maxZ −
        // wallWidth.
        int cols = 6;
        List<float[]> layers = new ArrayList<>();
        for (int c = 0; c <= cols; c++) {
            // For example, c = 2 is 30°: the inset is 0.5·wallWidth, the z is findZ +
            // 0.134·wallWidth, and the normal is half radial and 0.866 downward.
            double a = c * 0.2617993877991494;
            layers.add(new float[] { (float)(wallWidth * (1.0 - Math.sin(a))), (float)((1.0 - Math.cos(a)) * wallWidth + findZ), (float)Math.sin(a), -(float)Math.cos(a) });
        }
        for (int c = cols; c >= 0; c--) {
            double a = c * 0.2617993877991494;
            layers.add(new float[] { (float)(wallWidth * (1.0 - Math.sin(a))), (float)(maxZ - (1.0 - Math.cos(a)) * wallWidth), (float)Math.sin(a), (float)Math.cos(a) });
        }

        int[] layerIdx = new int[layers.size()];
        int li = 0;
        for (float[] p : layers) {
            // Records the first vertex index of each layer so the quads can address layer d, point
            // j as layerIdx[d] + j.
            layerIdx[li++] = mb.vertexCount();
            for (int j = 0; j < xs.length; j++) {
                float rIn = p[0] * inX[j];
                float rInY = p[0] * inY[j];
                mb.addVertex(xs[j] - rIn, ys[j] - rInY, p[1], p[2] * inX[j], p[2] * inY[j], p[3]);
            }
        }

        for (int d = 0; d < layers.size() - 1; d++) {
            for (int j = 0; j < xs.length; j++) {
                int j1 = (j + 1) % xs.length;
                int r1 = layerIdx[d];
                int r2 = layerIdx[d + 1];
                // The modulo on j closes each band around the outline.
                mb.addQuad(r1 + j, r1 + j1, r2 + j1, r2 + j);
            }
        }

        // Layer 0 and the last layer both have inset wallWidth, the same value used for sx and sy
        // in the accepted attempt. The triangle indices therefore apply directly to these
        // duplicated, flat-normal vertices.
        if (tris != null) {
            // caps on the first layer (facing down) and the last layer (facing up)
            Pair<Integer, Float>[] caps = new Pair[2];
            caps[0] = new Pair<>(0, -1.0f);
            caps[1] = new Pair<>(layers.size() - 1, 1.0f);
            for (Pair<Integer, Float> zf : caps) {
                int layer = zf.first;
                float dir = zf.second;
                float[] p = layers.get(layer);
                int base = mb.vertexCount();
                for (int j = 0; j < xs.length; j++) {
                    mb.addVertex(xs[j] - inX[j] * p[0], ys[j] - inY[j] * p[0], p[1], 0.0f, 0.0f, dir);
                }
                for (int t = 0; t < tris.length; t += 3) {
                    // The ear-clipped triangles wind counter-clockwise, facing +z. For the bottom
                    // cap, the second and third indices are swapped so it faces −z; this method
                    // does not call orientFaces.
                    mb.addTriangle(base + tris[t], base + tris[t + (dir < 0 ? 2 : 1)], base + tris[t + (dir < 0 ? 1 : 2)]);
                }
            }
        }
    }

    /**
     * For each triangle, compares the winding normal (cross product of AB and AC) with the sum of
     * its three vertex normals. If the two point in opposite directions, the last two indices are
     * swapped in m.indices itself. A dot product of exactly zero leaves the triangle unchanged.
     */
    public static void orientFaces(MeshData m, int stride) {
        float[] vs = m.vertices;
        short[] idx = m.indices;
        for (int i = 0; i < idx.length; i += 3) {
            short ib = idx[i + 1];
            short ic = idx[i + 2];
            // The position is read at offsets 0–2 and the normal at 3–5 of each vertex, so stride
            // must be at least 6.
            int a = idx[i] * stride;
            int b = ib * stride;
            int c = ic * stride;
            float abx = vs[b] - vs[a];
            float aby = vs[b + 1] - vs[a + 1];
            float abz = vs[b + 2] - vs[a + 2];
            float acx = vs[c] - vs[a];
            float acy = vs[c + 1] - vs[a + 1];
            float acz = vs[c + 2] - vs[a + 2];
            float cx = aby * acz - abz * acy;
            float cy = abz * acx - abx * acz;
            float cz = abx * acy - aby * acx;
            float nx = vs[a + 3] + vs[b + 3] + vs[c + 3];
            float ny = vs[a + 4] + vs[b + 4] + vs[c + 4];
            float nz = vs[a + 5] + vs[b + 5] + vs[c + 5];
            if (cx * nx + cy * ny + cz * nz < 0.0f) {
                idx[i + 1] = ic;
                idx[i + 2] = ib;
            }
        }
    }

    /**
     * Concatenates the parts into one mesh, translating positions by each part's offset and
     * leaving normals unchanged. Windings are kept as they are, with no orientFaces pass.
     */
    public static MeshData mergeMeshes(ArrayList<MeshInstance> parts) {
        MeshBuilder mb = new MeshBuilder();
        for (MeshInstance p : parts) {
            MeshData m = p.mesh;
            float[] off = p.offset;
            // Indices are rebased by the vertices already added. If the first part has 100
            // vertices, the second part's index 0 becomes 100.
            int base = mb.vertexCount();
            for (int v = 0; v < m.vertices.length; v += 6) {
                mb.addVertex(m.vertices[v] + off[0], m.vertices[v + 1] + off[1], m.vertices[v + 2] + off[2], m.vertices[v + 3], m.vertices[v + 4], m.vertices[v + 5]);
            }
            for (int i = 0; i < m.indices.length; i += 3) {
                mb.addTriangle(m.indices[i] + base, m.indices[i + 1] + base, m.indices[i + 2] + base);
            }
        }
        return mb.build();
    }

    /**
     * Appends 9 points from startDeg to startDeg + 90 inclusive, in 11.25° steps, as x,y pairs.
     */
    public static final void addArcPoints(ArrayList<Float> out, float centerX, float centerY, float radius, double startDeg) {
        for (int i = 0; i <= 8; ++i) {
            double deg = startDeg + 90.0 * i / 8.0;
            out.add(centerX + (float)(Math.cos(Math.toRadians(deg)) * radius));
            out.add(centerY + (float)(Math.sin(Math.toRadians(deg)) * radius));
        }
    }

    /**
     * Builds four quarter arcs of 9 points each, 72 floats in total. The first two corners use rTL
     * and the last two use rBR. The straight edges are the gaps between one arc's last point and
     * the next arc's first point.
     */
    public static float[] roundedRectPoints(float minX, float maxX, float minY, float maxY, float rTL, float rBR) {
        ArrayList<Float> pts = new ArrayList<>();
        // Starting angles rise 180, 270, 0, 90, so the outline runs counter-clockwise in y-up
        // coordinates. That gives the positive area buildOutline requires.
        addArcPoints(pts, minX + rTL, minY + rTL, rTL, 180.0);
        addArcPoints(pts, maxX - rTL, minY + rTL, rTL, 270.0);
        addArcPoints(pts, maxX - rBR, maxY - rBR, rBR, 0.0);
        addArcPoints(pts, minX + rBR, maxY - rBR, rBR, 90.0);
        float[] out = new float[pts.size()];
        int k = 0;
        for (float f : pts) {
            out[k++] = f;
        }
        return out;
    }

    /**
     * Builds a box with half extents hx, hy, hz whose edges and corners are rounded with radius r.
     * Each of the six faces is a grid whose points are projected onto the rounded surface.
     */
    public static MeshData buildRoundedCube(float hx, float hy, float hz, float wallWidth, int arcSteps) {
        float wallHalf = Math.min(wallWidth, Math.min(hx, Math.min(hy, hz)));
        // r is kept 0.1% under the smallest half extent so that inner stays positive. For example,
        // hx 1, hy 2, hz 3 and wallWidth 0.5 give r 0.4995 and inner (0.5005, 1.5005, 2.5005).
        float r = wallHalf * 0.999f;
        int arc = arcSteps;
        MeshBuilder mb = new MeshBuilder();
        float[] half = { hx, hy, hz };
        float[] inner = { hx - r, hy - r, hz - r };
        // Each row is {face axis, side, first in-plane axis, second in-plane axis}. The in-plane
        // order varies, and the orientFaces call after build fixes any resulting winding.
        int[][] planes = { { 0, 1, 1, 2 }, { 0, -1, 2, 1 }, { 1, 1, 2, 0 }, { 1, -1, 0, 2 }, { 2, 1, 0, 1 }, { 2, -1, 1, 0 } };
        for (int[] pl : planes) {
            int ax = pl[0];
            float sign = pl[1];
            int u = pl[2];
            int v = pl[3];
            float[] uPts = makeArc(arc, inner, r, u);
            float[] vPts = makeArc(arc, inner, r, v);
            int base = mb.vertexCount();
            for (int vi = 0; vi < vPts.length; ++vi) {
                for (int ui = 0; ui < uPts.length; ++ui) {
                    float[] p = new float[3];
                    p[ax] = half[ax] * sign;
                    p[u] = uPts[ui];
                    p[v] = vPts[vi];
                    float[] c = new float[3];
                    for (int axi = 0; axi < 3; ++axi) {
                        // Clamping to the inner box gives the nearest core point c. The vertex is
                        // placed r away from c toward p, so it lands on the flat face, an edge
                        // cylinder or a corner sphere.
                        c[axi] = RangesKt.coerceIn(p[axi], -inner[axi], inner[axi]);
                    }
                    float nx = p[0] - c[0];
                    float ny = p[1] - c[1];
                    float nz = p[2] - c[2];
                    float len = (float)Math.sqrt(nx * nx + ny * ny + nz * nz);
                    if (len < 0.000001f) {
                        len = 0.000001f;
                    }
                    nx /= len;
                    ny /= len;
                    nz /= len;
                    mb.addVertex(c[0] + nx * r, c[1] + ny * r, c[2] + nz * r, nx, ny, nz);
                }
            }
            int cols = uPts.length;
            for (int vi = 0; vi < vPts.length - 1; ++vi) {
                for (int ui = 0; ui < cols - 1; ++ui) {
                    int a = base + vi * cols + ui;
                    // The grid is row-major with cols points per row, so a + cols is the same
                    // column one row up.
                    mb.addQuad(a, a + 1, a + 1 + cols, a + cols);
                }
            }
        }
        MeshData m = mb.build();
        orientFaces(m, 6);
        return m;
    }

    /**
     * Returns 2·(arc + 1) coordinates along one axis. The first half runs from −inner − r to
     * −inner along a cosine curve, and the second half from inner to inner + r along a sine curve.
     * The flat middle therefore has no interior samples; with arc 2 the values are −inner − r,
     * −inner − 0.707r, −inner, inner, inner + 0.707r, inner + r.
     */
    public static final float[] makeArc(int arc, float[] inner, float r, int axis) {
        float[] out = new float[2 * (arc + 1)];
        for (int i = 0; i <= arc; ++i) {
            double a = 1.5707963267948966 / arc * i;
            out[i] = (float)(-inner[axis] - r * Math.cos(a));
            out[arc + 1 + i] = (float)(inner[axis] + r * Math.sin(a));
        }
        return out;
    }

    /**
     * Revolves a 2D profile of {radius, axial position, radial normal, axial normal} around the x
     * axis. The profile has 14 rows: a pole point, six points each for the bottom and top rounded
     * corners (0° to 90° in 18° steps), and a second pole point.
     */
    public static MeshData buildCapsule(float r, float halfLen, float capRadius) {
        int VSEG = 32;
        int SEG = 5;
        List<float[]> profile = new ArrayList<>();
        // Between the pole and the first corner row, which sits at radius r − capRadius, is a flat
        // disc facing −x. It has zero width when capRadius equals r.
        profile.add(new float[] { 0.0f, -halfLen, 0.0f, -1.0f });
        for (int i = 0; i <= SEG; ++i) {
            double a = i * 0.3141592653589793;
            profile.add(new float[] { (float)(r - capRadius + capRadius * Math.sin(a)), (float)(-halfLen + capRadius - Math.cos(a) * capRadius), (float)Math.sin(a), -(float)Math.cos(a) });
        }
        for (int i = SEG; i >= 0; --i) {
            double a = i * 0.3141592653589793;
            profile.add(new float[] { (float)(r - capRadius + capRadius * Math.sin(a)), (float)(halfLen - capRadius + capRadius * Math.cos(a)), (float)Math.sin(a), (float)Math.cos(a) });
        }
        profile.add(new float[] { 0.0f, halfLen, 0.0f, 1.0f });
        MeshBuilder mb = new MeshBuilder();
        int rows = profile.size();
        for (int j = 0; j < rows; ++j) {
            float[] ring = profile.get(j);
            // Each ring has 33 vertices, with i = 32 repeating i = 0, so the quads need no wrap
            // and row j starts at j·33.
            for (int i = 0; i <= VSEG; ++i) {
                double ang = i / (float)VSEG * 6.2831855f;
                float ca = (float)Math.cos(ang);
                float sa = (float)Math.sin(ang);
                // The axial value becomes x, and the radius spreads into y and z.
                mb.addVertex(ring[1], ring[0] * ca, ring[0] * sa, ring[3], ring[2] * ca, ring[2] * sa);
            }
        }
        for (int j = 0; j < rows - 1; ++j) {
            for (int i = 0; i < VSEG; ++i) {
                int a = j * (VSEG + 1) + i;
                mb.addQuad(a, a + 1, a + 1 + VSEG + 1, a + VSEG + 1);
            }
        }
        MeshData m = mb.build();
        orientFaces(m, 6);
        return m;
    }

    /**
     * Works on copies of both arrays, leaving m untouched. Swapping two axes mirrors the mesh,
     * which reverses every triangle relative to its swapped normals, so orientFaces flips them
     * back.
     */
    public static MeshData swapXZ(MeshData m) {
        float[] v = Arrays.copyOf(m.vertices, m.vertices.length);
        for (int i = 0; i < v.length; i += 6) {
            float x = v[i];
            float z = v[i + 2];
            v[i] = z;
            v[i + 2] = x;
            float nx = v[i + 3];
            float nz = v[i + 5];
            v[i + 3] = nz;
            v[i + 5] = nx;
        }
        MeshData out = new MeshData(v, Arrays.copyOf(m.indices, m.indices.length));
        orientFaces(out, 6);
        return out;
    }

    /**
     * Same as swapXZ but swaps y and z, and likewise needs the orientFaces pass after the mirror.
     */
    public static MeshData swapYZ(MeshData m) {
        float[] v = Arrays.copyOf(m.vertices, m.vertices.length);
        for (int i = 0; i < v.length; i += 6) {
            float y = v[i + 1];
            float z = v[i + 2];
            v[i + 1] = z;
            v[i + 2] = y;
            float ny = v[i + 4];
            float nz = v[i + 5];
            v[i + 4] = nz;
            v[i + 5] = ny;
        }
        MeshData out = new MeshData(v, Arrays.copyOf(m.indices, m.indices.length));
        orientFaces(out, 6);
        return out;
    }

    @Override
    public float getIntrinsicSize() {
        // NaN for every kind, so comparisons against it are false.
        return Float.NaN;
    }

    @Override
    public ScreenDensity getDefaultSize() {
        return UnitSize;
    }


    @Override
    public long getUnspecifiedSize() {
        // The same fixed value is returned for every instance.
        return 9205357640488583168L;
    }


    @Override
    public long getPackedCenter() {
        return Ids.defaultId;
    }


    @Override
    public Object getParentData() {
        return null;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Ltr for every instance, whatever its kind.
        return DefaultLayoutDirection;
    }

    public boolean policyEquals(Object a, Object b) {
        // Kind 17 never reports equal and kind 19 compares references; all other kinds defer to
        // Intrinsics.areEqual.
        switch (this.policyKind) {
            case 17:
                return false;
            case 19:
                // This is identity, so two distinct but equal objects compare false.
                return a == b;
            default:
                return Intrinsics.areEqual(a, b);
        }
    }

    @Override
    public String toString() {
        // Kind 22 gets a name here, but policyEquals treats it through the default branch. Unnamed
        // kinds fall back to Object's class-and-hash form.
        switch (this.policyKind) {
            case 17:
                return "NeverEqualPolicy";
            case 19:
                return "ReferentialEqualityPolicy";
            case 22:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Any int is accepted; values other than 17 and 19 behave as structural equality.
     */
    public EqualityPolicy(int policyKind) {
        this.policyKind = policyKind;
    }
}
