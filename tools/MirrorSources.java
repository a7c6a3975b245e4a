import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Mirrors the source roots into one folder, less the files that not-built.txt lists, so that javac and kotlinc
 * (which read whole source folders) compile only the files the build takes in. Run by exec-maven-plugin as
 * `java tools/MirrorSources.java OUT LIST ROOT...`. Unchanged files keep their time stamps; files that left a
 * root or came onto the list are removed from OUT.
 */
public class MirrorSources {
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        Set<String> skip = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) skip.add(line);
        }
        Set<Path> wanted = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            Path root = Paths.get(args[i]);
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                if (skip.contains(rel)) continue;
                Path dst = out.resolve(rel);
                wanted.add(dst);
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(f))
                        && Files.size(dst) == Files.size(f)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.isDirectory(out)) {
            List<Path> present;
            try (Stream<Path> s = Files.walk(out)) { present = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : present) if (!wanted.contains(f)) Files.delete(f);
        }
        System.out.println("[mirror] " + wanted.size() + " source files, " + skip.size() + " listed as not built");
    }
}
