/*
 * Three connection states, each with a fixed byte code 0 to 2 returned by getValue.
 */
package device;

public enum ConnectionState {
  CONNECTED((byte) 0),
  CONNECTING((byte) 1),
  DISCONNECT((byte) 2),
  ;

  private byte value;

  ConnectionState(byte value) {
    this.value = value;
  }

  public byte getValue() {
    return value;
  }

}
