/*
 * Fill program that also looks up u_DashTexture. Its build runs the whole FillProgram build first,
 * because the lookup needs the linked program.
 */
package app.gl;

import android.opengl.GLES20;

public final class DashFillProgram extends FillProgram {

    public int dashTextureLocation;

    @Override
    public final void build() {
        super.build();
        this.dashTextureLocation = GLES20.glGetUniformLocation(this.program, "u_DashTexture");
    }

    public DashFillProgram(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }
}
