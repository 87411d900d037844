// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final String id;
    Object value;

    DeferredHolder(String id) { this.id = id; }

    public T get() { return (T) Objects.requireNonNull(value, id); }
}
