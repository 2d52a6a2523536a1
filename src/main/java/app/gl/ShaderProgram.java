/*
 * Holds a GLSL vertex and fragment source pair and turns it into a linked GL program only when
 * first needed. use builds on its first call and then binds the program. build compiles both
 * shaders, links them and caches the locations of the shared attributes and uniforms. release
 * deletes the GL objects and clears built, so the next use rebuilds from the stored sources. Every
 * call issues GLES20 commands and needs the GL context to be current on the calling thread.
 */
package app.gl;

import android.opengl.GLES20;

public abstract class ShaderProgram {

    public final String vertexSource;
    public final String fragmentSource;
    public int program;
    public int vertexShader;

    public int fragmentShader;

    public int positionLocation;

    public int colorLocation;

    public int texCoordLocation;

    public int mvpMatrixLocation;

    public int textureLocation;

    /**
     * Set only at the end of build and cleared only by release. It decides whether use must build
     * first and whether release has anything to delete.
     */
    public boolean built;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    public final void use() {
        if (!this.built) {
            build();
        }
        GLES20.glUseProgram(this.program);
    }

    public void build() {
        String str = this.vertexSource;
        // 35633 = GL_VERTEX_SHADER
        int glCreateShader = GLES20.glCreateShader(35633);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        this.vertexShader = glCreateShader;
        String str2 = this.fragmentSource;
        // 35632 = GL_FRAGMENT_SHADER
        int glCreateShader2 = GLES20.glCreateShader(35632);
        GLES20.glShaderSource(glCreateShader2, str2);
        GLES20.glCompileShader(glCreateShader2);
        this.fragmentShader = glCreateShader2;
        int glCreateProgram = GLES20.glCreateProgram();
        this.program = glCreateProgram;
        GLES20.glAttachShader(glCreateProgram, this.vertexShader);
        GLES20.glAttachShader(this.program, this.fragmentShader);
        GLES20.glLinkProgram(this.program);
        // Locations are queried after linking because they exist only on a linked program. A name
        // the shaders do not use gives -1.
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "vPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "vTexCoord");
        this.textureLocation = GLES20.glGetUniformLocation(this.program, "u_Texture");
        this.colorLocation = GLES20.glGetUniformLocation(this.program, "vColor");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        GLES20.glGetUniformLocation(this.program, "vRadius");
        this.built = true;
    }

    public final void release() {
        if (this.built) {
            GLES20.glDeleteShader(this.vertexShader);
            GLES20.glDeleteShader(this.fragmentShader);
            GLES20.glDeleteProgram(this.program);
            this.built = false;
        }
    }
}
