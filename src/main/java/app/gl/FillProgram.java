/*
 * Adds lookups for a fill texture-coordinate attribute and a fill texture uniform to the shader
 * build. Subclasses that override build must call super.build so these locations are set after
 * linking.
 */
package app.gl;

import android.opengl.GLES20;

public abstract class FillProgram extends ShaderProgram {

    public int fillTexCoordLocation;

    public int fillTextureLocation;

    public FillProgram(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }

    @Override
    public void build() {
        super.build();
        this.fillTexCoordLocation = GLES20.glGetAttribLocation(this.program, "vFillTexCoord");
        this.fillTextureLocation = GLES20.glGetUniformLocation(this.program, "u_FillTexture");
    }
}
