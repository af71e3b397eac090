// Android build step for a plain-Maven + Robolectric build. Run by exec-maven-plugin as
//   java build-support/AndroidPrep.java key=value ...   (JDK 11+ single-file source launch, no deps)
// 1. unpacks every AAR (list from maven-dependency-plugin build-classpath, includeTypes=aar)
//    into target/android/aar/<name>/ and copies classes.jar + libs/*.jar contents into
//    target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
// 2. merges library manifests' <application> components into the app manifest (simple merge);
// 3. runs aapt v1 (app res first, then each AAR's res as overlay) -> resources.ap_ + R.java for
//    the app package and every library package (--extra-packages);
// 4. compiles the R.java files straight into target/classes (no R sources for kotlinc/kapt/javac);
// 5. writes com/android/tools/test_config.properties (Robolectric binary-resources config);
// 6. links the source roots (src/main/java, stubs) into one tree for the compilers, leaving out
//    the files named in the exclusion list (one project-relative path a line, # comments).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String UNPACK_VERSION = "2"; // bump when sanitizeRes changes: re-unpacks cached AARs
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(a.get("work"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    // target/classes is on kapt's class path (it carries the AAR classes): start from an empty one
    // every build, or annotation processors see last build's generated classes and skip them
    deleteTree(classes); deleteTree(testClasses);
    Files.createDirectories(work); Files.createDirectories(classes); Files.createDirectories(testClasses);

    List<Path> mainAars = readList(a.get("aarsMain"));
    List<Path> testOnly = new ArrayList<>(readList(a.get("aarsAll")));
    testOnly.removeAll(mainAars);

    // 1. unpack
    List<Path> mainDirs = new ArrayList<>();
    for (Path aar : mainAars) { Path d = unpackAar(aar, work.resolve("aar")); mainDirs.add(d); extractClasses(d, classes); }
    for (Path aar : testOnly) { Path d = unpackAar(aar, work.resolve("aar")); extractClasses(d, testClasses); }

    // 2. manifest
    Path appManifest = Paths.get(a.get("manifest"));
    Document app = parse(appManifest);
    String appPackage = app.getDocumentElement().getAttribute("package");
    if (appPackage.isEmpty()) throw new IllegalStateException("no package= in " + appManifest);
    Path merged = work.resolve("AndroidManifest.xml");
    mergeManifests(app, appPackage, mainDirs, merged);

    // 3. aapt
    List<String> resSkip = Arrays.stream(a.getOrDefault("resSkip", "").split(",")).map(String::trim)
        .filter(s -> !s.isEmpty()).collect(Collectors.toList());
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay",
        "--min-sdk-version", a.getOrDefault("minSdk", "21"), "--target-sdk-version", a.getOrDefault("targetSdk", "29"),
        "-M", merged.toString(), "-I", a.get("frameworkRes")));
    Path appRes = Paths.get(a.get("res"));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    Set<String> extraPackages = new LinkedHashSet<>();
    for (Path d : mainDirs) {
      String name = d.getFileName().toString();
      if (resSkip.stream().anyMatch(name::startsWith)) { System.out.println("[android-prep] res of " + name + " left out of aapt"); continue; }
      Path res = d.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
      Path rtxt = d.resolve("R.txt");
      String pkg = parse(d.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && !pkg.equals(appPackage)) extraPackages.add(pkg);
    }
    Path assets = Paths.get(a.get("assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Path rSrc = work.resolve("r-src");
    deleteTree(rSrc); Files.createDirectories(rSrc);
    cmd.add("-J"); cmd.add(rSrc.toString());
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Path apk = work.resolve("resources.ap_");
    cmd.add("-F"); cmd.add(apk.toString());
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println("[android-prep] " + String.join(" ", cmd));
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run aapt; install it: apt-get install aapt android-framework-res", e);
    }
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed (command in " + work.resolve("aapt-command.txt") + ")");

    // 4. compile R classes
    List<File> rFiles;
    try (Stream<Path> s = Files.walk(rSrc)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
      boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "8", "-nowarn", "-Xlint:-options", "-implicit:none"),
          null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
      if (!ok) throw new IllegalStateException("compiling R classes failed");
    }

    // 5. Robolectric config (keys read by org.robolectric.internal.DefaultManifestFactory)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    try (OutputStream o = Files.newOutputStream(cfg)) { props.store(o, "generated by build-support/AndroidPrep.java"); }
    // 6. sources minus the exclusion list
    if (a.containsKey("srcOut")) linkSources();

    System.out.printf("[android-prep] %d AARs (%d test-only), %d R packages, %d ms%n",
        mainAars.size() + testOnly.size(), testOnly.size(), extraPackages.size() + 1, System.currentTimeMillis() - t0);
  }

  static void linkSources() throws IOException {
    Path base = Paths.get(a.get("basedir"));
    Path out = Paths.get(a.get("srcOut"));
    Set<Path> excluded = new HashSet<>();
    for (String l : Files.readAllLines(Paths.get(a.get("exclude")))) {
      l = l.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(base.resolve(l).normalize());
    }
    deleteTree(out);
    int n = 0;
    for (String root : a.get("sources").split(",")) {
      Path r = base.resolve(root.trim());
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        if (excluded.contains(f.normalize())) continue;
        Path link = out.resolve(r.relativize(f));
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f.toAbsolutePath());
        n++;
      }
    }
    System.out.printf("[android-prep] %d source files linked, %d excluded%n", n, excluded.size());
  }

  static List<Path> readList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(x -> Paths.get(x).toAbsolutePath().normalize()).collect(Collectors.toList());
  }

  static Path unpackAar(Path aar, Path root) throws Exception {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = root.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
        && Files.readString(stamp).equals(UNPACK_VERSION + " " + aar)) return dir;
    deleteTree(dir);
    unzip(aar, dir, n -> true);
    sanitizeRes(dir.resolve("res"));
    Files.writeString(stamp, UNPACK_VERSION + " " + aar);
    return dir;
  }

  /** Rewrites aapt2-only syntax in a library's res/values*.xml so that aapt v1 accepts it:
   *  <id name="x"/> becomes <item type="id" name="x"/>; duplicate <attr> inside one
   *  <declare-styleable> are dropped (aapt v1: "Attribute ... has already been defined");
   *  <overlayable> and <macro> elements are removed (reported). */
  static void sanitizeRes(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // aapt v1 resolves @id/x only if x is already known (no forward references): use @+id/x in
    // layouts, menus, xml etc. of libraries (same meaning, creates the id when needed)
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> !f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String x = Files.readString(f);
        String y = x.replace("\"@id/", "\"@+id/");
        if (!x.equals(y)) Files.writeString(f, y);
      }
    }
    for (Path f : files) {
      Document doc = parse(f);
      Element root = doc.getDocumentElement();
      boolean changed = false;
      for (Element e : children(root)) {
        String tag = e.getTagName();
        if (tag.equals("id")) {
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          while (e.getFirstChild() != null) item.appendChild(e.getFirstChild());
          root.replaceChild(item, e);
          changed = true;
        } else if (tag.equals("declare-styleable")) {
          Set<String> seen = new HashSet<>();
          for (Element attr : children(e)) {
            if (!attr.getTagName().equals("attr")) continue;
            String n = attr.getAttribute("name");
            if (!seen.add(n)) { e.removeChild(attr); changed = true; continue; }
            // a framework attr may only be referenced, not (re)defined with a format, in aapt v1
            if (n.startsWith("android:") && (attr.hasAttribute("format") || attr.getFirstChild() != null)) {
              attr.removeAttribute("format");
              while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
              changed = true;
            }
          }
        } else if (tag.equals("overlayable") || tag.equals("macro")) {
          System.out.println("[android-prep] dropped <" + tag + " name=\"" + e.getAttribute("name") + "\"> from " + f);
          root.removeChild(e);
          changed = true;
        }
      }
      if (changed) write(doc, f);
    }
  }

  static void write(Document doc, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(doc), new StreamResult(w));
    Files.writeString(f, w.toString());
  }

  static void extractClasses(Path aarDir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path j : jars) unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
  }

  interface NameFilter { boolean accept(String n); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
    f2.setNamespaceAware(true);
    return f2.newDocumentBuilder().parse(f.toFile());
  }

  /** Simple manifest merge: library <application> children (activity, service, receiver, provider,
   *  meta-data) and <uses-permission> are appended unless the app already declares that name.
   *  ${applicationId} is replaced; tools:* markers are not interpreted. */
  static void mergeManifests(Document app, String appPackage, List<Path> libDirs, Path out) throws Exception {
    Element root = app.getDocumentElement();
    Element appEl = (Element) root.getElementsByTagName("application").item(0);
    Set<String> known = new HashSet<>();
    for (Element e : children(root)) known.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    if (appEl != null) for (Element e : children(appEl)) known.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    for (Path d : libDirs) {
      Path m = d.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Element lib = parse(m).getDocumentElement();
      for (Element e : children(lib)) {
        if (e.getTagName().equals("uses-permission") && known.add("uses-permission:" + e.getAttributeNS(ANDROID_NS, "name")))
          root.insertBefore(app.importNode(e, true), appEl);
        if (e.getTagName().equals("application") && appEl != null)
          for (Element c : children(e)) {
            String tag = c.getTagName();
            if (!Set.of("activity", "service", "receiver", "provider", "meta-data").contains(tag)) continue;
            String key = tag + ":" + c.getAttributeNS(ANDROID_NS, "name");
            if (known.add(key)) { appEl.appendChild(app.importNode(c, true)); continue; }
            // same component from several libraries (e.g. androidx.startup's InitializationProvider):
            // add their <meta-data> children to the one already there
            for (Element existing : children(appEl)) {
              if (!(existing.getTagName() + ":" + existing.getAttributeNS(ANDROID_NS, "name")).equals(key)) continue;
              Set<String> have = new HashSet<>();
              for (Element m2 : children(existing)) have.add(m2.getTagName() + ":" + m2.getAttributeNS(ANDROID_NS, "name"));
              for (Element m2 : children(c))
                if (m2.getTagName().equals("meta-data") && have.add("meta-data:" + m2.getAttributeNS(ANDROID_NS, "name")))
                  existing.appendChild(app.importNode(m2, true));
            }
          }
      }
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(app), new StreamResult(w));
    Files.writeString(out, w.toString().replace("${applicationId}", appPackage));
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }
}
