/*
 * Generic callback result with status and type codes; status starts at -3, so isSuccess stays
 * false until status is set to 0.
 */
package device;

public class CallbackData<T> {
  public static short shortDelay = 1000;
  public static short longDelay = 2000;

  public short status;// 0 success
  public short type;
  public T result;

  public CallbackData() {
    status = -3;
  }

  public boolean isSuccess() {
    return status == 0;
  }

  @Override
  public String toString() {
    return "CallbackData{ status=" + status + ", type=" + type + ", result=" + result + '}';
  }

}
