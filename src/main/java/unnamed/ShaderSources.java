/*
 * Holds the GLSL ES 3.00 fragment shaders as source strings. Each one lights with a single fixed
 * direction, using a Lambert term plus a Blinn highlight from the half vector of light and view.
 * It then scales the colour by a height factor taken from vL.y and writes an opaque pixel.
 */
package unnamed;

/** Fragment stages paired with SceneRenderer's instanced vertex stage (inputs vN, vV, vC, vL). */
public final class ShaderSources {
    private ShaderSources() {
    }

    /** The portal cap: lit like the scene, darker towards its foot (vL.y is the height above the cap's origin). */
    public static final String FRAGMENT_A = "#version 300 es\nprecision highp float;\nin vec3 vN;\nin vec3 vV;\nin vec4 vC;\nin vec3 vL;\nout vec4 o;\nvoid main() {\n    vec3 n = normalize(vN);\n    vec3 l = normalize(vec3(-0.45, 1.0, 0.55));\n    vec3 h = normalize(l + normalize(vV));\n    float d = max(dot(n, l), 0.0);\n    float spec = pow(max(dot(n, h), 0.0), 30.0) * 0.15;\n    float foot = 0.7 + 0.3 * clamp(vL.y / 48.0, 0.0, 1.0);\n    o = vec4(vC.rgb * (0.45 + 0.55 * d) * foot + vec3(spec), 1.0);\n}";

    /** The rails: metal whose sheen is the colour's fourth component, lighter towards the top (rails stand 8 high). */
    public static final String FRAGMENT_B = "#version 300 es\nprecision highp float;\nin vec3 vN;\nin vec3 vV;\nin vec4 vC;\nin vec3 vL;\nout vec4 o;\nvoid main() {\n    vec3 n = normalize(vN);\n    vec3 v = normalize(vV);\n    vec3 l = normalize(vec3(-0.45, 1.0, 0.55));\n    float d = max(dot(n, l), 0.0);\n    float spec = pow(max(dot(n, normalize(l + v)), 0.0), 40.0) * vC.a;\n    float top = 0.75 + 0.25 * clamp(vL.y / 8.0, 0.0, 1.0);\n    o = vec4(vC.rgb * (0.5 + 0.5 * d) * top + vec3(spec), 1.0);\n}";
}
