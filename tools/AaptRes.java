/*
 * Runs as one pass: main compiles each library's copied resources and the app's into flat
 * archives, links them with the framework into one table, and then derives library R classes from
 * the symbols the link wrote. A library archive is rebuilt only when it is missing or older than
 * its folder's .unpacked marker, so unchanged libraries reuse their archives across runs. Every
 * aapt2 call goes through run, which throws on a nonzero exit and so stops the later steps.
 * libraryRs has to follow the link, because it takes its ids from the R.txt that link writes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build helper (resources): makes R and the resource APK with Debian's aapt2, linked against Debian's
 * framework-res.apk (Android 10).
 * Arguments: project dir, build dir, aapt2, framework-res.apk.
 * 1. Copies each library's res/ (unpacked by Aars.java under buildDir/aar) to buildDir/aapt/libres, changed
 *    only where aapt2 2.19 and Android 10 can't read it: folders for Android 11 and newer (-v30 up) are
 *    left out, macros are put in where they are named, attributes Android 10 lacks are dropped.
 * 2. Compiles them and src/main/res, links them (the app's resources overlay the libraries'), writes
 *    R.java for com.jalbebex.care to buildDir/generated-sources/r and the APK (with src/main/assets) to
 *    buildDir/aapt/resources.ap_.
 * 3. Writes R.java for each library package from its R.txt with the linked ids (libraries' classes read
 *    their own R), except packages whose R.java is among the compiled sources.
 * 4. Writes com/android/tools/test_config.properties into buildDir/test-classes for Robolectric.
 */
public class AaptRes {
    /** Framework attributes newer than Android 10 that library resources name. */
    static final Set<String> NEWER_ANDROID_ATTRS = Set.of("lStar");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]), build = Paths.get(args[1]);
        String aapt2 = args[2], framework = args[3];
        Path aars = build.resolve("aar"), work = build.resolve("aapt"), gen = build.resolve("generated-sources/r");
        Path flat = work.resolve("flat"), libres = work.resolve("libres");
        Files.createDirectories(flat);
        Files.createDirectories(gen);

        List<Path> libs = new ArrayList<>();
        // listFiles gives null when buildDir/aar is missing, and then only the app is compiled.
        File[] dirs = aars.toFile().listFiles(File::isDirectory);
        if (dirs != null) {
            // Sorting fixes the -R order, so where two libraries define the same resource, the one
            // in the alphabetically last folder wins.
            Arrays.sort(dirs);
            for (File d : dirs) {
                Path res = d.toPath().resolve("res");
                if (!Files.isDirectory(res)) continue;
                Path zip = flat.resolve(d.getName() + ".zip");
                // If the .unpacked marker is missing, lastModified returns 0, so an existing
                // archive is kept and not recompiled.
                if (!Files.exists(zip) || Files.getLastModifiedTime(zip).toMillis() < d.toPath().resolve(".unpacked").toFile().lastModified()) {
                    Path out = libres.resolve(d.getName());
                    // Deleting the old copy first keeps files dropped from the library out of the
                    // compile, and lets Files.copy in copyRes write without finding its target
                    // already there.
                    deleteTree(out);
                    copyRes(res, out);
                    run(aapt2, "compile", "--dir", out.toString(), "-o", zip.toString());
                }
                libs.add(zip);
            }
        }
        Path appZip = flat.resolve("app.zip");
        // Unlike the library archives, the app archive has no staleness check and is rebuilt on
        // every run.
        Files.deleteIfExists(appZip);
        run(aapt2, "compile", "--dir", project.resolve("src/main/res").toString(), "-o", appZip.toString());

        // --auto-add-overlay lets an overlaid archive add resources that earlier ones lack,
        // instead of only redefining existing ones.
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", framework,
                "--manifest", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-o", work.resolve("resources.ap_").toString(), "--java", gen.toString(),
                "--output-text-symbols", work.resolve("R.txt").toString(), "--auto-add-overlay"));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        for (Path l : libs) { link.add("-R"); link.add(l.toString()); } // a later library overrides an earlier one
        // The app's archive goes last, so its resources win over every library's.
        link.add("-R");
        link.add(appZip.toString());
        run(link.toArray(new String[0]));

        libraryRs(aars, project, build, work.resolve("R.txt"), gen);

        // Robolectric reads this file from the test classpath to find the manifest, the resource
        // APK and the package. Absolute paths keep it valid from any working directory.
        Path props = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=com.jalbebex.care\n");
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // Merging stderr into stdout and reading it all before waitFor keeps the child from
        // blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt2 warns about each library string that has translations but no default; only errors matter
        String errors = out.lines().filter(l -> !l.startsWith("warn:")).collect(Collectors.joining("\n"));
        if (!errors.isBlank()) System.err.println(errors);
        if (rc != 0) {
            String line = String.join(" ", cmd);
            // Only the first 120 characters of the command are kept, so a long link command with
            // many -R archives is cut short.
            throw new IOException("aapt2 failed (" + rc + "): " + line.substring(0, Math.min(120, line.length())));
        }
    }

    /**
     * Captures the API level of a version qualifier such as values-v31 or drawable-night-v30. The
     * trailing - or end of name must follow the digits.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");

    static void copyRes(Path res, Path out) throws IOException {
        // Macros are read only from values/values.xml, and a reference to a name defined elsewhere
        // is left as written.
        Map<String, String> macros = new HashMap<>();
        Path values = res.resolve("values/values.xml");
        if (Files.exists(values)) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(values));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = VERSION.matcher(folder);
                // Any folder at API 30 or above is skipped whole: values-v31 is dropped,
                // values-v29 is kept.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path to = out.resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                // Non-XML files such as images are copied byte for byte.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, to);
                    continue;
                }
                String s = Files.readString(f);
                // Macro definitions are stripped from every XML file, since their references are
                // expanded here.
                s = s.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Up to five rounds expand macros that name other macros; for example, a value of
                // @macro/b resolves on the second round. An unknown name is put back unchanged, so
                // a file with an unknown macro runs all five rounds.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                    StringBuilder b = new StringBuilder();
                    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(b);
                    s = b.toString();
                }
                // For each listed attribute, its attr declarations, style items and inline
                // attributes are removed, so linking against Android 10 does not meet an unknown
                // android: name.
                for (String a : NEWER_ANDROID_ATTRS) {
                    s = s.replaceAll("\\s*<attr name=\"android:" + a + "\"\\s*/>", "")
                         .replaceAll("(?s)\\s*<item name=\"android:" + a + "\">.*?</item>", "")
                         .replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
                }
                Files.writeString(to, s);
            }
        }
    }

    /** The linked table's symbols: "type/name" to value, and each styleable's children. */
    static void libraryRs(Path aars, Path project, Path build, Path appRtxt, Path gen) throws IOException {
        // Keeps every int symbol except styleable entries, keyed by type and name. For example,
        // the line int string app_name 0x7f0f0001 gives string/app_name mapped to 0x7f0f0001.
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(appRtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) ids.put(p[1] + "/" + p[2], p[3]);
        }
        // Seeding the set with the app's package keeps a library that declares it from getting a
        // second R, and a package shared by two libraries is written only for the first.
        Set<String> done = new HashSet<>(Set.of("com.jalbebex.care"));
        File[] dirs = aars.toFile().listFiles(File::isDirectory);
        if (dirs == null) return;
        Arrays.sort(dirs);
        for (File d : dirs) {
            Path rtxt = d.toPath().resolve("R.txt"), manifest = d.toPath().resolve("AndroidManifest.xml");
            // A library without an R.txt, without a manifest, or with an empty R.txt gets no R
            // class.
            if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!pm.find()) continue;
            String pkg = pm.group(1);
            String dir = pkg.replace('.', '/');
            if (!done.add(pkg) || Files.exists(build.resolve("in-src").resolve(dir).resolve("R.java"))) continue;
            Path out = gen.resolve(dir).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, libraryR(pkg, Files.readAllLines(rtxt), ids));
        }
    }

    static String libraryR(String pkg, List<String> rtxt, Map<String, String> ids) {
        // The TreeMap writes the inner classes in type-name order, and the LinkedHashMap keeps
        // R.txt's order for styleable arrays.
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, String[]> arrays = new LinkedHashMap<>();
        List<String[]> children = new ArrayList<>();
        for (String l : rtxt) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                arrays.put(p[2], p[3].replaceAll("[{}\\s]", "").split(","));
            } else if (p[1].equals("styleable")) {
                children.add(p);
            } else {
                // A symbol missing from the linked table gets 0 instead of failing, so the
                // generated class still compiles.
                String v = ids.getOrDefault(p[1] + "/" + p[2], "0");
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                     .append("        public static final int ").append(p[2]).append(" = ").append(v).append(";\n");
            }
        }
        List<String> byLength = new ArrayList<>(arrays.keySet());
        // Longest names are tried first, so a child View_Inner_x is matched to View_Inner rather
        // than View.
        byLength.sort(Comparator.comparingInt(String::length).reversed());
        Map<String, List<String[]>> kids = new HashMap<>(); // styleable: child field, attr id
        for (String[] c : children) {
            String name = byLength.stream().filter(n -> c[2].startsWith(n + "_")).findFirst().orElse(null);
            if (name == null) continue;
            String child = c[2].substring(name.length() + 1);
            int idx = Integer.parseInt(c[3].trim());
            String[] old = arrays.get(name);
            // An android_ child keeps the id found at its index in the library's own array. Any
            // other child takes the linked attr id, or 0 if it is missing.
            String id = child.startsWith("android_") && idx < old.length ? old[idx].trim() : ids.getOrDefault("attr/" + child, "0");
            kids.computeIfAbsent(name, k -> new ArrayList<>()).add(new String[]{c[2], id});
        }
        StringBuilder st = new StringBuilder();
        for (String name : arrays.keySet()) {
            List<String[]> k = kids.getOrDefault(name, new ArrayList<>());
            // Entries are sorted by id and each child index is rewritten to its new position,
            // because obtainStyledAttributes needs a sorted array and the linked ids can order
            // differently. For example, ids 0x7f040003 and 0x01010000 become index 0 for
            // 0x01010000 and index 1 for 0x7f040003; a styleable with no matched children gets an
            // empty array.
            k.sort(Comparator.comparingLong(x -> Long.decode(x[1])));
            st.append("        public static final int[] ").append(name).append(" = { ")
              .append(k.stream().map(x -> x[1]).collect(Collectors.joining(", "))).append(" };\n");
            for (int i = 0; i < k.size(); i++)
                st.append("        public static final int ").append(k.get(i)[0]).append(" = ").append(i).append(";\n");
        }
        // The styleable class is added only when at least one array was found, and the TreeMap
        // still places it by name.
        if (st.length() > 0) types.put("styleable", st);
        StringBuilder b = new StringBuilder("/* Made by tools/AaptRes.java from the library's R.txt and the linked ids. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            b.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        return b.append("}\n").toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
