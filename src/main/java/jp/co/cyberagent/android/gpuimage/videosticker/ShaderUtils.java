/*
 * Turns GLSL source into a linked program in two steps: compileShader for each stage, then
 * linkProgram on the two results. Both report failure by returning 0 after logging the GL info log
 * and deleting the failed object, so callers test for 0.
 */
package jp.co.cyberagent.android.gpuimage.videosticker;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Shader and program helpers for the sticker renderers.
 */
public class ShaderUtils {
    private static final String TAG = "ShaderUtils";

    /**
     * Compiles a shader of the given type; returns 0 when it does not compile.
     */
    public static int compileShader(int type, String source) {
        // glCreateShader gives 0 on error, such as an invalid type.
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Links the two shaders into a program, binding attributes[i] to attribute location i, and
     * deletes the shaders afterwards. Returns 0 when linking fails.
     */
    public static int linkProgram(int vertexShader, int fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            return 0;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                // Bindings only take effect at link time, so they must come before glLinkProgram.
                GLES20.glBindAttribLocation(program, i, attributes[i]);
            }
        }
        GLES20.glLinkProgram(program);
        // Deleting the attached shaders only marks them; GL frees them when the program is
        // deleted, so the caller must not reuse the ids.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}
