// Stand-in for Forge's ForgeConfigSpec: values by dotted path, each its default until the file sets it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** Sets each value that the config holds; a missing or invalid one keeps its default. */
    public void load(UnmodifiableConfig config) {
        values.forEach(v -> v.value = v.valid.test(config.get(v.path)) ? config.get(v.path) : null);
    }

    public static class ConfigValue<T> {
        private final String path;
        private final Object defaultValue;
        private final Predicate<Object> valid;
        private Object value;

        ConfigValue(String path, Object defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object v = value == null ? defaultValue : value;
            return (T) (v instanceof Number n ? (Object) n.doubleValue() : v);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, v -> v instanceof Boolean); }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /** Comments go into the file that the real game writes; the stand-in writes none. */
        public Builder comment(String... lines) { return this; }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        private String path(String name) { return String.join(".", section) + "." + name; }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }
}
