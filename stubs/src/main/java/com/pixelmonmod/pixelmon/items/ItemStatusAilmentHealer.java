package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.battles.status.StatusType;

/** Stand-in for Pixelmon's ItemStatusAilmentHealer: medicine curing the given primary statuses (none given: all). */
public class ItemStatusAilmentHealer extends ItemMedicine {
    public ItemStatusAilmentHealer(StatusType... types) { super(cure(types)); }
}
