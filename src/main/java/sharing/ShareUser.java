/*
 * Plain holder for one share entry: a name, a code and an enabled flag.
 */
package sharing;

public class ShareUser {
    public String name;
    public String code;
    public boolean enabled;

    public ShareUser(String name, String code, boolean enabled) {
        this.name = name;
        this.code = code;
        this.enabled = enabled;
    }
}
