/*
 * Single-method interface that accepts a ByteBuffer together with an int size.
 */
package wav;

import java.nio.ByteBuffer;

public interface  BufferWriter {
  void write(ByteBuffer buffer,int size);
}
