/*
 * Resolves a dependency closure as the class comment describes and writes it out. main reads the
 * roots and the forced g:a keys, then repeats a breadth-first walk over the POM graph. Each round
 * reads POMs through pom(), which parses and caches them together with their parents and imported
 * BOMs, raises versions in the shared selected map, and applies Gradle constraints once the walk
 * ends. Any POM that is not on disk goes into the static missing set; fetch() downloads the whole
 * set in one Maven run and the round is repeated. When a round needs no download and changes no
 * version, the reached artifacts are formatted and either printed or spliced into pom.xml.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Prints a flat, explicit <dependency> list (for pom.xml) with the full transitive closure of some Android
 * libraries, resolved the way Gradle would: highest requested version wins, Gradle-published POMs'
 * <dependencyManagement> entries act as constraints, and a dependency's type comes from the target POM's
 * <packaging> (Gradle writes many AAR dependencies without <type>aar</type>, which Maven then looks for as .jar).
 * Each printed entry carries a *:* exclusion, so Maven uses exactly this list.
 *
 *   java tools/AarDeps.java [--repo ~/.m2/repository] [--mvn mvn] [--pom pom.xml] [--roots android-deps.txt] [g:a:v ...]
 *   (com.android.support:* dependencies of old libraries are skipped: only Google's repository serves them)
 *   (g:a:v! forces that version; with --pom the block between "BEGIN android-deps" and "END android-deps"
 *   comments in pom.xml is replaced, otherwise the block is printed)
 *
 * Missing POMs are downloaded in batches through `mvn dependency:resolve` on a throw-away project.
 */
public class AarDeps {
    /**
     * Also passed to Maven as maven.repo.local in fetch(), so downloaded POMs land exactly where
     * pomPath() looks for them.
     */
    static Path repo = Paths.get(System.getProperty("user.home"), ".m2", "repository");
    static String mvn = "mvn";
    /**
     * Keyed by g:a:v. It holds only POMs whose parent and imported BOMs were found too, so a POM
     * that failed to read is parsed again after a download.
     */
    static final Map<String, Pom> poms = new HashMap<>();
    /**
     * Filled by pom() with g:a:v keys whose POM file is absent, and drained by main after each
     * round; the TreeSet keeps the order of the generated fetch project sorted.
     */
    static final Set<String> missing = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        List<String[]> roots = new ArrayList<>();
        // g:a keys whose root version no dependency or constraint may raise; only roots marked
        // with a trailing "!" end up here.
        Set<String> forced = new HashSet<>();
        for (int i = 0; i < args.length; i++) {
            // Each option takes the next argument as its value, so an option given last without
            // one ends in ArrayIndexOutOfBoundsException.
            if (args[i].equals("--repo")) repo = Paths.get(args[++i]);
            else if (args[i].equals("--mvn")) mvn = args[++i];
            else if (args[i].equals("--pom")) pomFile = Paths.get(args[++i]);
            else if (args[i].equals("--roots")) {
                for (String l : Files.readAllLines(Paths.get(args[++i]))) {
                    // Text from "#" to the end of the line is dropped and blank lines are skipped;
                    // e.g. "androidx.core:core:1.9.0! # pinned" becomes the root [androidx.core,
                    // core, 1.9.0] with androidx.core:core forced.
                    l = l.replaceAll("#.*", "").trim();
                    if (l.isEmpty()) continue;
                    if (l.endsWith("!")) { l = l.substring(0, l.length() - 1); forced.add(ga(l.split(":"))); }
                    // A root needs at least group, artifact and version; with fewer parts, r[2] at
                    // the selection step below throws.
                    roots.add(l.split(":"));
                }
            }
            else {
                String c = args[i];
                if (c.endsWith("!")) { c = c.substring(0, c.length() - 1); forced.add(ga(c.split(":"))); }
                roots.add(c.split(":"));
            }
        }
        if (roots.isEmpty()) { System.err.println("usage: java tools/AarDeps.java [--repo DIR] g:a:v ..."); System.exit(2); }

        // selected maps g:a to the version currently chosen. It outlives the rounds, so a raise
        // found in one round decides which POM the next round reads.
        Map<String, String> selected = new HashMap<>();
        Map<String, String> why = new HashMap<>();
        for (String[] r : roots) { selected.put(ga(r), r[2]); why.put(ga(r), "root"); }
        // The first non-jar type any dependent declared for a g:a; it is kept across rounds and
        // consulted when the output lines are built.
        Map<String, String> type = new HashMap<>();
        Set<String> reached;
        // Each round rebuilds the reached set from scratch, because a raised version has its own
        // POM and can add or drop dependencies. The 51st round throws instead of running, so
        // versions that keep changing cannot loop forever.
        for (int round = 0; ; round++) {
            if (round > 50) throw new IllegalStateException("no fixpoint");
            boolean changed = false;
            reached = new LinkedHashSet<>();
            // The exclusions in force for each g:a, inherited from the path by which it was first
            // reached plus that dependency's own; roots start with none.
            Map<String, Set<String>> excl = new HashMap<>();
            Deque<String> queue = new ArrayDeque<>();
            for (String[] r : roots) { queue.add(ga(r)); reached.add(ga(r)); excl.put(ga(r), Set.of()); }
            Map<String, String> constraints = new HashMap<>();
            while (!queue.isEmpty()) {
                String k = queue.poll();
                String[] g = k.split(":");
                // A null POM means this POM, its parent or a BOM is missing and now listed in
                // missing; its dependencies are skipped here and picked up after the download
                // reruns the round.
                Pom p = pom(g[0], g[1], selected.get(k));
                if (p == null) continue;
                // Only Gradle-published POMs contribute constraints, keeping the highest version
                // per g:a; other POMs' dependencyManagement only fills in versions left blank (see
                // pom()).
                if (p.gradle) for (Dep c : p.managed) constraints.merge(c.ga(), c.version, AarDeps::max);
                for (Dep d : p.deps) {
                    // Optional dependencies and every scope other than compile and runtime (test,
                    // provided, system, import) are left out of the closure.
                    if (d.optional || !(d.scope.equals("compile") || d.scope.equals("runtime"))) continue;
                    // the old support library is not served (Google's repository only); jetified androidx takes its place
                    if (d.g.equals("com.android.support") || d.g.equals("com.android.support.test")) continue;
                    // Matches either the exact g:a or a whole-group exclusion, which dep() stores
                    // as "group:*".
                    if (excl.get(k).contains(d.ga()) || excl.get(k).contains(d.g + ":*")) continue;
                    if (d.version == null) { System.err.println("WARN no version for " + d.ga() + " in " + k); continue; }
                    // putIfAbsent keeps the type of the first dependent that declared a non-jar
                    // type.
                    if (!"jar".equals(d.type)) type.putIfAbsent(d.ga(), d.type);
                    String old = selected.get(d.ga());
                    // A higher version replaces the selection unless the g:a is forced. changed is
                    // set only when an earlier selection was raised, since that artifact may
                    // already have been walked with the old POM; a first selection is read when it
                    // is polled. Example: X selected 1.1, A wants 1.2, so X becomes 1.2 and the
                    // round is repeated.
                    if (!forced.contains(d.ga()) && (old == null || cmp(d.version, old) > 0)) {
                        selected.put(d.ga(), d.version);
                        why.put(d.ga(), k + " wants " + d.version);
                        if (old != null) changed = true;
                    }
                    // Only the first time a g:a is reached is it queued, so its exclusions come
                    // from that breadth-first path alone.
                    if (reached.add(d.ga())) {
                        Set<String> e = new HashSet<>(excl.get(k));
                        e.addAll(d.exclusions);
                        excl.put(d.ga(), e);
                        queue.add(d.ga());
                    }
                }
            }
            // Constraints are applied only to artifacts the walk reached; a constraint alone never
            // adds an artifact. A raise here also repeats the round.
            for (String k : reached) {
                String c = constraints.get(k);
                if (c != null && !forced.contains(k) && cmp(c, selected.get(k)) > 0) {
                    selected.put(k, c); why.put(k, "constraint " + c); changed = true;
                }
            }
            // Missing POMs are downloaded and the round repeated even if nothing changed, since
            // the skipped subtrees were never walked.
            if (!missing.isEmpty()) { fetch(missing); missing.clear(); continue; }
            if (!changed) break;
        }

        List<String> aars = new ArrayList<>(), jars = new ArrayList<>();
        // Sorted by g:a so that the output order does not depend on the walk.
        for (String k : new TreeSet<>(reached)) {
            String[] g = k.split(":");
            String v = selected.get(k);
            Pom p = pom(g[0], g[1], v);
            String packaging = p == null ? "jar" : p.packaging;
            // Artifacts with pom packaging (parents, BOMs) have nothing to depend on and get no
            // line.
            if (packaging.equals("pom")) continue;
            // An artifact is an AAR if its own POM says so or if any dependent declared type aar
            // for it.
            boolean aar = packaging.equals("aar") || "aar".equals(type.get(k));
            String line = "    <dependency><groupId>" + g[0] + "</groupId><artifactId>" + g[1] + "</artifactId><version>" + v
                    + "</version>" + (aar ? "<type>aar</type>" : "")
                    + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>";
            (aar ? aars : jars).add(line);
            // The report goes to stderr, so stdout carries only the block when no --pom is given.
            System.err.printf("%-70s %-12s %s%n", k + ":" + v, aar ? "aar" : packaging, why.get(k));
            if (k.equals("androidx.annotation:annotation") && v.startsWith("1.6.")) // KMP root whose POM omits -jvm
                jars.add(line.replace("<artifactId>annotation</artifactId>", "<artifactId>annotation-jvm</artifactId>"));
        }
        StringBuilder block = new StringBuilder();
        block.append("    <!-- AARs (").append(aars.size()).append(") -->\n");
        aars.forEach(l -> block.append(l).append('\n'));
        block.append("    <!-- jars (").append(jars.size()).append(") -->\n");
        jars.forEach(l -> block.append(l).append('\n'));
        if (pomFile == null) { System.out.print(block); return; }
        String pomText = Files.readString(pomFile);
        String begin = "<!-- BEGIN android-deps", end = "<!-- END android-deps -->";
        // The begin marker is matched without its closing "-->", so text may follow it on the same
        // line.
        int b = pomText.indexOf(begin), e = pomText.indexOf(end);
        if (b < 0 || e < b) throw new IllegalStateException(pomFile + " has no " + begin + " ... " + end + " block");
        // bl is the start of the line after the begin marker and el the start of the end marker's
        // line, so both marker lines stay and only the lines between them are replaced.
        int bl = pomText.indexOf('\n', b) + 1, el = pomText.lastIndexOf('\n', e) + 1;
        Files.writeString(pomFile, pomText.substring(0, bl) + block + pomText.substring(el));
        System.err.println("updated " + pomFile + ": " + aars.size() + " AARs, " + jars.size() + " jars");
    }

    /**
     * Set by --pom; null means the block is printed instead of written.
     */
    static Path pomFile;

    static String ga(String[] c) { return c[0] + ":" + c[1]; }

    // ------------------------------------------------------------------ versions
    static String max(String a, String b) { return cmp(a, b) >= 0 ? a : b; }

    /**
     * Splits on dots and hyphens and compares the parts in order. Numeric parts compare as
     * BigInteger, so "1.10" is above "1.9" and long parts cannot overflow; a numeric part is above
     * any qualifier.
     */
    static int cmp(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
            if (p == null) return isNum(q) ? -1 : 1;   // 1.0 < 1.0.1 ; 1.0 > 1.0-alpha01
            if (q == null) return isNum(p) ? 1 : -1;
            boolean np = isNum(p), nq = isNum(q);
            int c = np && nq ? new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q))
                    : np ? 1 : nq ? -1 : qual(p).compareTo(qual(q));
            if (c != 0) return c;
        }
        return 0;
    }

    static boolean isNum(String s) { return s.matches("\\d+"); }

    /**
     * Known qualifiers become their index followed by the rest, unknown ones "9" plus the text,
     * and the strings are then compared: "alpha01" gives "001", "beta01" gives "101", so alpha
     * sorts below beta and any unknown qualifier above "release".
     */
    static String qual(String s) {
        s = s.toLowerCase(Locale.ROOT);
        String[] order = {"alpha", "beta", "milestone", "rc", "cr", "snapshot", "ga", "final", "release"};
        for (int i = 0; i < order.length; i++) if (s.startsWith(order[i])) return i + s.substring(order[i].length());
        return "9" + s;
    }

    /**
     * Reduces ranges to one version: "[1.2.3]" gives "1.2.3", "[1.0,2.0)" gives its lower bound
     * "1.0", and "(,2.0]" gives null, which the walk reports as having no version.
     */
    static String cleanVersion(String v) {
        if (v == null) return null;
        v = v.trim();
        Matcher m = Pattern.compile("^\\[([^,\\]]+)\\]$").matcher(v);
        if (m.matches()) return m.group(1);
        m = Pattern.compile("^[\\[(]([^,]*),.*$").matcher(v);
        if (m.matches()) return m.group(1).isEmpty() ? null : m.group(1);
        return v;
    }

    // ------------------------------------------------------------------ POMs
    static class Dep {
        /**
         * type and scope start at Maven's defaults for a dependency that declares neither.
         */
        String g, a, version, type = "jar", scope = "compile";
        boolean optional;
        Set<String> exclusions = new HashSet<>();
        String ga() { return g + ":" + a; }
    }

    static class Pom {
        String g, a, v, packaging = "jar";
        /**
         * Set from a plain text search of the POM for Gradle's metadata marker, not from parsed
         * XML.
         */
        boolean gradle;
        Map<String, String> props = new HashMap<>();
        /**
         * In managed, the POM's own entries sit in front of those inherited from the parent and
         * those imported from BOMs, so the first-match version lookup in pom() prefers its own
         * entries.
         */
        List<Dep> deps = new ArrayList<>(), managed = new ArrayList<>();
    }

    /**
     * Maven's repository layout, e.g. androidx.core:core:1.9.0 is read from
     * androidx/core/core/1.9.0/core-1.9.0.pom.
     */
    static Path pomPath(String g, String a, String v) {
        return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
    }

    /**
     * Recursive: the parent is read first and each imported BOM as it is met. A null from any of
     * them makes this POM null without caching it, and the absent file has already been recorded
     * in missing.
     */
    static Pom pom(String g, String a, String v) throws Exception {
        String key = g + ":" + a + ":" + v;
        if (poms.containsKey(key)) return poms.get(key);
        Path f = pomPath(g, a, v);
        if (!Files.exists(f)) { missing.add(key); return null; }
        String text = Files.readString(f);
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Pom p = new Pom();
        p.gradle = text.contains("published-with-gradle-metadata");
        Element parent = child(root, "parent");
        Pom pp = null;
        if (parent != null) {
            // The parent coordinates are used as written, without property interpolation.
            pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"));
            if (pp == null) return null;
            p.props.putAll(pp.props);
            p.managed.addAll(pp.managed);
        }
        // groupId and version fall back to the parent's, and then to the requested coordinates.
        p.g = text(root, "groupId") != null ? text(root, "groupId") : pp != null ? pp.g : g;
        p.a = a;
        p.v = text(root, "version") != null ? text(root, "version") : pp != null ? pp.v : v;
        if (text(root, "packaging") != null) p.packaging = text(root, "packaging");
        Element props = child(root, "properties");
        if (props != null) for (Element e : children(props)) p.props.put(e.getTagName(), e.getTextContent().trim());
        // Set after the properties section, so ${project.version} and similar names always resolve
        // to the effective coordinates.
        for (String s : new String[] {"project.version", "pom.version", "version"}) p.props.put(s, p.v);
        for (String s : new String[] {"project.groupId", "pom.groupId", "groupId"}) p.props.put(s, p.g);
        if (pp != null) { p.props.put("project.parent.version", pp.v); p.props.put("project.parent.groupId", pp.g); }
        Element dm = child(root, "dependencyManagement");
        if (dm != null && child(dm, "dependencies") != null)
            for (Element e : children(child(dm, "dependencies"))) {
                Dep d = dep(e, p);
                // An imported BOM adds its own flattened managed list; non-import entries without
                // a version are dropped.
                if ("import".equals(d.scope) && d.version != null) {
                    Pom bom = pom(d.g, d.a, d.version);
                    if (bom == null) return null;
                    p.managed.addAll(bom.managed);
                } else if (d.version != null) p.managed.add(0, d);
            }
        Element deps = child(root, "dependencies");
        if (deps != null)
            for (Element e : children(deps)) {
                Dep d = dep(e, p);
                // A blank version is taken from the first managed entry with the same g:a; if none
                // matches it stays null.
                if (d.version == null)
                    for (Dep m : p.managed) if (m.ga().equals(d.ga())) { d.version = m.version; break; }
                p.deps.add(d);
            }
        // Cached only once the parent and every imported BOM were found.
        poms.put(key, p);
        return p;
    }

    static Dep dep(Element e, Pom p) {
        Dep d = new Dep();
        d.g = interp(text(e, "groupId"), p);
        d.a = interp(text(e, "artifactId"), p);
        // Interpolated first, so a property that holds a range is reduced too.
        d.version = cleanVersion(interp(text(e, "version"), p));
        if (text(e, "type") != null) d.type = text(e, "type");
        if (text(e, "scope") != null) d.scope = text(e, "scope");
        d.optional = "true".equals(text(e, "optional"));
        Element ex = child(e, "exclusions");
        // An exclusion with artifactId "*" is stored as "group:*", the form the walk tests.
        if (ex != null) for (Element x : children(ex)) d.exclusions.add(text(x, "groupId") + ":" + text(x, "artifactId"));
        return d;
    }

    /**
     * Makes up to ten passes so a property whose value itself contains ${...} resolves too, e.g.
     * ${a} to "${b}" to "1.0". Unknown names stay as written, and a pass that changes nothing ends
     * the loop; quoteReplacement keeps "$" and "\" in values literal.
     */
    static String interp(String s, Pom p) {
        if (s == null) return null;
        for (int i = 0; i < 10 && s.contains("${"); i++) {
            Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(p.props.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            if (sb.toString().equals(s)) break;
            s = sb.toString();
        }
        return s;
    }

    static Element child(Element e, String name) {
        for (Element c : children(e)) if (c.getTagName().equals(name)) return c;
        return null;
    }

    /**
     * Direct element children only; text, comments and deeper elements are skipped, so child() and
     * text() look one level down.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    /** Downloads POMs (and their parents/BOMs) with one Maven run on a throw-away project. */
    static void fetch(Set<String> coords) throws Exception {
        Path dir = Files.createTempDirectory("aardeps");
        StringBuilder sb = new StringBuilder("<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId>"
                + "<artifactId>aardeps</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n");
        // Each POM is a dependency of type pom with a *:* exclusion, so Maven resolves that POM
        // but none of its dependencies.
        for (String c : coords) {
            String[] g = c.split(":");
            sb.append("<dependency><groupId>").append(g[0]).append("</groupId><artifactId>").append(g[1])
                    .append("</artifactId><version>").append(g[2]).append("</version><type>pom</type>")
                    .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        sb.append("</dependencies></project>\n");
        Files.writeString(dir.resolve("pom.xml"), sb);
        System.err.println("fetching " + coords.size() + " POMs ...");
        // -B and -q keep Maven non-interactive and quiet; stderr is merged into stdout so one read
        // collects everything printed on failure.
        Process pr = new ProcessBuilder(mvn, "-B", "-q", "-f", dir.resolve("pom.xml").toString(),
                "-Dmaven.repo.local=" + repo, "dependency:resolve").redirectErrorStream(true).start();
        // The output is read fully before waitFor, so the process cannot stall on a full pipe.
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (pr.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("mvn failed fetching POMs"); }
    }
}
