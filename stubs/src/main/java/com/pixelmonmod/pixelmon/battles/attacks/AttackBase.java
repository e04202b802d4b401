package com.pixelmonmod.pixelmon.battles.attacks;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Pixelmon's AttackBase: a move, one instance per name. */
public class AttackBase {
    private static final Map<String, AttackBase> ATTACKS = new HashMap<>();
    private final String name;

    private AttackBase(String name) { this.name = name; }

    /**
     * Any name yields a move here; Pixelmon gives an empty Optional for unknown names.
     */
    public static Optional<AttackBase> getAttackBase(String name) {
        return Optional.of(ATTACKS.computeIfAbsent(name, AttackBase::new));
    }

    public String getTranslatedName() { return name; }
}
