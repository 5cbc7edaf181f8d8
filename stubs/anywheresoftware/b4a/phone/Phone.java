// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.phone;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    /** Runs the program with its arguments, waits for it and returns its exit code. */
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws IOException, InterruptedException {
        ArrayList<String> commandLine = new ArrayList<>();
        commandLine.add(command);
        if (args != null) commandLine.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(commandLine);
        if (stdOut == null) builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        if (stdErr == null) builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process process = builder.start();
        if (stdOut != null) stdOut.append(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (stdErr != null) stdErr.append(new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
        return process.waitFor();
    }
}
