/*
 * Reports, for each Java or Kotlin source under src/main/java that build-files.txt does not list,
 * whether it compiles against the built classes plus the given class path, and writes OK or OUT
 * lines with errors to compile-status.txt in the build folder. main works in rounds: the Kotlin
 * compiler runs first, with the Java candidates also passed as sources, and then javac compiles
 * the Java candidates with Kotlin's output on its class path. Each file that reports an error
 * leaves the candidate set, and its errors are kept for the report. Rounds end when javac reports
 * nothing, and Kotlin reruns only when it failed or when a remaining Kotlin file names a Java
 * class that has just dropped out.
 */
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.tools.*;

/**
 * Compile status: for each file under src/main/java that build-files.txt leaves out, whether it
 * would compile with what is in the build (target/classes), and its errors. Files that compile only
 * together are found by compiling all that are out, dropping those with errors, and again until none
 * is dropped. Run through `mvn -Pstatus compile`; the report is written to target/compile-status.txt.
 * Arguments: project root, build folder, file holding the class path, file holding the Kotlin compiler's class path.
 */
public class Status {
    static final Pattern KT_ERR = Pattern.compile("^(?:e: )?(?:file://)?([^:\\s]+\\.(?:kt|java)):(\\d+):(\\d+):? error: (.*)$");
    static final Pattern UNRESOLVED_SUPER = Pattern.compile("^\\s+class ([\\w.$]+), unresolved supertypes: .*$");

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
        String cp = Files.readString(Paths.get(args[2])).trim();
        String kcp = Files.readString(Paths.get(args[3])).trim();
        Path src = root.resolve("src/main/java");
        // Entries are compared with src-relative paths as relativize prints them, so blank lines
        // and lines starting with # are ignored.
        Set<String> in = Files.readAllLines(root.resolve("build-files.txt")).stream()
                .map(String::trim).filter(s -> !s.isEmpty() && !s.startsWith("#")).collect(Collectors.toSet());
        List<String> out;
        try (Stream<Path> s = Files.walk(src)) {
            out = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                    .map(p -> src.relativize(p).toString()).filter(p -> !in.contains(p)).sorted().collect(Collectors.toList());
        }
        // The build's own classes come before the rest of the class path, so a compiler finds them
        // first.
        String classPath = build.resolve("classes") + File.pathSeparator + cp;
        Map<String, List<String>> errors = new TreeMap<>();
        Set<String> candidates = new TreeSet<>(out);
        Path kout = build.resolve("status/kotlin"), jout = build.resolve("status/java");
        // Starts true so the first round compiles Kotlin whenever there is any .kt candidate.
        boolean kotlinStale = true;
        for (int round = 1; ; round++) {
            List<String> kt = candidates.stream().filter(f -> f.endsWith(".kt")).collect(Collectors.toList());
            List<String> java = candidates.stream().filter(f -> f.endsWith(".java")).collect(Collectors.toList());
            if (!kt.isEmpty() && kotlinStale) {
                // Kotlin first: while it has errors it writes no classes, so javac's errors would not count
                clean(kout);
                Map<String, List<String>> ke = kotlin(kcp, classPath, kout, src, kt, java);
                ke.forEach((f, e) -> { errors.putIfAbsent(f, e); candidates.remove(f); });
                System.out.println("status: round " + round + " (Kotlin), " + candidates.size() + " of " + out.size() + " out-files left");
                // Skipping javac here also leaves kotlinStale true, so the next round reruns
                // Kotlin on the smaller candidate set.
                if (!ke.isEmpty()) continue;
            }
            clean(jout);
            // kout is not cleaned between rounds when Kotlin is not rerun, so javac keeps seeing
            // the last Kotlin output.
            Map<String, List<String>> je = java.isEmpty() ? Map.of() : javac(kout + File.pathSeparator + classPath, jout, src, java);
            je.forEach((f, e) -> { errors.putIfAbsent(f, e); candidates.remove(f); });
            System.out.println("status: round " + round + " (Java), " + candidates.size() + " of " + out.size() + " out-files left");
            if (je.isEmpty()) break;
            // Kotlin runs again only where a Kotlin file names a class that has just dropped out
            Set<String> gone = je.keySet().stream().map(f -> Paths.get(f).getFileName().toString().replace(".java", "")).collect(Collectors.toSet());
            // Word boundaries keep Foo from matching inside FooBar.
            Pattern names = Pattern.compile("\\b(" + String.join("|", gone) + ")\\b");
            kotlinStale = false;
            for (String f : candidates) if (f.endsWith(".kt") && names.matcher(Files.readString(src.resolve(f))).find()) { kotlinStale = true; break; }
        }
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(build.resolve("compile-status.txt")))) {
            w.println("# " + out.size() + " files out of the build; " + candidates.size() + " would compile with what is in (OK), "
                    + (out.size() - candidates.size()) + " would not (OUT, with their errors).");
            for (String f : candidates) w.println("OK  " + f);
            for (String f : out) {
                if (candidates.contains(f)) continue;
                List<String> e = errors.getOrDefault(f, List.of("needs a file that does not compile"));
                w.println("OUT " + f + "  (" + e.size() + " errors)");
                for (String line : e) w.println("      " + line);
            }
        }
        System.out.println("status: " + candidates.size() + " OK, " + (out.size() - candidates.size()) + " OUT; see " + build.resolve("compile-status.txt"));
    }

    /**
     * Reverse order visits the deepest paths first, so each directory is already empty when it is
     * deleted; the directory is then recreated empty.
     */
    static void clean(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        Files.createDirectories(dir);
    }

    /**
     * Runs the JDK compiler in-process and returns the error messages by src-relative path; the
     * StringWriter takes compiler output because messages are read from the collector.
     */
    static Map<String, List<String>> javac(String classPath, Path outDir, Path src, List<String> files) throws IOException {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diags = new DiagnosticCollector<>();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(diags, null, null)) {
            var units = fm.getJavaFileObjectsFromPaths(files.stream().map(src::resolve).collect(Collectors.toList()));
            // -Xmaxerrs lifts javac's default cap of 100 errors so that every failing file is
            // reported, and -implicit:none keeps classes for sources loaded only implicitly out of
            // the output.
            List<String> opts = List.of("-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                    "-cp", classPath, "-d", outDir.toString(), "-implicit:none", "--release", "17");
            javac.getTask(new StringWriter(), fm, diags, opts, null, units).call();
        }
        Map<String, List<String>> errs = new HashMap<>();
        for (Diagnostic<? extends JavaFileObject> d : diags.getDiagnostics()) {
            if (d.getKind() != Diagnostic.Kind.ERROR || d.getSource() == null) continue;
            // Relativizing against src gives keys in the same form as the entries of out and
            // candidates.
            String f = src.relativize(Paths.get(d.getSource().toUri())).toString();
            errs.computeIfAbsent(f, k -> new ArrayList<>()).add(d.getLineNumber() + ": " + d.getMessage(null).replace('\n', ' '));
        }
        return errs;
    }

    /**
     * Loads the Kotlin compiler from the jars in kcp and returns its errors by src-relative path;
     * Java sources are passed with the Kotlin ones so Kotlin code can resolve their classes.
     */
    static Map<String, List<String>> kotlin(String kcp, String classPath, Path outDir, Path src, List<String> kt, List<String> java) throws Exception {
        URL[] urls = Arrays.stream(kcp.split(File.pathSeparator)).map(p -> {
            try { return Paths.get(p).toUri().toURL(); } catch (MalformedURLException e) { throw new RuntimeException(e); }
        }).toArray(URL[]::new);
        // With -no-stdlib the Kotlin standard library must come from classPath.
        List<String> args = new ArrayList<>(List.of("-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17",
                "-classpath", classPath, "-d", outDir.toString()));
        kt.forEach(f -> args.add(src.resolve(f).toString()));
        java.forEach(f -> args.add(src.resolve(f).toString()));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The loader's parent is the platform loader, so this tool's own class path stays apart
        // from the compiler's classes.
        try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
            Class<?> c = loader.loadClass("org.jetbrains.kotlin.cli.jvm.K2JVMCompiler");
            Method exec = c.getMethod("exec", PrintStream.class, String[].class);
            exec.invoke(c.getDeclaredConstructor().newInstance(), new PrintStream(buf, true, "UTF-8"), (Object) args.toArray(new String[0]));
        }
        Map<String, List<String>> errs = new HashMap<>();
        String text = buf.toString("UTF-8");
        for (String line : text.split("\n")) {
            Matcher m = KT_ERR.matcher(line);
            if (m.matches()) {
                // Paths outside src are matched but not recorded.
                Path p = Paths.get(m.group(1)).toAbsolutePath().normalize();
                if (p.startsWith(src)) errs.computeIfAbsent(src.relativize(p).toString(), k -> new ArrayList<>()).add(m.group(2) + ": " + m.group(4));
                continue;
            }
            // a Java class whose supertypes are missing stops Kotlin without a location: drop its file
            Matcher u = UNRESOLVED_SUPER.matcher(line);
            if (u.matches()) {
                String cls = u.group(1);
                for (String f : java) {
                    // For example com/x/Foo.java becomes com.x.Foo, which matches com.x.Foo itself
                    // and nested classes such as com.x.Foo.Inner.
                    String name = f.substring(0, f.length() - ".java".length()).replace('/', '.');
                    if (cls.equals(name) || cls.startsWith(name + "."))
                        errs.computeIfAbsent(f, k -> new ArrayList<>()).add("0: its supertypes can't be resolved (" + line.trim() + ")");
                }
            }
        }
        // a Kotlin run that fails without an error this can place leaves every Kotlin file out
        if (errs.isEmpty() && text.contains("error") && !outDirHasClasses(outDir))
            for (String f : kt) errs.put(f, List.of(firstError(text)));
        return errs;
    }

    /**
     * True when any .class file lies anywhere under dir.
     */
    static boolean outDirHasClasses(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(p -> p.toString().endsWith(".class")); }
    }

    /**
     * Falls back to "kotlin failed" when no line contains "error".
     */
    static String firstError(String text) {
        return Arrays.stream(text.split("\n")).filter(l -> l.contains("error")).findFirst().orElse("kotlin failed");
    }
}
