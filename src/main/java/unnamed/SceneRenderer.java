/*
 * Renders the scene with OpenGL ES 3 on the GL thread. Each frame it takes the newest snapshot
 * handed over through a locked slot, paints a full-screen sky, then draws the track, trucks, dust,
 * blocks, cubes and glass tanks. Shader programs and the static meshes are built when the surface
 * is created. The track meshes depend on the level and are rebuilt only when a different Layout
 * object arrives. Most meshes are drawn instanced: addInstance fills one shared float array with a
 * transform and colour per copy, and drawInstances uploads it into one shared vertex buffer.
 * bindInstanceAttribs records that buffer's layout in each mesh's vertex array. Open and closed
 * levels take different drawing branches.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

// Draws one state snapshot. It builds the meshes for the current level itself,
// reuses them while the level stays put, and throws them away when it changes.
public final class SceneRenderer implements GLSurfaceView.Renderer {

  // Shared vertex stage of the instanced shaders: transform in locations 2..5, colour in 6.
  private static final String INSTANCED_VERTEX = "#version 300 es\nlayout(location=0) in vec3 aPos;\nlayout(location=1) in vec3 aNor;\nlayout(location=2) in vec4 iM0;\nlayout(location=3) in vec4 iM1;\nlayout(location=4) in vec4 iM2;\nlayout(location=5) in vec4 iM3;\nlayout(location=6) in vec4 iCol;\nuniform mat4 uVP;\nuniform vec3 uCam;\nout vec3 vN;\nout vec3 vV;\nout vec4 vC;\nout vec3 vL;\nvoid main() {\n    mat4 M = mat4(iM0, iM1, iM2, iM3);\n    vec4 w = M * vec4(aPos, 1.0);\n    vL = w.xyz - iM3.xyz;\n    // Direction to the camera, normalised here in full precision: the raw distance is\n    // thousands of units, which overflows mediump on phone GPUs and turns everything black.\n    vV = normalize(uCam - w.xyz);\n    vN = mat3(M) * aNor;\n    vC = iCol;\n    gl_Position = uVP * w;\n}";

  /**
   * Lighting is one key light, a front fill, an ambient term that blends from ground to sky tone
   * by how far the normal points up, a weak specular and a rim term. The colour's alpha adds a
   * glow: alpha 0.35 adds 0.35 × 0.55 ≈ 0.19 of a half-whitened base colour.
   */
  private static final String SCENE_FRAGMENT = "#version 300 es\nprecision highp float;\nin vec3 vN;\nin vec3 vV;\nin vec4 vC;\nout vec4 o;\nvoid main() {\n    vec3 n = normalize(vN);\n    vec3 l = normalize(vec3(-0.45, 1.0, 0.55));\n    vec3 v = normalize(vV);\n    vec3 h = normalize(l + v);\n    float d = max(dot(n, l), 0.0);\n    // A soft fill from the front so faces turned away from the key light are not black.\n    float d2 = max(dot(n, normalize(vec3(0.5, 0.4, -0.8))), 0.0);\n    vec3 amb = mix(vec3(0.30, 0.30, 0.36), vec3(0.85, 0.88, 0.95), n.y * 0.5 + 0.5) * 0.55;\n    float spec = pow(max(dot(n, h), 0.0), 20.0) * 0.10;\n    float rim = pow(1.0 - max(dot(n, v), 0.0), 3.0) * 0.06;\n    vec3 base = vC.rgb;\n    vec3 c = base * (amb + d * 0.62 + d2 * 0.28) * 0.86 + vec3(spec) * 0.5 + rim * 0.5 * mix(base, vec3(1.0), 0.6);\n    c += vC.a * mix(base, vec3(1.0), 0.5) * 0.55;\n    o = vec4(c, 1.0);\n}";

  /**
   * A glossier variant with a tight highlight (exponent 70). Its Fresnel edge also raises alpha
   * from 0.93 face-on towards 1.0 at grazing angles, which only shows while blending is on.
   */
  private static final String RING_FRAGMENT = "#version 300 es\nprecision highp float;\nin vec3 vN;\nin vec3 vV;\nin vec4 vC;\nout vec4 o;\nvoid main() {\n    vec3 n = normalize(vN);\n    vec3 v = normalize(vV);\n    vec3 l = normalize(vec3(-0.45, 1.0, 0.55));\n    vec3 h = normalize(l + v);\n    float d = max(dot(n, l), 0.0);\n    float fres = pow(1.0 - max(dot(n, v), 0.0), 2.4);\n    float spec = pow(max(dot(n, h), 0.0), 70.0);\n    vec3 base = vC.rgb;\n    vec3 c = base * (0.42 + 0.45 * d) + fres * mix(base, vec3(1.0), 0.25) * 0.35 + vec3(spec) * 0.9;\n    o = vec4(c, 0.93 + 0.07 * fres);\n}";

  /**
   * Mostly see-through: alpha is 0.05 where the surface faces the camera and rises with the
   * Fresnel term and the highlight, so the surface shows mainly at its edges and shine. It has no
   * fill or ambient terms.
   */
  private static final String GLASS_FRAGMENT = "#version 300 es\nprecision highp float;\nin vec3 vN;\nin vec3 vV;\nin vec4 vC;\nout vec4 o;\nvoid main() {\n    vec3 n = normalize(vN);\n    vec3 v = normalize(vV);\n    vec3 l = normalize(vec3(-0.45, 1.0, 0.55));\n    vec3 h = normalize(l + v);\n    float fres = pow(1.0 - max(dot(n, v), 0.0), 2.0);\n    float spec = pow(max(dot(n, h), 0.0), 45.0);\n    o = vec4(vC.rgb * (0.7 + 0.3 * fres) + vec3(spec), 0.05 + 0.26 * fres + 0.5 * spec);\n}";

  /**
   * The belt mesh stores ±0.001 in the normal's x to mark which edge a vertex lies on. Multiplying
   * by 1000 turns that into vS = -1 or +1, which is interpolated across the belt. aU is the
   * distance along the belt.
   */
  private static final String BELT_VERTEX = "#version 300 es\nlayout(location=0) in vec3 aPos;\nlayout(location=1) in vec3 aNor;\nlayout(location=2) in float aU;\nuniform mat4 uVP;\nout float vU;\nout vec3 vW;\nout float vS;\nvoid main() {\n    vS = aNor.x * 1000.0;\n    vU = aU;\n    vW = aPos;\n    gl_Position = uVP * vec4(aPos, 1.0);\n}";

  /**
   * Works in belt units: vU along the belt and vS × 36 across it, 36 being the belt's half width.
   * Seams repeat every 30 units and scroll with uShift. Arrows repeat every 133 units of vU alone,
   * so they do not scroll. uTone blends towards the open-level look: lighter rubber, wall shading
   * and the portal shadow centred 14 units past uCapX.
   */
  private static final String BELT_FRAGMENT = "#version 300 es\nprecision highp float;\nin float vU;\nin vec3 vW;\nin float vS;\nuniform float uShift;\nuniform float uLen;\nuniform float uTone;\nuniform float uCapX;\nout vec4 o;\nfloat sdTri(vec2 p, vec2 p0, vec2 p1, vec2 p2) {\n    vec2 e0 = p1 - p0; vec2 e1 = p2 - p1; vec2 e2 = p0 - p2;\n    vec2 v0 = p - p0; vec2 v1 = p - p1; vec2 v2 = p - p2;\n    vec2 q0 = v0 - e0 * clamp(dot(v0, e0) / dot(e0, e0), 0.0, 1.0);\n    vec2 q1 = v1 - e1 * clamp(dot(v1, e1) / dot(e1, e1), 0.0, 1.0);\n    vec2 q2 = v2 - e2 * clamp(dot(v2, e2) / dot(e2, e2), 0.0, 1.0);\n    float sg = sign(e0.x * e2.y - e0.y * e2.x);\n    vec2 d = min(min(vec2(dot(q0, q0), sg * (v0.x * e0.y - v0.y * e0.x)), vec2(dot(q1, q1), sg * (v1.x * e1.y - v1.y * e1.x))), vec2(dot(q2, q2), sg * (v2.x * e2.y - v2.y * e2.x)));\n    return -sqrt(d.x) * sign(d.y);\n}\nvoid main() {\n    float s = fract((vU - uShift) / 30.0);\n    float seam = smoothstep(0.0, 0.06, s) * (1.0 - smoothstep(0.90, 1.0, s));\n    vec3 rubber = mix(vec3(0.075, 0.065, 0.20), vec3(0.204, 0.192, 0.416), uTone);\n    vec3 c = mix(mix(rubber * 0.97, rubber, seam), rubber, uTone);\n    // The walls shade the belt next to them.\n    c *= 1.0 - 0.17 * smoothstep(0.55, 1.0, abs(vS)) * uTone;\n    // Arrows showing which way the belt runs: a triangle with rounded corners, the tip towards the travel direction.\n    vec2 ap = vec2(mod(vU, 133.0), vS * 36.0);\n    float sd = sdTri(ap, vec2(2.8, -7.0), vec2(2.8, 7.0), vec2(15.4, 0.0));\n    float arrow = 1.0 - smoothstep(2.7 - 0.6, 2.7 + 0.6, sd);\n    c = mix(c, vec3(0.255, 0.247, 0.439), arrow * mix(0.6, 1.0, uTone));\n    // The belt runs into the portal: it darkens towards the opening (open boards only).\n    // The portal is an empty dark hollow: a round shadow centred on its mouth, fading out over the belt.\n    float hr = length(vec2(vW.x - uCapX - 14.0, vS * 36.0));\n    c *= 1.0 - uTone * 0.34 * (1.0 - smoothstep(6.0, 46.0, hr));\n    o = vec4(c, 1.0);\n}";

  /**
   * Passes the profile coordinate aD through unchanged. These walls are coloured only by where a
   * fragment sits across the wall profile, with no lighting.
   */
  private static final String TUBE_VERTEX = "#version 300 es\nlayout(location=0) in vec3 aPos;\nlayout(location=1) in vec3 aNor;\nlayout(location=2) in float aD;\nuniform mat4 uVP;\nout float vD;\nvoid main() {\n    vD = aD;\n    gl_Position = uVP * vec4(aPos, 1.0);\n}";

  /**
   * vD from 0 to 1 selects the outer wall's colour ramp, and 2 to 3 the inner one. step(1.5, vD)
   * picks the ramp, and subtracting 2 brings the inner range back to 0..1: vD 2.4 gives inner 1
   * and d 0.4. Each ramp is twelve smoothstep blends between fixed colours.
   */
  private static final String TUBE_FRAGMENT = "#version 300 es\nprecision highp float;\nin float vD;\nout vec4 o;\nvoid main() {\n    float inner = step(1.5, vD);\n    float d = clamp(vD - 2.0 * inner, 0.0, 1.0);\n    // Outer wall (far side of the belt): dark at the belt edge, one highlight, then a slow fall.\n    // Colours sampled from the reference across each tube (d = 0 at the belt edge for the outer wall).\n    vec3 co = vec3(91.0, 69.0, 151.0) / 255.0;\n    co = mix(co, vec3(108.0, 84.0, 174.0) / 255.0, smoothstep(0.0000, 0.0833, d));\n    co = mix(co, vec3(131.0, 112.0, 192.0) / 255.0, smoothstep(0.0833, 0.1667, d));\n    co = mix(co, vec3(149.0, 133.0, 203.0) / 255.0, smoothstep(0.1667, 0.2500, d));\n    co = mix(co, vec3(127.0, 106.0, 190.0) / 255.0, smoothstep(0.2500, 0.3333, d));\n    co = mix(co, vec3(117.0, 94.0, 185.0) / 255.0, smoothstep(0.3333, 0.4167, d));\n    co = mix(co, vec3(113.0, 88.0, 183.0) / 255.0, smoothstep(0.4167, 0.5000, d));\n    co = mix(co, vec3(111.0, 86.0, 182.0) / 255.0, smoothstep(0.5000, 0.5833, d));\n    co = mix(co, vec3(109.0, 84.0, 179.0) / 255.0, smoothstep(0.5833, 0.6667, d));\n    co = mix(co, vec3(106.0, 81.0, 176.0) / 255.0, smoothstep(0.6667, 0.7500, d));\n    co = mix(co, vec3(103.0, 79.0, 170.0) / 255.0, smoothstep(0.7500, 0.8333, d));\n    co = mix(co, vec3(103.0, 79.0, 170.0) / 255.0, smoothstep(0.8333, 0.9167, d));\n    co = mix(co, vec3(103.0, 79.0, 170.0) / 255.0, smoothstep(0.9167, 1.0000, d));\n    vec3 ci = vec3(104.0, 80.0, 173.0) / 255.0;\n    ci = mix(ci, vec3(104.0, 80.0, 173.0) / 255.0, smoothstep(0.0000, 0.0833, d));\n    ci = mix(ci, vec3(107.0, 82.0, 177.0) / 255.0, smoothstep(0.0833, 0.1667, d));\n    ci = mix(ci, vec3(112.0, 86.0, 182.0) / 255.0, smoothstep(0.1667, 0.2500, d));\n    ci = mix(ci, vec3(118.0, 94.0, 186.0) / 255.0, smoothstep(0.2500, 0.3333, d));\n    ci = mix(ci, vec3(146.0, 129.0, 202.0) / 255.0, smoothstep(0.3333, 0.4167, d));\n    ci = mix(ci, vec3(122.0, 100.0, 185.0) / 255.0, smoothstep(0.4167, 0.5000, d));\n    ci = mix(ci, vec3(100.0, 76.0, 164.0) / 255.0, smoothstep(0.5000, 0.5833, d));\n    ci = mix(ci, vec3(90.0, 68.0, 150.0) / 255.0, smoothstep(0.5833, 0.6667, d));\n    ci = mix(ci, vec3(88.0, 67.0, 147.0) / 255.0, smoothstep(0.6667, 0.7500, d));\n    ci = mix(ci, vec3(85.0, 64.0, 142.0) / 255.0, smoothstep(0.7500, 0.8333, d));\n    ci = mix(ci, vec3(80.0, 60.0, 134.0) / 255.0, smoothstep(0.8333, 0.9167, d));\n    ci = mix(ci, vec3(73.0, 55.0, 124.0) / 255.0, smoothstep(0.9167, 1.0000, d));\n    vec3 c = mix(co, ci, inner);\n    o = vec4(c, 1.0);\n}";

  /**
   * Each instance vec4 holds x, z, size and alpha. The unit quad is scaled by size (by 0.8 of it
   * along z) and laid flat at height 3.5, the same value as deckHeight.
   */
  private static final String DUST_VERTEX = "#version 300 es\nlayout(location=0) in vec3 aPos;\nlayout(location=2) in vec4 iS;\nuniform mat4 uVP;\nout vec2 vP;\nout float vA;\nvoid main() {\n    vP = aPos.xz;\n    vA = iS.w;\n    vec3 w = vec3(iS.x + aPos.x * iS.z, 3.5, iS.y + aPos.z * iS.z * 0.8);\n    gl_Position = uVP * vec4(w, 1.0);\n}";

  /**
   * A soft dark blob: full alpha out to radius 0.25 of the quad, fading to nothing at radius 1, so
   * the quad's corners (radius about 1.41) are fully transparent.
   */
  private static final String DUST_FRAGMENT = "#version 300 es\nprecision highp float;\nin vec2 vP;\nin float vA;\nout vec4 o;\nvoid main() {\n    float r = length(vP);\n    float a = vA * (1.0 - smoothstep(0.25, 1.0, r));\n    o = vec4(0.0, 0.02, 0.05, a);\n}";

  /**
   * gl_VertexID gives the three corners (-1,-1), (3,-1) and (-1,3), one triangle that covers the
   * whole clip square. No vertex buffer is needed, so the draw runs with vertex array 0.
   */
  private static final String SKY_VERTEX = "#version 300 es\nout vec2 vUv;\nvoid main() {\n    vec2 p = vec2((gl_VertexID == 1) ? 3.0 : -1.0, (gl_VertexID == 2) ? 3.0 : -1.0);\n    vUv = p * 0.5 + 0.5;\n    gl_Position = vec4(p, 0.0, 1.0);\n}";

  /**
   * A vertical gradient plus two faint glows, placed in aspect-corrected space so they stay round,
   * and a vignette. uTone then blends in the open-level floor light. At vUv (0.5, 0.508), ddx and
   * ddy are both 0, tt is 1, and the colour is the brightest lit tone.
   */
  private static final String SKY_FRAGMENT = "#version 300 es\nprecision highp float;\nin vec2 vUv;\nuniform vec2 uRes;\nuniform float uTone;\nout vec4 o;\nvoid main() {\n    vec3 top = mix(vec3(0.06, 0.05, 0.16), vec3(0.15, 0.13, 0.36), uTone);\n    vec3 bottom = mix(vec3(0.05, 0.04, 0.145), vec3(0.12, 0.10, 0.30), uTone);\n    vec3 c = mix(bottom, top, vUv.y);\n    float aspect = uRes.x / uRes.y;\n    vec2 p = vec2(vUv.x * aspect, vUv.y);\n    c += vec3(0.30, 0.22, 0.70) * 0.04 * (1.0 - smoothstep(0.0, 0.9, distance(p, vec2(0.15 * aspect, 0.78))));\n    c += vec3(1.0, 0.70, 0.28) * 0.10 * (1.0 - smoothstep(0.0, 0.8, distance(p, vec2(0.9 * aspect, 0.15))));\n    c *= 1.0 - 0.35 * smoothstep(0.4, 1.0, distance(vUv, vec2(0.5)) * 1.3);\n    // The reference's floor on the open-U levels: a soft round light, brighter at the middle, measured on screen.\n    float ddx = (vUv.x - 0.5) * 2.0;\n    float ddy = ((1.0 - vUv.y) - 0.492) / 0.5;\n    float tt = clamp(1.0 - 0.38 * ddx * ddx - 1.24 * ddy * ddy, 0.0, 1.0);\n    vec3 lit = mix(vec3(0.118, 0.106, 0.263), vec3(0.192, 0.173, 0.439), tt);\n    c = mix(c, lit, uTone);\n    o = vec4(c, 1.0);\n}";

  /**
   * Hand-over point for snapshots: under frameSlot.lock, onDrawFrame swaps its latest and front
   * entries when the ready flag is set.
   */
  public final FrameSlot frameSlot;
  /**
   * Colour rows indexed by the colour index in block and cube records. Only the first three values
   * of a row are read, and an out-of-range index is clamped to the first or last row.
   */
  public final float[][] palette;

  /**
   * Stores references only and makes no GL calls; GL objects are created from onSurfaceCreated on.
   */
  public SceneRenderer(FrameSlot frameSlot, float[][] palette) {
    this.frameSlot = frameSlot;
    this.palette = palette;
    // The identity is filled once here and then used as the model transform of every level mesh,
    // since those vertices are built directly in world space.
    Matrix.setIdentityM(identityMatrix, 0);
  }

  /**
   * Program ids, created anew on every onSurfaceCreated call.
   */
  public int sceneProgram;
  public int capProgram;
  public int ringProgram;
  public int cubeProgram;
  public int railProgram;
  public int beltProgram;
  public int tubeProgram;
  public int dustProgram;
  public int skyProgram;
  /**
   * One vertex buffer shared by every instanced draw. Each upload replaces its whole contents, and
   * each mesh's vertex array refers to it by id.
   */
  public int instanceVbo;

  /**
   * Built once per context in onSurfaceCreated and kept across level changes.
   */
  public MeshBuffer cubeMesh;
  public MeshBuffer blockMesh;
  public MeshBuffer truckBodyMesh, truckLightsMesh, truckTyresMesh;
  public MeshBuffer capMesh;
  public MeshBuffer strapsMesh;
  public MeshBuffer tankMesh;
  public MeshBuffer capBaseMesh;
  public MeshBuffer capRingMesh;
  // per-level meshes, rebuilt whenever the layout changes
  public MeshBuffer beltMesh;
  public MeshBuffer rimMesh, bandMesh, sideMesh, railMesh;
  public MeshBuffer arrowMesh;
  /**
   * A flat unit quad whose vertex array reads one vec4 per instance from instanceVbo at location
   * 2, instead of the five-attribute instance layout.
   */
  public MeshBuffer dustMesh;

  // Scratch matrices reused every frame.
  public final float[] modelMatrix = new float[16];
  /**
   * Holds each instance's final transform until addInstance copies it, so the next instance can
   * reuse it at once.
   */
  public final float[] scratchMatrix = new float[16];
  /**
   * A local offset within a truck, multiplied on the right of modelMatrix.
   */
  public final float[] offsetMatrix = new float[16];
  public final float[] identityMatrix = new float[16];
  // instance transform (16 floats) + colour (4 floats)
  public FloatBuffer instanceBuffer = ByteBuffer.allocateDirect(4).asFloatBuffer();
  /**
   * Twenty floats per instance, with room for 64 instances at first. addInstance doubles it, and
   * the dust path enlarges it when needed.
   */
  public float[] instanceData = new float[64 * 20];
  /**
   * Instances queued since the last draw. Each batch sets it to 0 before adding; drawInstances
   * also clears it after drawing.
   */
  public int instanceCount;

  /**
   * Start at 1 rather than 0 so the sky's aspect ratio stays finite until onSurfaceChanged sets
   * the real size.
   */
  public int viewWidth = 1, viewHeight = 1;
  // the level whose meshes are currently built; null until the first one is
  public Layout lastLevel;
  /**
   * On open levels, one post mesh per entry of laneColors; empty otherwise. They are drawn in the
   * same order, so index i pairs with laneColors[i].
   */
  public List<MeshBuffer> laneMeshes = EmptyList.INSTANCE;
  /**
   * Lifted by 0.05 for the shadow post. The dust shader lays its particles at the same 3.5.
   */
  public final float deckHeight = 3.5f;
  /**
   * Step between lane ranges: lane i passes i × 2.2 and (i + 1) × 2.2 + 0.05 to buildPost, so lane
   * 2 passes 4.4 and 6.65.
   */
  public final float laneSpacing = 2.2f;
  /**
   * RGB values in 0..255, divided by 255 when drawn. The row count decides how many lane posts are
   * built.
   */
  public final float[][] laneColors = {
    {20, 20, 93}, {27, 25, 96}, {33, 31, 99}, {39, 35, 102}, {44, 40, 106}
  };
  /**
   * Built on open levels only; null otherwise.
   */
  public MeshBuffer shadowMesh;

  /**
   * Runs on the GL thread whenever a context is created, including after one was lost, so every GL
   * object is made again here. Programs come first, then the shared instance buffer, because
   * bindInstanceAttribs needs that buffer's id for each static mesh's vertex array.
   */
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    sceneProgram = GlUtilKt.buildProgram(INSTANCED_VERTEX, SCENE_FRAGMENT);

    // The cap and rail programs take their fragment stages from ShaderSources but share the
    // instanced vertex stage, so they read the same per-instance layout.
    capProgram = GlUtilKt.buildProgram(INSTANCED_VERTEX, ShaderSources.FRAGMENT_A);

    ringProgram = GlUtilKt.buildProgram(INSTANCED_VERTEX, RING_FRAGMENT);

    // The glass fragment stage is held in cubeProgram. It draws the tanks, while the cubes
    // themselves go through ringProgram.
    cubeProgram = GlUtilKt.buildProgram(INSTANCED_VERTEX, GLASS_FRAGMENT);

    railProgram = GlUtilKt.buildProgram(INSTANCED_VERTEX, ShaderSources.FRAGMENT_B);

    beltProgram = GlUtilKt.buildProgram(BELT_VERTEX, BELT_FRAGMENT);

    tubeProgram = GlUtilKt.buildProgram(TUBE_VERTEX, TUBE_FRAGMENT);

    dustProgram = GlUtilKt.buildProgram(DUST_VERTEX, DUST_FRAGMENT);

    skyProgram = GlUtilKt.buildProgram(SKY_VERTEX, SKY_FRAGMENT);

    // glGenBuffers writes the new id into an array, hence the one-slot array.
    final int[] slot = new int[1];
    GLES20.glGenBuffers(1, slot, 0);
    instanceVbo = slot[0];

    cubeMesh = new MeshBuffer(EqualityPolicy.buildRoundedCube(9.75f, 9.75f, 9.75f, 9.35f, 6));
    // Each mesh drawn through drawInstances needs this call once, so that its vertex array also
    // reads the five per-instance attributes from instanceVbo.
    bindInstanceAttribs(cubeMesh);

    final MeshData block =
        EqualityPolicy.buildTube(
            59.5f,
            29f,
            -30.25f,
            30.25f,
            new float[] {-30.25f, 30.25f},
            0.34f,
            7f,
            -30.25f,
            30.25f,
            true,
            true,
            28,
            0.01f);
    blockMesh = new MeshBuffer(block);
    bindInstanceAttribs(blockMesh);

    // The three values -60.5, 0 and 60.5 passed here match the spacing of the straps built below.
    final MeshData tank =
        EqualityPolicy.buildTube(
            62f,
            31f,
            -127f,
            127f,
            new float[] {-60.5f, 0f, 60.5f},
            0.3f,
            6.5f,
            -127f,
            127f,
            false,
            false,
            90,
            26f);
    tankMesh = new MeshBuffer(tank);
    bindInstanceAttribs(tankMesh);

    // three straps, one per offset -1, 0, 1 along Z
    final ArrayList<MeshInstance> strapParts = new ArrayList<>(3);
    // Offsets -1, 0 and 1 place the straps at z -6, 54.5 and 115: 60.5 apart around 54.5, at y 69.
    // That is the same centre as the tank offset used in onDrawFrame.
    for (int offset = -1; offset <= 1; offset++) {
      final MeshData strapPart =
          EqualityPolicy.buildTube(
              44.699997f,
              22.999998f,
              -100f,
              100f,
              new float[0],
              0f,
              1f,
              -2.6f,
              2.6f,
              false,
              false,
              2,
              0.01f);
      strapParts.add(new MeshInstance(strapPart, new float[] {0f, 69f, offset * 60.5f + 54.5f}));
    }
    // The three straps are merged into one mesh, so one instanced draw per frame covers the straps
    // of every truck.
    final MeshData strap = EqualityPolicy.mergeMeshes(strapParts);
    strapsMesh = new MeshBuffer(strap);
    bindInstanceAttribs(strapsMesh);

    final MeshBuilder cabin = new MeshBuilder();
    // The eight points trace a channel cross-section: solid across from 36.4 to 44, with sides
    // rising to 51 over the outer 13.6 units at each end.
    EqualityPolicy.buildOutline(
        cabin,
        new float[] {
          -71.1f, 36.4f,
          71.1f, 36.4f,
          71.1f, 51.0f,
          57.5f, 51.0f,
          57.5f, 44.0f,
          -57.5f, 44.0f,
          -57.5f, 51.0f,
          -71.1f, 51.0f
        },
        -80.5f,
        175.5f,
        6.5f);
    final MeshData cabinData = cabin.build();
    final MeshBuilder hull = new MeshBuilder();
    EqualityPolicy.buildOutline(
        hull, EqualityPolicy.roundedRectPoints(-74.5f, 74.5f, -165.5f, -63.5f, 24f, 8f), 36f, 82.5f, 9f);
    final MeshData hullData = EqualityPolicy.swapYZ(hull.build());
    // Body parts sit at the origin or at fixed offsets in truck space. Each truck's own position
    // and scale come later from setModelMatrix.
    final ArrayList<MeshInstance> bodyParts = new ArrayList<>();
    bodyParts.add(new MeshInstance(cabinData, new float[] {0f, 0f, 0f}));
    bodyParts.add(new MeshInstance(hullData, new float[] {0f, 0f, 0f}));
    final MeshBuilder rear = new MeshBuilder();
    EqualityPolicy.buildOutline(
        rear, EqualityPolicy.roundedRectPoints(-73.5f, 73.5f, -175.5f, -161.5f, 16f, 6f), 34f, 45f, 4f);
    final MeshData rearData = EqualityPolicy.swapYZ(rear.build());
    bodyParts.add(new MeshInstance(rearData, new float[] {0f, 0f, 0f}));
    final MeshData lampHousing = EqualityPolicy.swapXZ(EqualityPolicy.buildCapsule(10.5f, 2.5f, 1.6f));
    // One lamp housing on each side, 36 units from the centre line, at the rear at z -166.
    for (final float side : new float[] {-1f, 1f}) {
      bodyParts.add(new MeshInstance(lampHousing, new float[] {side * 36f, 53.5f, -166f}));
    }
    final MeshData plate = EqualityPolicy.buildRoundedCube(13f, 4f, 2.5f, 2f, 3);
    // A plate between the two lamp housings, at the same height and z.
    bodyParts.add(new MeshInstance(plate, new float[] {0f, 53.5f, -166f}));
    EqualityPolicy.mergeMeshes(bodyParts);

    // The lamps sit 0.9 further back than the housings (z -166.9 against -166), so they stand out
    // from them at the rear.
    final ArrayList<MeshInstance> lamps = new ArrayList<>();
    final MeshData lamp = EqualityPolicy.swapXZ(EqualityPolicy.buildCapsule(8f, 3f, 2.2f));
    for (final float side : new float[] {-1f, 1f}) {
      lamps.add(new MeshInstance(lamp, new float[] {side * 36f, 53.5f, -166.9f}));
    }
    final ArrayList<MeshInstance> tyres = new ArrayList<>();
    // Six tyres: three z positions along the body on each side, at x ±59.5 and height 15.
    final MeshData tyre = EqualityPolicy.buildCapsule(15f, 8f, 4.5f);
    for (final float side : new float[] {-1f, 1f}) {
      for (final float z : new float[] {-141.5f, 135.5f, 83.5f}) {
        tyres.add(new MeshInstance(tyre, new float[] {59.5f * side, 15f, z}));
      }
    }
    // Body, lights and tyres stay separate meshes because drawTruckPart gives each its own colour.
    final MeshData truckBody = EqualityPolicy.mergeMeshes(bodyParts);
    truckBodyMesh = new MeshBuffer(truckBody);
    bindInstanceAttribs(truckBodyMesh);
    final MeshData truckLights = EqualityPolicy.mergeMeshes(lamps);
    truckLightsMesh = new MeshBuffer(truckLights);
    bindInstanceAttribs(truckLightsMesh);
    final MeshData truckTyres = EqualityPolicy.mergeMeshes(tyres);
    truckTyresMesh = new MeshBuffer(truckTyres);
    bindInstanceAttribs(truckTyresMesh);
    final MeshData box = EqualityPolicy.buildRoundedCube(71f, 21f, 119f, 10f, 4);
    bindInstanceAttribs(new MeshBuffer(box));

    // Five outlines merged into one cap mesh and turned by two axis swaps. The ring and base
    // meshes get the same pair of swaps, so all three line up when onDrawFrame gives them the same
    // transform.
    final MeshBuilder cap = new MeshBuilder();
    EqualityPolicy.buildOutline(cap, EqualityPolicy.roundedRectPoints(-87.5f, 80f, -37.5f, 23.5f, 25f, 4f), 30f, 48f, 1f);
    EqualityPolicy.buildOutline(cap, EqualityPolicy.roundedRectPoints(-87.5f, 80f, -37.5f, -22f, 25f, 1f), 0f, 48f, 1f);
    EqualityPolicy.buildOutline(cap, EqualityPolicy.roundedRectPoints(-87.5f, -42f, -24f, 23.5f, 1.5f, 4f), 0f, 48f, 1f);
    EqualityPolicy.buildOutline(cap, EqualityPolicy.roundedRectPoints(42f, 80f, -24f, 23.5f, 1.5f, 4f), 0f, 48f, 1f);
    EqualityPolicy.buildOutline(cap, EqualityPolicy.roundedRectPoints(-43f, 43f, -23f, 23.5f, 1f, 1f), 6f, 7f, 0.3f);
    final MeshData capData = EqualityPolicy.swapXZ(EqualityPolicy.swapYZ(cap.build()));
    final MeshBuffer capBuffer = new MeshBuffer(capData);
    bindInstanceAttribs(capBuffer);
    this.capMesh = capBuffer;

    final MeshBuilder outerShell = new MeshBuilder();
    EqualityPolicy.buildOutline(outerShell, EqualityPolicy.roundedRectPoints(-72f, 80f, -37.5f, 23.5f, 25f, 14f), 0f, 49f, 7f);
    final MeshData outerShellData = EqualityPolicy.swapXZ(EqualityPolicy.swapYZ(outerShell.build()));
    bindInstanceAttribs(new MeshBuffer(outerShellData));
    final MeshBuilder innerShell = new MeshBuilder();
    EqualityPolicy.buildOutline(innerShell, EqualityPolicy.roundedRectPoints(-65f, 73f, -30f, 16f, 18f, 8f), 0f, 49.6f, 5f);
    final MeshData innerShellData = EqualityPolicy.swapXZ(EqualityPolicy.swapYZ(innerShell.build()));
    bindInstanceAttribs(new MeshBuffer(innerShellData));

    final MeshBuilder ring = new MeshBuilder();
    EqualityPolicy.buildOutline(ring, EqualityPolicy.roundedRectPoints(-102.5f, 61.5f, -51.7f, 28f, 28f, 3f), 0f, 0.4f, 0.2f);
    EqualityPolicy.buildOutline(ring, EqualityPolicy.roundedRectPoints(-102.5f, -38f, -51.7f, 37f, 25f, 14f), 0f, 0.4f, 0.2f);
    final MeshData ringData = EqualityPolicy.swapXZ(EqualityPolicy.swapYZ(ring.build()));
    final MeshBuffer ringBuffer = new MeshBuffer(ringData);
    bindInstanceAttribs(ringBuffer);
    this.capRingMesh = ringBuffer;

    final MeshBuilder base = new MeshBuilder();
    EqualityPolicy.buildOutline(base, EqualityPolicy.roundedRectPoints(-93f, 57f, -43.7f, 23.5f, 24f, 2f), 0f, 6f, 2.5f);
    EqualityPolicy.buildOutline(base, EqualityPolicy.roundedRectPoints(50f, 58f, 19f, 27f, 1.5f, 1.5f), 0f, 6f, 1f);
    EqualityPolicy.buildOutline(base, EqualityPolicy.roundedRectPoints(-93f, -43f, -43.7f, 29f, 20f, 9f), 0f, 6f, 2.5f);
    final MeshData baseData = EqualityPolicy.swapXZ(EqualityPolicy.swapYZ(base.build()));
    final MeshBuffer baseBuffer = new MeshBuffer(baseData);
    bindInstanceAttribs(baseBuffer);
    this.capBaseMesh = baseBuffer;

    // dust quad: one vec4 per instance (position, size, alpha) in location 2
    final MeshBuilder quad = new MeshBuilder();
    // The four corners of a unit square in the XZ plane, with an upward normal. The dust vertex
    // shader reads only x and z from these positions.
    final int qa = quad.addVertex(-1, 0, -1, 0, 1, 0);
    final int qb = quad.addVertex(1, 0, -1, 0, 1, 0);
    final int qc = quad.addVertex(1, 0, 1, 0, 1, 0);
    final int qd = quad.addVertex(-1, 0, 1, 0, 1, 0);
    quad.addQuad(qa, qb, qc, qd);
    final MeshData quadData = quad.build();
    EqualityPolicy.orientFaces(quadData, 6);
    final MeshBuffer quadMesh = new MeshBuffer(quadData);
    // The dust layout differs from bindInstanceAttribs: a single vec4 per instance at location 2,
    // 16 bytes apart, stepping once per instance.
    GLES30.glBindVertexArray(quadMesh.vertexArray);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, instanceVbo);
    GLES20.glEnableVertexAttribArray(2);
    GLES20.glVertexAttribPointer(2, 4, GLES20.GL_FLOAT, false, 16, 0);
    GLES30.glVertexAttribDivisor(2, 1);
    GLES30.glBindVertexArray(0);
    this.dustMesh = quadMesh;

    // A new context has none of the per-level meshes, so the next frame rebuilds them. The old
    // ids died with the old context and may name new meshes now, so they are dropped unreleased.
    lastLevel = null;
    beltMesh = bandMesh = rimMesh = sideMesh = arrowMesh = railMesh = shadowMesh = null;
    laneMeshes = EmptyList.INSTANCE;

    // Depth test and back-face culling are set once per context. onDrawFrame then switches the
    // depth test off and on around the sky and sets the front-face winding every frame.
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    GLES20.glEnable(GLES20.GL_CULL_FACE);
    GLES20.glCullFace(GLES20.GL_BACK);
  }

  /**
   * Stores the size for the sky's aspect ratio and maps drawing to the whole surface.
   */
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    viewWidth = width;
    viewHeight = height;
    GLES20.glViewport(0, 0, width, height);
  }

  /**
   * Per frame: take the newest snapshot, paint the sky, rebuild the level meshes if the level
   * object changed, then draw the opaque track parts, the belt and walls, the blended dust and the
   * trucks. Last come the blended blocks, cubes and glass tanks. Each instanced program gets its
   * uVP and uCam before its first draw.
   */
  @Override
  public void onDrawFrame(GL10 gl) {
    final SceneState state;
    // When a new snapshot is ready, latest and front trade places: the new one becomes latest and
    // the one just shown goes back to front. With no new snapshot, the previous latest is drawn
    // again.
    synchronized (frameSlot.lock) {
      if (frameSlot.ready) {
        final SceneState displayed = frameSlot.latest;
        frameSlot.latest = frameSlot.front;
        frameSlot.front = displayed;
        frameSlot.ready = false;
      }
      state = frameSlot.latest;
    }
    // The sky triangle covers every pixel, so this clear mainly resets depth for the scene.
    GLES20.glClearColor(0.04f, 0.13f, 0.19f, 1.0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    GLES20.glFrontFace(GLES20.GL_CCW);
    // With depth testing off, depth is not written either, so the sky leaves the cleared depth
    // untouched for everything drawn over it.
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    GLES20.glUseProgram(skyProgram);
    GLES20.glUniform2f(GLES20.glGetUniformLocation(skyProgram, "uRes"), viewWidth, viewHeight);
    // At tone 0 the sky is the plain gradient; at tone 1 it takes the open-level floor light.
    GLES20.glUniform1f(GLES20.glGetUniformLocation(skyProgram, "uTone"), state.tone);
    // Vertex array 0 binds no attributes; the sky shader needs none.
    GLES30.glBindVertexArray(0);
    // full-screen triangle, positions come from gl_VertexID
    GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);

    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    // When state.flipped is set, clockwise triangles count as front faces, so culling removes the
    // opposite side from the unflipped case.
    GLES20.glFrontFace((state.flipped ? GLES20.GL_CW : GLES20.GL_CCW));

    final Layout level = state.layout;
    // With no layout, only the sky is drawn, and the level meshes built earlier stay as they are.
    if (level == null) return;
    // The comparison is by reference: a different Layout object triggers a rebuild, but changes
    // made inside the same object do not.
    if (level != lastLevel) {
      // the level changed: build its geometry once, here, instead of every frame
      if (this.beltMesh != null) this.beltMesh.release();
      if (bandMesh != null) bandMesh.release();
      if (rimMesh != null) rimMesh.release();
      if (sideMesh != null) sideMesh.release();
      if (this.arrowMesh != null) this.arrowMesh.release();
      if (this.railMesh != null) this.railMesh.release();
      for (final MeshBuffer lane : this.laneMeshes) lane.release();
      // Reset to empty (and shadowMesh to null below), so a closed level, which builds neither,
      // does not release these meshes again on the next change.
      this.laneMeshes = EmptyList.INSTANCE;
      if (this.shadowMesh != null) this.shadowMesh.release();
      this.shadowMesh = null;
      {
        // the belt surface: two rows of vertices along the spine, the last
        // attribute being the distance along the belt
        final MeshBuilder quads = new MeshBuilder(7);
        // The spine is sampled at parameters from 0 to level.span, and length × span is taken as
        // the world length of that stretch, with one vertex pair every 6 units. Length 900 and
        // span 1 give 150 segments and 151 pairs.
        final float arcLen = level.length * level.span;
        final int segsA = (int) (arcLen / 6f);
        final float[] p0 = new float[2];
        final float[] p1 = new float[2];
        for (int si = 0; si <= segsA; si++) {
          final float f = (float) si / segsA;
          final float s = f * level.span;
          // The tangent comes from a finite difference over 0.001 of the parameter. Its length is
          // floored at 0.000001, so two equal points give no division by zero; the later sweeps do
          // the same.
          level.pointAt(s, p0);
          level.pointAt(s + 0.001f, p1);
          float dx = p1[0] - p0[0], dz = p1[1] - p0[1];
          float len = (float) Math.sqrt(dx * dx + dz * dz);
          if (len < 0.000001f) len = 0.000001f;
          dx /= len;
          dz /= len; // tangent along the spine
          // (dz, -dx) is the tangent turned a quarter turn in the ground plane, the sideways
          // direction across the belt.
          final float nx = dz, nz = -dx;
          // On open levels the minus side reaches 3.8 further, to 39.8, which is where the inner
          // wall of the tube mesh begins.
          final float minusSideReach = 36f + (level.open ? 3.8f : 0f);
          final float along = s * level.length;
          // Seven floats per vertex: position at height 3, then a normal whose x of ∓0.001 marks
          // the edge (the shader scales it to vS = -1 or +1), then the distance along the belt
          // that drives seams and arrows.
          quads.addVertex(p0[0] - nx * minusSideReach, 3f, p0[1] - nz * minusSideReach, -0.001f, 1f, 0f, along);
          quads.addVertex(p0[0] + nx * 36f, 3f, p0[1] + nz * 36f, 0.001f, 1f, 0f, along);
        }
        for (int si = 0; si < segsA; si++) {
          final int v = si * 2;
          // Vertices 2si and 2si + 1 are the two edges at one sample, so each quad joins this pair
          // to the next pair.
          quads.addQuad(v, v + 2, v + 3, v + 1);
        }
        final MeshData beltData = quads.build();
        EqualityPolicy.orientFaces(beltData, 7);
        // Attribute sizes for locations 0, 1 and 2 (position, normal, distance along the belt),
        // seven floats per vertex.
        final int[] sizes = {3, 3, 1};
        beltMesh = new MeshBuffer(beltData, 7, sizes);
      }
      {
        // the two walls beside the belt, each a cross-section outline swept along the spine
        final MeshBuilder strip = new MeshBuilder();
        // Wall distances depend on the kind of level: 16.5 and 33 on open levels, 15 for both on
        // closed ones.
        final float innerWall = level.open ? 33f : 15f;
        final float[] outer = TrackGeometry.outline(level, level.open ? 16.5f : 15f);
        final float[] innerOutline = TrackGeometry.outline(level, innerWall);
        final float[] inner = new float[innerOutline.length];
        // The inner outline is mirrored by negating every x (the even indices), which puts it on
        // the other side of the spine.
        for (int i = 0; i < inner.length; i++) {
          inner[i] = i % 2 == 0 ? -innerOutline[i] : innerOutline[i];
        }
        // One ring of vertices every 8 units. Spine points and side directions are sampled once
        // here and reused by both walls.
        final int stripSegs = (int) (level.length * level.span / 8f);
        final float[] a = new float[2];
        final float[] b = new float[2];
        final float[] sx = new float[stripSegs + 1];
        final float[] sz = new float[stripSegs + 1];
        final float[] snx = new float[stripSegs + 1];
        final float[] snz = new float[stripSegs + 1];
        for (int si = 0; si <= stripSegs; si++) {
          final float s = (float) si / stripSegs * level.span;
          level.pointAt(s, a);
          level.pointAt(s + 0.001f, b);
          float dx = b[0] - a[0], dz = b[1] - a[1];
          float len = (float) Math.sqrt(dx * dx + dz * dz);
          if (len < 0.000001f) len = 0.000001f;
          dx /= len;
          dz /= len;
          sx[si] = a[0];
          sz[si] = a[1];
          snx[si] = dz;
          snz[si] = -dx;
        }
        // outer and inner are told apart by reference. On the mirrored inner outline, n = -1
        // reverses the segment normals, since mirroring reversed the outline's turning sense.
        for (final float[] side : new float[][] {outer, inner}) {
          final float n = side == outer ? 1f : -1f;
          final int ringVerts = side.length / 2;
          final int ringSegs = ringVerts - 1;
          final float[][] ns = new float[ringSegs][];
          for (int ki = 0; ki < ringSegs; ki++) {
            // Each outline segment's normal is its direction turned a quarter turn, in outline
            // space, where x runs across the belt and the second value is height.
            float dx = side[2 * ki + 2] - side[2 * ki], dz = side[2 * ki + 3] - side[2 * ki + 1];
            float len = (float) Math.sqrt(dx * dx + dz * dz);
            if (len < 0.000001f) len = 0.000001f;
            ns[ki] = new float[] {-dz / len * n, dx / len * n};
          }
          // Both walls share one builder, so ringStart marks where this wall's vertices begin.
          final int ringStart = strip.vertexCount();
          for (int vi = 0; vi < ringVerts; vi++) {
            float anx, anz;
            // The two end vertices take the normal of their only segment. Inner vertices add the
            // two neighbouring normals before normalising, which gives a smoothed normal at each
            // corner.
            if (vi == 0) {
              final float[] fwd = ns[0];
              anx = fwd[0];
              anz = fwd[1];
            } else if (vi == ringSegs) {
              final float[] lastNormal = ns[ringVerts - 2];
              anx = lastNormal[0];
              anz = lastNormal[1];
            } else {
              final float[] prev = ns[vi - 1], after = ns[vi];
              anx = prev[0] + after[0];
              anz = prev[1] + after[1];
            }
            // averaged outline normal at this vertex
            float angleLen = (float) Math.sqrt(anx * anx + anz * anz);
            if (angleLen < 0.000001f) angleLen = 0.000001f;
            anx /= angleLen;
            anz /= angleLen;
            // The outline's x is used as a distance along the side direction and its second value
            // as height, so one outline point sweeps into a row of stripSegs + 1 vertices.
            final float ox = side[2 * vi], oy = side[2 * vi + 1];
            for (int si = 0; si <= stripSegs; si++) {
              strip.addVertex(
                  snx[si] * ox + sx[si], oy, snz[si] * ox + sz[si], snx[si] * anx, anz, snz[si] * anx);
            }
          }
          // Vertices are stored outline point by outline point: p + 1 is the next sample along the
          // spine, and p + stripSegs + 1 is the next outline point at the same sample.
          for (int ki = 0; ki < ringSegs; ki++) {
            for (int si = 0; si < stripSegs; si++) {
              final int p = ringStart + ki * (stripSegs + 1) + si;
              strip.addQuad(p, p + 1, p + (stripSegs + 1) + 1, p + (stripSegs + 1));
            }
          }
        }
        final MeshData stripData = strip.build();
        EqualityPolicy.orientFaces(stripData, 6);
        this.bandMesh = new MeshBuffer(stripData);
        bindInstanceAttribs(this.bandMesh);
      }
      {
        // a fan from a fixed centre point to a row of points beside the spine
        final MeshBuilder cone = new MeshBuilder();
        // The apex ends at x = width / 2 and z = (bottom + 52) / 2, e.g. bottom 100 gives z 76.
        final float apexZ = level.bottom + 52f;
        final float apexX = level.width / 2f;
        // One rim point every 10 units of level.length. Unlike the other sweeps, the parameter
        // here runs from 0 to 1 whatever level.span is.
        final int coneSteps = (int) (level.length / 10f);
        final float[] prevPoint = new float[2];
        final float[] nextPoint = new float[2];
        // The apex is added first into an empty builder, so the rim points start at index rimCur =
        // 1.
        final int rimTip = cone.addVertex(apexX, 0.5f, (apexZ) / 2f, 0f, 1f, 0f);
        final float arch = 58f;
        final int rimCur = cone.vertexCount();
        for (int si = 0; si <= coneSteps; si++) {
          final float s = (float) si / coneSteps;
          level.pointAt(s, prevPoint);
          level.pointAt(s + 0.001f, nextPoint);
          float dx = nextPoint[0] - prevPoint[0], dz = nextPoint[1] - prevPoint[1];
          float len = (float) Math.sqrt(dx * dx + dz * dz);
          if (len < 0.000001f) len = 0.000001f;
          dx /= len;
          dz /= len;
          // (-dz, dx) is the belt's side direction reversed, so rim points sit 58 units out on the
          // belt's minus side, at height 0.5.
          cone.addVertex(prevPoint[0] - dz * arch, 0.5f, prevPoint[1] + dx * arch, 0f, 1f, 0f);
        }
        for (int si = 0; si < coneSteps; si++) {
          // Each triangle joins the apex to two neighbouring rim points, which makes a fan of
          // coneSteps triangles.
          cone.addTriangle(rimTip, rimCur + si, rimCur + si + 1);
        }
        final MeshData coneData = cone.build();
        EqualityPolicy.orientFaces(coneData, 6);
        final MeshBuffer coneMesh = new MeshBuffer(coneData);
        bindInstanceAttribs(coneMesh);
        rimMesh = coneMesh;
      }
      // Open levels get a flat strip on the minus side, between 69 and 77 units from the spine at
      // height 0.9; closed levels get none.
      if (!level.open) {
        sideMesh = null;
      } else {
        final MeshBuilder side = new MeshBuilder();
        final float rangeLen = level.length * level.span;
        final int sideSegs = (int) (rangeLen / 8f);
        final float[] a = new float[2];
        final float[] b = new float[2];
        for (int si = 0; si <= sideSegs; si++) {
          final float s = (float) si / sideSegs * level.span;
          level.pointAt(s, a);
          level.pointAt(s + 0.001f, b);
          float dx = b[0] - a[0], dz = b[1] - a[1];
          float len = (float) Math.sqrt(dx * dx + dz * dz);
          if (len < 0.000001f) len = 0.000001f;
          dx /= len;
          dz /= len;
          final float nx = dz, nz = -dx;
          for (final float offset : new float[] {69f, 77f}) {
            side.addVertex(a[0] - nx * offset, 0.9f, a[1] - nz * offset, 0f, 1f, 0f);
          }
        }
        for (int si = 0; si < sideSegs; si++) {
          final int p = si * 2;
          side.addQuad(p, p + 2, p + 3, p + 1);
        }
        final MeshData sideData = side.build();
        EqualityPolicy.orientFaces(sideData, 6);
        final MeshBuffer mesh = new MeshBuffer(sideData);
        bindInstanceAttribs(mesh);
        sideMesh = mesh;
      }
      if (!level.open) {
        this.arrowMesh = null;
      } else {
        // a rounded wall on each side of the belt, swept along the spine; the last
        // attribute runs across the wall profile (0..1 outside, 2..3 inside)
        final MeshBuilder arrow = new MeshBuilder(7);
        // Samples every 8 units, like the walls, and stores the spine point and side direction of
        // each sample for both sides.
        final float span = level.length * level.span;
        final int divs = (int) (span / 8f);
        final float[] a = new float[2];
        final float[] b = new float[2];
        final float[] rowX = new float[divs + 1];
        final float[] rowZ = new float[divs + 1];
        final float[] rowNx = new float[divs + 1];
        final float[] rowNz = new float[divs + 1];
        for (int di = 0; di <= divs; di++) {
          final float s = (float) di / divs * level.span;
          level.pointAt(s, a);
          level.pointAt(s + 0.001f, b);
          float dx = b[0] - a[0], dz = b[1] - a[1];
          float len = (float) Math.sqrt(dx * dx + dz * dz);
          if (len < 0.000001f) len = 0.000001f;
          dx /= len;
          dz /= len;
          rowX[di] = a[0];
          rowZ[di] = a[1];
          rowNx[di] = dz;
          rowNz[di] = -dx;
        }
        // Side 0 is the outer wall, 16.5 wide on the plus side. Side 1 is the inner wall, 33 wide
        // on the mirrored minus side, starting at 39.8 where the belt's minus edge ends.
        for (int sideIndex = 0; sideIndex < 2; sideIndex++) {
          final float side = sideIndex == 0 ? 16.5f : 33f;
          final float n = sideIndex == 0 ? 1f : -1f;
          // profile rows: x across the belt, y, profile coordinate, normal x, normal y
          final java.util.ArrayList<float[]> rows = new java.util.ArrayList<>();
          final float wallStart = (sideIndex == 1 ? 3.8f : 0f) + 36f;
          // A profileStart of 0 or 2 is what the tube shader uses to tell the outer wall from the
          // inner one.
          final float profileStart = sideIndex * 2f;
          final float pl = profileStart + 0f;
          // The first two rows form the face towards the belt, from height 3 up to 22, with its
          // normal pointing back across towards the belt.
          rows.add(new float[] {wallStart, 3f, pl, -1, 0});
          rows.add(new float[] {wallStart, 22f, pl, -1, 0});
          // rounded top
          final float half = side / 2f;
          // The top is a half ellipse, half the wall width across and at most 9 high. The 16.5
          // wall gets a round top of radius 8.25; the 33 wall gets a flattened one, 16.5 across
          // and 9 high.
          final float taper = Math.min(half, 9f);
          // k = 1..9 leaves out both ends, which the straight rows supply. k = 5 gives cy 0 and cw
          // 1: the highest point, at wallStart + half, height 22 + taper, profile start + 0.5.
          for (int k = 1; k < 10; k++) {
            final double angle = (float) (k * Math.PI / 10.0);
            final float cy = (float) Math.cos(angle);
            final float cw = (float) Math.sin(angle);
            rows.add(
                new float[] {
                  wallStart + half - half * cy,
                  22f + taper * cw,
                  profileStart + (1 - cy) / 2,
                  -cy,
                  cw
                });
          }

          // The last two rows form the far face, from 22 down to the ground, at profile start + 1.
          final float forward = wallStart + side;
          final float tipBack = profileStart + 1f;
          rows.add(new float[] {forward, 22f, tipBack, 1, 0});
          rows.add(new float[] {forward, 0f, tipBack, 1, 0});
          final int base = arrow.vertexCount();
          for (final float[] row : rows) {
            for (int di = 0; di <= divs; di++) {
              // Multiplying the side direction by n mirrors the inner wall, so row x values count
              // outward from the spine on either side.
              final float nx = rowNx[di] * n, nz = rowNz[di] * n;
              arrow.addVertex(
                  nx * row[0] + rowX[di],
                  row[1],
                  row[0] * nz + rowZ[di],
                  nx * row[3],
                  row[4],
                  nz * row[3],
                  row[2]);
            }
          }
          final int rstride = divs + 1;
          // Rows are stored one after another, divs + 1 vertices each, so each pair of consecutive
          // rows is stitched into quads along the spine.
          for (int ri = 0; ri < rows.size() - 1; ri++) {
            for (int di = 0; di < divs; di++) {
              final int p = base + ri * rstride + di;
              arrow.addQuad(p, p + 1, p + rstride + 1, p + rstride);
            }
          }
        }
        final MeshData arrowData = arrow.build();
        EqualityPolicy.orientFaces(arrowData, 7);
        final int[] sizes = {3, 3, 1};
        this.arrowMesh = new MeshBuffer(arrowData, 7, sizes);
      }

      if (!level.open) {
        this.railMesh = null;
      } else {
        // two upright strips of height 8 at fixed distances from the spine
        final MeshBuilder rail = new MeshBuilder();
        // Two upright strips 8 high, each 0.9 beyond its wall's far face: 53.4 out on the plus
        // side (36 + 16.5 + 0.9) and 73.7 on the minus side (36 + 36.8 + 0.9).
        final float span = level.length * level.span;
        final int divs = (int) (span / 8f);
        final float[] a = new float[2];
        final float[] b = new float[2];
        for (int sideIndex = 0; sideIndex < 2; sideIndex++) {
          final float side = 36f + (sideIndex == 0 ? 16.5f : 36.8f) + 0.9f;
          final float n = sideIndex == 0 ? 1f : -1f;
          final int base = rail.vertexCount();
          // Bottom row at height 0, then top row at 8. The normals point horizontally away from
          // the spine.
          for (final float hy : new float[] {0f, 8f}) {
            for (int di = 0; di <= divs; di++) {
              final float s = (float) di / divs * level.span;
              level.pointAt(s, a);
              level.pointAt(s + 0.001f, b);
              float dx = b[0] - a[0], dz = b[1] - a[1];
              float len = (float) Math.sqrt(dx * dx + dz * dz);
              if (len < 0.000001f) len = 0.000001f;
              dx /= len;
              dz /= len;
              final float nx = dz * n, nz = -dx * n;
              rail.addVertex(a[0] + side * nx, hy, a[1] + side * nz, nx, 0f, nz);
            }
          }
          final int rstride = divs + 1;
          for (int di = 0; di < divs; di++) {
            final int p = base + di;
            // base + di is on the bottom row, and adding rstride gives the vertex above it.
            rail.addQuad(p, p + 1, p + rstride + 1, p + rstride);
          }
        }
        final MeshData railData = rail.build();
        EqualityPolicy.orientFaces(railData, 6);
        final MeshBuffer railBuffer = new MeshBuffer(railData);
        bindInstanceAttribs(railBuffer);
        this.railMesh = railBuffer;
      }

      if (!level.open) {
        this.shadowMesh = null;
      } else {
        // The second value is the deck height lifted by 0.05, that is 3.55.
        final MeshData shadow = TrackGeometry.buildPost(level, -0.5f, deckHeight + 0.05f, 1.2f);
        final MeshBuffer mesh = new MeshBuffer(shadow);
        bindInstanceAttribs(mesh);
        this.shadowMesh = mesh;
      }

      if (level.open) {
        // Five lanes, one post mesh each. Each lane's argument range overlaps the next lane's by
        // 0.05.
        final int laneCount = laneColors.length;
        final List<MeshBuffer> lanes = new ArrayList<>(laneCount);
        for (int lane = 0; lane < laneCount; lane++) {
          final MeshData post =
              TrackGeometry.buildPost(
                  level, lane * laneSpacing, (lane + 1) * laneSpacing + 0.05f, 0.3f);
          final MeshBuffer mesh = new MeshBuffer(post);
          bindInstanceAttribs(mesh);
          lanes.add(mesh);
        }
        this.laneMeshes = lanes;
      }

      // Set last, once every mesh for this level exists.
      lastLevel = level;
    }
    // The uVP and uCam set here stay with sceneProgram, so later switches back to it need no new
    // uniform calls.
    GLES20.glUseProgram(sceneProgram);
    GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(sceneProgram, "uVP"), 1, false, state.viewProjection, 0);
    final int sceneCamLoc = GLES20.glGetUniformLocation(sceneProgram, "uCam");
    GLES20.glUniform3f(sceneCamLoc, state.cameraPosition[0], state.cameraPosition[1], state.cameraPosition[2]);
    // Closed levels draw the rim fan and then the walls, both with the identity transform, since
    // their vertices are already in world space. Alpha 0 means no glow.
    if (!level.open) {
      this.instanceCount = 0;
      addInstance(identityMatrix, 0.07f, 0.065f, 0.18f, 0f);
      drawInstances(this.rimMesh);
    }
    if (!level.open) {
      this.instanceCount = 0;
      addInstance(identityMatrix, 0.25f, 0.19f, 0.46f, 0f);
      drawInstances(this.bandMesh);
    }
    // Open levels draw the shadow post instead, with a glow of 0.12.
    if (level.open) {
      this.instanceCount = 0;
      addInstance(identityMatrix, 0.62f, 0.64f, 0.72f, 0.12f);
      drawInstances(this.shadowMesh);
    }
    // one post per lane, each in its own lane colour
    if (level.open) {
      int laneColor = 0;
      // laneColor walks laneMeshes in step with laneColors, so both must hold the same number of
      // entries. The build above fills laneMeshes that way whenever the level is open.
      for (final float[] color : laneColors) {
        this.instanceCount = 0;
        // The first lane colour (20, 20, 93) becomes about (0.078, 0.078, 0.365).
        addInstance(identityMatrix, color[0] / 255, color[1] / 255, color[2] / 255, 0f);
        drawInstances(this.laneMeshes.get(laneColor++));
      }
    }
    if (level.open) {
      // glUniform calls affect the program in use, so the rail program's uniforms are set while it
      // is current.
      GLES20.glUseProgram(railProgram);
      GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(railProgram, "uVP"), 1, false, state.viewProjection, 0);
      final int railCamLoc = GLES20.glGetUniformLocation(railProgram, "uCam");
      GLES20.glUniform3f(railCamLoc, state.cameraPosition[0], state.cameraPosition[1], state.cameraPosition[2]);
      this.instanceCount = 0;
      addInstance(identityMatrix, 0.76f, 0.79f, 0.88f, 0.85f);
      drawInstances(this.railMesh);
      GLES20.glUseProgram(sceneProgram);
      // the cap parts stand twice: at Z 52 and at the level's bottom Z
      final float[] ringModel = new float[16];
      this.instanceCount = 0;
      for (final float sy : new float[] {52f, level.bottom}) {
        android.opengl.Matrix.setIdentityM(ringModel, 0);
        android.opengl.Matrix.translateM(
            ringModel, 0, level.startX + 52f - 12f, 0, sy + 4.5f);
        addInstance(ringModel, 0.06f, 0.06f, 0.36f, 0f);
      }
      drawInstances(this.capRingMesh);
      this.instanceCount = 0;
      for (final float sy : new float[] {52f, level.bottom}) {
        android.opengl.Matrix.setIdentityM(ringModel, 0);
        android.opengl.Matrix.translateM(
            ringModel, 0, level.startX + 52f - 12f, 0, sy + 4.5f);
        addInstance(ringModel, 0.54f, 0.55f, 0.68f, 0.32f);
      }
      drawInstances(this.capBaseMesh);
      this.instanceCount = 0;
      for (final float sy : new float[] {52f, level.bottom}) {
        android.opengl.Matrix.setIdentityM(ringModel, 0);
        android.opengl.Matrix.translateM(
            ringModel, 0, level.startX + 52f - 12f, 0, sy + 4.5f);
        addInstance(ringModel, 0.46f, 0.36f, 0.74f, 0f);
      }
      // The third batch is queued before the switch to capProgram. addInstance only fills the CPU
      // array, so changing programs does not affect it.
      GLES20.glUseProgram(capProgram);
      GLES20.glUniformMatrix4fv(
          GLES20.glGetUniformLocation(capProgram, "uVP"),
          1,
          false,
          state.viewProjection,
          0);
      final int capCamLoc = GLES20.glGetUniformLocation(capProgram, "uCam");

      GLES20.glUniform3f(
          capCamLoc,
          state.cameraPosition[0],
          state.cameraPosition[1],
          state.cameraPosition[2]);
      drawInstances(capMesh);
      GLES20.glUseProgram(sceneProgram);
    }
    // The belt has no instance data and is drawn straight from its own vertex array.
    GLES20.glUseProgram(beltProgram);
    GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(beltProgram, "uVP"), 1, false, state.viewProjection, 0);
    // The shader divides (distance − shift) by 30, so a shift of 15 moves the seams by half a
    // period.
    GLES20.glUniform1f(GLES20.glGetUniformLocation(beltProgram, "uShift"), state.shift);
    GLES20.glUniform1f(GLES20.glGetUniformLocation(beltProgram, "uLen"), level.length);
    GLES20.glUniform1f(GLES20.glGetUniformLocation(beltProgram, "uTone"), state.tone);
    // uCapX is startX + 48, so the shader centres the portal shadow at startX + 62.
    GLES20.glUniform1f(
        GLES20.glGetUniformLocation(beltProgram, "uCapX"),
        level.startX + 52f - 4f);
    GLES30.glBindVertexArray(beltMesh.vertexArray);
    // Sixteen-bit indices limit each mesh to 65,536 vertices.
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, beltMesh.indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
    // The walls in arrowMesh are built only on open levels, which matches this check.
    if (level.open) {
      GLES20.glUseProgram(tubeProgram);
      GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(tubeProgram, "uVP"), 1, false, state.viewProjection, 0);
      GLES30.glBindVertexArray(this.arrowMesh.vertexArray);
      GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.arrowMesh.indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
    }
    // the dust: one instanced quad per particle, blended without writing depth
    if (state.quadCount > 0) {
      GLES20.glUseProgram(dustProgram);
      GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(dustProgram, "uVP"), 1, false, state.viewProjection, 0);
      // Blending with depth writes off lets the transparent particles show what lies beneath
      // without hiding one another.
      GLES20.glEnable(GLES20.GL_BLEND);
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      GLES20.glDepthMask(false);
      // Four floats per particle. 400 particles need 1600 floats, more than the initial 1280, so
      // the array grows to 3200 (eight per particle).
      final int need = state.quadCount * 4;
      if (instanceData.length < need) instanceData = Arrays.copyOf(instanceData, state.quadCount * 8);
      // This overwrites the start of instanceData, which holds no queued batch at this point
      // because the last drawInstances cleared the count.
      System.arraycopy(state.quadData, 0, instanceData, 0, need);
      uploadInstances(need);
      GLES30.glBindVertexArray(dustMesh.vertexArray);
      // The instance count comes from the snapshot, not from instanceCount.
      GLES30.glDrawElementsInstanced(GLES20.GL_TRIANGLES, dustMesh.indexCount, GLES20.GL_UNSIGNED_SHORT, 0, state.quadCount);
      GLES20.glDepthMask(true);
      GLES20.glDisable(GLES20.GL_BLEND);
    }
    // Trucks are opaque and drawn with sceneProgram, whose uniforms were set earlier in this
    // frame.
    GLES20.glUseProgram(sceneProgram);
    drawTruckPart(this, state, truckBodyMesh, 0.40f, 0.30f, 0.72f, 0f);
    drawTruckPart(this, state, truckTyresMesh, 0.09f, 0.10f, 0.11f, 0f);
    drawTruckPart(this, state, truckLightsMesh, 1.00f, 0.76f, 0.10f, 0.35f);
    drawTruckPart(this, state, strapsMesh, 0.16f, 0.15f, 0.20f, 0.05f);
    // Blocks and cubes both go through ringProgram with blending on, since its alpha is just under
    // 1 face-on.
    GLES20.glUseProgram(ringProgram);
    GLES20.glUniformMatrix4fv(
        GLES20.glGetUniformLocation(ringProgram, "uVP"), 1, false, state.viewProjection, 0);
    final int ringCamLoc = GLES20.glGetUniformLocation(ringProgram, "uCam");

    GLES20.glUniform3f(
        ringCamLoc,
        state.cameraPosition[0],
        state.cameraPosition[1],
        state.cameraPosition[2]);
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    // blocks: 7 floats each (x, z, y, colour index, scale, glow, kind)
    final float[] blockModel = this.scratchMatrix;
    instanceCount = 0;
    for (int ri = 0; ri < state.beltCount; ri++) {
      final int base = ri * 7;
      final float r = state.beltData[base + 4];
      android.opengl.Matrix.setIdentityM(blockModel, 0);
      // Records store x, z, y, so the second and third values swap places in the translation. The
      // block is then scaled uniformly by its scale value.
      android.opengl.Matrix.translateM(
          blockModel,
          0,
          state.beltData[base],
          state.beltData[base + 2],
          state.beltData[base + 1]);
      android.opengl.Matrix.scaleM(blockModel, 0, r, r, r);
      final float visualKind = state.beltData[base + 6];
      // Kind 1 (anything between 0.5 and 1.5) is drawn grey without glow. Other kinds take their
      // palette colour and the record's glow.
      if (visualKind > 0.5f && visualKind < 1.5f) {
        addInstance(scratchMatrix, 0.4f, 0.45f, 0.5f, 0f);
      } else {
        final float[] color =
            palette[RangesKt.coerceIn((int) (state.beltData[base + 3]), 0, palette.length - 1)];
        addInstance(scratchMatrix, color[0], color[1], color[2], state.beltData[base + 5]);
      }
    }
    drawInstances(this.blockMesh);
    // cubes: 6 floats each (x, z, y, yaw, tilt, colour index)
    final float[] cubeModel = this.scratchMatrix;
    instanceCount = 0;
    for (int i = 0; i < state.cubeCount; i++) {
      final int base = i * 6;
      android.opengl.Matrix.setIdentityM(cubeModel, 0);
      // Cubes are raised 12 above their stored y and then turned by their yaw about the vertical
      // axis.
      android.opengl.Matrix.translateM(
          cubeModel, 0, state.cubeData[base], state.cubeData[base + 2] + 12f, state.cubeData[base + 1]);
      android.opengl.Matrix.rotateM(scratchMatrix, 0, state.cubeData[base + 3], 0f, 1f, 0f);
      // A tilt of exactly 0 skips the second rotation; any other value tips the cube about the
      // axis (1, 0, 0.3).
      if (state.cubeData[base + 4] != 0f) {
        android.opengl.Matrix.rotateM(
            scratchMatrix, 0, state.cubeData[base + 4], 1f, 0f, 0.3f);
      }
      final float[] color =
          this.palette[RangesKt.coerceIn((int) state.cubeData[base + 5], 0, this.palette.length - 1)];
      addInstance(cubeModel, color[0], color[1], color[2], 0f);
    }
    drawInstances(this.cubeMesh);
    // the see-through tank on each truck, drawn last without writing depth
    GLES20.glUseProgram(cubeProgram);
    GLES20.glUniformMatrix4fv(
        GLES20.glGetUniformLocation(cubeProgram, "uVP"), 1, false, state.viewProjection, 0);
    final int cubeCamLoc = GLES20.glGetUniformLocation(cubeProgram, "uCam");
    GLES20.glUniform3f(
        cubeCamLoc, state.cameraPosition[0], state.cameraPosition[1], state.cameraPosition[2]);
    // The glass tanks go last with depth writes off, so they blend over everything already drawn
    // without blocking other glass surfaces behind them.
    GLES20.glDepthMask(false);
    final float[] tankOffset = this.offsetMatrix;
    instanceCount = 0;
    for (int i = 0; i < state.tankCount; i++) {
      // Each truck record is 10 floats; setModelMatrix fills modelMatrix from the record that
      // starts at i × 10.
      setModelMatrix(state, i * 10);
      android.opengl.Matrix.setIdentityM(tankOffset, 0);
      android.opengl.Matrix.translateM(
          tankOffset,
          0,
          0f,
          69f,
          54.5f);
      // model × offset applies the offset (0, 69, 54.5) in truck space first, so it turns and
      // scales with the truck.
      android.opengl.Matrix.multiplyMM(scratchMatrix, 0, modelMatrix, 0, offsetMatrix, 0);
      addInstance(scratchMatrix, 0.85f, 0.94f, 1.00f, 0f);
    }
    drawInstances(tankMesh);
    // Restores depth writes and turns blending off, the state the next frame starts from.
    GLES20.glDepthMask(true);
    GLES20.glDisable(GLES20.GL_BLEND);
    GLES30.glBindVertexArray(0);
  }

  // truck transform from a 10-float record: position, a 180° turn, then scale
  public void setModelMatrix(final SceneState state, final int record) {
    // Record layout as read here: 0 x, 1 z, 2 flip flag, 3 horizontal scale, 4 vertical scale, 5
    // y. The translation reorders these to (x, y, z).
    final float[] t = state.tankData;
    android.opengl.Matrix.setIdentityM(modelMatrix, 0);
    android.opengl.Matrix.translateM(modelMatrix, 0, t[record], t[record + 5], t[record + 1]);
    // A flag above 0.5 turns the truck 180° about the vertical axis. Android's matrix calls
    // multiply on the right, so a vertex is scaled first, then turned, then moved.
    if (t[record + 2] > 0.5f)
      android.opengl.Matrix.rotateM(modelMatrix, 0, 180f, 0f, 1f, 0f);
    float scale = t[record + 3];
    android.opengl.Matrix.scaleM(modelMatrix, 0, scale, t[record + 4], scale);
  }

  /**
   * Uploads the queued instances (20 floats each), draws the mesh once per instance, then resets
   * the count so the next batch starts empty. With nothing queued it returns before touching the
   * mesh, so a null mesh is not reached in that case.
   */
  public void drawInstances(final MeshBuffer mesh) {
    if (instanceCount == 0) return;
    uploadInstances(instanceCount * 16 + instanceCount * 4);
    GLES30.glBindVertexArray(mesh.vertexArray);
    GLES30.glDrawElementsInstanced(GLES20.GL_TRIANGLES, mesh.indexCount, GLES20.GL_UNSIGNED_SHORT, 0, instanceCount);
    instanceCount = 0;
  }

  /**
   * Appends one instance: 16 matrix floats in the column-major order Android's Matrix uses, then
   * colour, then the surface value the shaders read as alpha. The array doubles when full: the
   * 65th instance needs 1300 floats, more than 1280, so it grows to 2560.
   */
  public void addInstance(
      final float[] matrix,
      final float red,
      final float green,
      final float blue,
      final float surface) {
    if ((instanceCount + 1) * 20 > instanceData.length)
      instanceData = Arrays.copyOf(instanceData, instanceData.length * 2);
    final int off = instanceCount * 20;
    System.arraycopy(matrix, 0, instanceData, off, 16);
    instanceData[off + 16] = red;
    instanceData[off + 16 + 1] = green;
    instanceData[off + 16 + 2] = blue;
    instanceData[off + 16 + 3] = surface;
    instanceCount++;
  }

  /**
   * Copies the first floatCount floats of instanceData into a direct buffer in native byte order
   * and replaces the whole contents of instanceVbo with them. The direct buffer is reallocated
   * only when too small, and then with room for twice as many floats.
   */
  public void uploadInstances(final int floatCount) {
    if (instanceBuffer.capacity() < floatCount)
      instanceBuffer =
          ByteBuffer.allocateDirect(floatCount * 8)
              .order(ByteOrder.nativeOrder())
              .asFloatBuffer();
    ((Buffer) instanceBuffer).clear();
    // After the clear, put writes from index 0. The position is rewound afterwards so that
    // glBufferData reads from the start.
    instanceBuffer.put(instanceData, 0, floatCount);
    ((Buffer) instanceBuffer).position(0);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, instanceVbo);
    // floatCount × 4 is the byte size. The dust path passes four floats per particle; the other
    // paths pass twenty per instance.
    GLES20.glBufferData(
        GLES20.GL_ARRAY_BUFFER, floatCount * 4, instanceBuffer, GLES20.GL_DYNAMIC_DRAW);
  }

  // five vec4 attributes per instance (four matrix columns and the colour), 80 bytes apart
  public void bindInstanceAttribs(MeshBuffer mesh) {
    // The binding is stored in the mesh's vertex array and lasts as long as that array does.
    // Locations 2 to 5 are the matrix columns and 6 is the colour, at byte offsets 0, 16, 32, 48
    // and 64.
    GLES30.glBindVertexArray(mesh.vertexArray);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, instanceVbo);
    for (int i = 0; i < 5; i++) {
      final int loc = 2 + i;
      GLES20.glEnableVertexAttribArray(loc);
      GLES20.glVertexAttribPointer(
          loc, 4, GLES20.GL_FLOAT, false, 80, i * 16);
      // Divisor 1 advances these attributes once per instance rather than once per vertex.
      GLES30.glVertexAttribDivisor(loc, 1);
    }
    GLES30.glBindVertexArray(0);
  }

  /**
   * Draws one mesh for every truck in the snapshot in a single colour. Each truck's record gives
   * modelMatrix, which is multiplied by a zero offset, so the instance transform equals the truck
   * transform. The caller must have made the program current and set its uniforms.
   */
  public static void drawTruckPart(
      final SceneRenderer renderer,
      final SceneState state,
      final MeshBuffer mesh,
      final float red,
      final float green,
      final float blue,
      final float surface) {
    renderer.instanceCount = 0;
    final float[] chassis = renderer.offsetMatrix;
    for (int i = 0; i < state.tankCount; i++) {
      final int base = i * 10;
      final float slack = state.tankData[base + 8];
      renderer.setModelMatrix(state, base);
      android.opengl.Matrix.setIdentityM(chassis, 0);
      android.opengl.Matrix.translateM(chassis, 0, 0f, 0f, 0f);
      android.opengl.Matrix.multiplyMM(renderer.scratchMatrix, 0, renderer.modelMatrix, 0, renderer.offsetMatrix, 0);
      renderer.addInstance(renderer.scratchMatrix, red, green, blue, surface);
    }
    renderer.drawInstances(mesh);
  }
}
