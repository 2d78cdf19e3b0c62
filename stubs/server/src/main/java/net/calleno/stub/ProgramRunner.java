// Stand-in for the app's API server (not the real one): compiles Java in-process and runs it in a child JVM.
package net.calleno.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

final class ProgramRunner {
    static final int TIMEOUT_SECONDS = 5;
    static final int MAX_OUTPUT = 64 * 1024;

    /** Thrown when the code does not compile; the message holds javac's errors. */
    static final class CompileError extends Exception {
        CompileError(String message) {
            super(message);
        }
    }

    private ProgramRunner() {
    }

    static String run(String code) throws Exception {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac == null) throw new java.io.IOException("no Java compiler in this JVM");
        Matcher pub = Pattern.compile("public\\s+(?:final\\s+|abstract\\s+)*class\\s+(\\w+)").matcher(code);
        Matcher any = Pattern.compile("\\bclass\\s+(\\w+)").matcher(code);
        String cls = pub.find() ? pub.group(1) : any.find() ? any.group(1) : "Main";
        Matcher pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(code);
        String main = pkg.find() ? pkg.group(1) + "." + cls : cls;
        Path dir = Files.createTempDirectory("calleno-run");
        try {
            Path src = dir.resolve(cls + ".java");
            Files.writeString(src, code);
            DiagnosticCollector<JavaFileObject> diags = new DiagnosticCollector<>();
            try (StandardJavaFileManager fm = javac.getStandardFileManager(diags, Locale.ROOT, StandardCharsets.UTF_8)) {
                boolean ok = javac.getTask(null, fm, diags, List.of("-d", dir.toString(), "-encoding", "UTF-8", "-nowarn"),
                        null, fm.getJavaFileObjects(src.toFile())).call();
                if (!ok) {
                    throw new CompileError(diags.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR)
                            .map(d -> cls + ".java:" + d.getLineNumber() + ": " + d.getMessage(Locale.ROOT))
                            .collect(Collectors.joining("\n")));
                }
            }
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process p = new ProcessBuilder(java, "-Xmx64m", "-Dfile.encoding=UTF-8", "-cp", dir.toString(), main)
                    .redirectErrorStream(true).start();
            p.getOutputStream().close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Thread reader = new Thread(() -> copy(p.getInputStream(), out));
            reader.start();
            boolean done = p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!done) p.destroyForcibly().waitFor();
            reader.join(1000);
            String text;
            synchronized (out) {
                text = out.toString(StandardCharsets.UTF_8);
            }
            if (!done) text += "\n[运行超时，已在 " + TIMEOUT_SECONDS + " 秒后终止]";
            else if (p.exitValue() != 0) text += "\n[退出码 " + p.exitValue() + "]";
            return text;
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buf = new byte[4096];
        try (in) {
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (out) {
                    if (out.size() < MAX_OUTPUT) out.write(buf, 0, Math.min(n, MAX_OUTPUT - out.size()));
                }
            }
        } catch (Exception ignored) {
            // the child was killed or closed its output
        }
    }
}
