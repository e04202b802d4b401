package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.Loader;

/** Stand-in for Minecraft's I18n: en_us translations read once from each loaded mod's lang file on the class path. */
public class I18n {
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> READ = new HashSet<>();

    public static synchronized String func_135052_a(String key, Object... args) {
        for (String id : Loader.MODS.keySet()) if (READ.add(id)) read(id);
        String value = LANG.get(key);
        if (value == null) return key;
        // Format errors propagate; Minecraft catches them, returning an error text.
        return args != null && args.length > 0 ? String.format(value, args) : value;
    }

    private static void read(String modid) {
        InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang");
        if (in == null) return;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Stored as written; Minecraft rewrites %d and %f specifiers to %s.
                if (eq > 0 && !line.startsWith("#")) LANG.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
