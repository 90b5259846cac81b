import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build helper: Maven resolves AARs but puts none on a class path. For each AAR in the folder given
 * first, this unpacks its classes.jar into the classes folder given second, and its R.txt, manifest
 * and res/ into a folder of its own under the third (for aapt).
 */
public class Aars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (files == null) return;
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path own = res.resolve(name);
            Path stamp = own.resolve(".unpacked2");
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= aar.lastModified()) continue;
            Files.createDirectories(own);
            try (ZipFile zip = new ZipFile(aar)) {
                var entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar")) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                // Kotlin module files stay: they tell kotlinc where the top-level functions are.
                                if (c.isDirectory() || c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module")) continue;
                                copy(in, classes.resolve(c.getName()));
                            }
                        }
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("res/")) {
                        try (InputStream in = zip.getInputStream(e)) { copy(in, own.resolve(n)); }
                    }
                }
            }
            Files.write(stamp, new byte[0]);
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
