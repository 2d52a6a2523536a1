/*
 * Shader program that runs the shared build and then looks up one extra sampler uniform, chosen by
 * variant, storing it in dashTextureLocation.
 */
package app.gl;

import android.opengl.GLES20;

public final class DashTextureProgram extends ShaderProgram {
    public final int variant;

    public int dashTextureLocation;

    public DashTextureProgram(String vertexSource, String fragmentSource, int variant) {
        super(vertexSource, fragmentSource);
        this.variant = variant;
    }

    @Override
    public final void build() {
        // Variant 0 reads u_DashTexture. Variant 1 and every other value read u_CircleTexture, so
        // only 0 gives a different uniform.
        switch (this.variant) {
            case 0:
                super.build();
                this.dashTextureLocation = GLES20.glGetUniformLocation(this.program, "u_DashTexture");
                break;
            case 1:
                super.build();
                this.dashTextureLocation = GLES20.glGetUniformLocation(this.program, "u_CircleTexture");
                break;
            default:
                super.build();
                this.dashTextureLocation = GLES20.glGetUniformLocation(this.program, "u_CircleTexture");
                break;
        }
    }
}
