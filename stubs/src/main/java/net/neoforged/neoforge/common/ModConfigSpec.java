// Stand-in.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import java.util.function.Supplier;
import org.slf4j.LoggerFactory;

public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    public Config config;

    // A missing or wrong value gets its default.
    public void load(Path file) {
        // Reads the file without writing corrections back, unlike NeoForge, which saves the
        // corrected file.
        config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        spec.correct(config, (action, path, incorrect, corrected) -> {
            if (incorrect != null) { LoggerFactory.getLogger(ModConfigSpec.class).warn("{} = {} is not allowed; {} is used", path, incorrect, corrected); }
        });
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Comments are dropped here; the game writes them into the file.
         */
        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return spec; }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { spec.spec.defineInRange(path, defaultValue, min, max); return new IntValue(spec, path); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.spec.defineInRange(path, defaultValue, min, max);
            return new DoubleValue(spec, path);
        }

        public BooleanValue define(String path, boolean defaultValue) { spec.spec.define(path, defaultValue); return new BooleanValue(spec, path); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final ModConfigSpec spec;
        private final String path;

        ConfigValue(ModConfigSpec spec, String path) { this.spec = spec; this.path = path; }
        public T get() { return spec.config.get(path); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ModConfigSpec spec, String path) { super(spec, path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ModConfigSpec spec, String path) { super(spec, path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec spec, String path) { super(spec, path); }
    }
}
