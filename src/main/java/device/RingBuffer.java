package device;

public class RingBuffer {

  public byte[] buffer;

  public int readIndex;

  public int writeIndex;

  /**
   * Initial buffer
   *
   * @param capacity capacity
   */
  public RingBuffer(int capacity) {
    buffer = new byte[capacity];
    byte[] seperaByts = "$_@-".getBytes();
  }

  /**
   * is full
   *
   * @return isFull
   */
  public boolean isFull() {

    // One slot always stays empty to tell full from empty, so a capacity of 8 holds at most 7
    // bytes.
    return (writeIndex + 1) % capacity() == readIndex;
  }

  /**
   * peek
   *
   * @param index index
   * @return byte
   */
  public byte peek(int index) {
    // The offset is not checked against writeIndex, so this can return bytes that were never
    // written.
    return buffer[(readIndex + index) % capacity()];
  }

  /**
   * read()
   *
   * @return int
   */
  public int read() {
    if (writeIndex != readIndex) {
      byte val = buffer[readIndex];

      readIndex = (readIndex + 1) % capacity();
      return val & 0xff;
    }

    // returned when the buffer is empty
    final int eofd = 65535;

    // 65535 lies outside 0..255, so callers can tell an empty buffer from a data byte.
    return eofd;
  }

  /**
   * capacity
   *
   * @return capacity
   */
  public int capacity() {

    if (buffer != null) {
      return buffer.length;
    }
    return 0;
  }
}
