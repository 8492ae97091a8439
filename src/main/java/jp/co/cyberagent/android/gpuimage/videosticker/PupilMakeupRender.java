/*
 * Draws an asset texture as two small squares positioned from the first face's bound values. It
 * clips them to outlines built from landmarks 36 to 47 and blends the result into whatever
 * framebuffer the caller has bound. setViewSize sizes two offscreen framebuffers and, the first
 * time, links three programs and generates vertex and index buffers; render needs that to have
 * run, because it returns early while those buffers are unset. Each render stores the face arrays
 * in fields, then paints white polygons into maskFrame and textured squares into imageFrame.
 * Finally it draws a full-screen quad whose alpha is the mask's red times the image alpha. Every
 * GL call here needs the owning GL context to be current on the calling thread.
 */
package jp.co.cyberagent.android.gpuimage.videosticker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.FrameBufferObject;
import sticker.StickerInfo2;

/**
 * Instances hold GL object handles, so one instance belongs to one GL context; release resets
 * mainProgram to 0, which makes the next setViewSize rebuild programs and buffers.
 */
public class PupilMakeupRender {
     private  static final String TAG = "FotoMakeupPupilRender";
    private Context context;
    /**
     * Positions go through u_transform, which drawTexturedMesh always sets to identityMatrix; the
     * second coordinate is the first shifted by 0.5 in v.
     */
    private static final String PUPIL_VERTEX_SHADER = "attribute vec4 a_position;\n" +
             "attribute vec2 a_inputTextureCoordinate;\n" +
             "uniform mat4 u_transform;\n" +
             "varying mediump vec2 v_texCoord1;\n" +
             "varying mediump vec2 v_texCoord2;\n" +
             "void main()\n" +
             "{\n" +
             "    gl_Position =  u_transform * a_position;\n" +
             "    v_texCoord1 = vec2(a_inputTextureCoordinate.x, a_inputTextureCoordinate.y);\n" +
             "    v_texCoord2 = vec2(a_inputTextureCoordinate.x, 0.5 + a_inputTextureCoordinate.y);\n" +
             "}";
    /**
     * Colour and alpha both come from the v_texCoord1 sample, so each square shows the asset
     * texture with its own transparency.
     */
    private static final String PUPIL_FRAGMENT_SHADER = "precision lowp float;\n" +
            "uniform sampler2D u_inputImageTexture;\n" +
            "varying vec2 v_texCoord1;\n" +
            "varying vec2 v_texCoord2;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 c1 = texture2D(u_inputImageTexture, v_texCoord1);\n" +
            "    lowp vec4 c2 = texture2D(u_inputImageTexture, v_texCoord2);\n" +
            "    gl_FragColor =  vec4(c1.rgb, c1.a);\n" +
            "}";









    /**
     * Paired with WHITE_FRAGMENT_SHADER in plainProgram: positions arrive already in NDC and every
     * covered pixel becomes opaque white, which forms the mask.
     */
    private static final String PLAIN_VERTEX_SHADER = "precision lowp float; \n" +
            "attribute vec4 a_position;\n" +
            "void main()\n" +
            "{\n" +
            "  gl_Position = a_position;\n" +
            "}";

    private static final String WHITE_FRAGMENT_SHADER = "precision lowp float; \n" +
            "void main()\n" +
            "{\n" +
            "  gl_FragColor = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "}";

    private static final String MASK_VERTEX_SHADER = "precision lowp float; \n" +
            "attribute vec4 a_position;\n" +
            "attribute vec2 a_inputTextureCoordinate;\n" +
            "varying vec2 v_texcoord;\n" +
            "void main()\n" +
            "{\n" +
            "  v_texcoord = a_inputTextureCoordinate;\n" +
            "  gl_Position = a_position;" +
            "}";

    /**
     * Keeps the image colour but multiplies its alpha by the mask's red channel. Inside a white
     * polygon red is 1, so alpha is kept; outside it the mask was cleared to black, so alpha drops
     * to 0. Example: image alpha 0.8 with mask red 1 gives 0.8, with mask red 0 gives 0.
     */
    private static final String MASK_FRAGMENT_SHADER = "precision highp float;\n" +
            "uniform sampler2D u_inputImageTexture;\n" +
            "uniform sampler2D u_inputMaskTexture;\n" +
            "varying vec2 v_texcoord;\n" +
            "void main()\n" +
            "{\n" +
            "  vec4 maskColor = texture2D(u_inputMaskTexture, v_texcoord);\n" +
            "  vec4 imageColor = texture2D(u_inputImageTexture, v_texcoord);\n" +
            "  gl_FragColor = vec4(imageColor.rgb, maskColor.r * imageColor.a);\n" +
            "}";
    private static float[] PUPIL_POINTS = {
            226.6f, 703.6f,
            269.2f, 670.8f,
            322.2f, 674.2f,
            363.2f, 713.0f,
            317.0f, 727.8f,
            267.2f, 727.8f
    };


    /**
     * Creates a shader object of the given GL type, loads and compiles the source and returns its
     * handle; createPrograms goes through ShaderUtils instead.
     */
    static int compileShader (int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private FloatBuffer positionBuffer;
    private FloatBuffer texCoordBuffer;
    /**
     * Buffer name pairs per pass: quad* feeds drawTexturedMesh, pupil* feeds drawPupilMask, full*
     * feeds compositeMask. A name of 0 means createBuffers has not run, which render checks before
     * drawing.
     */
    private int[] quadVertexBufferId = new int[1];
    private int[] quadIndexBufferId = new int[1];

    private int plainProgram;
    private int maskProgram;
    /**
     * Offscreen targets created by createFrameBuffers: maskFrame receives the white polygons,
     * imageFrame the textured squares, and compositeMask samples both.
     */
    private FrameBufferObject imageFrame = null;
    private FrameBufferObject maskFrame = null;
    private int[] pupilVertexBufferId = new int[1];
    private int[] pupilIndexBufferId = new int[1];

    final float inset = 0.3f;

    /**
     * A square centred on the origin reaching 0.3 in each NDC direction, listed in triangle-strip
     * order and packed into positionBuffer by createBuffers.
     */
    private float[] vertexPositions = new float[]{
            -inset, -inset,
             inset, -inset,
            -inset,  inset,
             inset,  inset
    };

    private float[] texCoords = new float[]{
            0.0f, 0.0f, // bottom-left
            1.0f, 0.0f, // bottom-right
            0.0f, 1.0f, // top-left
            1.0f, 1.0f  // top-right
    };

    private int spareHandle1, spareHandle2;
    private FloatBuffer spareFloatBuffer;
    private IntBuffer spareIntBuffer;



    /**
     * Set by setViewSize; the NDC conversions divide x by viewHeight and y by viewWidth, and
     * buildPupilQuads mirrors bound values against these sizes.
     */
    private int viewHeight, viewWidth;
    private int mainProgram;
    private int transformUniformLocation;
    private int imageTextureUniformLocation;

    /**
     * Column-major 4x4 identity used as u_transform, so vertices reach the screen exactly as
     * buildPupilQuads produced them.
     */
    private float[] identityMatrix = new float[] {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };


    /**
     * 0 means no texture has been uploaded yet, which is what lets loadMaskTexture decode the
     * asset only once.
     */
    private int assetTextureId;
    private int[] fullVertexBufferId = new int[1];
    private int[] fullIndexBufferId = new int[1];

    /**
     * Only stores the context; no GL work happens here, so construction does not need a current GL
     * context.
     */
    PupilMakeupRender(Context ctx) {
        context = ctx;
        mainProgram = 0;
        assetTextureId = 0;
    }




    /*
     * Loads a bitmap from the assets.
     * Param[0] : Context context
     * Param[1] : String name
     * Return   : Bitmap , null if failed
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        if (context == null) {
            return null; 
        }

        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
    
        try {
            // Any exception, such as a missing asset, is printed and leaves bitmap null;
            // decodeStream also returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(assetManager.open(name));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap; 
    }



    /**
     * Per-frame inputs stored by render and read by getLandmarkVertices and buildPupilQuads; only
     * row [0], the first face, is used.
     */
    float[][] faceBounds = null;
    float[][] faceLandmarks = null;

    /**
     * Bails out before createBuffers has run or when there is no first bound row. The three passes
     * run in a fixed order because compositeMask samples the two framebuffers the earlier passes
     * fill.
     */
    public void render(int outputFbo, StickerInfo2 stickerInfo, float[][] faceDetectLMarkVec, float[][] faceDetectBoundsVec) {
        if ((quadVertexBufferId[0] == 0) || (quadIndexBufferId[0] == 0)||
                faceDetectBoundsVec == null || faceDetectBoundsVec.length == 0 || faceDetectBoundsVec[0].length == 0) {
            return;
        }


        this.faceLandmarks = faceDetectLMarkVec;
        this.faceBounds = faceDetectBoundsVec;
        // Runs every frame, but the texture is decoded only on the first call that finds a usable
        // name.
        loadMaskTexture(identityMatrix, stickerInfo);
        // 准备图形数据
        float[] leftEyeVertices = getLandmarkVertices();
        float[] pupilQuadData = buildPupilQuads();

        // Each 12-index set splits one six-point outline into four triangles (0-5-1, 1-5-4, 1-4-2,
        // 2-4-3); the second set adds 6 to cover landmarks 42 to 47.
        drawPupilMask(maskFrame.getFrameBufferId(), leftEyeVertices, new int[]{
                0, 5, 1, 1, 5, 4, 1, 4, 2, 2, 4, 3,
                6, 11, 7, 7, 11, 10, 7, 10, 8, 8, 10, 9
        });
        // Four vertices per square: 0,1,2 and 0,2,3 cover top-left, top-right, bottom-right and
        // bottom-left, and the second six indices repeat this for vertices 4 to 7.
        drawTexturedMesh(imageFrame.getFrameBufferId(), pupilQuadData, new int[]{
                0, 1, 2, 0, 2, 3,
                4,5,6,4,6,7
        });


        // Draws into the framebuffer that was bound when render was entered, since both passes
        // above restore that binding before returning.
        compositeMask();


    }



    /**
     * Saves the current framebuffer binding, clears outFboId to opaque black, fills the triangles
     * white and restores the binding. Vertices are packed NDC x,y pairs fed to attribute slot 0,
     * and indices are 32-bit.
     */
    public void drawPupilMask(int outFboId, float[] quadVertices, int[] quadIndices) {
        int[] frameBufferQuery = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, frameBufferQuery, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outFboId);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);


        FloatBuffer vertexData = ByteBuffer.allocateDirect(quadVertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(quadVertices);
        vertexData.position(0);

        IntBuffer indexData = ByteBuffer.allocateDirect(quadIndices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer()
                .put(quadIndices);
        indexData.position(0);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pupilVertexBufferId[0]);
        // The buffer is refilled on each call because the outline moves with the face every frame.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, quadVertices.length * 4, vertexData, GLES20.GL_STATIC_DRAW);

        GLES20.glEnableVertexAttribArray(0);
        int stride = 2 * 4;  // 只有1个attribute: position (2 floats = 8 bytes)
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, stride, 0);


        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, pupilIndexBufferId[0]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadIndices.length * 4, indexData, GLES20.GL_STATIC_DRAW);


        GLES20.glUseProgram(plainProgram);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, quadIndices.length, GLES20.GL_UNSIGNED_INT, 0);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glUseProgram(0);


        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferQuery[0]);
    }

    /**
     * Works like drawPupilMask, but clears to transparent black so everything outside the squares
     * has alpha 0. It reads interleaved x,y,u,v vertices with a 16-byte stride and texture
     * coordinates at byte 8, sampling the asset texture on unit 2.
     */
    public void drawTexturedMesh(int outFboId, float[] quadVertices, int[] quadIndices) {
        int[] frameBufferQuery = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, frameBufferQuery, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outFboId);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        FloatBuffer vertexData = ByteBuffer.allocateDirect(quadVertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(quadVertices);
        vertexData.position(0);

        IntBuffer indexData = ByteBuffer.allocateDirect(quadIndices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer()
                .put(quadIndices);
        indexData.position(0);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, quadVertexBufferId[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, quadVertices.length * 4, vertexData, GLES20.GL_STATIC_DRAW);

        GLES20.glEnableVertexAttribArray(0);
        int stride = 2 * 2 * 4;  // 2个attributes: position (2 floats) + texCoord (2 floats)
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, stride, 0);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, stride, 2 * 4);


        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadIndexBufferId[0]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadIndices.length * 4, indexData, GLES20.GL_STATIC_DRAW);


        GLES20.glUseProgram(mainProgram);


        // Uniform locations are looked up on every draw; identityMatrix leaves vertex positions
        // unchanged.
        transformUniformLocation = GLES20.glGetUniformLocation(mainProgram, "u_transform");
        GLES20.glUniformMatrix4fv(transformUniformLocation, 1, false, identityMatrix, 0);


        imageTextureUniformLocation = GLES20.glGetUniformLocation(mainProgram, "u_inputImageTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, assetTextureId);
        GLES20.glUniform1i(imageTextureUniformLocation, 2);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, quadIndices.length, GLES20.GL_UNSIGNED_INT, 0);


        // cleanup
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);


        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferQuery[0]);
    }

    /**
     * Blends imageFrame through a full-screen quad, using maskFrame to cut it to the polygons. No
     * framebuffer is bound here, so the caller's current binding decides the target.
     */
    public void compositeMask() {

        // Corners run counter-clockwise from bottom-left, each with u,v matching its position, so
        // the offscreen textures map one to one onto the target.
        float[] quadVertices = {
                -1, -1, 0, 0,
                1, -1, 1, 0,
                1,  1, 1, 1,
                -1,  1, 0, 1,
        };

        int[] quadIndices = { 0, 1, 2, 0, 2, 3 };


        FloatBuffer vertexData = ByteBuffer.allocateDirect(quadVertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(quadVertices);
        vertexData.position(0);

        IntBuffer indexData = ByteBuffer.allocateDirect(quadIndices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer()
                .put(quadIndices);
        indexData.position(0);


        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, fullVertexBufferId[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, quadVertices.length * 4, vertexData, GLES20.GL_STATIC_DRAW);

        GLES20.glEnableVertexAttribArray(0);
        int stride = 2 * 2 * 4;  // 2个attributes: position (2 floats) + texCoord (2 floats)
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, stride, 0);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, stride, 2 * 4);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, fullIndexBufferId[0]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, quadIndices.length * 4, indexData, GLES20.GL_STATIC_DRAW);


        GLES20.glUseProgram(maskProgram);


        int imageTextureUniform = GLES20.glGetUniformLocation(maskProgram, "u_inputImageTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageFrame.getTextureId());
        GLES20.glUniform1i(imageTextureUniform, 1);


        int maskTextureUniform = GLES20.glGetUniformLocation(maskProgram, "u_inputMaskTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskFrame.getTextureId());
        // Image on unit 1 and mask on unit 2 keep the two samplers on separate units.
        GLES20.glUniform1i(maskTextureUniform, 2);


        GLES20.glEnable(GLES20.GL_BLEND);
        // Over blending: result = src × srcAlpha + dst × (1 − srcAlpha). Example: alpha 0.8 keeps
        // 20% of the destination colour; where the mask is black srcAlpha is 0 and the destination
        // is unchanged.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);


        GLES20.glDrawElements(GLES20.GL_TRIANGLES, quadIndices.length, GLES20.GL_UNSIGNED_INT, 0);


        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }


    /**
     * 从faceLandmarks提取眼睛关键点并转换为NDC坐标格式
     * @return float数组，格式 [x0, y0, x1, y1, ...] (12个顶点，24个浮点数值)
     */
    public  float[] getLandmarkVertices() {
        // 存储12个顶点的坐标（每个顶点2个坐标）
        float[] eyeVertices = new float[24];

        // 从faceLandmarks中提取第0组关键点的第36-47个点（零基索引）
        for (int i = 0; i < 12; i++) {
            // 目标数组索引（每个点占2个位置）
            int dstIndex = i * 2;
            // faceLandmarks[0]的读取索引
            int srcIndex = (36 + i) * 2;

            // 直接读取原始坐标
            eyeVertices[dstIndex] = faceLandmarks[0][srcIndex];     // x坐标
            // For i = 11 the source index is 94, so faceLandmarks[0] must hold at least 96 floats;
            // render does not check its length.
            eyeVertices[dstIndex + 1] = faceLandmarks[0][srcIndex + 1]; // y坐标
        }

        // 转换为NDC坐标系
        return toNdc(eyeVertices, viewHeight, viewWidth);
    }

    /**
     * halfSize scales the tracker's value: 25 gives 25 / 25 × 88 × 0.5 = 44 pixels. Each centre
     * mirrors a pair of bound values against the view size, the first also shifted by 10. Example
     * with viewHeight 1280, viewWidth 720, [2] = 300, [3] = 600: the first centre is (1280 − 600 −
     * 10, 720 − 300) = (670, 420), and its left edge 626 becomes 626 / 1280 × 2 − 1 ≈ −0.022.
     */
    public   float[] buildPupilQuads() {
        // 四边形半边长
        float halfSize = jp.co.cyberagent.android.gpuimage.facetracker.export.FaceTracker.getInstance().getPupilSize(0) * 1.0f / 25.0f * 88.0f * 0.5f;
        // Entries 0 to 3 are read, so this row needs at least four values, while render only
        // checks that it is non-empty.
        float[] pupilCenters = faceBounds[0];

        // 第一个瞳孔中心
        float firstCenterX = viewHeight - pupilCenters[3] - 10.0f;
        float firstCenterY = viewWidth - pupilCenters[2];
        float firstLeft = firstCenterX - halfSize;
        float firstTop = firstCenterY + halfSize;
        float firstRight = firstCenterX + halfSize;
        float firstBottom = firstCenterY - halfSize;

        // 第二个瞳孔中心
        float secondCenterX = viewHeight - pupilCenters[1];
        float secondCenterY = viewWidth - pupilCenters[0];
        float secondLeft = secondCenterX - halfSize;
        float secondTop = secondCenterY + halfSize;
        float secondRight = secondCenterX + halfSize;
        float secondBottom = secondCenterY - halfSize;

        // 每个顶点：位置(x, y) + 纹理坐标(u, v)
        float[] result = {
                firstLeft, firstTop, 0.0f, 1.0f,
                firstRight, firstTop, 1.0f, 1.0f,
                firstRight, firstBottom, 1.0f, 0.0f,
                firstLeft, firstBottom, 0.0f, 0.0f,
                secondLeft, secondTop, 0.0f, 1.0f,
                secondRight, secondTop, 1.0f, 1.0f,
                secondRight, secondBottom, 1.0f, 0.0f,
                secondLeft, secondBottom, 0.0f, 0.0f
        };

        // 只把位置坐标转换为NDC坐标系
        toNdcInPlace(result, viewHeight, viewWidth);
        return result;
    }

     /**
      * Uploads the material texture once; later calls do nothing while assetTextureId is non-zero.
      * A name that is null, empty or the literal text "null" is skipped, leaving the id at 0 so
      * the next frame checks again.
      */
     public void loadMaskTexture(float[] transform, StickerInfo2 stickerInfo) {

            String albedoTextureResName = stickerInfo.getMaterial().getTextureName();
            if (albedoTextureResName != null && !albedoTextureResName.isEmpty() && !albedoTextureResName.equals("null") && assetTextureId == 0) {
                Bitmap originalBitmap = loadAssetBitmap(context,albedoTextureResName);
                assetTextureId = OpenGlUtils.loadTexture(originalBitmap,-1,true);
            }
    }


    /**
     * Programs first, then buffers; setViewSize calls this only while mainProgram is not positive.
     */
    public void initResources() {
         createPrograms();
         createBuffers();
     }

     /**
      * Releases any existing pair first, so a new size replaces both framebuffers.
      */
     public void createFrameBuffers(int width, int height) {
         releaseFrameBuffers();
         maskFrame = new FrameBufferObject(width, height);
         maskFrame.create();
         imageFrame = new FrameBufferObject(width, height);
         imageFrame.create();
     }

     /**
      * The draw methods feed position through slot 0 and texture coordinates through slot 1, so
      * those slots must line up with the order of these attribute name arrays.
      */
     public void createPrograms() {
         String[] pupilAttributes = new String[]{
                 "a_position", "a_inputTextureCoordinate"
         };
         mainProgram = ShaderUtils.linkProgram(
                 ShaderUtils.compileShader(GLES20.GL_VERTEX_SHADER, PUPIL_VERTEX_SHADER),
                 ShaderUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, PUPIL_FRAGMENT_SHADER),
                 pupilAttributes
         );

         String[] plainAttributes = new String[]{ "a_position" };
         plainProgram = ShaderUtils.linkProgram(
                 ShaderUtils.compileShader(GLES20.GL_VERTEX_SHADER, PLAIN_VERTEX_SHADER),
                 ShaderUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, WHITE_FRAGMENT_SHADER),
                 plainAttributes
         );

         String[] maskAttributes = new String[]{
                 "a_position", "a_inputTextureCoordinate"
         };
         maskProgram = ShaderUtils.linkProgram(
                 ShaderUtils.compileShader(GLES20.GL_VERTEX_SHADER, MASK_VERTEX_SHADER),
                 ShaderUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, MASK_FRAGMENT_SHADER),
                 maskAttributes
         );

     }

    /**
     * Packs vertexPositions and texCoords into native-order direct buffers and generates six GL
     * buffer names, one vertex and index pair per pass; each draw call uploads its own data later.
     */
    public void createBuffers() {
         positionBuffer = ByteBuffer
                 .allocateDirect(vertexPositions.length * Float.BYTES)
                 .order(ByteOrder.nativeOrder())
                 .asFloatBuffer()
                 .put(vertexPositions);
         positionBuffer.position(0);

         texCoordBuffer = ByteBuffer
                 .allocateDirect(texCoords.length * Float.BYTES)
                 .order(ByteOrder.nativeOrder())
                 .asFloatBuffer()
                 .put(texCoords);
         texCoordBuffer.position(0);

         GLES20.glGenBuffers(1, quadVertexBufferId, 0);
         GLES20.glGenBuffers(1, quadIndexBufferId, 0);

         GLES20.glGenBuffers(1, pupilVertexBufferId, 0);
         GLES20.glGenBuffers(1, pupilIndexBufferId, 0);

         GLES20.glGenBuffers(1, fullVertexBufferId, 0);
         GLES20.glGenBuffers(1, fullIndexBufferId, 0);

     }




    /**
     * Converts only slots 0 and 1 of every four floats, leaving u,v untouched, using x / width × 2
     * − 1. Example with width 1280: 0 → −1, 640 → 0, 1280 → 1. A zero size yields infinite or NaN
     * floats rather than an exception.
     */
    public void toNdcInPlace(float[] coordinates, float width, float height) {
        for (int i = 0; i < coordinates.length; i++) {
            if (i % 4 == 0) { // x坐标
                coordinates[i] = (coordinates[i] / width) * 2.0f - 1.0f;
            } else if (i % 4 == 1) { // y坐标
                coordinates[i] = (coordinates[i] / height) * 2.0f - 1.0f;
            }
        }
    }

    /**
     * Applies the same mapping to packed x,y pairs, writing a new array so the input stays as it
     * was.
     */
    public  float[] toNdc(float[] coordinates, float width, float height) {
        float[] result = new float[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            if (i % 2 == 0) { // 假设是x坐标
                result[i] = (coordinates[i] / width) * 2.0f - 1.0f;
            } else { // 假设是y坐标
                result[i] = (coordinates[i] / height) * 2.0f - 1.0f;
            }
        }
        return result;
    }

    /**
     * Must run before render and again after any size change, since it recreates both framebuffers
     * on every call; programs and buffers are built only the first time or after release.
     */
    public void setViewSize(int width, int height) {
        this.viewHeight = height;
        this.viewWidth = width;

        createFrameBuffers(width,height);

        if (mainProgram <= 0) {
            initResources();
        }

    }



    /**
     * Deletes the three programs and both framebuffers; the zeroed mainProgram lets a later
     * setViewSize build everything again.
     */
    public void release() {
         deletePrograms();
         releaseFrameBuffers();
    }



    public void releaseFrameBuffers(){
         if(null!=maskFrame){
             maskFrame.release();
             maskFrame = null;
         }
         if(null!=imageFrame){
             imageFrame.release();
             imageFrame = null;
         }
    }

    /**
     * Each handle is zeroed after deletion, so repeated calls skip what is already gone.
     */
    public void deletePrograms() {
         if (mainProgram != 0) {
             GLES20.glDeleteProgram(mainProgram);
             mainProgram = 0;
         }
         if (plainProgram != 0) {
             GLES20.glDeleteProgram(plainProgram);
             plainProgram = 0;
         }
         if (maskProgram != 0) {
             GLES20.glDeleteProgram(maskProgram);
             maskProgram = 0;
         }
    }
}
