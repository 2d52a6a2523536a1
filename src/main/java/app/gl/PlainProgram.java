/*
 * Concrete ShaderProgram with no additions; it builds only the base attribute and uniform lookups.
 */
package app.gl;

public final class PlainProgram extends ShaderProgram {
    public PlainProgram(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }
}
