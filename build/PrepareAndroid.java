import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for an Android app built with plain Maven + Debian's aapt (no Android SDK, no Gradle).
 * Run with the JDK's single-file launcher (exec-maven-plugin does this in generate-sources):
 *
 *   java scripts/PrepareAndroid.java <basedir> <buildDir> [frameworkApk]
 *
 * Expects <buildDir>/aars.txt, written by maven-dependency-plugin:list with includeTypes=aar and
 * outputAbsoluteArtifactFilename=true (lines "group:artifact:aar:version:scope:/path/x.aar", in
 * Maven's resolution order, which is also used as the overlay order: earlier -S wins).
 *  1. unzips each AAR to <buildDir>/aar/<name>/ and extracts its classes.jar and libs/*.jar
 *     into <buildDir>/classes (main) or <buildDir>/test-classes (test), so that javac, kotlinc
 *     and surefire see them (Maven puts no AAR on a class path);
 *  2. copies each library's res/ to <buildDir>/aapt-res/<name>/, rewriting what the legacy aapt
 *     (Android 10's aapt 1) cannot read: aapt2 macros, <id name>, fractions in <dimen>, @id refs to
 *     later ids, format= on android: attrs, duplicate attrs in a styleable, and resources that need
 *     a newer framework than framework-res.apk (API 29): -v30+ folders and unknown android: attrs;
 *  3. runs aapt once: R.java for the app and (--extra-packages) for every library that has an R,
 *     into <buildDir>/generated-sources/aapt, and the binary resources into <buildDir>/app-resources.apk,
 *     which Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
 */
public class PrepareAndroid {
    static final String DEFAULT_FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path build = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
        Path framework = Paths.get(args.length > 2 ? args[2] : DEFAULT_FRAMEWORK);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        long t0 = System.currentTimeMillis();

        // 1. unpack AARs, extract classes
        Map<String, List<Aar>> aarsByScope = readAarList(build.resolve("aars.txt"));
        List<Path> mainAars = unpackAll(aarsByScope.get("main"), build.resolve("aar"), build.resolve("classes"));
        unpackAll(aarsByScope.get("test"), build.resolve("aar"), build.resolve("test-classes"));

        // 2. filter library resources
        int frameworkApi = frameworkApi(framework);
        Set<String> publicFramework = publicFrameworkResources(framework);
        Path filtered = build.resolve("aapt-res");
        deleteTree(filtered);
        Map<String, String> macros = new HashMap<>();
        List<Path> withRes = new ArrayList<>();
        for (Path aar : mainAars) if (Files.isDirectory(aar.resolve("res"))) withRes.add(aar);
        for (Path aar : withRes) collectMacros(aar.resolve("res"), macros);
        List<String> log = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : withRes) {
            Path out = filtered.resolve(aar.getFileName().toString());
            ResFilter filter = new ResFilter(macros, publicFramework, frameworkApi, log, aar.getFileName().toString());
            filter.copy(aar.resolve("res"), out);
            filter.counts.forEach((kind, n) -> log.add(aar.getFileName() + ": " + kind + " in " + n + " file(s)"));
            if (Files.isDirectory(out)) resDirs.add(out);
        }
        Files.createDirectories(filtered);
        Files.write(filtered.resolve("changes.txt"), log);

        // packages whose classes reference their own R: every AAR with a non-empty R.txt
        List<String> extraPackages = new ArrayList<>();
        for (Path aar : mainAars) {
            Path rtxt = aar.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
                if (pkg != null && !extraPackages.contains(pkg)) extraPackages.add(pkg);
            }
        }

        extraPackages.add("com.soldebex.pdf.tools");   // the embedded PDF SDK's own R class

        // 3. aapt
        Path gen = build.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = build.resolve("app-resources.apk");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }   // first -S wins
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Files.write(build.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        System.out.println("[android] " + mainAars.size() + " AARs, " + resDirs.size() + " res folders, "
                + extraPackages.size() + " library R packages, framework API " + frameworkApi
                + "; " + log.size() + " resource rewrites (target/aapt-res/changes.txt)");
        System.out.println("[android] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        System.out.println("[android] R.java + " + base.relativize(apk) + " in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- AARs
    /** An .aar in the local repository and the folder name it is unpacked to (groupId.artifactId-version). */
    record Aar(Path file, String name) {}

    /** main = compile/runtime scope, test = test scope (e.g. androidx.test:monitor from Robolectric). */
    static Map<String, List<Aar>> readAarList(Path list) throws IOException {
        Map<String, List<Aar>> byScope = new HashMap<>(Map.of("main", new ArrayList<>(), "test", new ArrayList<>()));
        for (String line : Files.readAllLines(list)) {
            String[] f = line.trim().replaceAll(" -- .*$", "").split(":", 6);
            if (f.length < 6 || !f[2].equals("aar")) continue;
            String scope = f[4].equals("compile") || f[4].equals("runtime") ? "main" : f[4].equals("test") ? "test" : null;
            if (scope != null) byScope.get(scope).add(new Aar(Paths.get(f[5]), f[0] + "." + f[1] + "-" + f[3]));
        }
        return byScope;
    }

    static List<Path> unpackAll(List<Aar> aars, Path unpackRoot, Path classesOut) throws IOException {
        List<Path> result = new ArrayList<>();
        Files.createDirectories(classesOut);
        for (Aar a : aars) {
            Path aar = a.file();
            Path dir = unpackRoot.resolve(a.name());
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir, n -> true);
                Files.writeString(stamp, aar.toString());
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(jar, classesOut, n -> !n.equals("META-INF/MANIFEST.MF"));
            result.add(dir);
        }
        return result;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> accept) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !accept.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- framework
    static int frameworkApi(Path framework) throws Exception {
        String out = run("aapt", "dump", "badging", framework.toString());
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(out);
        return m.find() ? Integer.parseInt(m.group(1)) : 29;
    }

    /** "attr/lStar"-style names of the framework's public resources. */
    static Set<String> publicFrameworkResources(Path framework) throws Exception {
        String out = run("aapt", "dump", "resources", framework.toString());
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000").matcher(out);
        while (m.find()) names.add(m.group(1) + "/" + m.group(2));
        return names;
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }

    // ---------------------------------------------------------------- resources
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static class ResFilter {
        final Map<String, String> macros;
        final Set<String> pub;
        final int api;
        final List<String> log;
        final String lib;

        ResFilter(Map<String, String> macros, Set<String> pub, int api, List<String> log, String lib) {
            this.macros = macros; this.pub = pub; this.api = api; this.log = log; this.lib = lib;
        }

        void copy(Path res, Path out) throws IOException {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            Pattern version = Pattern.compile("-v(\\d+)(-|$)");
            for (Path f : files) {
                Path rel = res.relativize(f);
                String folder = rel.getParent() == null ? "" : rel.getParent().toString();
                Matcher v = version.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > api) {   // needs a newer framework than -I has
                    log.add(lib + ": dropped " + rel + " (API " + v.group(1) + " > " + api + ")");
                    continue;
                }
                Path o = out.resolve(rel.toString());
                Files.createDirectories(o.getParent());
                if (f.toString().endsWith(".xml")) {
                    String where = lib + "/" + rel;
                    Files.writeString(o, fix(Files.readString(f), folder.startsWith("values"), where));
                } else {
                    Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        final Map<String, Integer> counts = new TreeMap<>();

        /** Applies one rewrite and counts the files it changed, per kind (listed in changes.txt). */
        String step(String kind, String before, String after) {
            if (!before.equals(after)) counts.merge(kind, 1, Integer::sum);
            return after;
        }

        String fix(String t, boolean values, String where) {
            String in = t;
            for (int i = 0; i < 5 && t.contains("@macro/"); i++)   // aapt2 macros: inline their values
                t = replace(t, "@macro/([A-Za-z0-9_.]+)", m -> macros.getOrDefault(m.group(1), m.group(0)));
            t = step("inlined @macro/ references", in, t);
            t = step("@id/ -> @+id/ (aapt1 wants ids declared before use)", t, t.replace("\"@id/", "\"@+id/"));
            if (values) {
                t = step("removed <macro> definitions", t, t.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", ""));
                t = step("<id name> -> <item type=id>", t, t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"));
                t = step("<dimen>N%</dimen> -> <item type=dimen format=fraction>", t, t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"));
                // <attr format=".." name="android:x"/> is a redefinition for aapt1: drop the format
                t = step("format= dropped from <attr name=android:x>", t,
                        replace(t, "<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?/>", m -> m.group(0).replaceAll("\\s+format=\"[^\"]*\"", "")));
                // an android: attr newer than the framework, used in a styleable: keep the R field
                // (S_android_X, which library code reads) by pointing it at a local attr "android_X"
                t = replace(t, "<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>", m -> {
                    if (pub.contains("attr/" + m.group(1))) return m.group(0);
                    log.add(where + ": styleable attr android:" + m.group(1) + " -> android_" + m.group(1) + " (not in framework-res.apk)");
                    return "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
                });
                t = replace(t, "\\s*<item name=\"android:([A-Za-z0-9_]+)\">[^<]*</item>", m -> known(m, "attr", where));
                t = step("duplicate <attr> removed from a <declare-styleable>", t,
                        replace(t, "<declare-styleable.*?</declare-styleable>", m -> {
                            Set<String> seen = new HashSet<>();
                            return replace(m.group(0), "<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?/>", a -> seen.add(a.group(1)) ? a.group(0) : "");
                        }));
            } else {
                t = replace(t, "\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"", m -> known(m, "attr", where));
            }
            return t;
        }

        String known(Matcher m, String type, String where) {
            if (pub.contains(type + "/" + m.group(1))) return m.group(0);
            log.add(where + ": removed android:" + m.group(1) + " (not in framework-res.apk)");
            return "";
        }
    }

    static String replace(String text, String regex, Function<Matcher, String> f) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
