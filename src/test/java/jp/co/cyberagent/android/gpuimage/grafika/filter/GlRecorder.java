/*
 * Shadows GLES20 under Robolectric and keeps what the code under test hands to GL in static maps,
 * so that a test can read it back through uniform, samplerPixels, uniformsLookedUp and
 * programSource. Shaders, programs, textures, framebuffers and uniform locations all take their
 * ids from one counter, so no two of them share an id, and a location alone is enough to find the
 * "program/name" key it was looked up as. Sampler tracking follows GL's call order:
 * glActiveTexture selects a unit, glBindTexture fills it, glTexImage2D records pixels for the
 * bound texture, and glUniform1i turns a unit number into the texture bound there at that moment.
 * All of this state is static and carries over between tests until reset is called.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric has no OpenGL: its GLES20 calls do nothing. This shadow of GLES20 records what the filters hand
 * to GL instead (shader sources, the uniforms looked up and the values set, the textures bound to samplers and
 * the pixels uploaded), so that a test can read what a filter would draw with.
 */
@Implements(GLES20.class)
public class GlRecorder {

    /**
     * Shared id counter; it is pre-incremented, so the first id handed out is 1 and 0 is never
     * returned.
     */
    private static int nextId;
    /**
     * Unit index relative to GL_TEXTURE0, kept in 0..31 so that it can index boundTextures.
     */
    private static int activeUnit;
    /**
     * Texture id per unit; glBindTexture ignores its target, so all targets share one slot per
     * unit.
     */
    private static final int[] boundTextures = new int[32];
    private static final Map<Integer, String> shaderSources = new HashMap<>();
    /**
     * Shaders in attach order; attaching the same shader twice lists it twice.
     */
    private static final Map<Integer, List<Integer>> programShaders = new HashMap<>();
    /**
     * Maps each location to its "program/name" key.
     */
    private static final Map<Integer, String> locationNames = new HashMap<>();
    /**
     * Names in lookup order, with a name repeated if it is looked up again.
     */
    private static final Map<Integer, List<String>> programUniforms = new HashMap<>();
    /**
     * Keys are "program/name", plus "program/name#texture" for samplers, which holds the bound
     * texture id as a float.
     */
    private static final Map<String, float[]> uniformValues = new HashMap<>();
    /**
     * A copy of the bytes last uploaded to each texture id.
     */
    private static final Map<Integer, byte[]> texturePixels = new HashMap<>();

    /**
     * Clears every record and restarts ids at 1; without it, one test sees what an earlier test
     * recorded.
     */
    static void reset() {
        nextId = 0;
        activeUnit = 0;
        java.util.Arrays.fill(boundTextures, 0);
        shaderSources.clear();
        programShaders.clear();
        locationNames.clear();
        programUniforms.clear();
        uniformValues.clear();
        texturePixels.clear();
    }

    /** The value last set to the named uniform of the program, or null if none was set. */
    static float[] uniform(int program, String name) {
        // Uses the key glGetUniformLocation built, e.g. program 3 and "uTex" give "3/uTex".
        return uniformValues.get(program + "/" + name);
    }

    /** The pixels last uploaded to the texture bound to the named sampler of the program, or null. */
    static byte[] samplerPixels(int program, String name) {
        // The "#texture" entry comes from glUniform1i; the cast back to int is exact for ids below
        // 2^24.
        float[] unitTexture = uniformValues.get(program + "/" + name + "#texture");
        return unitTexture == null ? null : texturePixels.get((int) unitTexture[0]);
    }

    /** The uniform names the program looked up. */
    static List<String> uniformsLookedUp(int program) {
        List<String> names = programUniforms.get(program);
        // Empty fresh list when nothing was looked up, otherwise the live list, which later
        // lookups keep growing.
        return names == null ? new ArrayList<>() : names;
    }

    /** The sources of the shaders attached to the program. */
    static String programSource(int program) {
        StringBuilder source = new StringBuilder();
        List<Integer> shaders = programShaders.get(program);
        if (shaders != null) {
            for (int shader : shaders) {
                // Each source ends with a newline, in attach order; a shader with no recorded
                // source appends "null".
                source.append(shaderSources.get(shader)).append('\n');
            }
        }
        return source.toString();
    }

    @Implementation
    protected static int glCreateShader(int type) {
        // The type is ignored; vertex and fragment shaders draw from the same counter.
        return ++nextId;
    }

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        shaderSources.put(shader, source);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
        // Answers GL_TRUE for any queried parameter, so a compile-status check always passes.
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++nextId;
    }

    @Implementation
    protected static void glAttachShader(int program, int shader) {
        programShaders.computeIfAbsent(program, key -> new ArrayList<>()).add(shader);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
        // GL_TRUE for any parameter, so a link-status check always passes.
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glGenTextures(int count, int[] ids, int offset) {
        // Fills count consecutive ids from ids[offset]; with nextId 4 and count 2 they are 5 and
        // 6.
        for (int i = 0; i < count; i++) {
            ids[offset + i] = ++nextId;
        }
    }

    @Implementation
    protected static void glGenFramebuffers(int count, int[] ids, int offset) {
        for (int i = 0; i < count; i++) {
            ids[offset + i] = ++nextId;
        }
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        // Always complete, so any framebuffer completeness check passes.
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        // Each lookup gets a new location, even for a name already looked up, so several locations
        // can map to one key, and set through any of them overwrites the same value.
        int location = ++nextId;
        locationNames.put(location, program + "/" + name);
        programUniforms.computeIfAbsent(program, key -> new ArrayList<>()).add(name);
        return location;
    }

    @Implementation
    protected static void glActiveTexture(int unit) {
        // GL_TEXTURE0 + 2 gives unit 2.
        activeUnit = unit - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        // Binding 0 empties the unit's slot.
        boundTextures[activeUnit] = texture;
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
                                       int format, int type, Buffer pixels) {
        // Only ByteBuffer uploads are recorded; a null buffer or another Buffer type leaves the
        // record unchanged.
        if (pixels instanceof ByteBuffer) {
            // A duplicate read from position 0 copies the whole buffer up to its limit and leaves
            // the caller's position untouched.
            ByteBuffer data = ((ByteBuffer) pixels).duplicate();
            data.position(0);
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            // Keyed by the texture bound to the active unit at upload time; it replaces any
            // earlier upload, and width, height and format are not kept.
            texturePixels.put(boundTextures[activeUnit], bytes);
        }
    }

    @Implementation
    protected static void glUniform1i(int location, int value) {
        set(location, value);
        // A value in 0..31 is taken as a sampler unit, and the texture bound there is copied now;
        // rebinding the unit later changes nothing, but later uploads to that texture are still
        // found, because samplerPixels looks the pixels up by id.
        String name = locationNames.get(location);
        if (name != null && value >= 0 && value < boundTextures.length) {
            uniformValues.put(name + "#texture", new float[]{boundTextures[value]});
        }
    }

    @Implementation
    protected static void glUniform1f(int location, float value) {
        set(location, value);
    }

    @Implementation
    protected static void glUniform2f(int location, float x, float y) {
        set(location, x, y);
    }

    /**
     * The fv variants keep count vectors as one flat copy: count 2 at offset 1 copies values[1]
     * through values[4], so later changes to the caller's array do not reach the record.
     */
    @Implementation
    protected static void glUniform2fv(int location, int count, float[] values, int offset) {
        set(location, java.util.Arrays.copyOfRange(values, offset, offset + 2 * count));
    }

    @Implementation
    protected static void glUniform3fv(int location, int count, float[] values, int offset) {
        set(location, java.util.Arrays.copyOfRange(values, offset, offset + 3 * count));
    }

    @Implementation
    protected static void glUniform4fv(int location, int count, float[] values, int offset) {
        set(location, java.util.Arrays.copyOfRange(values, offset, offset + 4 * count));
    }

    private static void set(int location, float... values) {
        // A location that glGetUniformLocation never returned, such as -1, records nothing;
        // otherwise the newest call replaces the old value, and integer values are stored as
        // floats.
        String name = locationNames.get(location);
        if (name != null) {
            uniformValues.put(name, values);
        }
    }
}
