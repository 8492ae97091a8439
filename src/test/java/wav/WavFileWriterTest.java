/*
 * Writes six PCM bytes through WavFileWriter in two calls, then checks the file it leaves: a
 * RIFF/WAVE header of WavHeader.HEADER_SIZE bytes whose size fields count the data only once close
 * has run, followed by the bytes unchanged.
 */
package wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WavFileWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesPcmBehindAHeaderWhoseSizesArePatchedOnClose() throws Exception {
        File file = folder.newFile("voice.wav");
        WavFileWriter writer = new WavFileWriter();
        assertTrue(writer.open(file.getPath(), 16000, 16, 1));
        byte[] pcm = {1, 2, 3, 4, 5, 6};
        // Two partial writes, 4 bytes from offset 0 and then 2 from offset 4, must add up to a
        // data size of 6.
        assertTrue(writer.writeBytes(pcm, 0, 4));
        assertTrue(writer.writeBytes(pcm, 4, 2));
        assertTrue(writer.close());

        byte[] bytes = Files.readAllBytes(file.toPath());
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(WavHeader.HEADER_SIZE + 6, bytes.length);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size is RIFF_BODY_OFFSET plus the 6 data bytes.
        assertEquals(WavHeader.RIFF_BODY_OFFSET + 6, header.getInt(4));
        assertEquals("WAVE", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
        // Offset 22 holds the channel count, 1 for mono.
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        // Byte rate = 16000 samples/s × 16 bits / 8 × 1 channel = 32000.
        assertEquals(32000, header.getInt(28));
        assertEquals(16, header.getShort(34));
        assertEquals(6, header.getInt(WavHeader.DATA_SIZE_OFFSET));
        assertArrayEquals(pcm, Arrays.copyOfRange(bytes, WavHeader.HEADER_SIZE, bytes.length));
    }
}
