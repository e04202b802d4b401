package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.links.PokemonLink;
import java.util.Arrays;
import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemMedicine: an item applying its effects (heal, revive, cure) to a Pokémon. */
public class ItemMedicine extends Item implements IMedicine {
    private final IMedicine[] effects;

    public ItemMedicine(IMedicine... effects) { this.effects = effects; }

    public boolean useMedicine(PokemonLink target, int moveIndex) {
        boolean used = false;
        for (IMedicine effect : effects) used |= effect.useMedicine(target, moveIndex);
        return used;
    }

    public static IMedicine heal(int hp) {
        return (t, i) -> {
            if (t.getHealth() <= 0 || t.getHealth() >= t.getMaxHealth()) return false;
            t.setHealth(Math.min(t.getMaxHealth(), t.getHealth() + hp));
            return true;
        };
    }

    public static IMedicine revive(int percent) {
        return (t, i) -> {
            if (t.getHealth() > 0) return false;
            t.setHealth(Math.max(1, t.getMaxHealth() * percent / 100));
            return true;
        };
    }

    public static IMedicine cure(StatusType... types) {
        return (t, i) -> {
            StatusType s = t.getStatus().type;
            if (!s.isPrimaryStatus() || types.length > 0 && !Arrays.asList(types).contains(s)) return false;
            t.setStatus(StatusType.None);
            return true;
        };
    }
}
