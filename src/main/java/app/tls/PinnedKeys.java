/*
 * Fixed set of Base64 strings, filled once at class load by an anonymous HashSet subclass's
 * initializer block.
 */
package app.tls;

import java.util.HashSet;
import java.util.Set;

public class PinnedKeys {

    public final static Set<String> pinnedHashes = new HashSet<String>() {{
        add("6FPalQIAJn4/BZE4Q05w10jCTiQNdtH2yxIie+n8KFo=");
        add("wmC7dI4CAuTvZ2QuUkiby3VmTeMnM3eDiPdWj+THhuw=");
    }};

}
