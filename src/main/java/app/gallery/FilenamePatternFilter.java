/*
 * Filters directory listings by matching each file name in full against a regular expression. A
 * mode flag decides whether a second, fallback pattern may also accept the name.
 */
package app.gallery;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FilenamePatternFilter
        implements FilenameFilter
{
    public final int mode;
    public final Pattern pattern;
    public final Pattern fallbackPattern;

    public FilenamePatternFilter(int mode, Pattern pattern, Pattern fallbackPattern)
    {
        this.mode = mode;
        this.pattern = pattern;
        this.fallbackPattern = fallbackPattern;
    }

    @Override
    public final boolean accept(File file, String name)
    {
        // Only the name is tested; the directory argument is never read.
        int mode = this.mode;
        Pattern pattern = this.pattern;
        Pattern fallbackPattern = this.fallbackPattern;

        // Mode 100 -> single pattern
        if(mode == 100) {
            return pattern.matcher(name).matches();
        }
        // Any other mode -> either pattern may match
        else {
            Matcher m1 = pattern.matcher(name);
            Matcher m2 = fallbackPattern.matcher(name);

            // Both matchers are created before matching. The fallback is tried only when the
            // primary pattern fails, so any mode other than 100 needs a non-null fallbackPattern.
            // For example, with mode 0 a name that matches only the fallback is still accepted.
            return m1.matches() || m2.matches();
        }
    }
}
