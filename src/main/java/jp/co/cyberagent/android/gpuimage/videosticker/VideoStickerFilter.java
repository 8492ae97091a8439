/*
 * Draws a sticker image as a textured quad anchored to the landmarks of the first detected face.
 * setOutputSize stores the target size and, on its first call, builds the shader program and the
 * GL buffer names. draw then reads the sticker item settings and loads its bitmap into a texture
 * once. It places four corners from landmarks 27 and 33, scaled against a reference layout,
 * uploads them as an interleaved vertex buffer and draws two triangles with premultiplied-alpha
 * blending. draw does nothing until the buffers exist, so a current GL context and a call to
 * setOutputSize or initialize must come first.
 */
package jp.co.cyberagent.android.gpuimage.videosticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import sticker.StickerInfo2;

public class VideoStickerFilter extends StickerFilterBase {

    private static final String TAG = "c";
    private static final int DEFAULT_INDEX = 0;
    private int programId;

    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;

    /**
     * Passes positions through u_transform and emits two texture coordinates: the given one, and
     * the same one moved by 0.5 in v.
     */
    private static final String VERTEX_SHADER = "" +
            "attribute vec4 a_position;\n" +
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
     * gl_FragColor takes the rgb and alpha of the v_texCoord1 sample.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision lowp float;\n" +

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
     * Reference landmark layout of the asset as x,y pairs. computeVertices reads only the first
     * and last pairs, whose vertical span of 973 - 691.5 = 281.5 sets the scale.
     */
    private static float[] POSITIONS = {475.5f, 691.5f, 475.5f, 764.3f, 475.5f, 837.0f, 475.5f, 908f, 475.5f, 973f};
    private Context context;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;

    final float padding = (float) 0.3;
    /**
     * Fixed square of half-size 0.3 that createBuffers copies into vertexBuffer; draw uploads the
     * computed corners instead.
     */
    private float[] vertexCoords = {-padding, -padding, padding, -padding, -padding, padding, padding, padding};
    private float[] textureCoords = {0, 0, 1, 0, 0, 1, 1, 1};

    /**
     * Buffer names filled by createBuffers; draw treats 0 as not yet generated.
     */
    private int[] vertexBufferIds = new int[1];
    private int[] indexBufferIds = new int[1];

    /**
     * -1 means no texture has been loaded. applyStickerInfo loads an asset only while the value is
     * -1, so a later asset path is not loaded.
     */
    private int textureId;

    float[][] facePoints = null;

    /**
     * Identity matrix sent as u_transform. Nothing here changes it, so the corner positions reach
     * gl_Position unchanged.
     */
    private float[] transformMatrix = {
            1.0f, 0f, 0f, 0f,
            0f, 1.0f, 0f, 0f,
            0f, 0f, 1.0f, 0f,
            0f, 0f, 0f, 1.0f
    };

    private int textureLocation;
    private int transformLocation;
    /**
     * Chooses where the quad centre sits along the landmark span (see offsetByScale); the default
     * of 1 gives 0.75.
     */
    private int scaleMode = 1;

    private int outputWidth;
    private int outputHeight;

    VideoStickerFilter(Context context) {
        this.context = context;
        // A programId of 0 makes the first setOutputSize call run initialize.
        this.programId = DEFAULT_INDEX;
        textureId = -1;
    }

    /**
     * Builds four corners around an anchor on the line from landmark 27 to landmark 33. Their size
     * is the sticker proportions times the ratio of that face span to the asset span. Each corner
     * holds x, y, u, v, and the positions are then normalized against the output size.
     */
    private float[] computeVertices() {
        final float[] ps = extractPoints(facePoints);

        Vec2 rect10 = new Vec2(ps[0], ps[1]);
        Vec2 rect11 = new Vec2(ps[8], ps[9]);

        // Example: landmark 27 at (500,600) and landmark 33 at (500,800) give faceY (0,200); with
        // scaleMode 1, base becomes (500,750).
        final Vec2 faceY = rect11.subtract(rect10);
        final Vec2 middleline = Vec2.perpendicular(faceY);
        final Vec2 base = offsetByScale(rect10, faceY);

        Vec2 rect2_0 = new Vec2(POSITIONS[0], POSITIONS[1]);
        Vec2 rect2_1 = new Vec2(POSITIONS[8], POSITIONS[9]);

        final Vec2 faceYOfAsset = rect2_1.subtract(rect2_0);
        final Vec2 middlelineOfAsset = Vec2.perpendicular(faceYOfAsset);

        // With the example face span of 200 and the asset span of 281.5, scale is about 0.71.
        float scale = (float) (faceY.length() / faceYOfAsset.length());

        final Vec2 vx = middleline.normalize();
        final Vec2 vy = faceY.normalize();

        // Half extents: a widthProportion of 1 gives 0.5 × 0.71, about 0.355 along vx.
        float xOffsetf = (float) (0.5 * widthProportion);
        float yOffsetf = (float) (0.5 * heightProportion);
        xOffsetf = xOffsetf * scale;
        yOffsetf = yOffsetf * scale;

        // The corners go in cyclic order (-x,+y), (+x,+y), (+x,-y), (-x,-y) around base, so
        // indices 0,1,2 and 0,2,3 in draw cover the whole quad.
        final Vec2 leftTop = Vec2.add(Vec2.add(
                vx.scale(-xOffsetf),
                vy.scale(yOffsetf)),
                base);

        final float leftTopX = (float) leftTop.getX();
        final float leftTopY = (float) leftTop.getY();

        final Vec2 rightTop = Vec2.add(Vec2.add(
                vx.scale(xOffsetf),
                vy.scale(yOffsetf)),
                base);

        final float rightTopX = (float) rightTop.getX();
        final float rightTopY = (float) rightTop.getY();

        final Vec2 leftBottom = Vec2.add(Vec2.add(
                vx.scale(xOffsetf),
                vy.scale(-yOffsetf)),
                base);

        final float leftBottomX = (float) leftBottom.getX();
        final float leftBottomY = (float) leftBottom.getY();

        final Vec2 rightBottom = Vec2.add(Vec2.add(
                vx.scale(-xOffsetf),
                vy.scale(-yOffsetf)),
                base);

        final float rightBottomX = (float) rightBottom.getX();
        final float rightBottomY = (float) rightBottom.getY();

        // Texture v is 1 at the +vy corners and 0 at the -vy corners; u is 0 on the -vx side and 1
        // on the +vx side.
        float[] vs = new float[]{
                leftTopX, leftTopY, 0, 1,
                rightTopX, rightTopY, 1, 1,
                leftBottomX, leftBottomY, 1, 0,
                rightBottomX, rightBottomY, 0, 0
        };

        normalizeVertices(vs, outputHeight, outputWidth);

        return vs;
    }

    /**
     * Moves the anchor from the first landmark along the span by a fraction set by scaleMode. 0
     * gives 0.5, 1 gives 0.75, and any other value, including 2, gives 1.0.
     */
    private Vec2 offsetByScale(Vec2 leftEye, Vec2 eyesMiddle) {
        float scaleR = 0;
        switch (scaleMode) {
            case 0:
                scaleR = 0.50f;
                break;
            case MODE_ONE:
                scaleR = 0.75f;
                break;
            default:
                scaleR = 1.0f;
                break;
        }
        return Vec2.add(leftEye, eyesMiddle.multiply(scaleR));
    }

    /**
     * Reads only the first face's array as flat x,y pairs. Indices 54 and 55 hold landmark 27,
     * which is copied into pairs 0 to 3; indices 66 and 67 hold landmark 33, which goes into pair
     * 4. The array needs at least 68 floats or indexing throws.
     */
    private float[] extractPoints(float[][] points) {
        float[] rs = new float[10];
        // the first four pairs all take the same landmark point
        for (int i = 0; i < 4; i++) {
            rs[2 * i] = points[0][54];
            rs[2 * i + 1] = points[0][55];
        }
        rs[8] = points[0][2 * 33];
        rs[9] = points[0][2 * 33 + 1];
        return rs;
    }

    private void createProgram() {
        programId = GLES20.glCreateProgram();
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
        GLES20.glLinkProgram(programId);
        // The shaders can be deleted right after linking because they stay attached until the
        // program itself is deleted.
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
        }

        GLES20.glUseProgram(programId);
        // Attribute bindings take effect only at the next link, so the program is linked again.
        // This fixes a_position at 0 and a_inputTextureCoordinate at 1, the indices that draw
        // enables.
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 1, "a_inputTextureCoordinate");

        GLES20.glLinkProgram(programId);
        GLES20.glUseProgram(0);
    }

    /**
     * Needs a current GL context; the generated names are what the guard in draw checks.
     */
    private void createBuffers() {
        /**
         * vertex buffer
         */
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(vertexCoords);
        vertexBuffer.position(0);

        textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(textureCoords);
        textureBuffer.position(0);

        GLES20.glGenBuffers(1, vertexBufferIds, 0);
        GLES20.glGenBuffers(1, indexBufferIds, 0);
    }

    @Override
    public void draw(int texture_id, StickerInfo2 mSticker, float[][] facePoints) {
        // Skips drawing before createBuffers has run, and when no face or an empty first face
        // array is passed in.
        if (vertexBufferIds[0] == GLES20.GL_FALSE ||
                indexBufferIds[0] == GLES20.GL_FALSE ||
                facePoints == null || facePoints.length == 0)
            return;
        if (facePoints[0].length == 0)
            return;

        this.facePoints = facePoints;
        // Must run before computeVertices, which reads the proportions and scaleMode set here.
        applyStickerInfo(transformMatrix, mSticker);

        float[] vs = computeVertices();
        FloatBuffer vertexBuffer_tmp = ByteBuffer.allocateDirect(vs.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer_tmp.put(vs);
        vertexBuffer_tmp.position(0);

        IntBuffer indexBuffer_tmp = ByteBuffer.allocateDirect(6 * 4)
                .order(ByteOrder.nativeOrder()).asIntBuffer();
        int[] indices = {0, 1, 2, 0, 2, 3};
        indexBuffer_tmp.put(indices);
        indexBuffer_tmp.position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferIds[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vs.length * 4, vertexBuffer_tmp, GLES20.GL_STATIC_DRAW);

        GLES20.glEnableVertexAttribArray(0);
        // Each corner is 4 floats, so the stride is 16 bytes; positions start at byte 0 and
        // texture coordinates at byte 8.
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 8 * 2, 0);

        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 8 * 2, 2 * 4);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferIds[0]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.length * 4, indexBuffer_tmp, GLES20.GL_STATIC_DRAW);

        GLES20.glUseProgram(programId);

        transformLocation = GLES20.glGetUniformLocation(programId, "u_transform");
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, transformMatrix, 0);

        textureLocation = GLES20.glGetUniformLocation(programId, "u_inputImageTexture");
        // The sticker texture is bound on unit 2, and the sampler uniform is set to that same unit
        // number.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureLocation, 2);

        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colour is added unscaled while the destination keeps one minus source alpha,
        // which is the blend for premultiplied-alpha textures.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_INT, 0);

        GLES20.glDisable(GLES20.GL_BLEND);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    @Override
    public void applyStickerInfo(float[] transformMatrix, StickerInfo2 mSticker) {
        // The item fields are strings, so a missing or non-numeric proportion or scale mode throws
        // here, before any texture is loaded.
        String asset_path = mSticker.getItem().getAssetPath();
        float fWidthProportion = Float.parseFloat(mSticker.getItem().getWidthProportion());
        float fHeightProportion = Float.parseFloat(mSticker.getItem().getHeightProportion());
        this.scaleMode = Integer.valueOf(mSticker.getItem().getScaleMode());
        widthProportion = fWidthProportion;
        heightProportion = fHeightProportion;
        // The text "null" counts as an absent path and leaves textureId at -1.
        if (null != asset_path && !asset_path.isEmpty() && !asset_path.equals("null")){
            if (textureId == -1) {
                Bitmap bitmap = StickerFilterBase.loadBitmap(context, asset_path);
                textureId = OpenGlUtils.loadTexture(bitmap, -1, true);
            }
        }
    }

    @Override
    public void initialize() {

        createProgram();
        createBuffers();
    }

    @Override
    public void setOutputSize(int width, int height) {
        outputHeight = height;
        outputWidth = width;
        // Initializes only while programId is not positive. The first call builds the program and
        // buffers; later calls just update the size.
        if (this.programId <= 0) {
            this.initialize();
        }
    }

}
