/*
 * Reads a step script line by line and drives an AppHost through it, printing a report after
 * launch and after every step. The first word of each line picks one AppHost call, and the
 * remaining words are its arguments. A step that throws or fails an assertion is printed, and the
 * script goes on. An unknown word is printed without a report.
 */
package com.torsania.client;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start of the program (./run): launches the app under Robolectric against the stand-in
 * server, then plays the steps of the file named by -Dhost.script, one a line, printing after each
 * the foreground activity, any new toast and the shown texts with their id names. Left out of the
 * plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostDriver {

    @Test
    public void run() throws Exception {
        // Autoflush is on and the encoding is UTF-8, so non-ASCII screen texts print intact and
        // interleave correctly with other output.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        AppHost host = new AppHost();
        host.launch();
        report(out, host, "start");
        String script = System.getProperty("host.script");
        // Without the property the list is empty, so only the start report is printed.
        List<String> lines = script == null ? java.util.Collections.<String>emptyList()
                : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // With a limit of 3, the third field keeps its inner spaces. For example, "type field
            // a b c" gives the text "a b c".
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "click": host.click(w[1]); break;
                    case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                    // Takes everything after the step word, so a label containing spaces still
                    // works. The trim removes any extra separators.
                    case "tap": host.tap(line.substring(4).trim()); break;
                    case "item": host.item(w[1], Integer.parseInt(w[2].trim())); break;
                    case "child": host.child(w[1], Integer.parseInt(w[2].trim())); break;
                    case "code": host.code(w[1]); break;
                    case "back": host.back(); break;
                    case "wait": host.waitMs(Long.parseLong(w[1])); break;
                    case "shot": out.println("shot: " + host.shot(w[1]).getPath()); break;
                    case "dump": out.print(host.dump()); break;
                    case "open": open(host, line.split("\\s+")); break;
                    // Unlike a failed step, an unknown step skips the report.
                    default: out.println("unknown step: " + line); continue;
                }
            } catch (Exception | AssertionError e) {
                // Assertion errors are caught as well as exceptions, so one bad step does not end
                // the run.
                out.println("step failed: " + e);
            }
            report(out, host, line);
        }
    }

    @SuppressWarnings("unchecked")
    private static void open(AppHost host, String[] w) throws ClassNotFoundException {
        // Short names are prefixed with the app package. ".ui.activity.MainActivity" and
        // "ui.activity.MainActivity" both become com.torsania.client.ui.activity.MainActivity, and
        // a dotless name is prefixed too. Any other dotted name is used as given.
        String name = w[1].startsWith(".") || !w[1].contains(".") || w[1].startsWith("ui.") || w[1].startsWith("wxapi.")
                ? "com.torsania.client." + w[1].replaceFirst("^\\.", "") : w[1];
        // Words after the class name become extras, so "open X" passes an empty array. A line with
        // no class name throws here, and the step loop reports that as a failed step.
        String[] extras = new String[w.length - 2];
        System.arraycopy(w, 2, extras, 0, extras.length);
        host.open((Class<? extends Activity>) Class.forName(name), extras);
    }

    private static void report(PrintStream out, AppHost host, String step) {
        out.println("== " + step);
        out.println("activity: " + (host.activity() == null ? "(none)" : host.activity().getClass().getName()));
        // Called once per report, so each report prints at most one toast.
        String toast = host.newToast();
        if (toast != null) {
            out.println("toast: " + toast);
        }
        if (host.activity() != null) {
            out.print(host.screen());
        }
    }
}
