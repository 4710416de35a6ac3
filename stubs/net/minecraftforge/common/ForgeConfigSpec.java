// Stand-in for Forge's ForgeConfigSpec: its values live in a TOML file (night-config).
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.file.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Reads the file, adds each missing value with its default, and saves it with the comments. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        for (ConfigValue<?> value : values) {
            if (!config.contains(value.path())) {
                config.set(value.path(), value.defaultSupplier().get());
            }
            config.setComment(value.path(), value.comment());
        }
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * The elementValidator is ignored here, so a list with invalid elements stays as read;
         * Forge's spec checks each element and corrects an invalid list to its default on load.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, Supplier<List<? extends T>> defaultSupplier,
                                                                     Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>(spec, path, comment, defaultSupplier);
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, String path, String comment, Supplier<T> defaultSupplier) {
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }
}
