/*
 * Prepares an Android build without Gradle. main sets the static base and target paths that every
 * other method reads, then unpacks the compile AARs and then the test AARs, runs aapt, and writes
 * the Robolectric config, in that order. Only the compile pass collects library packages and res
 * directories for aapt. A .done file per AAR skips extraction on reruns, but manifests and R.txt
 * are still reread each time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (JDK only):
 * 1. unpacks every AAR that Maven copied to target/aar: its classes.jar and libs/*.jar into target/classes
 *    (test-scope AARs into target/test-classes), its res/ into target/aar-res, with the three rewrites
 *    that Debian's aapt (v1) needs;
 * 2. runs aapt once: R.java for the app and every library package with resources, and the resource apk;
 * 3. writes the test_config.properties that Robolectric reads.
 */
public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        unpackAars(target.resolve("aar/compile"), target.resolve("classes"), packages, resDirs);
        // Null lists mark the test pass: res/ entries are not copied and no package or res
        // directory is collected.
        unpackAars(target.resolve("aar/test"), target.resolve("test-classes"), null, null);
        runAapt(packages, resDirs);
        writeTestConfig();
    }

    static void unpackAars(Path dir, Path classesOut, List<String> packages, List<Path> resDirs) throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that library order, and with it the aapt -S order, is the same on every
            // run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = target.resolve("aar-res").resolve(name);
            Path done = resOut.resolve(".done");
            String manifest = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt means the library declares no resources, so no R class is
                        // generated for its package.
                        hasR = e.getSize() != 0;
                    } else if (!Files.exists(done) && (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar"))) {
                        // Entries land in one shared tree and later AARs overwrite same-named
                        // classes, so sorted order decides which copy wins.
                        unzip(zip.getInputStream(e), classesOut);
                    } else if (!Files.exists(done) && n.startsWith("res/") && resDirs != null) {
                        Path dest = resOut.resolve(n);
                        Files.createDirectories(dest.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded and rewritten; images and other binaries are copied
                        // byte for byte.
                        if (n.endsWith(".xml")) bytes = fixForAapt(n, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(dest, bytes);
                    }
                }
            }
            Files.createDirectories(resOut);
            // Written only after the whole archive was read, so a run that throws part-way leaves
            // no marker and the next run repeats that AAR.
            if (!Files.exists(done)) Files.write(done, new byte[0]);
            if (packages == null || manifest == null) continue;
            // Takes the first package attribute in the raw manifest text, e.g. package="a.b"
            // yields a.b.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (hasR && m.find()) packages.add(m.group(1));
            // The res directory is added even when R.txt is empty, so its resources still go into
            // the apk.
            if (Files.isDirectory(resOut.resolve("res"))) resDirs.add(resOut.resolve("res"));
        }
    }

    /** The aapt2-era constructs that aapt v1 rejects, rewritten on the copy. */
    static String fixForAapt(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from attr declarations of android: attributes, whichever order name and
            // format appear in; other attrs keep it.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        } else if (name.startsWith("res/layout")) {
            // Every @id/ reference in a layout becomes @+id/, so aapt declares an id that a layout
            // uses before it is defined.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unzip(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path dest = out.resolve(e.getName()).normalize();
            // Because the path is normalized first, an entry such as ../x resolves outside out and
            // is skipped.
            if (!dest.startsWith(out)) continue;
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void runAapt(List<String> packages, List<Path> resDirs) throws Exception {
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        Files.createDirectories(target.resolve("android"));
        // -m puts R.java under package directories, --auto-add-overlay lets later -S folders add
        // resources the earlier ones lack, and --non-constant-id makes the ids non-final.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "--extra-packages", String.join(":", packages),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        Path appRes = base.resolve("src/main/res");
        // App res is passed first; aapt v1 gives the leftmost -S match precedence, so app
        // resources override library ones.
        if (Files.isDirectory(appRes)) Collections.addAll(cmd, "-S", appRes.toString());
        for (Path r : resDirs) Collections.addAll(cmd, "-S", r.toString());
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) Collections.addAll(cmd, "-A", assets.toString());
        Collections.addAll(cmd, "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rOut.toString(), "-F", target.resolve("android/resources.ap_").toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages in the build log; a non-zero exit throws out of main and
        // fails the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.write(f, List.of(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("android/resources.ap_"),
                "android_merged_assets=" + base.resolve("src/main/assets"),
                "android_custom_package=cn.torretia.newmymvpkotlin"), StandardCharsets.UTF_8);
    }
}
