package jp.co.cyberagent.android.gpuimage.grafika.encoder;

/**
 * The video encoder a camera renderer records into. The renderer only keeps a reference to it;
 * no member of it is used yet.
 */
public class VideoEncoder {
}
