/*
 * Concrete FillProgram with no additions; it only passes both shader sources through.
 */
package app.gl;

public final class PlainFillProgram extends FillProgram {
    public PlainFillProgram(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }
}
