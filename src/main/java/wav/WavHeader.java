/*
 * Holds the field values of a 44-byte PCM WAV header, which WavFileWriter writes field by field;
 * both constructors leave riffSize and dataSize at 0 for the writer to patch on close.
 */
package wav;

public class WavHeader {
  public static final int HEADER_SIZE = 44;
  /**
   * 36 is 44 minus the 8 bytes of the "RIFF" id and its own size field, which the RIFF size
   * excludes.
   */
  public static final int RIFF_BODY_OFFSET = 36;
  public static final int INT_SIZE = 4;
  public static final int FMT_CHUNK_SIZE = 16;
  /**
   * Evaluates to 40, the offset of dataSize in the header's last 4 bytes.
   */
  public static final int DATA_SIZE_OFFSET = HEADER_SIZE - INT_SIZE;

  public String riffId; // RIFF
  public int riffSize; // RIFF 块大小 = 36 + dataSize
  public String waveId; //WAVE
  public String fmtId; // fmt //FMT 头信息
  public int fmtSize; // fmt大小
  public short audioFormat; // 格式（PCM）
  public short channels; // 渠道数（1为单渠道，2为双渠道）
  public int sampleRate; // 采样率
  public int byteRate; // 传输速率
  public short blockAlign; // 块大小（位深 * 渠道数 / 8）
  public short bitsPerSample; // 位深

  public String dataId; // data
  public int dataSize; // 数据部分大小

  /**
   * Leaves byteRate and blockAlign at 0 instead of deriving them from the other fields.
   */
  public WavHeader(){
    riffId = "RIFF";
    riffSize = 0;
    waveId = "WAVE";
    fmtId = "fmt ";
    fmtSize = FMT_CHUNK_SIZE;
    audioFormat = 1;
    channels = 1;
    sampleRate = 8000;
    byteRate = 0;
    blockAlign = 0;
    bitsPerSample = 8;
    dataId = "data";
    dataSize = 0;
  }

  public WavHeader(int sampleRate, int bitsPerSample, int channels) {
    riffId = "RIFF";
    riffSize = 0;
    waveId = "WAVE";
    fmtId = "fmt ";
    fmtSize = FMT_CHUNK_SIZE;
    audioFormat = 1;
    dataId = "data";
    dataSize = 0;
    this.sampleRate = sampleRate;
    this.bitsPerSample = (short) bitsPerSample;
    this.channels = (short) channels;

    // Multiplication runs before the integer division. For example, 44100 Hz, 2 channels and 16
    // bits give 44100 * 2 * 16 / 8 = 176400 bytes per second and a blockAlign of 2 * 16 / 8 = 4.
    byteRate = sampleRate * this.channels * this.bitsPerSample / 8;
    blockAlign = (short) (this.channels * this.bitsPerSample / 8);
  }
}
