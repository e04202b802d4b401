package com.pixelmonmod.pixelmon.battles;

import com.pixelmonmod.pixelmon.battles.controller.BattleControllerBase;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Pixelmon's BattleRegistry: the running battles by index. */
public class BattleRegistry {
    private static final Map<Integer, BattleControllerBase> BATTLES = new HashMap<>();
    private static int next;

    public static int registerBattle(BattleControllerBase bc) {
        BATTLES.put(bc.battleIndex = next++, bc);
        return bc.battleIndex;
    }

    public static BattleControllerBase getBattle(int index) { return BATTLES.get(index); }
}
