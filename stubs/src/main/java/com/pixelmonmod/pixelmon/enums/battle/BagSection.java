package com.pixelmonmod.pixelmon.enums.battle;

/** Stand-in for Pixelmon's BagSection: the pages of the battle bag. */
public enum BagSection { BattleItems, Pokeballs, HP, StatusRestore }
