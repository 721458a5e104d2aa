// Rewrites an archive built on the old Android support library (an AAR or a jar) to AndroidX
// with Jetifier's processor, the same rewrite the Android build applies to such dependencies.
// Run by Maven in initialize (pom.xml) as a single-file program:
//   java -cp <jetifier-processor and its dependencies> tools/Jetify.java <in> <out>
// An out newer than in is left as it is.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        if (out.lastModified() > in.lastModified()) {
            return;
        }
        out.getParentFile().mkdirs();
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Set.of(new FileMapping(in, out)), true, false);
    }
}
