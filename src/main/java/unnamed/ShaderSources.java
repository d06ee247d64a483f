/*
 * Holds GLSL shader sources. Two variants of a textured vertex shader are built when the class
 * loads: one uses ES 3.00 in/out syntax and the other uses attribute/varying syntax. There is also
 * a fixed vertex shader that only applies uTransMatrix, and a fragment shader that outputs black
 * scaled by the uAlphaScale uniform.
 */
package unnamed;

public abstract class ShaderSources {
    /**
     * Static fields initialize in textual order, so both builds finish before the static block
     * assigns the remaining two fields.
     */
    public static final String vertexShaderBasic = buildShaderSource(false);
    public static final String vertexShaderEs = buildShaderSource(true);
    public static final String transformVertexShader;
    public static final String alphaFragmentShader;

    static {
        transformVertexShader = "uniform mat4 uTransMatrix;\nattribute vec4 aPosition;\nvoid main() {\n    gl_Position = uTransMatrix * aPosition;\n}";
        alphaFragmentShader = "precision mediump float;\nuniform float uAlphaScale;\nvoid main() {\n    gl_FragColor = vec4(0.0, 0.0, 0.0, uAlphaScale);\n}";
    }

    public static String buildShaderSource(boolean useEs) {
        final String head;
        final String attr;
        final String varyingOrOut;

        // ES mode emits "#version 300 es" with in/out qualifiers. Otherwise the version line is
        // empty and attribute/varying are used, so useEs false yields "attribute vec4 aPosition;".
        if (useEs) {
            head = "#version 300 es";
            attr = "in";
            varyingOrOut = "out";
        }
        else {
            head = "";
            attr = "attribute";
            varyingOrOut = "varying";
        }

        StringBuilder sb = PresetHelper.builderOf5 (
                "\n            ", head,
                "\n            ", attr, " vec4 aPosition;\n            ");
        PresetHelper.appendAll4(sb, attr, " vec4 aTextureCoord;\n            " + "uniform mat4 uTexMatrix;\n            " + "uniform mat4 uTransMatrix;\n            ",
                varyingOrOut, " vec2 vTextureCoord;\n            ");
        sb.append(varyingOrOut).append(" vec2 vPosition;\n            " + "void main() {\n              " + "gl_Position = uTransMatrix * aPosition;\n              " + "vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n              " + "vPosition = aPosition.xy;\n            }\n        ");
        // GLSL ES requires the #version line to come first, so the leading newline and indentation
        // before head must not survive the trimming applied here.
        return StringOps.trim(TextUtils2.trimIndent(sb.toString())).toString();
    }
}
