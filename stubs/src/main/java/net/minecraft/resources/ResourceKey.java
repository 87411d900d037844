// Stand-in.
package net.minecraft.resources;

import java.util.*;

public class ResourceKey {
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public String keyOf(Object value) { return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null); }
}
