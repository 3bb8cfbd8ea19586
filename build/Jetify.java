/*
 * Builds one processor from the default config, maps every input path to a file of the same name
 * in the output directory, then transforms the whole set in a single call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Renames support-library archives to androidx: java Jetify.java OUT_DIR IN_FILE... (each output keeps its name). */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        Set<FileMapping> files = new HashSet<>();
        // Index 0 is the output directory, so inputs start at 1; with only that argument the set
        // stays empty.
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            files.add(new FileMapping(in, new File(args[0], in.getName())));
        }
        processor.transform2(files, true, false);
    }
}
