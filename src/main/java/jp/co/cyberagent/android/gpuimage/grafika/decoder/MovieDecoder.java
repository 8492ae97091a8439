/*
 * Decodes the video track of a movie file or asset with MediaCodec into a Surface built on a
 * SurfaceTexture that wraps a GL texture, so each decoded frame can be sampled from that texture.
 * open (or prepare) picks the first video track and configures and starts the codec against that
 * surface. startDecodeThread then runs decodeLoop on a DecodeThread, which feeds samples, releases
 * output buffers to the surface, wraps around or ends at end of stream, and sleeps between
 * iterations when throttled. The GL side calls updateFrame or syncFrames to latch frames, and
 * onFrameAvailable counts the frames the surface receives. Pause, resume and seek coordinate with
 * the loop through the volatile paused flag and pauseLock, and when the thread ends it releases
 * the codec, extractor, surface and texture.
 */
package jp.co.cyberagent.android.gpuimage.grafika.decoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Process;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.cyberagent.android.gpuimage.grafika.GlUtils;

/**
 * Use {@link #open(Context, String, int, boolean, FrameListener)} to open the movie in a file
 * and prepare to start decoding the movie from a background thread.
 **/
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MovieDecoder implements SurfaceTexture.OnFrameAvailableListener {
  /**
   * Fallback rate used for the throttle sleep and for the frameCount estimate until open or
   * setFrameRate replaces it.
   */
  public static final int DEFAULT_FRAME_RATE = 24;
  private static final String TAG = "VideoStickerMovieDecoder";
  /**
   * Monitor the decode loop waits on while paused; markResumed notifies it and seekTo polls on it.
   */
  private final Object pauseLock;
  private final boolean initialized;
  public DecodeThread decodeThread;
  /**
   * decodeLoop reads this at the top of each iteration; when it is set, the loop cancels its timer
   * and returns, and DecodeThread.run then releases everything.
   */
  public volatile boolean stopRequested;
  public volatile boolean paused;
  /**
   * Presentation time of the last output buffer the loop handled, updated whether or not that
   * buffer held a frame.
   */
  public long lastPresentationTimeUs;
  private ByteBuffer[] inputBuffers;
  /**
   * Track duration in microseconds, read in prepare; getDuration converts it to milliseconds.
   */
  private long durationUs;
  private MediaCodec decoder;
  private MediaExtractor extractor;
  // time the first input buffer was queued
  private volatile long startNanos;
  // holds end of stream flag
  private boolean endOfStream;
  private SurfaceTexture surfaceTexture;
  private Surface surface;
  private int textureId;
  /**
   * Incremented by onFrameAvailable; framesConsumed counts frames latched or given up, and
   * syncFrames advances it until the two are equal.
   */
  private int framesAvailable;
  private int framesConsumed;
  /**
   * Estimated rather than counted: duration times frameRate, computed once in prepare.
   */
  private int frameCount;
  /**
   * DecodeThread.run sets this while the loop runs; stop, shutdown and seekTo branch on it.
   */
  private boolean decoding;
  /**
   * Set by seekTo so the next resume seeks to seekTimeMs instead of the last decoded position.
   */
  private boolean seeking;
  private FrameListener listener;
  private int videoWidth;
  private int videoHeight;
  private int viewWidth;
  private int viewHeight;
  private int frameRate;
  private String sourcePath; // movie source path
  /**
   * Incremented each time the loop wraps to the start; setLoopCount, stop and releaseCodec
   * overwrite it.
   */
  private int loopCount;
  private float playbackSpeed;
  private volatile int videoTrack;
  /**
   * Pending seek target in milliseconds, multiplied by 1000 for the extractor and passed to
   * onFrameDecoded.
   */
  private long seekTimeMs;
  /**
   * Shared by decodeLoop and renderNextFrame, and filled by each dequeueOutputBuffer call.
   */
  private MediaCodec.BufferInfo bufferInfo;
  // informs the decode loop that it should loop
  private boolean looping;
  /**
   * When true, each loop iteration sleeps 1000 / (frameRate * playbackSpeed) ms; for example, 24
   * fps at speed 1 gives 41 ms.
   */
  private boolean throttled;

  /**
   * Sets idle defaults: textureId -1 means no texture exists yet, and startNanos -1 means no input
   * has been queued; the codec and extractor are created only in prepare.
   */
  public MovieDecoder() {
    initialized = false;
    bufferInfo = new MediaCodec.BufferInfo();
    decoder = null;
    extractor = null;
    stopRequested = false;
    paused = false;
    startNanos = -1;
    endOfStream = false;
    pauseLock = new Object();
    surfaceTexture = null;
    surface = null;
    textureId = -1;
    framesAvailable = 0;
    framesConsumed = 0;
    frameCount = 0;
    decoding = false;
    seeking = false;
    listener = null;
    frameRate = DEFAULT_FRAME_RATE;
    loopCount = 0;
    playbackSpeed = 1.f;
    throttled = true;
    lastPresentationTimeUs = 0;
  }

  // Returns the first video track found in the given extractor
  private int findVideoTrack(MediaExtractor ex) {
    // Tracks are checked in index order, so the lowest index with a video MIME type wins; -1 makes
    // prepare report failure.
    int numvideoTrack = ex.getTrackCount();
    for (int i = 0; i < numvideoTrack; ++i) {
      final MediaFormat ff = ex.getTrackFormat(i);
      final String mime = ff.getString(MediaFormat.KEY_MIME);
      if (mime.startsWith("video/")) {
        return i;
      }
    }
    return -1;
  }

  // The main render loop for the player thread
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void decodeLoop(MediaExtractor ex, int videoTrack, MediaCodec codec, FrameListener listener) {
    // These locals shadow the endOfStream field: endOfStream here stops feeding input,
    // endOfSequence ends the loop, and reset requests a seek plus a flush.
    boolean endOfStream = false;
    boolean endOfSequence = false;
    boolean reset = false;
    // get the codec's set of input buffers
    inputBuffers = codec.getInputBuffers();
    // The timer adds one to tickCount every millisecond while the loop runs, and its task spins
    // while timerPaused is true.
    decodeThread.startTimer();
    while (!endOfSequence) {
      if (stopRequested) {
        decodeThread.stopTimer();
        return;
      }
      // block while paused until resumed
      if (paused) {
        // The flag is checked again under the lock before waiting, so the loop only wakes on
        // markResumed's notifyAll. A resume (or an interrupt) triggers a re-seek.
        synchronized (pauseLock) {
          try {
            // timerPaused also signals seekTo that the loop is parked, so the caller may use the
            // extractor and codec.
            decodeThread.timerPaused = true;
            while (paused) {
              pauseLock.wait();
            }
          } catch (InterruptedException e) {
          }
          reset = true;
        }
      }
      // should seek the player to the current position
      if (reset) {
        decodeThread.timerPaused = false;
        reset = false;
        // After a seekTo the loop continues from the requested time; after a plain pause it
        // continues from the last output buffer's time, moved to the closest sync frame.
        if (seeking) {
          ex.seekTo(seekTimeMs * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
          seeking = false;
        } else {
          ex.seekTo(bufferInfo.presentationTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
        // The flush discards input and output already inside the codec, so frames from before the
        // jump are not rendered; onFlush tells the listener about the discontinuity.
        codec.flush();
        if (listener != null) {
          listener.onFlush();
        }
      }
      if (!endOfStream) {
        // Waits up to 10 ms (10000 microseconds) for a free input buffer; a negative index just
        // skips feeding in this iteration.
        int inputIndex = codec.dequeueInputBuffer(10000);
        if (inputIndex >= 0) {
          // Startup lag is measured from the first queued input buffer to the first decoded output
          // buffer.
          if (startNanos == -1) {
            startNanos = System.nanoTime();
          }
          // fill inputBuffers[inputBufferIndex] with valid data
          ByteBuffer inputBuffer = inputBuffers[inputIndex];
          int sampleSize = ex.readSampleData(inputBuffer, 0); // returns -1 for EoF
          if (sampleSize < 0) {
            // An empty buffer carrying the end-of-stream flag tells the codec no more input
            // follows; the codec later returns an output buffer with the same flag.
            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            // NOTE: don't want to break here since we could be looping
            endOfStream = true;
          } else {
            final int trackIndex = ex.getSampleTrackIndex();
            if (trackIndex != videoTrack) {
              new StringBuilder().append("WEIRD: got sample from track ").append(trackIndex)
                  .append(", expected ").append(videoTrack);
            }
            final long sampleTimeUs = ex.getSampleTime();
            // The sample time becomes the presentation time that the matching output buffer
            // reports.
            codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTimeUs, 0);
            ex.advance();
          }
        }
      }
      if (!endOfSequence) {
        // The INFO codes are negative and handled by the cases below; any other negative value
        // throws.
        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000);
        switch (outputIndex) {
          case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
            break;
          case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            MediaFormat newFormat = codec.getOutputFormat();
            break;
          case MediaCodec.INFO_TRY_AGAIN_LATER:
            break;
          default:
            // negative values not related to codec format
            if (outputIndex < 0) {
              throw new RuntimeException("unexpected result from decoder.dequeueOutputBuffer: " + outputIndex);
            }
            // log the lag at the start
            if (startNanos != 0) {
              final long now = System.nanoTime();
              final double lag = (now - startNanos) / 1E06;
              new StringBuilder().append("startup lag thread").append(lag).append(" ms");
              // zero out to prevent spam during looping
              startNanos = 0;
            }
            boolean render = false;
            // With looping, reset is acted on below after this buffer is released; without
            // looping, the while loop exits after this iteration.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
              if (looping) {
                reset = true;
              } else {
                endOfSequence = true;
              }
            }
            // A buffer of size 0, such as a bare end-of-stream marker, carries no frame and is
            // neither reported nor rendered.
            if (bufferInfo.size != 0) {
              render = true;
            }
            // notify listener
            if (render && (listener != null)) {
              // pts is the stream presentation time
              listener.onFrameDecoded(bufferInfo.presentationTimeUs, seekTimeMs);
            }
            lastPresentationTimeUs = bufferInfo.presentationTimeUs;
            // Passing true renders the buffer to the surface, which later triggers
            // onFrameAvailable; onFrameReleased follows only for buffers that held data.
            codec.releaseOutputBuffer(outputIndex, bufferInfo.size != 0);
            if ((bufferInfo.size != 0) && (listener != null)) {
              listener.onFrameReleased();
            }
            // for looping
            if (reset) {
              // Wraps to the start: the extractor returns to time 0, the flush drops codec state,
              // and clearing endOfStream restarts feeding.
              ex.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
              codec.flush();
              if (listener != null) {
                listener.onFlush();
              }
              reset = false;
              endOfStream = false;
              loopCount++;
            }
        }
      }
      if(throttled) {
        try {
          // Example: frameRate 30 and playbackSpeed 2 give 1000 / 60, which truncates to 16 ms.
          Thread.sleep((long) (1000.0 / (frameRate * playbackSpeed)));
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
    // A normal exit always has endOfSequence set; a stop request returns earlier and cancels the
    // timer there.
    if (endOfSequence) {
      decodeThread.stopTimer();
    }
  }

  /**
   * Pauses the decode loop first and waits until it is parked, then feeds one sample and tries to
   * render one frame from the calling thread. The seeking flag makes the loop seek to the same
   * time when it resumes.
   */
  public void seekTo(long seekTimeMs) {
    // Set before pausing so that the loop, when resumed, seeks to this time itself.
    seeking = true;
    this.seekTimeMs = seekTimeMs;
    if (!paused) {
      pause();
    }
    // The extractor and codec belong to the decode loop until it waits on pauseLock.
    synchronized (pauseLock) {
      // Polls every 10 ms until the loop sets timerPaused just before waiting; with no running
      // decode thread it does not wait.
      while (decoding && !decodeThread.timerPaused) {
        try {
          pauseLock.wait(10);
        } catch (InterruptedException e) {
          break;
        }
      }
    }
    new StringBuilder().append("seek to time:::").append(this.seekTimeMs);
    // The extractor takes microseconds, so milliseconds are multiplied by 1000.
    extractor.seekTo(this.seekTimeMs * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    feedInputBuffer();
    // Feeds one sample and tries one dequeue from the calling thread; if no output arrives within
    // 10 ms, this call shows no frame.
    renderNextFrame();
  }

  public void setFrameRate(int fps) {
    frameRate = fps;
  }

  public void setLoopCount(int cnt) {
    loopCount = cnt;
  }

  public void setThrottle(boolean throttle, float speed) {
    throttled = throttle;
    if (speed < 0.f) {
      speed = 1.f;
    }
    // clamp speed at 100
    if (speed > 100.f) {
      speed = 100.f;
    }
    // Speeds from 0 up to 0.01 are raised to 0.01, so at 24 fps the slowest throttled step is
    // 1000 / 0.24, about 4166 ms. Negative speeds become 1 and anything above 100 becomes 100.
    playbackSpeed = speed < 0.01f && speed >= 0.0f ? 0.01f : speed;
  }

  public void setViewSize(int width, int height) {
    viewWidth = width;
    viewHeight = height;
  }

  public void initTexture() {
    // textureId is -1 at first and after release, so the texture is created once per lifetime; the
    // Surface built on it is what prepare passes to the codec as output.
    if (textureId <= 0) {
      textureId = GlUtils.createTexture();
    }
    // can't make a surface texture without a texture id first
    if (surfaceTexture == null) {
      surfaceTexture = new SurfaceTexture(textureId);
      surfaceTexture.setOnFrameAvailableListener(this);
      surface = new Surface(surfaceTexture);
    }
  }

  public void stop() {
    // A paused loop is blocked on pauseLock and could not see stopRequested, so it is resumed
    // first.
    if (decoding && paused) {
      resume();
    }
    if (decoding) {
      synchronized (this) {
        if (decodeThread != null) {
          stopRequested = true;
          loopCount = 0;
          // Blocks the caller until DecodeThread.run sets finished and notifies.
          decodeThread.awaitFinish();
        }
      }
    }
  }

  public void updateFrame() {
    // Latching is skipped while paused.
    synchronized (pauseLock) {
      if (paused) {
        return;
      }
    }
    synchronized (this) {
      if (surfaceTexture != null) {
        // won't always consume the buffer (ex for high playback
        // speeds) so we wrap with a try/catch
        try {
          surfaceTexture.updateTexImage();
        } catch (Exception e) {
          // we missed a frame so count it
          framesConsumed++;
        }
      }
    }
  }

  public boolean renderNextFrame() {
    // Runs on the caller's thread (from seekTo and decodeStep) and returns true when it releases
    // an output buffer to the surface or sees the end-of-stream flag.
    int decoderStatus = decoder.dequeueOutputBuffer(bufferInfo, 10000);
    if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
      // no output available yet
    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
      // not important for us, since we're using Surface
    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
      MediaFormat newFormat = decoder.getOutputFormat();
    } else {
      if (startNanos != 0) {
        final long now = System.nanoTime();
        final double lag = (now - startNanos) / 1E06;
        new StringBuilder().append("startup lag normal").append(lag).append(" ms");
        startNanos = 0;
      }
      decoder.releaseOutputBuffer(decoderStatus, true);
      return true;
    }
    // Reached only when no buffer was released; sets the endOfStream field that decodeStep checks.
    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
      endOfStream = true;
      return true;
    }
    return false;
  }

  public void syncFrames() {
    synchronized (pauseLock) {
      if (paused) {
        return;
      }
    }
    synchronized (this) {
      // tick surface texture when consumed < available
      if (surfaceTexture != null) {
        // Example: framesAvailable 5 and framesConsumed 3 give two updateTexImage calls, leaving
        // both at 5; a failed call still counts as consumed.
        if (framesConsumed != framesAvailable) {
          while (framesConsumed != framesAvailable) {
            try {
              surfaceTexture.updateTexImage();
            } catch (Exception e) {
              // this probably means that the buffer was freed
            }
            framesConsumed++;
          }
        }
      }
    }
  }

  public int getLoopCount() {
    return loopCount;
  }

  public long getDuration() {
    // Example: 10,500,000 microseconds gives 10500 ms.
    return durationUs / 1000;
  }

  public float getFrameRate() {
    return frameRate;
  }

  public boolean isPaused() {
    synchronized (this) {
      return paused;
    }
  }

  public int getFrameCount() {
    return frameCount;
  }

  public int getTextureId() {
    return textureId;
  }

  public int getHeight() {
    return videoHeight;
  }

  public int getWidth() {
    return videoWidth;
  }

  public boolean prepare(Context context, String sourcePath) throws IOException {
    if (sourcePath == null) {
      return false;
    }
    // The texture and Surface must exist before the codec is configured, because configure binds
    // to the surface.
    initTexture();
    MediaMetadataRetriever rt = new MediaMetadataRetriever();
    extractor = new MediaExtractor();
    // Any path containing "assets" is treated as an asset: the first 7 characters are dropped, so
    // "assets/clip.mp4" opens "clip.mp4" through the AssetManager.
    boolean isAssets = (sourcePath.contains("assets"));
    if (isAssets) {
      String assetPath = sourcePath.substring(7);
      AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
      extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
      rt.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    } else {
      File file = new File(sourcePath);
      extractor.setDataSource(file.toString());
      rt.setDataSource(file.toString());
    }
    videoTrack = findVideoTrack(extractor);
    if (videoTrack < 0) {
      return false;
    }
    // go to the selected track
    extractor.selectTrack(videoTrack);
    MediaFormat format = extractor.getTrackFormat(videoTrack);
    videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
    videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
    durationUs = format.getLong(MediaFormat.KEY_DURATION);
    // Example: 10,000,000 microseconds at 24 fps gives 240 frames; the multiplication is done in
    // long before dividing.
    frameCount = (int) (durationUs * frameRate / 1000000L);
    new StringBuilder().append("mVideoFrameRate = ").append(frameRate);
    String mime = format.getString(MediaFormat.KEY_MIME);
    try {
      // The codec is chosen by the track's MIME type and bound to the surface; any failure here
      // returns false instead of throwing.
      decoder = MediaCodec.createDecoderByType(mime);
      decoder.configure(format, surface, null, 0);
      decoder.start();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public boolean open(Context context, String sourcePath, int fps, boolean looping, FrameListener listener) throws IOException {
    this.looping = looping;
    this.listener = listener;
    frameRate = fps;
    // open the movie and configure the codec
    boolean opened = prepare(context, sourcePath);
    // The listener hears about both success and failure; the duration it receives is in
    // microseconds.
    if (listener != null) {
      listener.onOpened(opened, durationUs);
    }
    return opened;
  }

  public void pause() {
    new StringBuilder().append("pause video ++").append(sourcePath);
    synchronized (this) {
      if (decodeThread != null) {
        // Only sets the flag; the loop parks at its next check, and the caller does not wait for
        // that.
        decodeThread.requestPause();
      }
    }
  }

  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    synchronized (this) {
      // Counted under this object's lock, the same lock syncFrames holds while it compares the
      // counters.
      framesAvailable++;
    }
  }

  public void runDecode() {
    try {
      // Exceptions are wrapped as RuntimeException; DecodeThread.run catches them and still cleans
      // up.
      decodeLoop(extractor, videoTrack, decoder, listener);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void startDecodeThread() {
    try {
      decodeThread = new DecodeThread(this, null);
    } catch (IOException e) {
      e.printStackTrace();
    }
    decodeThread.start();
  }

  // queues one sample; returns true at end of stream or when no input buffer is free
  public boolean feedInputBuffer() {
    // Fetches the input buffers again because this runs outside the loop; a timeout on the input
    // buffer also returns true.
    inputBuffers = decoder.getInputBuffers();
    boolean endOfSequence = false;
    int inputIndex = decoder.dequeueInputBuffer(10000);
    if (inputIndex >= 0) {
      if (startNanos == -1) {
        startNanos = System.nanoTime();
      }
      // fill inputBuffers[inputBufferIndex] with valid data
      ByteBuffer inputBuffer = inputBuffers[inputIndex];
      int sampleSize = extractor.readSampleData(inputBuffer, 0); // returns -1 for EoF
      if (sampleSize < 0) {
        decoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        endOfSequence = true;
      } else {
        final int trackIndex = extractor.getSampleTrackIndex();
        if (trackIndex != videoTrack) {
          new StringBuilder().append("WEIRD: got sample from track ").append(trackIndex)
              .append(", expected ").append(videoTrack);
        }
        final int sampleTimeUs = (int) extractor.getSampleTime();
        decoder.queueInputBuffer(inputIndex, 0, sampleSize, sampleTimeUs, 0);
        extractor.advance();
      }
    } else {
      endOfSequence = true;
    }
    return endOfSequence;
  }

  public void decodeStep() {
    // Steps decoding from the caller's thread; once renderNextFrame has set endOfStream, further
    // calls feed nothing.
    if (!endOfStream) {
      feedInputBuffer();
      renderNextFrame();
    }
    if (endOfStream) {
      new StringBuilder().append("end to read sample ++ ").append(sourcePath);
    }
  }

  public void releaseSafely() {
    // Exceptions during release are dropped so the shutdown paths continue.
    synchronized (this) {
      try {
        releaseCodec();
      } catch (Exception e) {
      }
    }
  }

  public void shutdown() {
    if (decoding && paused) {
      resume();
    }
    // Unlike stop, this keeps loopCount, and with no running thread it releases resources
    // directly.
    if (decoding) {
      synchronized (this) {
        if (decodeThread != null) {
          stopRequested = true;
          decodeThread.awaitFinish();
        }
      }
    } else {
      decoding = false;
      releaseSafely();
    }
  }

  public void releaseCodec() {
    if (decoder != null) {
      // The codec is stopped and released before the surface it renders into.
      decoder.stop();
      decoder.release();
      decoder = null;
    }
    if (extractor != null) {
      extractor.release();
      extractor = null;
    }
    releaseSurface();
    bufferInfo = null;
    loopCount = 0;
  }

  public void releaseSurface() {
    if (surface != null) {
      surface.release();
      surface = null;
    }
    if (surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture.setOnFrameAvailableListener(null);
      surfaceTexture = null;
    }
    if (textureId > 0) {
      final IntBuffer textureBuffer = IntBuffer.wrap(new int[]{textureId});
      // Deleting the texture needs a current GL context; resetting textureId to -1 lets
      // initTexture create a new one.
      GLES20.glDeleteTextures(1, textureBuffer);
      textureId = -1;
    }
  }

  public void markPaused() {
    paused = true;
  }

  public void markResumed() {
    // The flag is cleared before notifyAll, so the woken loop's while (paused) check sees false
    // and exits.
    paused = false;
    synchronized (pauseLock) {
      pauseLock.notifyAll();
    }
  }

  public void resume() {
    synchronized (this) {
      if (decodeThread != null) {
        decodeThread.requestResume();
      }
    }
  }

  /**
   * Per-frame and flush callbacks arrive on the decode thread from decodeLoop; onOpened runs on
   * whatever thread calls open.
   */
  public interface FrameListener {
    void onOpened(boolean success, long duration);

    /**
     * pts is in microseconds, and seekTo is the last requested seek time in milliseconds.
     */
    void onFrameDecoded(long pts, long seekTo);

    void onFrameReleased();

    void onFlush();
  }

  // Runnable that drives the decode loop of its owner on a separate thread
  public static class DecodeThread implements Runnable {
    private final static int NO_FLAG = 0x00;
    private final Object lock = new Object();
    /**
     * Guarded by lock; awaitFinish waits until run sets it.
     */
    public boolean finished = false;
    /**
     * Written by the timer's own thread and reset to 0 by stopTimer.
     */
    public long tickCount = 0;
    private Thread thread;
    private MovieDecoder owner;
    private boolean seekPending;
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Written by the decode loop and read by the timer task and by seekTo.
     */
    private boolean timerPaused = false;
    private boolean running = true;
    private String threadName;

    public DecodeThread(MovieDecoder o, String name) throws IOException {
      owner = o;
      threadName = name;
    }

    /**
     * The task runs every 1 ms starting at once; while paused it sleeps in 50 ms steps on the
     * Timer thread, which holds back later ticks.
     */
    private void startTimer() {
      if (timer == null) {
        timer = new Timer();
      }
      if (timerTask == null) {
        timerTask = new TimerTask() {
          @Override
          public void run() {
            // block here until timer is unpaused
            while (timerPaused) {
              try {
                Thread.sleep(50);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }
            ++tickCount;
          }
        };
        if (timer != null) {
          timer.schedule(timerTask, 0, 1);
        }
      }
    }

    /**
     * A cancelled Timer cannot be reused, so both fields are cleared and the next startTimer
     * builds new ones.
     */
    private void stopTimer() {
      if (timer != null) {
        timer.cancel();
        timer = null;
      }
      if (timerTask != null) {
        timerTask.cancel();
        timerTask = null;
      }
      tickCount = 0;
    }

    public void start() {
      // Each call starts a new thread that runs run() below.
      thread = new Thread(this, "Video Player Decode Stream");
      thread.start();
    }

    public void requestPause() {
      owner.markPaused();
    }

    public void requestResume() {
      owner.markResumed();
    }

    public void setBusy(boolean flag) {
      seekPending = flag;
    }

    public void awaitFinish() {
      synchronized (lock) {
        try {
          while (!finished) {
            // Waits with no timeout until run's finally block sets finished; an interrupt ends the
            // wait early.
            lock.wait();
          }
        } catch (InterruptedException e) {
        }
      }
    }

    @Override
    public void run() {
      try {
        owner.decoding = true;
        // Raised priority so decoding keeps pace with display.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        owner.runDecode();
      } catch (Exception e) {
      } finally {
        // finished and decoding are updated and waiters are woken before the codec is released.
        synchronized (lock) {
          finished = true;
          owner.decoding = false;
          lock.notifyAll();
        }
        // Release runs on the decode thread whether the loop ended normally, was stopped, or
        // threw.
        owner.releaseSafely();
      }
    }
  }
}
