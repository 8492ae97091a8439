/*
 * Writes PCM audio to a WAV file in three phases. open creates or truncates the file and writes a
 * 44-byte header whose two size fields are still zero. writeBuffer and writeBytes then append raw
 * bytes and add each successful length to a running count. close patches the size fields from that
 * count before releasing the stream. The stream field doubles as the open flag: every writing
 * method returns false while it is null, so calls before open or after close write nothing.
 */
package wav;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavFileWriter {
  /**
   * Non-null only between open and close.
   */
  private DataOutputStream stream;
  /**
   * Kept so updateHeader can reopen the same file for random access.
   */
  private String filePath;
  /**
   * Audio bytes appended since the last open; header bytes are not counted.
   */
  private int dataBytes = 0;
  private static final String TAG = "WavFileWriter";

  /**
   * For example, 36 becomes the bytes 36, 0, 0, 0, lowest byte first as WAV fields require.
   */
  private static byte[] intToLittleEndian(int value) {
    return ByteBuffer
              .allocate(WavHeader.INT_SIZE)
              .order(ByteOrder.LITTLE_ENDIAN)
              .putInt(value)
              .array();
  }

  /**
   * Yields 2 bytes, since INT_SIZE / 2 is 2, for the header's 16-bit fields.
   */
  private static byte[] shortToLittleEndian(short value) {
    return ByteBuffer
              .allocate(WavHeader.INT_SIZE / 2)
              .order(ByteOrder.LITTLE_ENDIAN)
              .putShort(value)
              .array();
  }

  //校正文件大小
  private boolean updateHeader() {
    // With nothing open there is no file to patch, so it reports false.
    if (this.stream == null) {
      return false;
    }

    try {
      // A second handle in "rw" mode patches bytes in place. DataOutputStream passes each write
      // straight to its FileOutputStream, so all audio is already in the file at this point.
      RandomAccessFile randomAccessFile = new RandomAccessFile(this.filePath, "rw");
      // Offset 4 is the RIFF size field right after "RIFF"; for 1000 data bytes it receives 1036.
      randomAccessFile.seek(4);
      randomAccessFile.write(
              WavFileWriter.intToLittleEndian(this.dataBytes + WavHeader.RIFF_BODY_OFFSET),
              0,
              WavHeader.INT_SIZE
      );
      // Offset 40 is the header's last field and gets dataBytes itself, 1000 in the same example.
      randomAccessFile.seek(WavHeader.DATA_SIZE_OFFSET);
      randomAccessFile.write(
              WavFileWriter.intToLittleEndian(this.dataBytes),
              0,
              WavHeader.INT_SIZE
      );
      randomAccessFile.close();
    } catch (FileNotFoundException e) {
      // Both failure paths print the trace and report false; close still closes the stream
      // afterwards.
      e.printStackTrace();
      return false;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  //写入头信息
  private boolean writeHeader(int sampleRate, int bitsPerSample, int channels) {
    if (this.stream == null) {
      return false;
    }
    // Rates derive from the arguments, while riffSize and dataSize stay 0 until close patches
    // them.
    WavHeader wavHeader = new WavHeader(sampleRate, bitsPerSample, channels);
    try {
      // writeBytes(String) writes the low byte of each char, so each 4-character id takes exactly
      // 4 bytes.
      this.stream.writeBytes(wavHeader.riffId);
      // The field order must follow the byte layout: 12 bytes of RIFF header, 24 of fmt chunk,
      // then 8 of data header, 44 in total. Reordering would move dataSize away from offset 40,
      // which updateHeader patches.
      this.stream.write(
              WavFileWriter.intToLittleEndian(wavHeader.riffSize),
              0,
              WavHeader.INT_SIZE
      );
      this.stream.writeBytes(wavHeader.waveId);
      this.stream.writeBytes(wavHeader.fmtId);
      this.stream.write(
              WavFileWriter.intToLittleEndian(wavHeader.fmtSize),
              0,
              WavHeader.INT_SIZE
      );
      this.stream.write(
              WavFileWriter.shortToLittleEndian(wavHeader.audioFormat),
              0,
              WavHeader.INT_SIZE / 2
      );
      this.stream.write(
              WavFileWriter.shortToLittleEndian(wavHeader.channels),
              0,
              WavHeader.INT_SIZE / 2
      );
      this.stream.write(
              WavFileWriter.intToLittleEndian(wavHeader.sampleRate),
              0,
              WavHeader.INT_SIZE
      );
      this.stream.write(
              WavFileWriter.intToLittleEndian(wavHeader.byteRate),
              0,
              WavHeader.INT_SIZE
      );
      this.stream.write(
              WavFileWriter.shortToLittleEndian(wavHeader.blockAlign),
              0,
              WavHeader.INT_SIZE / 2
      );
      this.stream.write(
              WavFileWriter.shortToLittleEndian(wavHeader.bitsPerSample),
              0,
              WavHeader.INT_SIZE / 2
      );
      this.stream.writeBytes(wavHeader.dataId);
      this.stream.write(
              WavFileWriter.intToLittleEndian(wavHeader.dataSize),
              0,
              WavHeader.INT_SIZE
      );
    } catch (Exception e) {
      // A failure here leaves a partial header and returns false, with the stream still open.
      e.printStackTrace();
      return false;
    }
    return true;
  }

  //关闭文件流
  public boolean close() throws IOException {
    // Returns updateHeader's result, or true when nothing was open, so a second close does nothing
    // and returns true.
    boolean res = true;
    if (this.stream != null) {
      res = updateHeader();
      this.stream.close();
      // Clearing the stream marks the writer closed, so later writes return false and open skips
      // closing it again.
      this.stream = null;
    }

    return res;
  }

  //初始化文件
  public boolean open(String filePath, int sampleRate, int bitsPerSample, int channels) throws IOException {
    // Closing first finalizes the previous file's header before filePath and dataBytes are reused.
    if (this.stream != null) {
      this.close();
    }

    File file = new File(filePath);
    // Missing parent directories are created; the result of mkdirs is not checked.
    if(!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }

    this.filePath = filePath;
    // The count is reset so the new file's sizes reflect only its own data.
    this.dataBytes = 0;
    // FileOutputStream truncates any existing file at this path.
    this.stream = new DataOutputStream(new FileOutputStream(filePath));
    // The result reflects only header writing; the stream stays open even when it is false.
    return writeHeader(sampleRate, bitsPerSample, channels);
  }

  //写入数据buff
  public boolean writeBuffer(ByteBuffer buffer, int length) {
    // Copies length bytes from the buffer's current position and advances it, so at least length
    // bytes must remain. A null buffer returns false and writes nothing.
    byte[] bytes = new byte[length];
    if (buffer != null) {
      buffer.get(bytes, 0, length);
      return writeBytes(bytes, 0, length);
    }
    return false;
  }

  //写入数据bytes
  public boolean writeBytes(byte[] bytes, int offset, int length) {
    // dataBytes grows only after the write returns normally, so the header counts only completed
    // writes.
    if (this.stream == null) {
      return false;
    }

    try {
      this.stream.write(bytes, offset, length);
      this.dataBytes += length;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}
