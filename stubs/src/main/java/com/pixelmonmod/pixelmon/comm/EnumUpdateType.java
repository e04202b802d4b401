package com.pixelmonmod.pixelmon.comm;

/** Stand-in for Pixelmon's EnumUpdateType: what part of a Pokémon to sync to the client. */
public enum EnumUpdateType { HP, Status, Moveset, Nickname }
